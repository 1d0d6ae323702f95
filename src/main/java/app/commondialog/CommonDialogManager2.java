/*
 * Shows the server-driven common popup. fetchPopup requests popup data and its DialogCallback only
 * broadcasts the result as event 36, so showing it is a separate later call through show or
 * showGlobalPop. Only popup type 1 builds a NewCommonDialog, stored in the shared dialog field
 * that isShowing reads. The static handleDismiss turns off H5Prefetcher and sends event 1004. One
 * shared instance comes from getInstance.
 */
package app.commondialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.baidu.chengpian.commondialog.dialog.NewCommonDialog;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.bean.NewCommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.api2.PopupCallbackRequest;
import app.base.AiCheckBase;
import app.clipboard.ClipboardHelper;
import app.dialog.NewCommonDialogModel;
import app.h5.H5Prefetcher;
import app.httpclient.HttpClientManager2;

public class CommonDialogManager2 {
    /**
     * Holds the most recently created dialog and is replaced on each showDialog; it stays null
     * until the first one is built.
     */
    public Dialog dialog;

    /**异步请求弹窗*/
    public void fetchPopup() { 
        NewCommonDialogModel model = new NewCommonDialogModel();
        // The result is not shown here; it arrives through DialogCallback as event 36.
        model.requestDefaultDialog((byte) 1, new DialogCallback());
    }

    /**检测弹窗数据是否到达后进行展示(单独展示)*/
    public void show(Activity activity, NewCommonDialogEntity entity) {
        if(entity == null){
            return;
        }
        // Uses usage type 1 for this standalone display path.
        showGlobalPop(activity, entity.mData, 1);
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Any exception, including one from the callback post, is swallowed, so a failed display
     * leaves no trace.
     */
    public final void showDialog(Activity activity, NewCommonDialogEntity.DataEntity data, int usageType) {
        try {
            NewCommonDialog dialog = new NewCommonDialog(activity);
            // Stored before bindData, so if binding throws, the field points at an unshown dialog
            // and isShowing returns false.
            this.dialog = dialog;
            dialog.bindData(data, usageType);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
            // The callback post runs only for non-null data that asks for it, and its response is
            // ignored.
            if(data!=null && data.mNeedCallback){
                PopupCallbackRequest request = new PopupCallbackRequest(data.id,data.mCallbackType);
                HttpClientManager2.getInstance().postForm(request.getUrl(),request.getParams(),null);
            }
            dialog.setOnDismissListener(new DialogDismissListener());
        } catch (Exception e) {
            // 展示失败时忽略
        }
    }


    public CommonDialogManager2() {
    }

    /**
     * The instance is created when the holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class InstanceHolder {
        public static final CommonDialogManager2 instance = new CommonDialogManager2();

        public static CommonDialogManager2 get() {
            return instance;
        }
    }

    public static CommonDialogManager2 getInstance() {
        return InstanceHolder.get();
    }

    public final void showGlobalPop(Activity context, NewCommonDialogEntity.DataEntity data, int usageType) {
		// Runs before the null check, so it is reported even when there is no data to show.
		ClipboardHelper.reportNaStart();

        if (data == null) {
            return;
        }
        LogUtils2.d("NewCommonDialogManager", "showGlobalPop:type:" + data.mPopupType);
        // Any other popup type is only logged and then ignored.
        switch (data.mPopupType) {
            case 1:
                showDialog(context, data, usageType);
                break;
        }
    }

    /**
     * Both outcomes send event 36, so listeners tell success from failure by a null payload;
     * taskType is not used.
     */
    public class DialogCallback extends AiCheckBase {

        @Override
        public void onSuccess(int taskType, Object object) {
            Event event = new Event(36, object);
            EventDispatcher.getInstance().sendEvent(event);
        }

        @Override
        public void onError(int taskType, Object object) {
            Event event = new Event(36, null);
            EventDispatcher.getInstance().sendEvent(event);
        }
    }
    public static void onDismiss(DialogInterface dialog) {
        handleDismiss(dialog);
    }

    public static void handleDismiss(DialogInterface dialog) {
        H5Prefetcher.getInstance();
        H5Prefetcher.enabled = false;

        Event event = new Event(1004 , null);
        EventDispatcher.getInstance().sendEvent(event);
    }
}
