/*
 * Applies the gender popup choice: "男" sets sex 1 with the male drawable, and "女" sets sex 2 with
 * the female drawable.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.R;
import com.brimelor.hua.view.popup.ChoiceListener;

import org.apache.commons.lang3.StringUtils;

class GenderSelectListener implements ChoiceListener {
    final UserInfoChangActivity activity;

    GenderSelectListener(UserInfoChangActivity userInfoChangActivity) {
        activity = userInfoChangActivity;
    }

    public void selected(String str) {
        if (StringUtils.equals("男", str)) {
            activity.genderButton.setBackgroundResource(R.drawable.male);
            activity.sex = 1;
        } else if (StringUtils.equals("女", str)) {
            activity.genderButton.setBackgroundResource(R.drawable.female);
            activity.sex = 2;
        }
        // Any other string leaves sex unchanged but still closes the popup.
        activity.popupMenu.dismiss();
    }
}
