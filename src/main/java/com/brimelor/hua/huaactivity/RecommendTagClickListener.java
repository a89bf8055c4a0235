/*
 * Adds a tag, picked by index from tagSource's recommendation list, to SendImageTextActivity's
 * tags and redraws them. A duplicate name or a list of 8 only shows a toast. New entries are
 * always selected and removable, and their position depends on the first selected entry in the
 * list.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.work.tag.TagResult;
import com.brimelor.hua.view.tag.FlowLayout;
import com.brimelor.hua.view.tag.OnTagClickListener;

import org.apache.commons.lang3.StringUtils;

class RecommendTagClickListener implements OnTagClickListener {
    final SendImageTextActivity activity;
    private final TagResult tagSource;

    RecommendTagClickListener(SendImageTextActivity sendImageTextActivity, TagResult tagResult) {
        activity = sendImageTextActivity;
        tagSource = tagResult;
    }

    /**
     * Returns false only for a duplicate name; a full list and every add return true.
     */
    public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
        boolean z = false;
        String str = tagSource.getTagRecommend().get(i);
        if (CollectionUtils.isNotEmpty(activity.tags)) {
            // A size of exactly 8 counts as full.
            if (activity.tags.size() != 8) {
                // Compares names against every entry, selected or not, so a second "a" is rejected
                // while "a" is already listed.
                for (int i4 = 0; i4 < activity.tags.size(); i4++) {
                    if (StringUtils.equals(str, activity.tags.get(i4).tagName)) {
                        ToastHelper.showCenterToast("\u8be5\u6807\u7b7e\u5df2\u7ecf\u9009\u62e9\u8fc7", activity);
                        return z;
                    }
                }
                // Looks for the first selected entry and skips unselected ones. A removable entry
                // is overwritten in place, and a fixed entry gets the new tag inserted before it.
                // For example, [unselected X, selected fixed Y] becomes [X, new, Y].
                for (int i2 = 0; i2 < activity.tags.size(); i2++) {
                    SelectedTag selectedTag = activity.tags.get(i2);
                    if (selectedTag.selected && selectedTag.removable) {
                        activity.tags.remove(i2);
                        activity.tags.add(i2, new SelectedTag(activity, true, str, true));
                        activity.refreshTags();
                        return true;
                    }
                    if (selectedTag.selected && !selectedTag.removable) {
                        activity.tags.add(i2, new SelectedTag(activity, true, str, true));
                        activity.refreshTags();
                        return true;
                    }
                }
                // No selected entry exists, so the tag is appended at the end.
                activity.tags.add(new SelectedTag(activity, true, str, true));
                activity.refreshTags();
                return true;
            }
            // The list already holds 8 tags, so only a toast is shown.
            ToastHelper.showCenterToast("\u6807\u7b7e\u6700\u591a\u80fd\u62538\u4e2a", activity);
            z = true;
        } else {
            if (CollectionUtils.isNotEmpty(activity.tags)) {
                for (int i3 = 0; i3 < activity.tags.size(); i3++) {
                    if (!activity.tags.get(i3).selected) {
                        activity.tags.remove(i3);
                        activity.tags.add(0, new SelectedTag(activity, true, str, true));
                        activity.refreshTags();
                        return true;
                    }
                }
                activity.tags.add(new SelectedTag(activity, true, str, true));
                activity.refreshTags();
                return true;
            }
            // Empty list: the tag becomes the only entry.
            activity.tags.add(new SelectedTag(activity, true, str, true));
            activity.refreshTags();
            z = true;
        }
        return z;
    }
}
