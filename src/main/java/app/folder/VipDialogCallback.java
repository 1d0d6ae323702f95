/*
 * Reacts to the buttons of the full-cloud-space upsell dialog built by CloudSpaceCallback, using
 * the activity and dialog it was given.
 */
package app.folder;

import android.app.Activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.widget.OpenVipBottomDialog;

import app.config3.ApiConfig;
import app.account.ServiceRegistry;

public class VipDialogCallback implements OpenVipBottomDialog.VipDialogListener {
    public final CloudSpaceCallback owner;
    public final Activity activity;
    public final OpenVipBottomDialog dialog;

    public VipDialogCallback(CloudSpaceCallback owner, Activity activity, OpenVipBottomDialog dialog) {
        this.owner = owner;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onOpenVip() {
        // The vipPaySource query parameter tags this purchase with the backup-file source. The
        // dialog is dismissed only after the page has been asked to open.
        String vipCenterUrl = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=BackupFile";
        ServiceRegistry.getInstance().getSettingsManager().openWebPage(activity, "捣谷VIP", vipCenterUrl);
        dialog.dismiss();
        BdStatisticsService.getInstance().trackAction("7271");
    }

    @Override
    public void onTipsClick() {
        // Opening the membership service agreement leaves the dialog showing.
        String url = "bdchengpian://chengpian/operation?type=5&openType=1&title=会员服务协议&isSanPage=1&openurl=https://vip.example/san-home/vip_protocol";
        ServiceRegistry.getInstance().getShelfManager().openSchemeUrl(activity, url);
    }
}
