/*
 * Connects the verification dialog to the presenter: startAiCheck fetches a verification code
 * through requestVerifyCodeCallback, and requestCode sends the user's answer. afterVerify picks
 * the resend, copyDocumentAfterVerify for the download path or copyDocumentWithRemark otherwise.
 * Both wrap the dialog's AiCheckBase with the original StatusCallback so the final result reaches
 * both.
 */
package sourcedoc;

import app.base.AiCheckBase;
import app.download.StatusCallback;

import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.VerificationDialog;

public class VerificationCallback implements VerificationDialog.VerificationProvider {
    public final SourceDocCopyPresenter presenter;
    public final boolean afterVerify;
    public final String docId;
    public final SourceDocInfoEntity docInfo;
    public final String docSource;
    public final StatusCallback callback;

    public VerificationCallback(final SourceDocCopyPresenter presenter, final boolean needConvert, final String docId,
            final SourceDocInfoEntity copyDocumentEntity, final String docFrom, final StatusCallback callback) {
        super();
        this.presenter = presenter;
        this.afterVerify = needConvert;
        this.docId = docId;
        this.docInfo = copyDocumentEntity;
        this.docSource = docFrom;
        this.callback = callback;
    }

    @Override
    public void startAiCheck(AiCheckBase aiCheckBase) {
        presenter.requestVerifyCodeCallback(aiCheckBase);
    }

    @Override
    public void requestCode(String vcode, String indexValue, AiCheckBase aiCheckBase) {
        if (afterVerify) {
            presenter.copyDocumentAfterVerify(docId, docInfo, docSource,
                    indexValue, vcode, presenter.wrapCallback(aiCheckBase, callback));
        } else {
            // indexValue fills the remark position of copyDocumentWithRemark.
            presenter.copyDocumentWithRemark(docId, docInfo, docSource,
                    indexValue, vcode, presenter.wrapCallback(aiCheckBase, callback));
        }
    }
}
