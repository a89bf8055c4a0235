/*
 * Keeps process-wide state in static fields that any code reads and assigns directly. This covers
 * drawing choices such as tool, brush, palette and canvas scroll, the current user with its token
 * data, upload and download queues, and progress flags. Storage paths are fixed strings under
 * Environment.getExternalStorageDirectory(), computed once when the class loads. Nothing here
 * creates those folders. Every field holds whatever value was last assigned, with no reset method.
 */
package com.brimelor.hua.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.brimelor.hua.bean.UserBean;
import com.brimelor.hua.original.asny.AsyncHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用程序级别全局可使用的状态参数的管理
 */
public class AppState {
    /**
     * Starts as an empty string rather than null, so callers can compare it without a null check.
     */
    public static String currentAccount = "";

    /** 颜色模式*/
    public static final ArrayList<Integer> colorPalette = new ArrayList<Integer>(4);

    static {
        // The list is created with capacity 4, but only this one colour is added here, so its size
        // is 1 until other code adds more.
        colorPalette.add(Color.rgb(101, 219, 213));
    }

    /** 当前所选工具*/
    public static int selectedTool;

    /** 当前所选笔刷索引*/
    public static int selectedBrushIndex;

    /** 图片保存路径*/
    public static String currentSavePath;

    /** 当前作品名称*/
    public static String currentPaintName;

    /** 笔刷大小*/
    public static final int[] brushSizes = new int[]{1, 4, 20, 50, 80};

    /** 笔刷透明度*/
    public static final int[] brushOpacities = new int[]{5, 15, 30, 60, 85};

    /** 附加参数*/
    public static Map<String, String> extraParams = new HashMap<String, String>();

    /** 当前用户*/
    public static UserBean currentUser = new UserBean();

    /**
     * Both flags start false and change only when other code assigns them.
     */
    public static boolean isAppInForeground = false;
    public static boolean hasLoadedData = false;

    /**
     * Starts at 0; the field itself gives no meaning to other values.
     */
    public static int networkStatus = 0;

    /** 网页重新加载状态: 2 = AmuseMentActivity 恢复时重新加载 */
    public static int webReloadState = 0;

    /** 记录历史作品*/
    public static List<Map<String, Object>> historyItems = new ArrayList<Map<String, Object>>();

    /** 上传队列*/
    public static AsyncHelper uploadQueue
            = new AsyncHelper();

    /** 下载队列*/
    public static AsyncHelper downloadQueue
            = new AsyncHelper();

    /**
     * Empty rather than null until an error message is stored.
     */
    public static String lastErrorMessage = "";

    /** 画布位置*/
    public static int scrollOffsetX = 0;

    /** 画布位置*/
    public static int scrollOffsetY = 0;

    /** 是否同步*/
    public static boolean isSyncing = false;
    /**
     * Page numbering starts at 1, not 0.
     */
    public static int currentPage = 1;
    public static boolean isDrawing = false;
    public static boolean isSaving = false;
    /**
     * Null until assigned; readers must check before drawing from it.
     */
    public static Bitmap bitmapCache;
    public static Bitmap previewBitmap = null;
    /**
     * Counters start at 0 and are changed only by outside code.
     */
    public static int undoStepCount = 0;
    public static int retryCount = 0;
    public static String pendingTitle;
    public static String lastImageUrl = "";
    /**
     * Stays 0 until assigned, so a reader dividing by it first needs a check.
     */
    public static int canvasWidth = 0;

    /**
     * A boxed Boolean: if it is ever set to null, using it in a condition unboxes it and throws
     * NullPointerException.
     */
    public static Boolean isUploading = false;

    public static Boolean isDownloading = false;

    /** 是否是第一次登陆*/
    public static Boolean isFirstLaunch = false;

    // 上一次绘画的画笔id
    public static String lastPaintId = "";

    /**
     * Empty strings here and at lastToken mean no earlier value has been stored.
     */
    public static String lastUserId = "";

    // 保存上次所使用的token
    public static String lastToken = "";

    // token过期时间
    public static long tokenExpireTime = System.currentTimeMillis() / 1000 + 50000;

    // 设备唯一识别码
    public static String deviceId = "";

    /**
     * Stays 0 until assigned.
     */
    public static int versionCode = 0;

    /**
     * Stays empty until assigned.
     */
    public static String channelName = "";

    /**
     * 应用程序根目录
     */
    public static final String appRootDir = Environment.getExternalStorageDirectory().toString() + "/fangao";

    /**
     * 临时文件夹
     */
    public static final String tempDir = appRootDir + "/temp";

    /**
     * 画作文件夹
     */
    public static final String paintDir = appRootDir + "/paint";

    /**
     * 更新文件夹
     */
    public static final String apkDir = appRootDir + "/apk";

    /**
     * APK文件路径
     */
    public static final String apkFilePath = apkDir + "/fangao.apk";

    /**
     * 草稿缓存主文件夹
     */
    public static final String workDir = appRootDir + "/work";

    /**
     * 帕皮缓存文件夹
     */
    public static final String handCacheDir = workDir + "/h";

    /**
     * 我的缓存文件夹
     */
    public static final String mineCacheDir = workDir + "/m";

    /**
     * 帕皮草稿缓存文件夹
     */
    public static final String handCashDir = workDir + "/h/cash";

    /**
     * 我的草稿缓存文件夹
     */
    public static final String mineCashDir = workDir + "/m/cash";

    /**
     * 临时绘画板的文件夹
     */
    public static final String drawingDir = appRootDir + "/tuyaqiang";

    /**
     * 头像文件夹
     */
    public static final String userHeadDir = appRootDir + "/userhead";

    /**
     * 用于创建的模板保存路径
     */
    public static final String tempTemplatePath = tempDir + "/tempImageTemplate.png";

    /**
     * 我创建的图片地址
     */
    public static final String myImagePath = tempDir + "/myImage.png";

    /**
     * 绘画板绘画缓存路径
     */
    public static final String drawingTempPath = workDir + "/tuyaqiang_temp.png";

}
