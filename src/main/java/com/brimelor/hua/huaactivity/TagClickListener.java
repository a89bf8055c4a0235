/*
 * Adds a recommended tag to activity.labels when it is tapped. It first checks for an empty list,
 * a list of exactly 8 entries and a duplicate text. Every tag added here is selected and custom,
 * and each change is followed by updateLabels.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.work.tag.TagResult;
import com.brimelor.hua.view.tag.FlowLayout;
import com.brimelor.hua.view.tag.OnTagClickListener;

import org.apache.commons.lang3.StringUtils;

class TagClickListener implements OnTagClickListener {

    final PaintUploadActivity activity;
    private final TagResult recommend;

    TagClickListener(PaintUploadActivity paint_upload_activity, TagResult tagresult) {
        activity = paint_upload_activity;
        recommend = tagresult;
    }

    public boolean onTagClick(View view, int i, FlowLayout flowlayout) {
        String tag = recommend.getTagRecommend().get(i);
        // An empty list takes the tag directly, with no further checks.
        if (!CollectionUtils.isNotEmpty(activity.labels))
        {
            activity.labels.add(new TagItem(activity, true, tag, true));
            activity.updateLabels();
            return true;
        }
        // The check is for exactly 8 entries, and the click is still reported as handled.
        if (activity.labels.size() == 8)
        {
            ToastHelper.showCenterToast("\u6807\u7B7E\u6700\u591A\u80FD\u62538\u4E2A", activity);
            return true;
        }
        for (int k = 0; k < activity.labels.size(); k++)
        {
            if (StringUtils.equals(tag, activity.labels.get(k).text))
            {
                ToastHelper.showCenterToast("\u8BE5\u6807\u7B7E\u5DF2\u7ECF\u9009\u62E9\u8FC7", activity);
                // A duplicate returns false, unlike the other branches.
                return false;
            }
        }
        // The tag goes at the first selected entry. Unselected entries are skipped, a selected
        // custom entry is replaced, and a tag is inserted before a selected non-custom entry. With
        // [A unselected, B selected custom], tapping C gives [A, C].
        int j = 0;
        do
        {
            // The scan reached the end without a selected entry, so the tag is appended.
            if (j >= activity.labels.size())
            {
                activity.labels.add(new TagItem(activity, true, tag, true));
                activity.updateLabels();
                return true;
            }
            TagItem tagitem = activity.labels.get(j);
            if (tagitem.selected && tagitem.custom)
            {
                activity.labels.remove(j);
                activity.labels.add(j, new TagItem(activity, true, tag, true));
                activity.updateLabels();
                return true;
            }
            if (tagitem.selected && !tagitem.custom)
            {
                activity.labels.add(j, new TagItem(activity, true, tag, true));
                activity.updateLabels();
                return true;
            }
            j++;
        } while (true);
    }
}
