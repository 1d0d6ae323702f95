/*
 * When the user cancels the shared loading dialog, the statistics tracker marks its current step
 * as failed through user exit. dismiss does nothing.
 */
package convert;

import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;

public class LoadingCancelListener implements CpCommonLoadingDialog.LoadingCallBackListener {
    @Override
    public void onCancel() {
        WKPPTFormatConvertSM.getInstance()
            .markStepFailed(WKPPTFormatConvertSM.getInstance().getCurrentStep(), "用户行为", "用户手动退出");
    }

    @Override
    public void dismiss() {

    }
}
