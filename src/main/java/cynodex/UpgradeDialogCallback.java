/*
 * Handles the two buttons of an upgrade prompt, dismissing the dialog first and sending a cancel
 * or confirm statistics event tagged with the construction type. Cancel reports a failed business
 * result with the helper's pending source and action, unless that action is export. Confirm builds
 * a purchase page address from the configured base URL and opens it through the shelf manager,
 * only while the helper's activity reference still holds an activity.
 */
package cynodex;

import android.app.Activity;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import app.account.ServiceRegistry;
import app.config3.ApiConfig;

/**
 * Dialog callback for the VIP upgrade prompt.
 * Confirming opens the VIP purchase page via shelf navigation.
 */
public class UpgradeDialogCallback implements CommonMessageDialog.MsgDialogAllCallBack {

    private final CynoDexHelper helper;
    private final CommonMessageDialog dialog;
    /**
     * Sent as the URL's from parameter and as the events' type field.
     */
    private final String type;

    public UpgradeDialogCallback(CynoDexHelper helper, CommonMessageDialog dialog, String type) {
        this.helper = helper;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onNegativeClick() {
        dialog.dismiss();
        // Report a failed result.
        // Special case: "export" type is silently cancelled.
        if (!"export".equals(helper.getPendingAction())) {
            helper.reportBusinessResult(false, "",
                    helper.getPendingSource(),
                    helper.getPendingAction());
        }
        BdStatisticsService.getInstance().sendEvent(
                "10288", "act_id", "10288", "type", type, "actionType", "cancel");
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
        Activity act = helper.getActivityRef().get();
        // With no activity, nothing opens but the confirm event is still sent.
        if (act != null) {
            // Open VIP purchase page
            String url = ApiConfig.ApiEndpoints.baseUrl
                    + "naflowerv3/browse/pay?wk_noti=vip&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=true&disableBounce=1&from=" + type;
            String targetUrl = "bdchengpian://chengpian/operation?type=5&openType=1&from_type=137&url=" + url;
            ServiceRegistry.getInstance().getShelfManager().openUrl(act, targetUrl);
        }
        BdStatisticsService.getInstance().sendEvent(
                "10288", "act_id", "10288", "type", type, "actionType", "confirm");
    }
}
