/*
 * Cancel handler for the common loading dialog. Each instance is bound either to a PptShareManager
 * or to a DocShareController, and the other field is null. In controller mode a cancel only
 * records a user-exit failure for the current conversion step. In manager mode it cancels
 * whichever HTTP requests the manager's flags mark as running.
 */
package renlenix;

import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;

import app.httpclient.HttpClientManager2;

public class LoadingListener implements CpCommonLoadingDialog.LoadingCallBackListener {
    private final PptShareManager owner;
    public final DocShareController shareController;

    public LoadingListener(PptShareManager owner) {
        this.owner = owner;
        this.shareController = null;
    }

    public LoadingListener(DocShareController shareController) {
        this.shareController = shareController;
        this.owner = null;
    }

    @Override
    public void onCancel() {
        // Controller mode returns early, because owner is null here and the flag checks below
        // would throw.
        if (shareController != null) {
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.getInstance().getCurrentStep(), "用户行为", "用户手动退出");
            return;
        }
        // These tags match the URL fetch posted in SharePermissionCallback and the download in
        // downloadPpt. Both requests are cancelled when both flags are set.
        if (PptShareManager.isFetchingUrl(owner)) {
            HttpClientManager2.getInstance().cancelByTag("CP_PPT_FETCH_URL");
        }

        if (PptShareManager.isDownloading(owner)) {
            HttpClientManager2.getInstance().cancelByTag("CP_PPT_DOWNLOAD");
        }
    }

    @Override
    public void dismiss() {

    }
}
