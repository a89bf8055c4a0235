/*
 * Intercepts every navigation in WebActivity's WebView and treats the URL as a command. The text
 * after the first colon is URL-decoded and parsed as a JSON WebBean, and its ident chooses the
 * action: report, open a user's works, list likers, reply, open comments, share, show an image or
 * open a link outside the app. If parsing or an action throws, the raw URL goes to a browsable
 * ACTION_VIEW intent instead. After each page finishes, the activity's script strings are loaded
 * into it in a fixed order.
 */
package com.brimelor.hua.huaactivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.WebBean;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.util.DialogLauncher;

import java.net.URLDecoder;

public class WebUrlOverrideClient extends WebViewClient {
    final WebActivity activity;

    public WebUrlOverrideClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 冒号后面是URL编码的JSON指令
        String url1 = url.substring(url.indexOf(":") + 1, url.length());
        // With no colon, indexOf gives -1, so the whole URL is used; for
        // app:%7B%22ident%22%3A%22share%22%7D the decoded text is {"ident":"share"}.
        String decode = URLDecoder.decode(url1);
        try {
            // The parsed bean replaces any earlier one on the activity, and the share and reply
            // branches read their values from it.
            activity.webBean = JSON.parseObject(decode, WebBean.class);
            // A missing ident throws NullPointerException at this comparison and lands in the
            // catch below; an ident matching no branch does nothing.
            if (activity.webBean.getIdent().equals("report")) {
                activity.more(0, activity, "l1", activity.webBean.getFdid(),
                        activity.webBean.getRid(), activity.webBean.getUrl(),
                        activity.webBean.getType(), activity.webBean.getPuid());
            } else if (activity.webBean.getIdent().equals("portrait")) {
                Intent intent = new Intent();
                intent.putExtra("tuid", activity.webBean.getUid());
                intent.setClass(activity, OpusActivity.class);
                activity.startActivity(intent);
            } else if (activity.webBean.getIdent().equals("moreuser")) {
                Intent intent = new Intent(activity, LikeActivity.class);
                intent.putExtra("pid", activity.webBean.getPid());
                intent.putExtra("type", "l1");
                activity.startActivity(intent);
            } else if ((activity.webBean.getIdent().equals("reply")) && (activity.webBean.getType().equals("tupian"))) {// 跳转到回复页面
                activity.intent = new Intent(activity, AddCommentPicActivity.class);
                activity.intent.putExtra("from", "comment");
                activity.intent.putExtra("did", activity.webBean.getDid());
                activity.intent.putExtra("didty", activity.didType);
                activity.startActivityForResult(activity.intent, 2);
                activity.overridePendingTransition(R.anim.from_left, R.anim.from_right);
            } else if ((activity.webBean.getIdent().equals("reply")) && (activity.webBean.getType().equals("huazuo"))) {// 跳转到回复页面
                activity.intent = new Intent(activity, MyPaintActivity.class);
                activity.intent.putExtra("from", "comment");
                activity.intent.putExtra("did", activity.webBean.getDid());
                activity.intent.putExtra("didty", activity.didType);
                activity.startActivityForResult(activity.intent, 2);
                activity.overridePendingTransition(R.anim.from_left, R.anim.from_right);
            } else if (activity.webBean.getIdent().equals("commentlist")) {
                activity.intent = new Intent(activity, ProDetailTwoActivity.class);
                activity.intent.putExtra("did", activity.webBean.getDid());
                activity.intent.putExtra("fdid", activity.webBean.getFdid());
                activity.intent.putExtra("didty", activity.didType);
                activity.startActivityForResult(activity.intent, 2);
            } else if (activity.webBean.getIdent().equals("share")) {
                // shareLink holds the page title that WebVideoChromeClient stores when the title
                // arrives.
                DialogLauncher.openShareDialog(activity,
                        UserSession.uid, activity.webBean.getDid(), activity.webBean.getLevel(),
                        activity.webBean.getContent(), activity.webBean.getUsername(), activity.webBean.getImg(),
                        activity.webBean.getFtype(), activity.shareLink);
            } else if (activity.webBean.getIdent().equals("showimg")) {
                activity.intent = new Intent(activity, ImageCartonActivity.class);
                activity.intent.putExtra("url", activity.webBean.getUrl());
                activity.intent.putExtra("position", activity.webBean.getIndex());
                activity.intent.putExtra("suffix", "");
                activity.startActivity(activity.intent);
            } else if (activity.webBean.getIdent().equals("direcurl")) {
                // The url is opened outside the WebView; if no app handles it,
                // ActivityNotFoundException goes to the outer catch, which then tries the raw URL.
                Uri issueUri = Uri.parse(activity.webBean.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, issueUri);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            Uri issueUri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, issueUri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        // Returning true for every URL means the WebView never follows a link by itself.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {// JS注入
        // These run after every finished load with this client, in this order; headScript and
        // collectInScript are loaded only here, not by WebViewPageClient.
        view.loadUrl(activity.headScript);
        view.loadUrl(activity.bdidScript);
        view.loadUrl(activity.bftypeScript);
        view.loadUrl(activity.busernameScript);
        view.loadUrl(activity.blevelScript);
        view.loadUrl(activity.bcontentScript);
        view.loadUrl(activity.bimgScript);
        view.loadUrl(activity.collectInScript);
        super.onPageFinished(view, url);
    }
}
