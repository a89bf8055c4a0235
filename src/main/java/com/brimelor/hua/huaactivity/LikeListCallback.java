/*
 * Applies the fetched like list to one entry of the detail screen's workContents and then asks the
 * handler to redraw.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.bean.SmallBean;
import com.brimelor.hua.json.bean.user.WorkContentBean;
import com.brimelor.hua.original.asny.AsyncResponseHandler;
import com.brimelor.hua.util.ApiReporter;
import com.brimelor.hua.util.CollectionUtils;

class LikeListCallback extends AsyncResponseHandler
{

    final LikeCallback parent;
    private final int position;

    LikeListCallback(LikeCallback likecallback, int i)
    {
        parent = likecallback;
        position = i;
    }

    public void onFailure(Throwable throwable, String s)
    {
    }

    public void onSuccess(String s)
    {
        SmallBean smallbean = ApiReporter.parseObject(s, com.brimelor.hua.bean.SmallBean.class, "http://api.sketchapp.example/like/v3/smallList/");
        // Only a successful reply with at least one like uid replaces the data; otherwise the
        // entry keeps its old likes.
        if (smallbean.isSuccess() && CollectionUtils.isNotEmpty(smallbean.getLikeUids()))
        {
            // The old uid list is emptied before setLikeMore is called.
            if (CollectionUtils.isNotEmpty(parent.activity.workContents.get(position).getLikeUids()))
                parent.activity.workContents.get(position).getLikeUids().clear();
            parent.activity.workContents.get(position).setLikeMore(smallbean.getLikeIn(), smallbean.getLikes(), smallbean.getLikeUids());
            // The reply's user map is merged into the detail's map, adding its users to those
            // already known.
            parent.activity.detail.getUserMap().putAll(smallbean.getUserMap());
        }
        // Message 11 is sent whenever a reply arrives, even if nothing changed, while onFailure
        // sends nothing.
        parent.activity.handler.sendEmptyMessage(11);
    }
}
