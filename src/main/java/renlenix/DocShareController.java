/*
 * Runs the share, "more" and convert actions for one book from a preview share dialog. The action
 * ends in a downloaded local file. showShareDialog wires the dialog to a ShareDialogListener,
 * whose clicks call shareToPlatform, shareMore or downloadFile. downloadFile checks storage
 * permission and shows a loading dialog. Mind maps download their stored link directly; other
 * types first request an export link through fetchDownloadLink. The callback chain then hands the
 * local path to the caller's StatusCallback. The loading dialog is held in a field shared by every
 * step, and each download callback dismisses it.
 */
package renlenix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import api.docs.ExportDocRequest;
import app.account.ServiceRegistry;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.PermissionUtils2;
import com.baidu.datalib.docedit.dialog.WKPPTPreviewShareDialog;

import stats2.ProtocolManager;

import java.util.Map;

public class DocShareController {

    public Context context;
    public WenkuBook book;
    public Map<String, Object> logMap;
    public WKPPTPreviewShareDialog shareDialog;
    public CpCommonLoadingDialog loadingDialog;
    public DocDownloader downloader;

    public String source;

    public DocShareController(@NonNull Context context, @NonNull WenkuBook book, String source, Map<String, Object> logMap) {
        this.context = context;
        this.book = book;
        this.source = source;
        this.logMap = logMap;
        this.downloader = new DocDownloader();

        shareDialog = new WKPPTPreviewShareDialog(context, book, source);
        shareDialog.setLogMap(logMap);
    }

    /**
     * Returns early while the dialog is visible, so repeated taps do not re-attach a listener or
     * show the dialog twice.
     */
    public void showShareDialog() {
        if (shareDialog.isShowing()) {
            return;
        }
        shareDialog.setListener(new ShareDialogListener(this));
        shareDialog.showDialog();
    }

    /**
     * 文档分享
     */
    public final void shareToPlatform(String platform) {
        // A user who is not logged in is sent to login and nothing is downloaded, so the tap must
        // be repeated after login.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().login((Activity) context, 87);
            return;
        }
        logShareClick(platform);
        // Platform shares add the book id to the name, e.g. title "Plan", id "abc", ext "pdf"
        // gives "Plan-abc.pdf", while shareMore gives "Plan.pdf".
        String fileName = book.mTitle + "-" + book.mWkId + "." + book.mExtName;
        downloadFile(fileName, new ShareAfterExportCallback(this, platform));
    }

    /**
     * 更多
     */
    public final void shareMore() {
        logShareClick("更多");
        String fileName = book.mTitle + "." + book.mExtName;
        // NoopExportCallback ignores the result, so this only downloads the file and logs the
        // click.
        downloadFile(fileName, new NoopExportCallback(this));
    }

    /**
     * Logs only when logMap holds a non-empty "actId"; a null map or missing id skips logging
     * silently.
     */
    public final void logShareClick(String platform) {
        if (logMap != null) {
            String actId = (String) logMap.get("actId");
            if (!TextUtils.isEmpty(actId)) {
                ProtocolManager.getInstance().getLogger().onEvent(actId, logMap,
                        "act_id", actId,
                        "logType", "st_export_share_click",
                        "sharePlatform", platform);
            }
        }
    }

    /**
     * Clearing the field makes the next showLoadingDialog build a fresh dialog instead of reusing
     * a dismissed one.
     */
    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Callers pass the callback that receives the local path. It is reached only with status 0 and
     * a non-null path; on a download error it gets onFailure.
     */
    public final void downloadFile(@NonNull String fileName, @NonNull StatusCallback callback) {
        // 缺少存储权限时先申请权限
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.WRITE_EXTERNAL_STORAGE, "android:write_external_storage") && !PermissionUtils2.isAndroid13OrLater()) {
            // Storage permission is requested only below Android 13. The download does not resume
            // after the grant, so the user must tap again.
            String[] permissionTips = {"示例APP将使用存储权限", "为了正常使用文档的发送和下载功能，请允许示例APP使用存储权限，您可以通过系统“设置”进行权限管理"};
            PermissionsChecker.getInstance().requestPermissionsOrRationale((Activity) context, permissionTips, 116, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        // Shown before either branch, so every path below must end in dismissLoading to close it.
        showLoadingDialog();
        WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_GET_SOURCE_DOC_DOWN_URL);
        // Mind maps use the link already on the book and skip the export request. If that link is
        // empty, no download starts and the loading dialog is dismissed.
        if (FileTypeUtils.isMindMap(book.docType)) {
            if (!TextUtils.isEmpty(book.downloadLink)) {
                downloader.download(book.downloadLink, fileName, new DownloadStepCallback(this, callback));
            } else {
                dismissLoading();
            }
        } else {
            // Wraps the caller's callback so the export link, once fetched, is downloaded under
            // fileName.
            fetchDownloadLink(new DownloadLinkCallback(this, fileName, callback));
        }
    }

    /**
     * Measures from startTime so UploadLinkCallback can record how long the export request took.
     */
    public final void fetchDownloadLink(@NonNull StatusCallback callback) {
        long startTime = System.currentTimeMillis();
        ExportDocRequest request = new ExportDocRequest();
        HttpClientManager2.getInstance().postForm(request.getUrl(book.isPPT()),
                request.buildParams(book.mWkId, book.mTitle, "1"),
                new UploadLinkCallback(this, startTime, callback));
    }

    /**
     * Reuses the existing dialog when one is held and only calls show when it is hidden. It
     * attaches a new LoadingListener on every call.
     */
    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new CpCommonLoadingDialog(context);
        }
        loadingDialog.setTip("文档加载中");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.addLoadingListener(new LoadingListener(this));

    }

}
