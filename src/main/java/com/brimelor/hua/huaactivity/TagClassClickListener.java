/*
 * Puts a class tag, picked by index from tagSource's class list, at the front of
 * SendImageTextActivity's tags and stores its key in type. Class tags are added unselected and
 * removable, so the first unselected entry is replaced each time.
 */
package com.brimelor.hua.huaactivity;

import android.view.View;

import com.brimelor.hua.bean.TagBean;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.work.tag.TagResult;
import com.brimelor.hua.view.tag.FlowLayout;
import com.brimelor.hua.view.tag.OnTagClickListener;

import org.apache.commons.lang3.StringUtils;

class TagClassClickListener implements OnTagClickListener {
    final SendImageTextActivity activity;
    private final TagResult tagSource;

    TagClassClickListener(SendImageTextActivity sendImageTextActivity, TagResult tagResult) {
        activity = sendImageTextActivity;
        tagSource = tagResult;
    }

    /**
     * Returns true in every case, including when only a toast is shown.
     */
    public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
        TagBean tagBean = tagSource.getTagClass().get(i);
        if (CollectionUtils.isNotEmpty(activity.tags)) {
            // A list of exactly 8 is full: the toast is shown and nothing changes.
            if (activity.tags.size() == 8) {
                ToastHelper.showCenterToast("\u6807\u7b7e\u6700\u591a\u80fd\u62538\u4e2a", activity);
                return true;
            }
            int i2 = 0;
            // Single pass over the list: a name match stops with a toast, the first unselected
            // entry is swapped for the new tag at index 0, and selected entries are skipped. For
            // example, [selected A, unselected B] with class C becomes [C, selected A].
            while (true) {
                if (i2 >= activity.tags.size()) {
                    break;
                }
                SelectedTag selectedTag = activity.tags.get(i2);
                if (StringUtils.equals(tagBean.getDescr(), selectedTag.tagName)) {
                    ToastHelper.showCenterToast("\u8be5\u6807\u7b7e\u5df2\u7ecf\u9009\u62e9\u8fc7", activity);
                    return true;
                } else if (!selectedTag.selected) {
                    // type changes only when the tag is actually added, never on a duplicate or a
                    // full list.
                    activity.type = tagBean.getKey();
                    activity.tags.remove(i2);
                    activity.tags.add(0, new SelectedTag(activity, false, tagBean.getDescr(), true));
                    activity.refreshTags();
                    return true;
                } else {
                    i2++;
                }
            }
        }
        // Reached when the list is empty or every entry is selected.
        activity.type = tagBean.getKey();
        activity.tags.add(0, new SelectedTag(activity, false, tagBean.getDescr(), true));
        activity.refreshTags();
        return true;
    }
}
