/*
 * Runs the square page: a banner strip, a module list and a paged theme list, plus buttons for the
 * course and latest-work screens. onCreateView loads the plaza data when online, or shows
 * errorLayout, which retries when tapped. HotBeanCallback and ThemeListCallback store results on
 * this fragment and post codes to SquareHandler, which updates the views, and a successful plaza
 * load then starts loadThemes. Pull-down sets refreshing and reloads everything; pull-up fetches
 * the next theme page.
 */
package com.brimelor.hua.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.BannerBean;
import com.brimelor.hua.bean.HotBean;
import com.brimelor.hua.bean.HuaThemeBean;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.huaactivity.CourseActivity;
import com.brimelor.hua.huaactivity.WorkListActivity;
import com.brimelor.hua.huaadapter.BannerAdapter;
import com.brimelor.hua.huaadapter.ThemeAdapter;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.pull.PullToRefreshScrollView;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.work.tag.BannerPointHelper;
import com.brimelor.hua.view.LoopViewPage;
import com.brimelor.hua.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareFragment extends BaseFragment implements View.OnClickListener {
    private ImageView bannerPlaceholder;
    /** DATA **/
    HotBean hotBean;
    ThemeAdapter themeAdapter;
    BannerAdapter bannerAdapter;
    /**
     * Filled by ThemeListCallback with addAll and shared with ThemeAdapter; its last element's ver
     * is the cursor for the next page.
     */
    List<HuaThemeBean> themes = new ArrayList<HuaThemeBean>();
    /** HANDLER **/
    Handler handler = new SquareHandler(this, Looper.getMainLooper());
    /**
     * Set by a pull-down. loadThemes uses it to start the theme list over, and SquareHandler uses
     * it to toast instead of swapping the page for the error layout.
     */
    boolean refreshing = false;
    FrameLayout bannerContainer;
    PullToRefreshScrollView refreshScrollView;
    MyListView moduleListView;
    MyListView themeListView;
    private Button courseButton;
    private Button workButton;
    private LoopViewPage bannerPager;
    private LinearLayout bannerIndicator;
    private ImageView[] bannerDots;

    private void initViews(View v) {
        errorImage = (ImageView) v.findViewById(R.id.load_status_image);
        errorLayout = (RelativeLayout) v.findViewById(R.id.load_status_layout);
        refreshScrollView = (PullToRefreshScrollView) v.findViewById(R.id.refresh_scroll);
        bannerContainer = (FrameLayout) v.findViewById(R.id.square_banner_container);
        bannerPager = (LoopViewPage) v.findViewById(R.id.square_banner);
        bannerIndicator = (LinearLayout) v.findViewById(R.id.square_banner_indicator);
        // Banner height is a third of the screen width: a 1080-pixel-wide screen gives a 1080 by
        // 360 banner.
        bannerContainer.setLayoutParams(new LinearLayout.LayoutParams(ScreenHolder.screenSize.width,
                ScreenHolder.screenSize.width / 3));
        themeListView = (MyListView) v.findViewById(R.id.square_theme_list);
        moduleListView = (MyListView) v.findViewById(R.id.square_list);
        workButton = (Button) v.findViewById(R.id.square_new_work_button);
        courseButton = (Button) v.findViewById(R.id.square_course_button);
        bannerPlaceholder = (ImageView) v.findViewById(R.id.square_banner_placeholder);
        bannerPlaceholder.setVisibility(View.GONE);
        
        themeListView.setFocusable(false);
        /** listener **/
        courseButton.setOnClickListener(this);
        workButton.setOnClickListener(this);
        // The error layout doubles as a retry button, handled in onClick.
        errorLayout.setOnClickListener(this);
        // BOTH enables pull-down and pull-up, which SquareRefreshListener maps to a full reload
        // and to the next theme page.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new SquareRefreshListener(this));
        themeListView.setOnItemClickListener(new ThemeItemClickListener(this));
    }

    void showBanners(List<BannerBean> bannerList) {
        // One dot per banner, made fresh for each banner list and handed with the pager, indicator
        // and current bannerAdapter to BannerPointHelper.initPoin.
        bannerDots = new ImageView[bannerList.size()];
        BannerPointHelper.initPoin(bannerAdapter,"guangchang_banner",bannerPager, bannerIndicator, bannerList, bannerDots, getActivity());
    }
    
    final void loadHotData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", new StringBuilder(String.valueOf(UserSession.uid)).toString());
        // GET /huapp/home/plaza with uid only; the reply goes through HotBeanCallback.
        new HttpRequest().url(new StringBuilder(String.valueOf(EnvConfig.apiHost)).append("/huapp/home/plaza").toString())
                .params(params).get(new HotBeanCallback(this));
    }

    final void loadThemes() {
        // During a refresh, an existing list is cleared and the adapter told first, so the ver
        // check below finds nothing and the first page is requested.
        if (this.refreshing && CollectionUtils.isNotEmpty(this.themes)) {
            this.themes.clear();
            this.themeAdapter.notifyDataSetChanged();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", new StringBuilder(String.valueOf(UserSession.uid)).toString());
        params.put("deviceId", new StringBuilder(String.valueOf(UserSession.userLevel)).toString());
        // Outside a refresh, the last theme's ver asks for the next page, e.g. a last ver of 500
        // sends ver=500. An empty list sends no ver.
        if (CollectionUtils.isNotEmpty(this.themes)) {
            long ver = this.themes.get(this.themes.size() - 1).getVer();
            params.put("ver", new StringBuilder(String.valueOf(ver)).toString());
        }
        new HttpRequest().url(new StringBuilder(String.valueOf(EnvConfig.apiHost)).append("/tag/theme").toString())
                .params(params).get(new ThemeListCallback(this));
    }

    @Override
    public String getName() {
        // Page name that BaseFragment reports to analytics.
        return "SquareFragment";
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.load_status_layout:
                // Offline, this shows the error image and a toast and sends nothing. Online, it
                // shows the loading dialog unless one is up and reloads the plaza data;
                // SquareHandler dismisses the dialog on its next message.
                if (!NetworkUtils.isNetWork(getActivity())) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setImageResource(2130838183);
                    ToastHelper.nowifiToast(getActivity());
                } else {
                    if (!LoadingDialog.isShowing()) {
                        LoadingDialog.show(getActivity(), true, true);
                    }
                    loadHotData();
                    break;
                }
                break;
            case R.id.square_course_button:
                // Each button logs an analytics event and opens its screen with tagId 0.
                MobclickAgent.onEvent(getActivity(), "guangchang_jiaocheng");
                intent = new Intent(getActivity(), CourseActivity.class);
                intent.putExtra("name", "教程");
                intent.putExtra("tagId", 0);
                startActivity(intent);
                break;
            case R.id.square_new_work_button:
                MobclickAgent.onEvent(getActivity(), "guangchang_xinzuo");
                intent = new Intent(getActivity(), WorkListActivity.class);
                // WorkListActivity receives the full latest-dynamic URL to load, with type
                // "newwork".
                intent.putExtra("url", new StringBuilder(String.valueOf(EnvConfig.apiHost)).append("/huapp/topLatest/dynamic")
                        .toString());
                intent.putExtra("name", "最新画作");
                intent.putExtra("type", "newwork");
                intent.putExtra("tagId", 0);
                startActivity(intent);
                break;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2130903107, null);
        initViews(v);
        // Same check as the retry path but without a toast: when offline at creation, the error
        // layout shows and no request is made.
        if (!NetworkUtils.isNetWork(getActivity())) {
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setImageResource(2130838183);
        } else {
            if (!LoadingDialog.isShowing()) {
                LoadingDialog.show(getActivity(), true, true);
            }
            loadHotData();
        }
        return v;
    }
}
