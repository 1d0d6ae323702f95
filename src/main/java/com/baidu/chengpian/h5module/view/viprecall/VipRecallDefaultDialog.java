/*
 * Transparent dialog that shows a recall layer built from three server-supplied images: a main
 * picture, a confirm button and an exit button. The layer bean and refresh listener given at
 * construction are read by three static listener classes, each holding a reference back to the
 * dialog. Confirm logs an action, then either opens the layer's route URL or asks the refresh
 * listener to reload, and then dismisses. Exit or cancel dismisses the dialog and also finishes
 * the host activity.
 */
package com.baidu.chengpian.h5module.view.viprecall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.RecallPopInfoBean;
import com.baidu.chengpian.h5module.view.protocol.OnRefreshPageListener;

import app.image.ImageLoader2;
import stats2.ProtocolManager;
import app.account.ServiceRegistry;

/**
 * VIP 默认召回
 */

public class VipRecallDefaultDialog extends Dialog {

    /**
     * Host activity, passed to the route opener and finished when the user closes or cancels the
     * dialog.
     */
    public Activity activity;
    public RecallPopInfoBean.DataBean.LayerBean layerBean;
    public OnRefreshPageListener refreshListener;

    public VipRecallDefaultDialog(Context context, RecallPopInfoBean.DataBean.LayerBean layerBean, OnRefreshPageListener refreshListener) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity)context;
        this.layerBean = layerBean;
        this.refreshListener = refreshListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_recall_default);

        ImageView ivMain = findViewById(R.id.iv_img);
        ImageView ivOk = findViewById(R.id.iv_ok);
        ImageView ivExit = findViewById(R.id.iv_cancel);

        // Without a layer bean or its resources the images stay as the layout left them, but the
        // click handlers below are still wired.
        if (null != layerBean && null != layerBean.res) {
            ImageLoader2.getInstance().loadUrlSimple(ProtocolManager.getInstance().getHostProvider().getContext(), layerBean.res.main, ivMain);
            ImageLoader2.getInstance().loadUrlSimple(ProtocolManager.getInstance().getHostProvider().getContext(), layerBean.res.button, ivOk);
            ImageLoader2.getInstance().loadUrlSimple(ProtocolManager.getInstance().getHostProvider().getContext(), layerBean.res.exit, ivExit);
        }
        findViewById(R.id.iv_ok).setOnClickListener(new RouteClickListener(this));
        findViewById(R.id.iv_cancel).setOnClickListener(new CloseClickListener(this));
        setOnCancelListener(new CancelListener(this));
    }

    public static class RouteClickListener implements View.OnClickListener {

        private final VipRecallDefaultDialog dialog;

        public RouteClickListener(VipRecallDefaultDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // 点击“确定”按钮事件
            BdStatisticsService.getInstance().trackAction("6988");
            // routeType 1 opens routeUrl in the host activity, and 2 requests a page refresh when
            // a listener exists; any other value, or a missing route, only dismisses.
            if (null != dialog.layerBean && null != dialog.layerBean.route) {
                if (dialog.layerBean.route.routeType == 1) {
                    ServiceRegistry.getInstance().getShelfManager().openRoute(dialog.activity,
                            dialog.layerBean.route.routeUrl);
                } else if (dialog.layerBean.route.routeType == 2 && null != dialog.refreshListener) {
                    dialog.refreshListener.onRefreshRequested();
                }
            }
            dialog.dismiss();
        }
    }

    public static class CloseClickListener implements View.OnClickListener {

        private final VipRecallDefaultDialog dialog;

        public CloseClickListener(VipRecallDefaultDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // 点击“叉”号事件（退出）
            BdStatisticsService.getInstance().trackAction("6987");
            // Unlike confirm, closing also ends the host activity, so the user leaves the page
            // rather than returning to it.
            dialog.dismiss();
            if (null != dialog.activity) {
                dialog.activity.finish();
            }
        }
    }

    public static class CancelListener implements OnCancelListener {

        private final VipRecallDefaultDialog dialog;

        public CancelListener(VipRecallDefaultDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Runs when the dialog is cancelled, for example by the back key; behaves like the close
         * button but sends no tracking action.
         */
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            // 全局取消事件
            dialog.dismiss();
            if (null != dialog.activity) {
                dialog.activity.finish();
            }
        }
    }
}
