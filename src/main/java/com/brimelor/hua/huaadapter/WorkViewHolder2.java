/*
 * Holds the views of one work row so WorkContentAdapter can find them once at inflation and reuse
 * them from the view tag. The adapter assigns the view fields directly and rebinds their contents
 * on each getView call.
 */
package com.brimelor.hua.huaadapter;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelor.hua.view.MyListView;
import com.brimelor.hua.view.RoundTextViewIn;

class WorkViewHolder2 {
    ImageView avatar;
    final WorkContentAdapter owner;
    LinearLayout headerLayout;
    LinearLayout strokesLayout;
    RoundTextViewIn identView;
    TextView nicknameText;
    TextView timeText;
    TextView strokesText;
    TextView wordText;//带字图文
    TextView talkText;//说点什么
    GridView picGrid;//多张图
    ImageView picImage;//托底单张图
    LinearLayout detailLayout;//图文区域
    LinearLayout likeLayout;
    TextView commentCountText;
    TextView likeCountText;
    MyListView commentList;
    ImageView shareButton;
    ImageView moreButton;
    ImageView likeIcon;

    /**
     * The row's root area, which carries the selection highlight and opens the detail screen when
     * tapped.
     */
    LinearLayout itemLayout;

    WorkViewHolder2(WorkContentAdapter workViewHolder) {
        owner = workViewHolder;
    }

}
