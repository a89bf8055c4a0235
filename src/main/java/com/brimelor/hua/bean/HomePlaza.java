/*
 * Groups banner, module and tag lists under UserApiBean; it matches HotBean apart from the extra
 * tagList.
 */
package com.brimelor.hua.bean;

import java.util.List;

public class HomePlaza extends UserApiBean{
    private List<BannerBean> bannerList;

    /**
     * moduleList and tagList are public while bannerList is private, so the first two can be
     * replaced directly without the setters.
     */
    public List<ModuleList> moduleList;
    public List<TagList> tagList;

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<ModuleList> getModuleList() {
        return moduleList;
    }

    public List<TagList> getTagList() {
        return tagList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setModuleList(List<ModuleList> moduleList) {
        this.moduleList = moduleList;
    }

    public void setTagList(List<TagList> tagList) {
        this.tagList = tagList;
    }
}
