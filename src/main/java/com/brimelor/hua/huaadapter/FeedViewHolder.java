/*
 * Holds the views of one feed item for WorkAdapter2 so a recycled row can be rebound without
 * repeated view lookups. The views cover the author header, the title and cover image, an image
 * grid, the category tag and tag flow, and a bottom bar with share, like and comment controls and
 * their counts.
 */
package com.brimelor.hua.huaadapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelor.hua.view.MyGridView;
import com.brimelor.hua.view.RoundTextViewIn;
import com.brimelor.hua.view.tag.TagFlowLayout;

class FeedViewHolder {
    LinearLayout authorLayout;   // 作者区域
    ImageView avatar;            // 头像
    TextView nickname;           // 昵称
    TextView timeText;           // 时间
    TextView titleText;          // 作品标题
    ImageView cover;             // 封面图
    LinearLayout bottomBar;      // 底部操作栏
    LinearLayout shareBar;       // 分享按钮栏
    ImageView shareIcon;         // 分享图标
    TextView shareText;          // 分享文字
    ImageView likeIcon;          // 点赞图标
    ImageView commentIcon;       // 评论图标
    MyGridView gridImages;       // 图片网格
    TextView likeCount;          // 点赞数
    TextView commentCount;       // 评论数
    RoundTextViewIn tagView;                 // 作品分类标签
    TagFlowLayout tagLayout;     // 标签流布局
    RelativeLayout contentLayout; // 作品区域容器
    RelativeLayout root;
    final WorkAdapter2 owner;

    FeedViewHolder(WorkAdapter2 owner) {
        this.owner = owner;
    }
}
