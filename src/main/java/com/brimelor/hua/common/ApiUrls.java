/*
 * Holds the HTTP endpoints the app calls, as static strings. A few are joined from siteRoot or
 * apiRoot, while the rest are written out in full against other hosts, so they do not follow
 * either root. All of them are evaluated once, when the class is first loaded.
 */
package com.brimelor.hua.common;

public class ApiUrls {

    /**
     * Not final, but shareUrl and groupUrl are built from it at class load, so assigning a new
     * siteRoot later leaves both unchanged.
     */
    public static String siteRoot = "http://www.drawpad.example/";
    /**
     * friendListUrl, updateGroupUserUrl and updateGroupUrl are joined from this value once at
     * class load, so reassigning it later does not move them.
     */
    public static String apiRoot = "http://api.chat.drawpad.example/";

    /**
     * Ends in "?", so callers append query parameters straight after it.
     */
    public static final String shareUrl = siteRoot + "share/dynamic?";
    public static final String groupUrl = siteRoot + "talkc/group/";

    /**
     * 删除评论
     */
    public static String commentDeleteUrl = "http://api.drawpad.example/comment/v2/delete/";

    // 删除动态
    public static String dynamicDeleteUrl = "http://api.drawpad.example/dynamic/l2/delete/";

    // 好友列表
    public static String friendListUrl = apiRoot + "friend/list";

    /**
     * 创建讨论组
     */
    public static String createGroupUrl = "http://api.drawpad.example/talkc/group/user/create";
    /**
     * 更新讨论组成员
     */
    public static String updateGroupUserUrl = apiRoot + "group/user/update";
    /**
     * 更新讨论组
     */
    public static String updateGroupUrl = apiRoot + "group/update";

    /**
     * 获取原创画作
     */
    public static String originalPaintingUrl = "http://api.drawpad.example/painting/original";

    /**
     * 获取手绘画作
     */
    public static String handDrawnPaintingUrl = "http://api.drawpad.example/painting/handDrawn";

    /**
     * 获取推荐8
     */
    public static String recommendUrl8 = "http://api.drawpad.example/show/v2/recommend/8";

    /**
     * 获取推荐33
     */
    public static String recommendUrl33 = "http://api.drawpad.example/show/v2/recommend/33";

    /**
     * 获取总榜列表
     */
    public static String topPaintingUrl = "http://api.drawpad.example/painting/top/";

    /**
     * 最新画作
     */
    public static String latestPaintingUrl = "http://api.drawpad.example/painting/latest";

    /**
     * 上传头像
     */
    public static String portraitUploadUrl = "http://ims.drawpad.example/talkc/upload/img/portrait";
    /**
     * 上传背景
     */
    public static String backgroundUploadUrl = "http://ims.drawpad.example/talkc/upload/img/background";

    /**
     * Written out in full against the api host, so it does not follow apiRoot.
     */
    public static String pipiRecommendUrl = "http://api.drawpad.example/recommend/pipi";

    /**
     * 版本检测
     */
    public static String versionCheckUrl = "http://api.drawpad.example/verCheck/";


}
