package com.brimelor.hua.huaactivity;

import android.content.Intent;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.common.ToastHelper;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.util.LoadingDialog;

class ModifyResultRunnable implements Runnable {
    final ModifyPipiNoCallback owner;
    private final BaseApi api;

    ModifyResultRunnable(ModifyPipiNoCallback modifyPipiNoCallback, BaseApi baseApi) {
        owner = modifyPipiNoCallback;
        api = baseApi;
    }

    /**
     * Success keeps the number in the session, opens MainActivity with extra type "2" and finishes
     * this screen. Status 1013 gets its own toast; any other status gets the generic failure toast.
     */
    public void run() {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        if (api.isSuccess()) {
            UserSession.setPipiNo(owner.activity.pipiNOEdit.getText().toString().trim());
            Intent intent = new Intent(owner.activity, MainActivity.class);
            intent.putExtra("type", "2");
            owner.activity.startActivity(intent);
            owner.activity.finish();
        } else if (api.getStatus() == 1013) {
            ToastHelper.showCenterToast("报告大王！已经有人抢先了！", owner.activity);
        } else {
            ToastHelper.showCenterToast("修改失败", owner.activity);
        }
    }
}
