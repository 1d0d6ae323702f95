package renlenix;

import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;

public class LoadingListener implements CpCommonLoadingDialog.LoadingCallBackListener {
    public final DocShareController shareController;

    public LoadingListener(DocShareController shareController) {
        this.shareController = shareController;
    }

    @Override
    public void onCancel() {
        // Cancelling only records a user exit against whatever step is current; the request or
        // download is not stopped.
        WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.getInstance().getCurrentStep(), "用户行为", "用户手动退出");
    }

    @Override
    public void dismiss() {

    }
}
