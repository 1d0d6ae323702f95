/*
 * Sends the open, convert, download and voucher-lookup requests for a source document, each
 * answered by its own callback class in this package. Replies that ask for verification lead
 * either to a verification dialog on the download path through SpamCheckCallback, or to a check
 * started by waitForCopyEventFlow on the convert path through CopyDocCallback. For that check, the
 * public fields hold the one pending convert request: event 80 with true resubmits it through
 * convertDoc, and the main-thread handler clears it 10 seconds after the check starts. A second
 * check overwrites whatever request is still parked.
 */
package sourcedoc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.account.ServiceRegistry;
import app.base.AiCheckBase;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.request.naapi.AsyncDocRequest;
import app.request.naapi.DownloadRequest;
import app.request.naapi.DownloadSubmitRequest;
import app.usercenter.params.CommonParamsRequest;
import app.voucher2.DocVoucherRequest;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.onlinewenku.view.widget.SourceDocVerificationDialog;
import com.baidu.chengpian.uniformcomponent.R;

import docaction.DocActionApi;
import stats2.ResultCallback;

import java.util.Map;
import java.util.Random;

public class SourceDocCopyPresenter implements DocActionApi, EventHandler {
    /**
     * context through callback hold the convert request parked by CopyDocCallback; MainHandler
     * resets them to null or empty strings.
     */
    public Context context;
    public String copyDocument;
    public SourceDocInfoEntity copyDocumentAfterCheck;
    public String docSource;
    public StatusCallback callback;
    /**
     * Bound to the main looper so the timed reset runs on the UI thread.
     */
    public Handler mainHandler;

    public SourceDocCopyPresenter() {
        mainHandler = new MainHandler(this, Looper.getMainLooper());
    }

    @Override
    public void openDoc(Context context, String docId, StatusCallback callback) {
        AsyncDocRequest asyncDocRequest = new AsyncDocRequest(docId);
        // DelegatingCallback relays the reply unchanged.
        HttpClientManager2.getInstance().postForm(asyncDocRequest.getUrl(), asyncDocRequest.buildParams(), new DelegatingCallback(this, callback));
    }

    /**
     * 转换文档
     */
    @Override
    public void convertDoc(Context context, String docId, SourceDocInfoEntity docInfo, String docFrom, String phone, String email, StatusCallback callback) {
        // Phone and email are set on the request; the resubmit in onEvent passes both as empty
        // strings.
        DownloadSubmitRequest downloadRequest = new DownloadSubmitRequest(docId, docInfo, docFrom);
        downloadRequest.setPhone(phone);
        downloadRequest.setEmail(email);
        // CopyDocCallback keeps context and every request argument so it can park them on this
        // presenter when the reply asks for a check.
        HttpClientManager2.getInstance().postForm(downloadRequest.getUrl(), downloadRequest.getParams(), new CopyDocCallback(this, context, docId, docInfo, docFrom, callback));
    }

    /**
     * 下载文档
     */
    @Override
    public void downloadDoc(Context context, String docId, SourceDocInfoEntity docInfo, String docFrom, StatusCallback callback) {
        DownloadRequest downloadRequest = new DownloadRequest(docId, docInfo, docFrom);
        // SpamCheckCallback opens the verification dialog on status -43 or -44 and otherwise
        // forwards the reply.
        HttpClientManager2.getInstance().postForm(downloadRequest.getUrl(), downloadRequest.getParams(), new SpamCheckCallback(this, context, docId, docInfo, docFrom, callback));
    }

    /**
     * 查询是否有可用代金券
     */
    @Override
    public void queryDoc(String docId, ResultCallback callback) {
        DocVoucherRequest request = new DocVoucherRequest(docId);
        // Sent as a GET, unlike the form posts above; VoucherCallback turns the reply into a
        // ResultCallback result.
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new VoucherCallback(this, callback));
    }

    /**
     * Event 80 reports the result of the check started in waitForCopyEventFlow;
     * on success the stored request is submitted again.
     */
    @Override
    public void onEvent(Event event) {
        // Other event types, non-Boolean data and false are ignored, and the handler stays
        // registered until MainHandler runs.
        if (event.getType() == 80) {
            if (event.getData() instanceof Boolean) {
                boolean copyResult = (boolean) event.getData();
                if (copyResult) {
                    // Resubmits with the parked fields and empty phone and email; a reply asking
                    // for another check goes through CopyDocCallback and starts
                    // waitForCopyEventFlow again.
                    convertDoc(context, copyDocument, copyDocumentAfterCheck, docSource, "", "", callback);
                }
            }
        }
    }

    @NonNull
    public final AiCheckBase wrapCallback(final AiCheckBase aiCheckBase, final StatusCallback callback) {
        // Used by VerificationCallback so the final result reaches both the dialog's AiCheckBase
        // and the original StatusCallback.
        return new ForwardingCallback(this, aiCheckBase, callback);
    }

    public final void copyDocumentWithRemark(String docId, SourceDocInfoEntity copyDocumentEntity, String docFrom, String remark, String vcode, final AiCheckBase aiCheckBase) {
        // Resends the convert request with remark and vcode; VerificationCallback passes the
        // dialog's indexValue as remark.
        DownloadSubmitRequest downloadSubmitRequest = new DownloadSubmitRequest(docId, copyDocumentEntity, docFrom, remark, vcode);
        HttpClientManager2.getInstance().postForm(downloadSubmitRequest.getUrl(), downloadSubmitRequest.getParams(),
                new CopyDocResultCallback(this, aiCheckBase, docId));
    }

    public final void requestVerifyCodeCallback(final AiCheckBase aiCheckBase) {
        Random rand = new Random();
        // A random number from 0 to 9999 is passed to CommonParamsRequest on each call.
        int nextInt = rand.nextInt(10000);
        CommonParamsRequest request = new CommonParamsRequest(nextInt);
        // VerifyCodeCallback hands the image URL and code string to the AiCheckBase.
        HttpClientManager2.getInstance().getWithParams(request.getBaseUrl(), request.buildCommonParams(), new VerifyCodeCallback(this,  aiCheckBase));
    }

    public final void waitForCopyEventFlow(Context context, Map<String, Object> map) {
        // The presenter keeps receiving event 80 until MainHandler removes it.
        EventDispatcher.getInstance().addEventHandler(80, this);
        // the pending request is dropped after 10 seconds
        mainHandler.sendEmptyMessageDelayed(1, 10000);
        // map may be null, as when CopyDocCallback's catch block starts the check.
        ServiceRegistry.getInstance().getSettingsManager().startSpamCheck(context, map);
    }

    public final void showFrequencyDialog(Context context) {
        // With a null context no dialog appears, and the frequency reply reaches no one else.
        if (context != null) {
            MessageDialog frequencyDialog = new MessageDialog(context);
            frequencyDialog.setMessageText("您的操作过于频繁，请您明天再来下载~");
            frequencyDialog.showTitle(true);
            frequencyDialog.hideNegativeBtn();
            frequencyDialog.setTitle("温馨提示");
            frequencyDialog.setPositiveText("确定");
            // ConfirmDialogListener only dismisses the dialog; there is no negative button.
            frequencyDialog.setListener(new ConfirmDialogListener(this, frequencyDialog));
            frequencyDialog.show();
        }
    }

    /**
     * 弹出验证框
     */
    public final void showVerificationDialog(final Context context, final String docId, final SourceDocInfoEntity copyDocumentEntity, final String docFrom,
            final boolean needConvert, final StatusCallback callback) {
        // Any Throwable from building or showing the dialog is only printed, and the caller's
        // callback then gets no reply.
        try {
            // needConvert picks the resend in VerificationCallback: true uses
            // copyDocumentAfterVerify, false uses copyDocumentWithRemark.
            SourceDocVerificationDialog sourceDocVerificationDialog = new SourceDocVerificationDialog(context, R.style.TransparentDialog, new VerificationCallback(this, needConvert, docId, copyDocumentEntity, docFrom, callback));
            sourceDocVerificationDialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void copyDocumentAfterVerify(String docId, SourceDocInfoEntity copyDocumentEntity, String docFrom, String indexValue, String vcode, final AiCheckBase aiCheckBase) {
        // Resends the download request with the user's indexValue and vcode.
        DownloadRequest downloadRequest = new DownloadRequest(docId, copyDocumentEntity, docFrom, indexValue, vcode);
        HttpClientManager2.getInstance().postForm(downloadRequest.getUrl(), downloadRequest.getParams(), new ResultForwardCallback(this, aiCheckBase));
    }
}
