/*
 * BaseApi response carrying one ChannelBean, exposed as theme through a plain getter and setter.
 */
package com.brimelor.hua.bean;

public class ThemeDetailBean extends BaseApi {
    private ChannelBean theme;

    public ChannelBean getTheme() {
        return theme;
    }

    public void setTheme(ChannelBean theme) {
        this.theme = theme;
    }
}
