/*
 * Transparent recall dialog whose single server-supplied main image is itself the action target,
 * with a separate close icon. The layer bean and refresh listener set at construction are read by
 * three static listeners that hold the dialog. Tapping the image logs an action, then opens the
 * route URL or requests a refresh before dismissing. The close icon and cancellation both dismiss
 * the dialog and also finish the host activity.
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
 * VIP 营销召回
 */

public class VipRecallMarketingDialog extends Dialog {

    /**
     * Host activity, used to open routes and finished on close or cancel.
     */
    public Activity activity;
    public RecallPopInfoBean.DataBean.LayerBean layerBean;
    public OnRefreshPageListener refreshListener;

    public VipRecallMarketingDialog(Context context, RecallPopInfoBean.DataBean.LayerBean layerBean, OnRefreshPageListener refreshListener) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        // The cast requires an Activity context; any other Context throws ClassCastException.
        this.activity = (Activity)context;
        this.layerBean = layerBean;
        this.refreshListener = refreshListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_recall_marketing);

        ImageView ivMain = findViewById(R.id.iv_img);
        // The image loads only when the layer and its resources exist; the click target is wired
        // either way, so tapping an empty image still routes.
        if (null != layerBean && null != layerBean.res) {
            ImageLoader2.getInstance().loadUrlSimple(ProtocolManager.getInstance().getHostProvider().getContext(), layerBean.res.main, ivMain);
        }

        ivMain.setOnClickListener(new RouteClickListener(this));
        findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
        setOnCancelListener(new CancelListener(this));
    }

    public static class RouteClickListener implements View.OnClickListener {

        private final VipRecallMarketingDialog dialog;

        public RouteClickListener(VipRecallMarketingDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // 点击主图事件
            BdStatisticsService.getInstance().trackAction("7006");
            // routeType 1 opens routeUrl through the shelf manager, and 2 calls onRefreshRequested
            // when a listener is set; other values or no route just dismiss.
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

        private final VipRecallMarketingDialog dialog;

        public CloseClickListener(VipRecallMarketingDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // 点击“叉”号事件（退出）
            BdStatisticsService.getInstance().trackAction("7007");
            // Dismiss first, then end the host activity, so closing leaves the page entirely.
            dialog.dismiss();
            if (null != dialog.activity) {
                dialog.activity.finish();
            }
        }
    }

    public static class CancelListener implements OnCancelListener {

        private final VipRecallMarketingDialog dialog;

        public CancelListener(VipRecallMarketingDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Cancellation, such as by the back key, mirrors the close icon without logging a tracking
         * action.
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
