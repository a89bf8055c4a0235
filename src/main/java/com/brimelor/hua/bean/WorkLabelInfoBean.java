/*
 * BaseApi response for label info. It pairs one ThemeChannelBean channel with a list of label
 * strings, each stored as given and returned as the same reference.
 */
package com.brimelor.hua.bean;

import java.util.List;

/**
 * 获取标签信息
 */
public class WorkLabelInfoBean extends BaseApi {

    private ThemeChannelBean channel;

    private List<String> labels;

    public ThemeChannelBean getChannel() {
        return channel;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setChannel(ThemeChannelBean channel) {
        this.channel = channel;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
