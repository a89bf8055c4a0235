/*
 * Renders the works list of a CommentFragment. Each row shows the author taken from the userInfos
 * map, the update time, a body chosen by the work's ftype, like and comment counts, a short
 * comment list and an identity badge. Rows are recycled through a WorkViewHolder2 kept in the view
 * tag, so getView sets visibility and rebinds listeners on every call. Clicks go to
 * WorkActionListener and ImageItemClickListener2, which read the fragment, context and currentUid
 * fields and write the shared intent field. setList swaps the items and the user map together.
 */
package com.brimelor.hua.huaadapter;

import static com.brimelor.hua.util.NetworkUtils.dip2Pix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.ContentBean;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.fragment.CommentFragment;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.json.bean.user.WorkContentBean;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.TimeFormatter;
import com.brimelor.hua.view.MyListView;
import com.brimelor.hua.view.RoundTextViewIn;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class WorkContentAdapter extends BaseAdapter {
    /**
     * The id of the work to highlight; a value of 0 turns highlighting off.
     */
    private long selectedId;
    /**
     * Maps a user id to the profile used for row authors and for the comment summaries.
     */
    private Map<Integer, OtherUserInfo> userInfos;
    private ImageLoader imageLoader = CrashApplication.imageLoader;
    private List<WorkContentBean> items;
    CommentFragment fragment;
    /**
     * Shared by the click listeners, each of which replaces it before starting an activity.
     */
    Intent intent;
    Context context;
    /**
     * Sent to the detail screen as "fdid" when a row is tapped.
     */
    long currentUid;

    public WorkContentAdapter(long selectedId, long currentUid, CommentFragment fragment, Context context, List<WorkContentBean> workList, Map<Integer, OtherUserInfo> infos) {
        this.currentUid = currentUid;
        this.fragment = fragment;
        this.context = context;
        this.items = workList;
        this.userInfos = infos;
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        return CollectionUtils.isNotEmpty(items) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0; the listeners carry the work id themselves.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        WorkViewHolder2 holder = null;

        // Views are looked up once per inflated row and taken from the tag after that.
        if (convertView == null) {
            holder = new WorkViewHolder2(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_worklist, null);
            holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.turn_detail_header);
            holder.strokesLayout = (LinearLayout) convertView.findViewById(R.id.module_list_like_comment_layout);

            holder.avatar = (ImageView) convertView.findViewById(R.id.fragment_home_test);
            holder.nicknameText = (TextView) convertView.findViewById(R.id.module_list_user_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.module_list_time);
            holder.strokesText = (TextView) convertView.findViewById(R.id.tuodie_caozuo);

            holder.talkText = ((TextView) convertView.findViewById(R.id.acticity_huadong_content));
            holder.picGrid = ((GridView) convertView.findViewById(R.id.activity_huadong_pic));
            holder.picImage = ((ImageView) convertView.findViewById(R.id.activity_huadong_content_img));
            holder.detailLayout = ((LinearLayout) convertView.findViewById(R.id.module_list_content_layout));
            holder.likeLayout = ((LinearLayout) convertView.findViewById(R.id.cate_deatil_like_layout));
            holder.commentCountText = ((TextView) convertView.findViewById(R.id.feed_pingt));
            holder.likeCountText = ((TextView) convertView.findViewById(2131165818));
            holder.moreButton = ((ImageView) convertView.findViewById(R.id.module_more));
            holder.likeIcon = ((ImageView) convertView.findViewById(R.id.fragment_roll_imageview));
            holder.commentList = (MyListView) convertView.findViewById(R.id.module_list_comment_listview);
            holder.shareButton = (ImageView) convertView.findViewById(R.id.module_list_share);
            holder.wordText = (TextView) convertView.findViewById(R.id.acticity_huadong_content_img_text);
            holder.itemLayout = ((LinearLayout) convertView.findViewById(R.id.item_module_list_layout));
            holder.identView = ((RoundTextViewIn) convertView.findViewById(R.id.text_layout));
            convertView.setTag(holder);
        } else {
            holder = (WorkViewHolder2) convertView.getTag();
        }

        WorkContentBean item = items.get(position);

        // A null entry is replaced by an empty bean so the getters below need no null checks.
        if (null == item) {
            item = new WorkContentBean();
        }
        if (CollectionUtils.isNotEmpty(items)) {
            // With selectedId 0 the background is left as it was. Otherwise the matching work gets
            // the highlight color and every other row gets the plain background.
            if (selectedId != 0) {
                if (item.getId() == selectedId) {
                    holder.itemLayout.setBackgroundResource(R.color.cate_background_p);
                } else {
                    holder.itemLayout.setBackgroundResource(2131034344);
                }
            }
        }
        ContentBean content = item.getContent();
        if (null == content) {
            content = new ContentBean();
        }
        // An author missing from the map falls back to an empty profile, so the nickname and
        // portrait come from its default values.
        OtherUserInfo user = userInfos.get(item.getUid());
        if (null == user) {
            user = new OtherUserInfo();
        }
        holder.nicknameText.setText(user.getNickname());
        String url = user.getPortrait();
        imageLoader.displayImage(url, holder.avatar, ImageOptions.roundedAvatarOptions);
        long time = item.getUpdateTime();
        holder.timeText.setText(TimeFormatter.displayFormat(time));
        // Tapping the avatar opens the author's page; this uses the constructor that stores only
        // the uid.
        holder.avatar.setOnClickListener(new WorkActionListener(this, item.getUid()));
        // Only tracing works show the stroke count, which is followed by a unit character; for
        // example, 120 strokes gives "120笔".
        if ("tracing".equals(item.getFtype())) {
            holder.strokesLayout.setVisibility(View.VISIBLE);
            String strokesNum = content.getStrokes() + "笔";
            holder.strokesText.setText(strokesNum);
        } else {
            holder.strokesLayout.setVisibility(View.GONE);
        }

        String ftype = item.getFtype();
        // A null or empty ftype becomes "other".
        ftype = StringUtils.defaultIfEmpty(ftype, "other");
        if (ftype.equals("tracing")) {
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.picImage.setVisibility(View.VISIBLE);
            holder.talkText.setVisibility(View.GONE);
            holder.picGrid.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.picImage
                    .getLayoutParams();
            // The single image's height is the screen width minus 83 dp; its width is left to the
            // layout.
            lp.height = ScreenHolder.screenSize.width - dip2Pix(83, context) ;
            holder.picImage.setLayoutParams(lp);
            if (StringUtils.isNotBlank(content.getWord())) {
                holder.wordText.setVisibility(View.VISIBLE);
                holder.wordText.setText(content.getWord());
            } else {
                holder.wordText.setVisibility(View.GONE);
            }
            imageLoader.displayImage(content.getUrl(), holder.picImage, ImageOptions.placeholderOptions);
        } else if (ftype.equals("pic")) {

            if (StringUtils.isNotBlank(content.getWord())) {
                holder.wordText.setVisibility(View.VISIBLE);
                holder.wordText.setText(content.getWord());
            } else {
                holder.wordText.setVisibility(View.GONE);
            }
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.picImage.setVisibility(View.GONE);
            holder.talkText.setVisibility(View.GONE);
            holder.picGrid.setVisibility(View.VISIBLE);
            String urls = content.getUrl();
            String suffix = item.getSuffix();
            // The url field can hold several urls joined by commas; for example, "a.jpg,b.jpg"
            // gives two cells, and a null field gives an empty grid. The click listener gets the
            // unsplit string plus the tapped position.
            String[] urlStrings = urls == null ? new String[0] : urls.split(",");
            // A new grid adapter is set on each bind, so a recycled row never shows the previous
            // work's pictures.
            PicGridAdapter adapter = new PicGridAdapter(this, context, urlStrings, 90);
            holder.picGrid.setAdapter(adapter);
            holder.picGrid.setOnItemClickListener(new ImageItemClickListener2(this, urls, suffix));
        } else if (ftype.equals("talk")) {
            holder.wordText.setVisibility(View.GONE);
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.talkText.setText(content.getWord());
            holder.picImage.setVisibility(View.GONE);
            holder.talkText.setVisibility(View.VISIBLE);
            holder.picGrid.setVisibility(View.GONE);
        }
        holder.commentCountText.setText(item.getComments() + "");
        holder.itemLayout.setOnClickListener(new WorkActionListener(this, item.getId(), position));
        holder.detailLayout.setOnClickListener(new WorkActionListener(this, item.getId(), position));
        // A likeIn of 1 marks the work as liked: the filled icon shows and the layout is not
        // clickable. Any other value shows the empty icon and attaches a fresh like listener.
        if (item.getLikeIn() == 1) {
            holder.likeLayout.setClickable(false);
            holder.likeIcon.setImageResource(R.drawable.fragment_fabu_topbar_like_had);
        } else {
            holder.likeIcon.setImageResource(R.drawable.fragment_fabu_topbar_like);
            holder.likeLayout.setClickable(true);
            holder.likeLayout.setOnClickListener(new WorkActionListener(this, item.getFtype(), item.getId(), item.getUid(), position));
        }
        holder.likeCountText.setText(item.getLikes() + "");
        // The summary list appears only when the work carries comments, and it looks up commenters
        // in the same userInfos map.
        if (CollectionUtils.isNotEmpty(item.getCommentList())) {
            holder.commentList.setVisibility(View.VISIBLE);
            holder.commentList.setAdapter(new CommentSummaryAdapter(context, item.getCommentList(), userInfos));
        } else {
            holder.commentList.setVisibility(View.GONE);
        }
        // Uses the constructor that takes a uid, an id and five strings, which stores the values
        // the share case hands to the dialog.
        holder.shareButton.setOnClickListener(new WorkActionListener(this, item.getUid(), item.getId(), content.getWord(), user.getNickname(), content.getUrl(), item.getFtype(),
                content.getTitle()));
        // Uses the constructor that takes position, channel id and duid, which the more case
        // passes to the fragment along with the url and uid.
        holder.moreButton.setOnClickListener(new WorkActionListener(this, item.getUid(), position, item.getFtype(), content.getUrl(), item.getId(), item.getChannelId(), item.getDuid()));

        
        // Uses the same ident format as the user list: the first seven characters are the badge
        // color for Color.parseColor and the rest is the badge text. An ident must therefore be at
        // least seven characters long.
        if (user.getIdent() != null && StringUtils.isNotBlank(user.getIdent())) {
            holder.identView.setVisibility(View.VISIBLE);
            String id = user.getIdent();
            String color = id.substring(0, 7);
            String text = id.substring(7, id.length());
            holder.identView.setMultiViewText("",text,"");
            holder.identView.setCenterViewBGColor(Color.parseColor(color));
        } else {
            holder.identView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Replaces items and user map together so each uid in the new list can be looked up; no
     * refresh is triggered here.
     */
    public void setList(List<WorkContentBean> list, Map<Integer, OtherUserInfo> info) {
        this.items = list;
        this.userInfos = info;
    }
}
