/*
 * Handles taps on the controls of one work row in a WorkContentAdapter and picks the action by the
 * tapped view's id. The actions are: like, share, open the author's page, open the more menu, or
 * open the work's detail screen for a result. Each constructor fills only the fields one control
 * needs and leaves the others at zero or null, so each instance only makes sense on the view whose
 * case reads them. Fragment calls, the share dialog and activity launches all go through the
 * owner's fragment, context and shared intent fields.
 */
package com.brimelor.hua.huaadapter;

import android.content.Intent;
import android.view.View;

import com.brimelor.hua.R;
import com.brimelor.hua.huaactivity.OpusActivity;
import com.brimelor.hua.huaactivity.ProDetailTwoActivity;
import com.brimelor.hua.util.DialogLauncher;

class WorkActionListener implements android.view.View.OnClickListener {
    private String content;
    private int userId;
    private int position;
    private String ftype;
    private String word;
    private String url;
    /**
     * Boxed, so it stays null unless the constructor that takes a channel id sets it.
     */
    private Long channelId;
    private long id;
    private int likes;
    private int duid;
    private String title;
    private String nickname;
    final WorkContentAdapter owner;

    public WorkActionListener(WorkContentAdapter workContentAdapter, int uid) {
        owner = workContentAdapter;
        this.userId = uid;
    }

    public WorkActionListener(WorkContentAdapter workContentAdapter, String content, long datasId, int likes, int position) {
        owner = workContentAdapter;
        this.likes = likes;
        this.id = datasId;
        this.position = position;
        this.content = content;

    }

    public WorkActionListener(WorkContentAdapter workContentAdapter, int uid, long datasId, String ftype, String word, String url, String title, String nickName) {
        owner = workContentAdapter;
        this.userId = uid;
        this.ftype = ftype;
        this.word = word;
        this.url = url;
        this.id = datasId;
        this.title = title;
        this.nickname = nickName;
    }

    public WorkActionListener(WorkContentAdapter workContentAdapter, int uid, int position, String ftype, String url, long datasId, long channelId, int duid) {
        owner = workContentAdapter;
        this.position = position;
        // The ftype argument is stored in content, which the more case then passes to the
        // fragment.
        this.content = ftype;
        this.url = url;
        this.userId = uid;
        this.id = datasId;
        this.channelId = channelId;
        this.duid = duid;

    }

    public WorkActionListener(WorkContentAdapter workContentAdapter, long id, int position) {
        owner = workContentAdapter;
        this.id = id;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // The like goes through the fragment only when one is set, and no network check is made
        // here.
        case R.id.cate_deatil_like_layout: {
            if (owner.fragment != null) {
                owner.fragment.LikeComment(content, id, likes, position, "HOME");
            }
            break;
        }

        case R.id.module_list_share: {

            DialogLauncher.openShareDialog(owner.context, userId, id, "l2", ftype, word, url, title, nickname);

            break;
        }
        case R.id.fragment_home_test:
            owner.intent = new Intent();
            owner.intent.setClass(owner.context, OpusActivity.class);
            owner.intent.putExtra("tuid", userId);
            owner.context.startActivity(owner.intent);
            break;
        case R.id.module_more:
            owner.fragment.more(position, owner.context, "l2", id, likes, url, content, userId, duid);
            break;
        case R.id.module_list_content_layout:
            owner.intent = new Intent(owner.context, ProDetailTwoActivity.class);
            // The detail screen receives the work id as "did", the adapter's currentUid as "fdid"
            // and the row position. Request code 1 lets the fragment match the result in
            // onActivityResult.
            owner.intent.putExtra("did", id);
            owner.intent.putExtra("fdid", owner.currentUid);
            owner.intent.putExtra("position", position);
            owner.fragment.startActivityForResult(owner.intent, 1);
            break;
            // A tap on the whole row and a tap on its content area launch the same detail screen
            // with the same extras.
            case R.id.item_module_list_layout:
                owner.intent = new Intent(owner.context, ProDetailTwoActivity.class);
                owner.intent.putExtra("did", id);
                owner.intent.putExtra("fdid", owner.currentUid);
                owner.intent.putExtra("position", position);
                owner.fragment.startActivityForResult(owner.intent, 1);
                break;
        }

    }

}
