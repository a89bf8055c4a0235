/*
 * Backs up local drafts to the cloud. Loading the screen queries the user's drafts, fires one
 * version check per draft, and shows them in a grid whose cells are half the screen wide. Backing
 * up a draft runs in steps. backUp picks the draft and asks first if it is flagged new.
 * uploadFloors checks every file's MD5 and then uploads the layer at floorIndex. The upload
 * callbacks can start further uploads, and submitBackup posts the draft's metadata with the
 * collected layer records. State between these asynchronous steps lives in package-visible fields
 * such as selectedDraw, floorIndex, uploadedFloors, templateUrl and backupUrl. All requests share
 * AppState.uploadQueue.
 */
package com.brimelor.hua.huaactivity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.CloudCheck;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.canves.FloorBean;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.EnvConfig;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.database.DatabaseHelper;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.huaadapter.DraftBackUpAdapter;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.FileUtils2;
import com.brimelor.hua.util.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 草稿箱备份
 */
public class DraftBackUpActivity extends BasePageActivity {

    private GridView drawGrid;
    private ImageView emptyImage;
    private RelativeLayout emptyLayout;

    DraftBackUpAdapter backUpAdapter;
    private final int maxCount = 8;
    /**
     * drafts starts as an empty list rather than null, so code reading it before the query runs
     * sees no items.
     */
    List<DrawBean> drafts = Collections.emptyList();

    // 作品类型
    String fromType;
    List<FloorBean> floorItems;
    List<DraftItem> uploadedFloors;
    /**
     * uploadFile reads the layer at this index of floorItems when the type is "floor".
     */
    int floorIndex = 0;
    int selectedIndex;
    String templateUrl;
    String backupUrl;
    String uploadType;
    String extraValue;
    CloudCheck cloudCheck;
    String errorMessage;
    DrawBean selectedDraw;
    Toast toast;
	RuntimeExceptionDao<DrawBean, Integer> draftDao;
	
	/**
	 * The handler is created as a field during construction, which Android does on the main
	 * thread, so DraftBackUpHandler receives messages there.
	 */
	Handler handler = new Handler(new DraftBackUpHandler(this));

    private void checkCloudVersion(final int index) {
        final DrawBean draw = drafts.get(index);
        // isNew is cleared before each check. backUp later reads it to decide whether to ask
        // before overwriting.
        draw.setNew(false);
        RequestParams params = new RequestParams();
        params.put("uid", UserSession.uid + "");
        // deviceId carries the value of UserSession.userLevel, here and in the other requests.
        params.put("deviceId", UserSession.userLevel + "");
        params.put("atoken", UserSession.accessToken);
        // ypid is the draft's cloud painting id, turned into a string by concatenation.
        params.put("ypid", draw.getCloudPid() + "");
        AppState.uploadQueue.post("https://api.paintbox.example/yun/paintings/verCheck", params,
                new DraftBackUpVerCheckCallback(this, index));
    }

    // Lets the callback classes of this package start the next upload.
    static void accessUploadFile(DraftBackUpActivity activity, String type, String filePath) {
        activity.uploadFile(type, filePath);
    }

    void uploadFile(String type, String filePath) {
        RequestParams params = new RequestParams();
        params.put("uid", UserSession.uid + "");
        params.put("deviceId", UserSession.userLevel + "");
        params.put("atoken", UserSession.accessToken + "");
        File file = null;
        DraftItem item = new DraftItem(this);
        // A "floor" type uploads the layer at floorIndex and ignores filePath; any other type
        // uploads filePath. A null type throws here.
        if (type.equals("floor")) {
            file = new File(floorItems.get(floorIndex).getLocalPath());
            FloorBean item1 = floorItems.get(floorIndex);
            // CREATION drafts send floorType as the rank. Other drafts map floorType 1 to LINE and
            // 2 to COLOR and leave the type unset for other values. Stroke counts are sent in both
            // cases.
            if (StringUtils.equals(fromType, "CREATION")) {
                item.setStrokes(item1.getNumStroke());
                item.setRank(item1.getFloorType());
            } else {
                // 摹绘
                item.setStrokes(item1.getNumStroke());
                if (item1.getFloorType() == 1) {
                    item.setType("LINE");
                } else if (item1.getFloorType() == 2) {
                    item.setType("COLOR");
                }
            }
        } else {
            file = new File(filePath);
        }
        try {
            // If the file cannot be found, message 40 goes to the handler and no request is sent.
            params.put("imageFile", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(40);
            return;
        }
        // PicUploadCallback receives the type and the DraftItem, so it knows which kind of file
        // finished and has the layer record.
        AppState.uploadQueue.post(EnvConfig.imsHost + "/yun/painting/upload",
                params, new PicUploadCallback(this, type, item));
    }

    private void initViews() {
        drawGrid = (GridView) findViewById(R.id.drawGrid);
        emptyImage = (ImageView) findViewById(R.id.iv_art_center);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_display);
        leftButton = (Button) findViewById(R.id.leftbutton);
        rightButton = (Button) findViewById(R.id.rightbutton);
        rightButton.setText(getResources().getString(R.string.in_the_text));
        leftButton.setOnClickListener(new DraftBackUpBackClickListener(this));
        loadBackupDrafts();
    }

    @SuppressWarnings("unchecked")
    private void loadBackupDrafts(){
        draftDao = DatabaseHelper.getHelper(this).getDrawDataDao();
        QueryBuilder<DrawBean, Integer> qb = draftDao.queryBuilder();
        try {
            drafts = qb.orderBy("updateTime", false).where()
                    .eq("uid", UserSession.uid).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Checks are posted for every draft at once, with no waiting between them. For example,
        // five drafts queue five verCheck posts before the grid is set up.
        if(CollectionUtils.isNotEmpty(drafts)){
            int i;
            for (i = 0;i< drafts.size();i++) {
                checkCloudVersion(i);
            }
            // Half the screen width is passed to the adapter as the size of each grid cell.
            int width = ScreenHolder.screenSize.width / 2;
            backUpAdapter = new DraftBackUpAdapter(this, drafts, width);
            drawGrid.setAdapter(backUpAdapter);
        }else {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.icon_empty);
            drawGrid.setVisibility(View.GONE);
        }
    }

    final void uploadFloors() {
        fromType = selectedDraw.getFrom();
        floorItems = JSONObject.parseArray(selectedDraw.getFloorWrok(),
                FloorBean.class);
        // The flag starts true only when there are layers, so a draft with a null or empty
        // floorWrok is never uploaded.
        boolean fileInvalid = CollectionUtils.isNotEmpty(floorItems);
        if (CollectionUtils.isNotEmpty(floorItems)) {
            for (FloorBean floorItem : floorItems) {
                String floorMD5 = floorItem.getFloorMd5();
                // Layers with a blank stored MD5 are not checked.
                if (StringUtils.isNotBlank(floorMD5)) {
                    if (!StringUtils.equals(floorMD5,
                            FileUtils2.md5(floorItem.getLocalPath()))) {
                        fileInvalid = false;
                        break;
                    }
                }
            }
        }
        // The composite image is checked too, but only when a MD5 was recorded for it.
        String synMD5 = selectedDraw.getSynMd5();
        if (StringUtils.isNotEmpty(synMD5)
                && !StringUtils.equals(synMD5,
                        FileUtils2.md5(selectedDraw.getSynPath()))) {
            fileInvalid = false;
        }

        if (fileInvalid) {
            if (!LoadingDialog.isShowing()) {
                LoadingDialog.show(this, false, false);
            }
            // A fresh list is created for each backup to collect the record of each uploaded
            // layer. submitBackup sends this list as "content".
            uploadedFloors = new ArrayList<DraftItem>();
            uploadType = "floor";
            // The path is empty because floor uploads take their file from floorItems.
            uploadFile(uploadType, "");
        } else {
            ToastUtils.showToast("作品存在异常", toast, this);
        }
    }

    /**
     * Sends the draft's metadata together with templateUrl and backupUrl, which this method reads
     * from fields filled by earlier steps. The collected layer records go as a JSON array under
     * "content". CloudCheckCallback handles the reply.
     */
    final void submitBackup(){
        final RequestParams params = new RequestParams();
        params.put("uid", UserSession.uid + "");
        params.put("deviceId", UserSession.userLevel + "");
        params.put("atoken", UserSession.accessToken + "");
        params.put("canvasVer", "2");
        params.put("tempId", selectedDraw.getStencilID() + "");
        params.put("tempUrl", templateUrl);
        params.put("pic", selectedDraw.getWorkID() + "");
        params.put("ypid", selectedDraw.getCloudPid() + "");
        params.put("type", selectedDraw.getType());
        params.put("from", selectedDraw.getFrom());
        params.put("strokes", selectedDraw.getNum_syn() + "");
        params.put("vcode", selectedDraw.getVcode());
        params.put("mCreateTime", selectedDraw.getCreateTime() + "");
        params.put("mUpdateTime", selectedDraw.getUpdateTime() + "");
        params.put("url", backupUrl);
        params.put("content", JSONObject.toJSONString(uploadedFloors));
        AppState.uploadQueue.post(EnvConfig.imsHost + "/yun/painting/backup",
                params, new CloudCheckCallback(this));
    }

    public void backUp(int position) {
        // The null check only catches a null element. A position outside drafts throws in get.
        selectedDraw = drafts.get(position);
        if (selectedDraw == null) {
            return;
        }
        // The positive button is labelled 否 and cancels. The negative button, labelled 是, passes
        // the position to DraftChoiceListener.
        if (selectedDraw.isNew()) { // 云端有更新

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("云端有更新,是否覆盖?")
                    .setCancelable(false)
                    .setPositiveButton("否",
                            new DraftBackUpCancelListener(this))
                    .setNegativeButton("是",
                            new DraftChoiceListener(this, position));
            AlertDialog alert = builder.create();
            alert.show();
        } else {
            // selectedIndex is recorded only on this direct path, before the upload starts.
            selectedIndex = position;
            uploadFloors();
        }
    }

    @Override
    public String getName() {
        return "DraftBackUpActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_back_up);

        initViews();
    }
}
