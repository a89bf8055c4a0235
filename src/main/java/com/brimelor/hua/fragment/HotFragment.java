/*
 * Shows the hot home page: a banner strip, a list of modules, and the works of one tag module,
 * shown either as one column or as a two-column grid. loadHotData requests the page data;
 * HotDataCallback stores it in the package fields and posts 28 to handler, which builds the
 * banners and module list and, when a tag module arrived, resets works and calls getWork. getWork
 * loads works page by page through WorkListCallback, which appends to works and posts 3, 4 or 67.
 * HotRefreshListener maps pull-down to a full reload and pull-up to the next page of works.
 */
package com.brimelor.hua.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.BannerBean;
import com.brimelor.hua.bean.ModuleList;
import com.brimelor.hua.bean.work.WorkBean;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.net.request.HttpRequest;
import com.brimelor.hua.huaadapter.BannerAdapter;
import com.brimelor.hua.huaadapter.ModuleListAdapter2;
import com.brimelor.hua.huaadapter.WorkAdapter;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.pull.PullToRefreshScrollView;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.work.tag.BannerPointHelper;
import com.brimelor.hua.view.LoopViewPage;
import com.brimelor.hua.view.MyGridView;
import com.brimelor.hua.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Works of tagModule, appended page by page; the ver of the last item is the cursor for the
     * next page. A new list replaces it each time message 28 carries a tag module.
     */
    List<WorkBean> works;// 作品

    List<ModuleList> modules;// 标签

    /**
     * Users for the works, filled by WorkListCallback and handed to workAdapter together with
     * works.
     */
    Map<Integer, OtherUserInfo> userMap;// 标签作品用户映射

    TextView tagTitle; // 标签标题

    MyListView listView;// 热门 标签

    MyListView singleColumnList;// 热门 数据

    private MyGridView gridView;// 双列数据

    PullToRefreshScrollView refreshScrollView;

    FrameLayout bannerContainer;// banner布局
    private LoopViewPage bannerPager;
    private LinearLayout dotsLayout;// 指示点布局
    /**
     * Holds one indicator image per banner; initBanner sizes it again on each banner load.
     */
    private ImageView[] bannerDots;// 指示点

    private ImageView listTabButton;// 列表样式按钮

    private ImageView gridTabButton;// 网格样式按钮

    /**
     * Created for the first non-empty module list; later lists reach it through setList.
     */
    ModuleListAdapter2 moduleAdapter;

    BannerAdapter bannerAdapter;

    /**
     * Set to null on each hot reload, so the next works reply builds a fresh adapter on
     * singleColumnList.
     */
    WorkAdapter workAdapter;// 热门-画友 adapter

    /**
     * Set only from a module of type pph in the hot reply; getWork does nothing while it is null.
     */
    ModuleList tagModule;// 标签

    List<BannerBean> banners;// 广告

    /**
     * Users for the module list; it keeps the previous map when a reply has none.
     */
    Map<Integer, OtherUserInfo> moduleUserMap; // 标签作品用户

    /**
     * Set by pull-down refresh. When it is true, a failed hot load shows a toast instead of
     * replacing the page with the error layout.
     */
    boolean pullRefreshing = false;// 是否在下拉刷新

    @Override
    public String getName() {
        return "HotFragment";
    }

    /**
     * Bound to the main looper, so network callbacks can post results and the UI is touched only
     * on the main thread.
     */
    Handler handler = new HotFragmentHandler(this, Looper.getMainLooper());

    @SuppressLint("InflateParams") @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout parameters of the inflated root are not applied from the
        // XML.
        View view = inflater.inflate(R.layout.home_hot_frame, null);
        initViews(view);
        // Without a network the error layout is shown and no request is made; tapping the layout
        // retries through onClick.
        if (!NetworkUtils.isNetWork(getActivity())) {
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.ic_noconnection);

        } else {
            if (!LoadingDialog.isShowing()) {
                LoadingDialog.show(getActivity(), true, true);
            }

            loadHotData();

        }

        return view;
    }

    private void initViews(View v) {

        // errorLayout and errorImage are inherited fields, and the handler reads them as well.
        errorLayout = (RelativeLayout) v.findViewById(R.id.empty);
        errorImage = (ImageView) v.findViewById(R.id.image_error);

        refreshScrollView = (PullToRefreshScrollView) v.findViewById(R.id.hot_scroll);

        bannerContainer = (FrameLayout) v.findViewById(R.id.top);
        bannerPager = (LoopViewPage) v.findViewById(R.id.banner_viewPage);
        // The banner area is one third of the screen width high; for example, 360 px on a screen
        // 1080 px wide.
        bannerContainer.setLayoutParams(new LinearLayout.LayoutParams(ScreenHolder.screenSize.width,
                ScreenHolder.screenSize.width / 3));
        dotsLayout = (LinearLayout) v.findViewById(R.id.indicator);

        listView = (MyListView) v.findViewById(R.id.hot_tag_list);

        singleColumnList = (MyListView) v.findViewById(R.id.single_list);

        gridView = (MyGridView) v.findViewById(R.id.grid_list);

        tagTitle = (TextView) v.findViewById(R.id.tag_work);

        listTabButton = (ImageView) v.findViewById(R.id.list_button);

        gridTabButton = (ImageView) v.findViewById(R.id.grid_button);

        listTabButton.setOnClickListener(this);
        gridTabButton.setOnClickListener(this);
        errorLayout.setOnClickListener(this);

        // BOTH enables pull-down, which reloads everything, and pull-up, which loads the next page
        // of works.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new HotRefreshListener(this));

    }

    /**
     * 初始化Banner
     */
    void initBanner(List<BannerBean> banners) {
        // One dot per banner: the array is sized to the list and then passed to BannerPointHelper
        // along with the pager, the dots layout and the adapter.
        bannerDots = new ImageView[banners.size()];
        BannerPointHelper.initPoin(bannerAdapter, "shouye_banner", bannerPager, dotsLayout, banners,
                bannerDots, getActivity());
    }

    /**
     * 加载热门部分数据
     */

    final void loadHotData() {
        // Only uid is sent; concatenating with an empty string turns the numeric session id into
        // text.
        Map<String, String> params = new HashMap<String, String>();// 传递的参数
        params.put("uid", UserSession.uid + "");
        // No loading dialog is shown here; callers show one when they need it, and the handler
        // dismisses it on any message.
        new HttpRequest().url(EnvConfig.apiHost + "/huapp/home/hot")
                .params(params).get(new HotDataCallback(this));

    }

    private void resetTabBackgrounds() {
        listTabButton.setBackgroundResource(R.drawable.ic_single_normal);
        gridTabButton.setBackgroundResource(R.drawable.ic_grid_normal);
    }

    /**
     * 获取标签对应作品
     */

    public void getWork() {
        // Without a tag module there is nothing to page, so no request is sent and no message is
        // posted.
        if (tagModule != null) {
            Map<String, String> params = new HashMap<String, String>();// 传递的参数
            params.put("uid", UserSession.uid + "");
            params.put("deviceId", UserSession.userLevel + "");
            params.put("tracingType", "");
            params.put("tagId", tagModule.getId() + "");

            // The ver of the last loaded work is the paging cursor; for example, if works ends
            // with an item of ver 1500, the request carries ver=1500. An empty list leaves ver
            // out.
            if (CollectionUtils.isNotEmpty(works)) {
                long ver = works.get(works.size() - 1).getVer();
                params.put("ver", ver + "");
            }
            // The request goes to the URL carried by the tag module itself, not to a fixed
            // endpoint.
            new HttpRequest().url(tagModule.getUrl()).params(params).get(new WorkListCallback(this));

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The error layout doubles as a retry button: offline it stays up and a toast appears;
            // online it shows the loading dialog and reloads the hot data.
            case R.id.empty:
                if (!NetworkUtils.isNetWork(getActivity())) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setImageResource(R.drawable.ic_noconnection);
                    ToastHelper.nowifiToast(getActivity());
                    return;
                }

                if (!LoadingDialog.isShowing()) {
                    LoadingDialog.show(getActivity(), true, true);
                }

                loadHotData();
                break;
            // Single-column mode shows singleColumnList and hides the grid; the adapter's type is
            // set to 0 for this view.
            case R.id.list_button:

                MobclickAgent.onEvent(getActivity(), "shouye_renqi_danlie");
                resetTabBackgrounds();
                listTabButton.setBackgroundResource(R.drawable.ic_single_selected);
                // 设置背景
                singleColumnList.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);

                if (workAdapter != null) {
                    workAdapter.setType(0);
                    workAdapter.notifyDataSetChanged();
                }
                break;

            // Grid mode uses two columns with 3 dp spacing converted to pixels, and moves
            // workAdapter onto gridView with type 1.
            case R.id.grid_button:

                MobclickAgent.onEvent(getActivity(), "shouye_renqi_shuanglie");
                resetTabBackgrounds();
                gridTabButton.setBackgroundResource(R.drawable.ic_grid_selected);
                // 设置背景
                gridView.setNumColumns(2);

                gridView.setHorizontalSpacing(NetworkUtils.dip2Pix(3, getActivity()));

                singleColumnList.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);

                // Until the first works reply creates workAdapter, this button changes only which
                // view is visible.
                if (workAdapter != null) {
                    gridView.setAdapter(workAdapter);
                    workAdapter.setType(1);
                    workAdapter.notifyDataSetChanged();
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
