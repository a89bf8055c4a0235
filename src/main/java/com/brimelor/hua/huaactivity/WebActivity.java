/*
 * Shows a web page from the "webUrl" extra in a pull-to-refresh WebView, loading it by POSTing the
 * session's uid, deviceId and atoken. When there is no network it shows an error layout instead,
 * and a tap on that layout retries. Page values are read by loading javascript: URLs that call
 * showSoure on the bridge registered as "local_obj", which fills jsBridge.sourceMap; sharing reads
 * that map. The collect button posts to the server through AppState.uploadQueue. Full-screen video
 * goes through WebVideoChromeClient, and orientation changes swap the title bars. When opened with
 * type "collect", leaving returns result 3 with position, id, type and collect source.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.bean.TotalBean;
import com.brimelor.hua.bean.WebBean;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.dialog.MoreDialog;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.pull.PullToRefreshBase;
import com.brimelor.hua.pull.PullToRefreshWebView;
import com.brimelor.hua.util.DialogLauncher;
import com.brimelor.hua.util.NetworkUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.util.EncodingUtils;

/*
 * Web views display to load outside all website activities
 */
public class WebActivity extends BasePageActivity implements View.OnClickListener {

    Intent intent;
    WebView webView;
    ImageView errorImage;
    RelativeLayout errorLayout;
    TextView titleText;
    /**
     * Starts at 1; onActivityResult overwrites it from the "didty" extra and sets it back to 1
     * when that result forces a reload.
     */
    int didType = 1;

    String webUrl;
    WebBean webBean;

    // PullToRefresh
    PullToRefreshWebView pullRefreshWebView;

    // Custom view video play
    WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Holds the full-screen view supplied by the chrome client.
     */
    FrameLayout customViewContainer;
    /**
     * Non-null while a full-screen custom view is shown; inCustomView tests exactly this.
     */
    View customView;
    private WebVideoChromeClient chromeClient;

    // Full screen
    Boolean isPortrait = true;
    private LinearLayout portraitBar;
    private LinearLayout titleBar2;
    private LinearLayout backButton;
    private RelativeLayout landscapeBar;
    private LinearLayout closeButton;

    /**
     * Passed to ToastUtils.nowifiToast when there is no network.
     */
    Toast toast;

    // Share
    private ImageView shareButton;
    ImageView collectButton;
    private long forumId;
    /**
     * Passed as the last argument of the share dialog.
     */
    String shareLink;

    /**
     * Registered under "local_obj"; its sourceMap is keyed by the second argument each script
     * passes to showSoure.
     */
    JsSourceBridge jsBridge;

    // =================
    // html source code
    // =================
    String headScript, unusedScript,
            bdidScript, bftypeScript, busernameScript, blevelScript, bcontentScript, bimgScript, collectInScript;

    // post params
    String postParams;

    public TotalBean totalBean;

    /**
     * Filled from the bridge's "bdid" value on share, then sent as "pid" when collecting and
     * returned as "did" in the result.
     */
    String productId;

    /**
     * Read from the "position" extra (default 0) and handed back unchanged in the result intent.
     */
    private int position;

    /**
     * Set by showDeleteDialog to the position being deleted.
     */
    private int deletePosition;

    private String bftype;

    private String username;

    private String level;

    private String content;

    private String imgUrl;

    BaseApi api;

    /**
     * Set when the WebView was paused through reflection in onPause
     */
    private boolean webViewPaused = false;
    /**
     * Sent as "collectSrc" in the collect request and returned as "bcoll"; empty unless some other
     * code changes it.
     */
    private String collectSrcValue = "";

    /**
     * Holds the "type" extra and may be null; back and close test it for "collect" to choose
     * finishWithResult(3) over a plain finish.
     */
    private String typeValue = "";

    Handler refreshHandler = new WebActivityHandler(this);

    WebViewClient webViewClient = new WebViewPageClient(this);

    @SuppressLint("HandlerLeak")
    Handler messageHandler = new WebErrorHandler(this);

    /**
     * The caller's result code is the given flag; back and close pass 3 when typeValue is
     * "collect".
     */
    private void finishWithResult(int flag) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("did", productId);
        intent.putExtra("type", typeValue);
        intent.putExtra("bcoll", collectSrcValue);
        setResult(flag, intent);
        finish();
    }

    /**
     * Binds the views, configures the WebView and bridge, then starts the first load. JavaScript
     * must be on for the showSoure scripts and the bridge to work.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {

        // full screen bar
        landscapeBar = (RelativeLayout) findViewById(R.id.fullscreenLayout);
        shareButton = (ImageView) findViewById(R.id.shareButton);
        shareButton.setBackgroundResource(R.drawable.share_selector);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(this);

        shareButton.setOnClickListener(this);

        collectButton = (ImageView) findViewById(R.id.leftButton);
        collectButton.setOnClickListener(this);
        collectButton.setVisibility(View.VISIBLE);

        titleText = (TextView) findViewById(R.id.centerText);
        backButton = (LinearLayout) findViewById(R.id.backLayout);
        backButton.setOnClickListener(this);

        errorImage = (ImageView) findViewById(R.id.errorImage);
        errorLayout = (RelativeLayout) findViewById(R.id.errorLayout);
        errorLayout.setOnClickListener(this);

        pullRefreshWebView = (PullToRefreshWebView) findViewById(R.id.exampleWeb);

        // All loads and scripts go through this inner WebView, not the pull-to-refresh wrapper.
        webView = pullRefreshWebView.getRefreshableView();

        // Full screen
        customViewContainer = (FrameLayout) findViewById(R.id.customviewcontainer);
        portraitBar = (LinearLayout) findViewById(R.id.rectanglePage);
        titleBar2 = (LinearLayout) findViewById(R.id.titleBar2);
        closeButton = (LinearLayout) findViewById(R.id.closeButton);
        closeButton.setOnClickListener(this);

        // WebSettings
        WebSettings ws = webView.getSettings();
        // Pinch zoom is on, pages fit to the overview width without a wide viewport, and form data
        // is not saved.
        ws.setBuiltInZoomControls(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setUseWideViewPort(false);
        ws.setLoadWithOverviewMode(true);
        ws.setSaveFormData(false);
        ws.setJavaScriptEnabled(true);
        ws.setPluginState(WebSettings.PluginState.ON);

        // Kept in a field so hideCustomView can call its onHideCustomView.
        chromeClient = new WebVideoChromeClient(this);

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebUrlOverrideClient(this));

        jsBridge = new JsSourceBridge(this);

        // The name must match the window.local_obj used by every script built in onCreate.
        webView.addJavascriptInterface(jsBridge, "local_obj");

        // Built once from UserSession values current at this point; the same string is reused for
        // every later load.
        postParams = "uid=" + UserSession.uid + "&deviceId="
                + UserSession.userLevel + "&atoken="
                + UserSession.accessToken;

        // With a network the page is POSTed; otherwise the WebView is hidden and the error layout
        // shown, and tapping that layout runs the same check again.
        if (NetworkUtils.isNetWork(this)) {
            webView.postUrl(webUrl, EncodingUtils.getBytes(postParams, "base64"));
        } else {
            pullRefreshWebView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.state_error2);
        }

        // Only pulling from the top triggers a refresh, which is handled by
        // WebPullRefreshListener.
        pullRefreshWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshWebView.setOnRefreshListener(new WebPullRefreshListener(
                this));
    }

    /**
     * Called on collect button click, adds the work to the collection.
     */
    private void sendCollect() {

        // Numeric session values are concatenated with "" to turn them into strings.
        // CollectResponseCallback gets this activity to handle the reply; onClick has already made
        // the collect button unclickable, and nothing in this file makes it clickable again.
        final RequestParams params = new RequestParams();

        params.put("uid", "" + UserSession.uid);
        params.put("atoken", UserSession.accessToken);
        params.put("deviceId", "" + UserSession.userLevel);
        params.put("pid", "" + productId);

        params.put("collectSrc", collectSrcValue);

        // POST the collect request to the server.
        AppState.uploadQueue.post("http://api.app.example/collect", params,
                new CollectResponseCallback(this));

    }

    /**
     * Stores position in deletePosition before building the dialog. The positive button carries
     * the "取消" (cancel) label and the negative button the "确定" (confirm) label, so
     * DeleteConfirmListener2 runs on confirm with the given did and comment.
     */
    protected void showDeleteDialog(final int position, final long did,
                                    final String str, final long comment) {

        deletePosition = position;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要删除该作品吗?")
                .setCancelable(false)
                .setPositiveButton("取消", new DialogCancelListener2(this))
                .setNegativeButton("确定",
                        new DeleteConfirmListener2(this, did, comment));

        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public String getName() {
        return "WebActivity";
    }

    /**
     * Delegates to the chrome client, the same path the system uses to leave full-screen.
     */
    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    public boolean inCustomView() {
        return (customView != null);
    }

    /**
     * Display website more selections to delete articles.
     */
    public void more(int position, Context context, String id,
                     long productId2, long comment, String name, String stype3,
                     int didType2) {

        // used in order to create a custom dialog
        final MoreDialog dialog = new WebMoreDialog(this, context,
                R.style.FullHeightDialog, id, productId2, comment, name,
                stype3, didType2, 0, false, position, productId2, stype3,
                comment);

        // set the dialog layout parameters
        Window window = dialog.getWindow();
        // The dialog gets productId2 both as the product id and as the id for delete, comment both
        // as the user id and as the comment id, position as the delete position, 0 as its own
        // position and false for isMine. Its window is anchored to the bottom edge.
        window.setGravity(Gravity.BOTTOM);

        // set the animations to use on showing and hiding the dialog
        window.setWindowAnimations(R.style.ShareDialogAnimation);

        dialog.show();
        // Set after show, to the full screen width from ScreenHolder with wrap-content height.
        dialog.getWindow().setLayout(ScreenHolder.screenSize.width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent data) {

        // Results without an intent are ignored, whatever the request code.
        if (data != null) {
            switch (reqCode) {
                // Only request code 2 is handled. If "didty" or "ty" is 2, the page is POSTed
                // again with "&comment=1" added; for example didty 0 and ty 2 reloads, while both
                // 0 does nothing.
                case 2:
                    didType = data.getIntExtra("didty", 0);
                    int comment = data.getIntExtra("ty", 0);
                    if (didType == 2 || comment == 2) {
                        didType = 1;
                        if (NetworkUtils.isNetWork(this)) {
                            webView.postUrl(
                                    webUrl,
                                    EncodingUtils
                                            .getBytes(postParams + "&comment=1",
                                                    "base64"));

                        } else {
                            webView.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                            errorImage.setImageResource(R.drawable.state_error2);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Back and close share the same logic.
        switch (view.getId()) {
            case R.id.backLayout:
                // While full-screen, back leaves the custom view and reloads the page instead of
                // closing the activity.
                if (inCustomView()) {
                    hideCustomView();
                    if (NetworkUtils.isNetWork(this)) {
                        webView.postUrl(webUrl,
                                EncodingUtils.getBytes(postParams, "base64"));

                    } else {
                        pullRefreshWebView.setVisibility(View.GONE);
                        errorLayout.setVisibility(view.VISIBLE);
                        errorImage.setImageResource(R.drawable.state_error2);
                    }
                } else {
                    // typeValue is checked for blank first, so a missing "type" extra falls
                    // through to a plain finish.
                    if (StringUtils.isNotBlank(typeValue) && typeValue.equals("collect")) {
                        finishWithResult(3);
                        return;
                    }
                    finish();
                }

                break;

            case R.id.leftButton:
                if (NetworkUtils.isNetWork(this)) {
                    // Clicks are disabled before the request so repeated taps don't send more
                    // collect requests.
                    collectButton.setClickable(false);
                    sendCollect();
                } else {
                    ToastUtils.nowifiToast(toast, this);
                }
                break;

            case R.id.shareButton:
                // Each script asks the page for one element's text and passes it to the bridge
                // under its key; the values are then read back from sourceMap.
                webView.loadUrl(bdidScript);
                webView.loadUrl(bftypeScript);
                webView.loadUrl(busernameScript);
                webView.loadUrl(blevelScript);
                webView.loadUrl(bcontentScript);
                webView.loadUrl(bimgScript);

                productId = jsBridge.sourceMap.get("bdid");
                bftype = jsBridge.sourceMap.get("bftype");
                username = jsBridge.sourceMap.get("busername");
                level = jsBridge.sourceMap.get("blevel");
                content = jsBridge.sourceMap.get("bcontent");
                imgUrl = jsBridge.sourceMap.get("bimg");
                // The share dialog opens only when a "bdid" value was found; Long.valueOf parses
                // it as the work id.
                if (StringUtils.isNotBlank(productId)) {
                    DialogLauncher.openShareDialog(this, UserSession.uid,
                            Long.valueOf(productId), level, content, username,
                            imgUrl, bftype, shareLink);
                }

                break;

            case R.id.closeButton:
                if (inCustomView()) {
                    hideCustomView();
                    if (NetworkUtils.isNetWork(this)) {
                        webView.postUrl(webUrl,
                                EncodingUtils.getBytes(postParams, "base64"));

                    } else {
                        pullRefreshWebView.setVisibility(View.GONE);
                        errorLayout.setVisibility(view.VISIBLE);
                        errorImage.setImageResource(R.drawable.state_error2);
                    }
                } else {
                    if (StringUtils.isNotBlank(typeValue) && typeValue.equals("collect")) {
                        finishWithResult(3);
                        return;
                    }
                    finish();
                }
                break;

            case R.id.errorLayout:
                // Retry path for the error layout: with a network the web views are shown again
                // and the page is reloaded; without one the error state stays.
                if (NetworkUtils.isNetWork(this)) {
                    pullRefreshWebView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    webView.postUrl(webUrl,
                            EncodingUtils.getBytes(postParams, "base64"));
                } else {
                    pullRefreshWebView.setVisibility(View.GONE);
                    errorLayout.setVisibility(view.VISIBLE);
                    errorImage.setImageResource(R.drawable.state_error2);
                }
                break;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the portrait bar, shows the full-screen bar and darkens the title
        // background; portrait reverses this. isPortrait records the current mode.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            portraitBar.setVisibility(View.GONE);
            landscapeBar.setVisibility(View.VISIBLE);
            titleBar2.setBackgroundColor(getResources().getColor(
                    R.color.title_shadow));
            isPortrait = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitBar.setVisibility(View.VISIBLE);
            landscapeBar.setVisibility(View.GONE);
            titleBar2.setBackgroundColor(getResources().getColor(
                    R.color.title_gray1));
            isPortrait = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        intent = getIntent();
        this.setContentView(R.layout.web_layout);

        // webUrl must be set before initViews, which posts to it right away.
        webUrl = intent.getStringExtra("webUrl");
        typeValue = intent.getStringExtra("type");

        position = intent.getIntExtra("position", 0);
        forumId = intent.getLongExtra("fid", 0);

        // HTML source code
        headScript = "javascript:window.local_obj.showSoure('<head>'"
                + "+document.getElementsByTagName('html')[0].innerHTML+'</head>');";

        // Each script calls showSoure with the innerText of the element whose id matches the key
        // it passes.
        bdidScript = "javascript:window.local_obj.showSoure(document.getElementById('bdid').innerText,'bdid');";
        bftypeScript = "javascript:window.local_obj.showSoure(document.getElementById('bftype').innerText,'bftype');";
        busernameScript = "javascript:window.local_obj.showSoure(document.getElementById('busername').innerText,'busername');";
        blevelScript = "javascript:window.local_obj.showSoure(document.getElementById('blevel').innerText,'blevel');";
        bcontentScript = "javascript:window.local_obj.showSoure(document.getElementById('bcontent').innerText,'bcontent');";
        bimgScript = "javascript:window.local_obj.showSoure(document.getElementById('bimg').innerText,'bimg');";
        collectInScript = "javascript:window.local_obj.showSoure(document.getElementById('collectIn').innerText,'collectIn');";

        // Runs last because it needs webUrl and the scripts set above.
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused through reflection and webViewPaused is set, so onResume knows to
        // resume it the same way.
        try {

            if (null != webView) {
                webView.getClass().getMethod("onPause")
                        .invoke(webView, (Object[]) null);
                webViewPaused = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An undoStepCount of 1 in the shared AppState forces one reload with "&comment=1"; it is
        // reset to 0 first so the reload happens once.
        if (AppState.undoStepCount == 1) {
            AppState.undoStepCount = 0;
            if (NetworkUtils.isNetWork(this)) {
                webView.postUrl(webUrl, EncodingUtils.getBytes(postParams
                        + "&comment=1", "base64"));

            } else {

                webView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorImage.setImageResource(R.drawable.state_error2);
            }
        }

        try {

            // The reflective resume runs only if onPause set the flag, and the flag is then
            // cleared.
            if (webViewPaused) {
                if (null != webView) {
                    webView.getClass().getMethod("onResume")
                            .invoke(webView, (Object[]) null);
                }

                webViewPaused = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.onResume();

    }

}
