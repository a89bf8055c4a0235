/*
 * The "mine" tab keeps its data in package fields that callbacks fill and MineHandler reads. Each
 * onResume starts three requests: the profile, whose callback stores basicInfo and sends message
 * 1; the counts, whose callback posts UpdateCountsRunnable; and the unread messages through
 * MainActivity.loadUnread, while message 30 reads messCenterBean. The replies can arrive in any
 * order. Clicks open the linked pages, passing profile extras once basicInfo is loaded.
 */
package com.brimelor.hua.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.huaactivity.DraftActivity;
import com.brimelor.hua.huaactivity.IntersetActivity;
import com.brimelor.hua.huaactivity.MainActivity;
import com.brimelor.hua.huaactivity.MsgActivity;
import com.brimelor.hua.huaactivity.OpusActivity;
import com.brimelor.hua.huaactivity.SettingActivity;
import com.brimelor.hua.huaactivity.UserInfoChangActivity;
import com.brimelor.hua.json.bean.loginserver.UserBasicInfoBean;
import com.brimelor.hua.json.bean.message.MessCenterBean;
import com.brimelor.hua.net.request.HttpRequest;

/**
 * 我的: 昵称头像, 粉丝/获赞/关注数, 未读消息数, 以及空间、草稿箱、消息、推荐关注、设置、编辑资料入口。
 * 每次 onResume 重新获取。
 */
public class MineOpusFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null while no fragment exists; if two are
     * created it holds the later one and becomes null when either is destroyed.
     */
    public static MineOpusFragment instance;
    /**
     * Read by MineHandler when it handles message 30.
     */
    MessCenterBean messCenterBean;
    /**
     * Stays null until the first successful profile reply; onClick checks it before copying
     * profile extras.
     */
    UserBasicInfoBean basicInfo;
    @SuppressLint("HandlerLeak")
    Handler handler = new MineHandler(this);
    ImageView portraitView;
    TextView nicknameView, messageCountView;
    TextView fansCountView, likesCountView, followsCountView;

    @Override
    public String getName() {
        return "MineOpusFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        portraitView = (ImageView) view.findViewById(R.id.mine_portrait);
        nicknameView = (TextView) view.findViewById(R.id.mine_nickname);
        messageCountView = (TextView) view.findViewById(R.id.mine_message_count);
        fansCountView = (TextView) view.findViewById(R.id.mine_fans_count);
        likesCountView = (TextView) view.findViewById(R.id.mine_likes_count);
        followsCountView = (TextView) view.findViewById(R.id.mine_follows_count);
        portraitView.setOnClickListener(this);
        nicknameView.setOnClickListener(this);
        view.findViewById(R.id.mine_zone).setOnClickListener(this);
        view.findViewById(R.id.mine_draft).setOnClickListener(this);
        view.findViewById(R.id.mine_message).setOnClickListener(this);
        view.findViewById(R.id.mine_interest).setOnClickListener(this);
        view.findViewById(R.id.mine_setting).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fresh requests on every resume, so the tab shows new data after returning from pages
        // such as the profile editor; the uid is read from UserSession at call time.
        new HttpRequest().url(EnvConfig.userHost + "/userinfo/basic.do")
                .addParams("uid", UserSession.uid + "").get(new MineBasicInfoCallback(this));
        // The same uid is sent as uid and tuid, asking for the counts of the user's own profile.
        new HttpRequest().url(EnvConfig.apiHost + "/userinfo/append.do")
                .addParams("uid", UserSession.uid + "").addParams("tuid", UserSession.uid + "")
                .get(new AppendsCallback(this));
        MainActivity.loadUnread(new UnreadMessageCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Portrait and nickname both open the profile editor; before a profile has loaded it
            // opens with no extras.
            case R.id.mine_portrait:
            case R.id.mine_nickname:
                intent = new Intent(getActivity(), UserInfoChangActivity.class);
                if (basicInfo != null) {
                    intent.putExtra("logoUrl", basicInfo.getPortrait());
                    intent.putExtra("nickName", basicInfo.getNickname());
                    intent.putExtra("sex", basicInfo.getSex());
                    intent.putExtra("sign", basicInfo.getSentence());
                }
                break;
            case R.id.mine_zone:
                intent = new Intent(getActivity(), OpusActivity.class);
                // Passes the user's own uid as tuid for the space page.
                intent.putExtra("tuid", UserSession.uid);
                break;
            case R.id.mine_draft:
                intent = new Intent(getActivity(), DraftActivity.class);
                break;
            case R.id.mine_message:
                intent = new Intent(getActivity(), MsgActivity.class);
                break;
            case R.id.mine_interest:
                intent = new Intent(getActivity(), IntersetActivity.class);
                break;
            // Among the views given this listener, only mine_setting reaches this branch.
            default:
                intent = new Intent(getActivity(), SettingActivity.class);
                break;
        }
        startActivity(intent);
    }
}
