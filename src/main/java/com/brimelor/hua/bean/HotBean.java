/*
 * Holds a list of BannerBean entries and a list of ModuleList entries under UserApiBean; both stay
 * null until set and are returned by reference.
 */
package com.brimelor.hua.bean;

import java.util.List;

public class HotBean extends UserApiBean{
    private List<BannerBean> bannerList;

    private List<ModuleList> moduleList;

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<ModuleList> getModuleList() {
        return moduleList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setModuleList(List<ModuleList> moduleList) {
        this.moduleList = moduleList;
    }
}
