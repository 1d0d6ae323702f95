/*
 * Routes the preview share dialog's three actions to DocShareController. The actions are share
 * buttons, PDF conversion and picture export. Share clicks go by view id to one of three platform
 * labels or to shareMore. Conversion starts a format-convert tracking session and then downloads
 * the file for LocalSaveCallback to open.
 */
package renlenix;

import android.view.View;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.dialog.WKPPTPreviewShareDialog;

public class ShareDialogListener implements WKPPTPreviewShareDialog.ShareListener2 {
    public final DocShareController shareController;

    public ShareDialogListener(DocShareController shareController) {
        this.shareController = shareController;
    }

    @Override
    public void onShareClicked(View v) {
        // A click without a view, or with an id outside the four send buttons, does nothing.
        if (v == null)
            return;
        int id = v.getId();
        // The platform labels passed here are also what logShareClick records and what
        // ShareAfterExportCallback hands to the shelf manager.
        if (id == R.id.vip_doc_send_content1) {
            shareController.shareToPlatform("微信");
        } else if (id == R.id.vip_doc_send_content2) {
            shareController.shareToPlatform("QQ");
        } else if (id == R.id.vip_doc_send_content3) {
            shareController.shareToPlatform("邮箱");
        } else if (id == R.id.vip_doc_send_content4) {
            shareController.shareMore();
        }
    }

    @Override
    public void onConvertClicked() {
        // start must come before recordStep so the button-click step belongs to this session. The
        // next step is recorded in downloadFile.
        WKPPTFormatConvertSM.getInstance().start(shareController.source, shareController.logMap);
        WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_EXPORT_PDF_BTN_CLICK);
        // Unlike platform shares, the name carries no book id, e.g. "Plan.pdf".
        String fileName = shareController.book.mTitle + "." + shareController.book.mExtName;
        shareController.downloadFile(fileName, new LocalSaveCallback(this));
    }

    @Override
    public void onExportPicClicked() {
        // Picture export is handed off as an event and touches no controller state.
        EventDispatcher.getInstance().sendEvent(new Event(299, ""));
    }
}
