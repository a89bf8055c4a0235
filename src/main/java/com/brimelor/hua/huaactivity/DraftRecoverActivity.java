/*
 * Restores drafts from cloud backups. On creation it requests the user's backup list, and each
 * later fetchList call pages on from the last loaded row's ver. The grid has a
 * DraftRecoverScrollListener attached. recover asks before overwriting when a row is flagged
 * newRecover, then requests that painting's detail for DraftRecoverDetailCallback. downloadFloors
 * runs DraftRecoverSaveTask on a new thread. saveFloor downloads one layer image, writes it to
 * disk and appends its FloorBean record. Failures are reported to the UI through handler, whose
 * callback is DraftRecoverCallback. All requests share AppState.uploadQueue.
 */
package com.brimelor.hua.huaactivity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.RecoverDetailBean;
import com.brimelor.hua.bean.RecoverFile;
import com.brimelor.hua.bean.RecoverRowBean;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.canves.FloorBean;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.database.DatabaseHelper;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.huaadapter.DraftRecoverAdapter;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.util.BitmapUtil;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.FileUtils2;
import com.brimelor.hua.util.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱恢复
 */
public class DraftRecoverActivity extends BasePageActivity {

    GridView drawGrid;
    ImageView emptyImage;
    RelativeLayout emptyLayout;
    DraftRecoverAdapter recoverAdapter;
    List<RecoverRowBean> recoverRows = new ArrayList<RecoverRowBean>();
    RuntimeExceptionDao<DrawBean, Integer> draftDao;

    boolean firstLoad = true;
    String localDir;
    /**
     * The detail is filled outside this file's methods. saveFloor reads the painting's creation
     * time from it to build file names.
     */
    RecoverDetailBean detail;
    ImageLoader imageLoader;

    Toast toast;

    /**
     * The field is created during construction on the main thread, so DraftRecoverCallback runs on
     * the UI thread.
     */
    Handler handler = new Handler(new DraftRecoverCallback(this));

    @Override
    public String getName() {
        return "DraftRecoverActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_back_up);

        imageLoader = ImageLoader.getInstance();
        initViews();
    }

    private void initViews() {
        draftDao = DatabaseHelper.getHelper(this).getDrawDataDao();
        drawGrid = (GridView) findViewById(R.id.drawGrid);
        drawGrid.setOnScrollListener(new DraftRecoverScrollListener(this));

        emptyImage = (ImageView) findViewById(R.id.iv_art_center);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_display);

        leftButton = (Button) findViewById(R.id.leftbutton);
        rightButton = (Button) findViewById(R.id.rightbutton);

        rightButton.setText("云端恢复");
        leftButton.setOnClickListener(new DraftRecoverBackListener(this));
        fetchList();
    }

    final void fetchList() {
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.show(this, true, false);
        }
        RequestParams params = new RequestParams();
        params.put("uid", UserSession.uid + "");
        params.put("deviceId", UserSession.userLevel + "");
        params.put("atoken", UserSession.accessToken);
        // The first request has no ver. Each later request sends the ver of the last row already
        // loaded, so the list continues after it.
        if (CollectionUtils.isNotEmpty(recoverRows)) {
            params.put("ver", recoverRows.get(recoverRows.size() - 1).getVer()
                    + "");
        }
        AppState.uploadQueue.post("https://api.paintbox.example/yun/paintings/list",
                params, new DraftRecoverListFetchCallback(this));
    }

    private void fetchDetail(int paintingId) {
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.show(this, "恢复中", false, false);
        }
        RequestParams params = new RequestParams();
        params.put("uid", UserSession.uid + "");
        params.put("deviceId", UserSession.userLevel + "");
        params.put("atoken", UserSession.accessToken);
        params.put("ypid", paintingId + "");
        // canvasVer "2" is the same value the backup screen sends when it stores paintings.
        params.put("canvasVer", "2");
        AppState.uploadQueue.post(EnvConfig.imsHost + "/yun/paintings/detail",
                params, new DraftRecoverDetailCallback(this));
    }

    // Lets the listener classes of this package request a painting's details.
    static void accessFetchDetail(DraftRecoverActivity activity, int paintingId) {
        activity.fetchDetail(paintingId);
    }

    // 下载作品
    final void downloadFloors() {
        // The save work runs on its own thread because saveFloor uses loadImageSync, which blocks
        // the calling thread until the image is loaded.
        new Thread(new DraftRecoverSaveTask(this)).start();

    }

    final void saveFloor(int type, String localDir, RecoverFile file,
            List<FloorBean> floors) {
        FloorBean floorItem = new FloorBean();
        floorItem.setFloorType(type);
        // The file is named localDir/type_createTime plus type .png. For example, type 1 with
        // creation time 1500 gives localDir/1_15001.png.
        floorItem.setLocalPath(localDir + "/" + type + "_"
                + detail.getPaint().getMCreateTime() + type + ".png");
        floorItem.setNumStroke(file.getStrokes());
        // 保存位图到文件
        Bitmap bitmap = imageLoader.loadImageSync(file.getUrl(),
                ImageOptions.exactScaleOptions);
        // If the save fails, message 29 goes to the handler and the layer is not added to floors.
        if (BitmapUtil.saveBitmapToFile(bitmap, floorItem.getLocalPath()) == false) {
            handler.sendEmptyMessage(29);
        } else {
            try {
                // If hashing fails, the error is only printed and the layer is still added, with
                // no MD5. DraftActivity skips layers with a blank MD5 when it checks them.
                floorItem
                        .setFloorMd5(FileUtils2.md5(new File(floorItem.getLocalPath())));
            } catch (IOException e) {
                e.printStackTrace();
            }
            floors.add(floorItem);
        }
    }

    public void recover(int paintingId, int position) {
        // position indexes recoverRows, while paintingId is only passed on. As in the backup
        // screen, the positive button labelled 否 cancels, and the one labelled 是 confirms.
        if (recoverRows.get(position).isNewRecover()) {
            // 本地有更新
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("本地有更新,是否覆盖?")
                    .setCancelable(false)
                    .setPositiveButton("否", new DialogCancelListener(this))
                    .setNegativeButton("是",
                            new DraftRecoverConfirmListener(this, paintingId));
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            fetchDetail(paintingId);
        }
    }
}
