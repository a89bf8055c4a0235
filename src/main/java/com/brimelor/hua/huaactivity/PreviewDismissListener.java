package com.brimelor.hua.huaactivity;

import com.brimelor.hua.canves.ColorProvider;

/**
 * Uses ColorProvider as a dismiss callback: getColor closes the preview.
 */
class PreviewDismissListener implements ColorProvider
{

    final PreviewPagerAdapter pager;

    PreviewDismissListener(PreviewPagerAdapter preview_pager_adapter)
    {
        pager = preview_pager_adapter;
    }

    public void getColor()
    {
        pager.activity.finish();
    }
}
