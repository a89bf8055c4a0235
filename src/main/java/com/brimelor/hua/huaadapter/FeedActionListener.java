/*
 * Handles taps on the controls of one row in a WorkListAdapter feed and picks the action by the
 * tapped view's id. Each constructor fills only the fields one kind of control needs and leaves
 * the rest at zero or null, so an instance must be attached to the view whose case reads those
 * fields. The like, detail and share cases go through the owner's activity or DialogLauncher. The
 * portrait case builds its own intent. Every case uses the owner's context, and the portrait case
 * also overwrites the owner's shared intent field.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.brimelor.hua.R;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.huaactivity.OpusActivity;
import com.brimelor.hua.util.DialogLauncher;
import com.brimelor.hua.util.NetworkUtils;

class FeedActionListener implements android.view.View.OnClickListener {
    private int uid;
    private String title;
    private String suffix;
    /**
     * Only the constructor that takes a LinearLayout sets this, and that is the constructor the
     * like case relies on.
     */
    private LinearLayout likeView;
    private String content;
    private int sourceType;
    private int position;
    private String commentText;
    private long id;
    private long channelId;
    private String imageUrl;
    private String url;
    /**
     * The adapter whose context, activity, toast and intent fields the click cases read and write.
     */
    final WorkListAdapter owner;

    public FeedActionListener(WorkListAdapter workListAdapter, int uid) {
        owner = workListAdapter;
        this.uid = uid;
    }

    public FeedActionListener(WorkListAdapter workListAdapter, int sourceType, long id, long channelId) {
        owner = workListAdapter;
        this.channelId = channelId;
        this.sourceType = sourceType;
        this.id = id;
    }

    public FeedActionListener(WorkListAdapter workListAdapter, int uid, long id, String title, String suffix, String imageUrl, String content, String url) {
        owner = workListAdapter;
        this.uid = uid;
        this.title = title;
        this.suffix = suffix;
        this.imageUrl = imageUrl;
        this.id = id;
        this.content = content;
        this.url = url;
    }

    public FeedActionListener(WorkListAdapter workListAdapter, long channelId, String content, int uid, int sourceType, int position, String commentText, long dataId, LinearLayout likeimage) {
        owner = workListAdapter;
        this.uid = uid;
        this.sourceType = sourceType;
        this.position = position;
        this.commentText = commentText;
        this.id = dataId;
        this.channelId = channelId;
        this.content = content;
        this.likeView = likeimage;
    }

    public FeedActionListener(WorkListAdapter workListAdapter, String content, int uid, int sourceType, String title, String suffix, String imageUrl, long id, long channelId) {
        owner = workListAdapter;
        this.content = content;
        this.uid = uid;
        this.sourceType = sourceType;
        this.title = title;
        this.suffix = suffix;
        this.imageUrl = imageUrl;
        this.id = id;
        this.channelId = channelId;
    }

    public FeedActionListener(WorkListAdapter workListAdapter, int uid, int sourceType, String content, String imageUrl, long id, long channelId) {
        owner = workListAdapter;
        this.sourceType = sourceType;
        this.content = content;
        this.imageUrl = imageUrl;
        this.uid = uid;
        this.id = id;
        this.channelId = channelId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.layout_like: {

           // With no network connection the like is not sent, and only the no-connection toast is
           // shown.
           if(!NetworkUtils.isNetWork(owner.context)){
               
               ToastUtils.nowifiToast(owner.toast, owner.context);
           }else{
               // The like layout stays unclickable after this tap, so repeated taps cannot send
               // the like twice; nothing in this class makes it clickable again.
               likeView.setClickable(false);
               if (owner.activity != null) {
                   owner.activity.LikeComment(content, id, uid, sourceType, commentText);
               }
           }

            break;
        }
        case R.id.detail_image_view: {
            if (owner.activity != null) {
                // The fixed "l2" tag is passed through together with the row's source type, ids,
                // image and content.
                owner.activity.more(sourceType, owner.context, "l2", id, channelId, imageUrl, content, uid);
            }
            break;
        }
        case R.id.portrait_image:
            // Each tap replaces the owner's previous intent; the target activity receives the user
            // id under the key "tuid".
            owner.intent = new Intent();
            owner.intent.setClass(owner.context, OpusActivity.class);
            owner.intent.putExtra("tuid", uid);
            owner.context.startActivity(owner.intent);
            break;
        case R.id.comment_image_view:
            if (owner.activity != null) {
                // Runs only when the adapter has an activity. The dialog gets the uid, id, "l2"
                // tag and the title, suffix, image, content and url fields, and only the
                // constructors taking those values fill them.
                DialogLauncher.openShareDialog(owner.context, uid, id, "l2", title, suffix, imageUrl, content, url);
            }
            break;
        }
    }

}
