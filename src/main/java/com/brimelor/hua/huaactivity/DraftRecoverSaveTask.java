/*
 * Rebuilds a local draft from a downloaded cloud painting. It looks up any existing draft with the
 * same cloud id and fills a fresh DrawBean with the painting's metadata. It then saves each layer
 * file as a floor, and saves the composite image and, when one is given, the stencil image into
 * the hand-cache folder. If the composite saves, the old draft and its files are removed and the
 * new bean is written with its floor list as JSON; code 30 reports success and code 29 any
 * failure. It reads the activity's detail set by the detail callback and loads images
 * synchronously, so run blocks until the downloads finish.
 */
package com.brimelor.hua.huaactivity;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.brimelor.hua.bean.RecoverFile;
import com.brimelor.hua.bean.RecoverPaint;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.database.DrawDataManager;
import com.brimelor.hua.util.BitmapUtil;
import com.brimelor.hua.util.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

class DraftRecoverSaveTask implements Runnable {
    final DraftRecoverActivity activity;

    DraftRecoverSaveTask(final DraftRecoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecoverPaint paint = this.activity.detail.getPaint();
        DrawBean bean = DrawDataManager.queryDrawCloundPid(this.activity.draftDao, paint.getYpid());
        DrawBean updateBean = new DrawBean();
        // Reusing the existing row id makes createOrUpdate overwrite that draft instead of adding
        // a second copy for the same cloud painting.
        if (bean != null) {
            updateBean.setId(bean.getId());
        }
        updateBean.setUid(UserSession.uid);
        updateBean.setCloudPid(paint.getYpid());
        updateBean.setWorkID((long) paint.getPid());
        updateBean.setFrom(paint.getFrom());
        updateBean.setType(paint.getType());
        updateBean.setStencilID(paint.getTempId());
        updateBean.setCreateTime(paint.getMCreateTime());
        updateBean.setBackUpTime(paint.getVer());
        updateBean.setUpdateTime(paint.getMUpdateTime());
        updateBean.setVcode(paint.getVcode());
        updateBean.setNum_syn(paint.getStrokes());
        String from = paint.getFrom();
        String savePath = AppState.handCacheDir;
        ArrayList recoverFloors = new ArrayList<>();
        // A single file is always saved as floor 1, whatever its type or rank.
        if (this.activity.detail.getFile().size() == 1) {
            this.activity.saveFloor(1, savePath, this.activity.detail.getFile().get(0), recoverFloors);
        } else {
            for (int i = 0; i < this.activity.detail.getFile().size(); i++) {
                RecoverFile recoverFile = this.activity.detail.getFile().get(i);
                // Creations keep their floor order by rank; other paintings map colour and line layers to fixed floors
                if (StringUtils.equals(from, "CREATION")) {
                    // A rank of 0 falls back to list order, so a third file with no rank becomes
                    // floor 3.
                    if (recoverFile.getRank() != 0) {
                        this.activity.saveFloor(recoverFile.getRank(), savePath, recoverFile, recoverFloors);
                    } else {
                        this.activity.saveFloor(i + 1, savePath, recoverFile, recoverFloors);
                    }
                } else if ("COLOR".equals(recoverFile.getType())) {
                    // A colour layer goes to floor 2 and a line layer to floor 1. A file of any
                    // other type in a non-creation painting is not saved.
                    this.activity.saveFloor(2, savePath, recoverFile, recoverFloors);
                } else if ("LINE".equals(recoverFile.getType())) {
                    this.activity.saveFloor(1, savePath, recoverFile, recoverFloors);
                }
            }
        }
        Bitmap bitmap = this.activity.imageLoader.loadImageSync(paint.getUrl(), ImageOptions.noMemoryCacheOptions);
        // File names join the painting's creation time and a fixed digit. A time of 1500 gives
        // syn_15000.png here and temp_15008.png for the stencil, so the two names never collide.
        String sunPicturePath = savePath + "/" + "syn_" + this.activity.detail.getPaint().getMCreateTime() + "0" + ".png";
        if (BitmapUtil.saveBitmapToFile(bitmap, sunPicturePath)) {
            updateBean.setSynPath(sunPicturePath);
            try {
                // A checksum failure is only logged; the draft is still written without an MD5.
                updateBean.setSynMd5(FileUtils2.md5(new File(sunPicturePath)));
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (StringUtils.isNotBlank(paint.getTempUrl())) {
                bitmap = this.activity.imageLoader.loadImageSync(paint.getTempUrl(), ImageOptions.noMemoryCacheOptions);
                String stencilPathMd5 = savePath + "/" + "temp_" + this.activity.detail.getPaint().getMCreateTime() + "8" + ".png";
                // A stencil that fails to download is skipped silently, but one that downloads and
                // then fails to save aborts the whole recovery with code 29.
                if (bitmap != null) {
                    if (BitmapUtil.saveBitmapToFile(bitmap, stencilPathMd5)) {
                        updateBean.setStenicLocalPath(stencilPathMd5);
                    } else {
                        this.activity.handler.sendEmptyMessage(29);
                        return;
                    }
                }
            }
            try {
                // The old draft is deleted only after the new composite is on disk, so a failed
                // composite download leaves the old draft in place.
                if (bean != null) {
                    DrawDataManager.delDataAndFile(this.activity.draftDao, bean);
                }
                // Any exception while deleting or writing is reported as code 29 rather than
                // thrown out of run.
                updateBean.setFloorWrok(JSONObject.toJSONString(recoverFloors));
                this.activity.draftDao.createOrUpdate(updateBean);
                this.activity.handler.sendEmptyMessage(30);
            } catch (Exception e2) {
                this.activity.handler.sendEmptyMessage(29);
            }
        } else {
            this.activity.handler.sendEmptyMessage(29);
        }
    }
}
