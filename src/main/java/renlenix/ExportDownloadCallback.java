/*
 * Receives the result of the file download and finishes the export for the tapped share item. A
 * String response counts as success and is dispatched by entity id. A failure shows the export
 * error and reports it to ExportProgress. Both outcomes send statistics event 10189 with isSucceed
 * "1" or "0" and the type label from the ShareUrlFetchCallback it was built with. That callback
 * also supplies the owner, file names and PDF flag used here.
 */
package renlenix;

import android.text.TextUtils;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import app.runtime.ExportProgress;
import app.util2.EmailShareUtil;
import app.share5.ShareManager;
import stats2.ResultCallback;

public class ExportDownloadCallback extends ResultCallback {
    private final ShareUrlFetchCallback fetchCallback;

    public ExportDownloadCallback(ShareUrlFetchCallback fetchCallback) {
        this.fetchCallback = fetchCallback;
    }

    @Override
    public void onError(int status, Object response) {
        // The error toast and the loading dismissal come before the statistics, so the user sees
        // the failure even if reporting is slow. A non-empty String response is appended as the
        // failure reason.
        PptShareManager.showExportErrorFor(fetchCallback.owner);
        PptShareManager.hideLoadingFor(fetchCallback.owner);
        StringBuilder msgSb = new StringBuilder("下载失败:");
        if (response != null && response instanceof String && !TextUtils.isEmpty((String) response)) {
            msgSb.append(response);
        }
        ExportProgress.reportError();
        BdStatisticsService.getInstance().sendEvent("10189", "act_id", "10189", "isSucceed", "0", "type", fetchCallback.typeLabel, "msg", msgSb.toString());
    }

    @Override
    public void onSuccess(int status, Object response) {
        if (response != null && response instanceof String) {
            ExportProgress.reportSuccess();
            String filePath = ((String) response);
            // Example: the PDF item (id 14) stores the path in convertFilePath and opens the
            // convert window, where the user picks a channel next. Ids 0 and 3 share through
            // ShareManager channels 1 and 3, 15 opens email with the file, and 16 opens the app
            // chooser. Any other id does nothing here but is still counted as a success below.
            switch (fetchCallback.entity.id) {
                case 14:
                    PptShareManager.setConvertFilePath(fetchCallback.owner, filePath);
                    fetchCallback.owner.showConvertWindow();
                    break;
                case 0:
                    ShareManager.getInstance().shareWithExtras(1, PptShareManager.createShareParamsFor(fetchCallback.owner, fetchCallback.entity.id, fetchCallback.baseName, fetchCallback.fileName, filePath, fetchCallback.isPdf), PptShareManager.getActivity(fetchCallback.owner), PptShareManager.getStatParams(fetchCallback.owner));
                    break;
                case 3:
                    ShareManager.getInstance().shareWithExtras(3, PptShareManager.createShareParamsFor(fetchCallback.owner, fetchCallback.entity.id, fetchCallback.baseName, fetchCallback.fileName, filePath, fetchCallback.isPdf), PptShareManager.getActivity(fetchCallback.owner), PptShareManager.getStatParams(fetchCallback.owner));
                    break;
                case 15:
                    EmailShareUtil.shareFileByEmail(PptShareManager.getActivity(fetchCallback.owner), filePath);
                    break;
                case 16:
                    fetchCallback.owner.shareFileWithApps(PptShareManager.getActivity(fetchCallback.owner), filePath);
                    break;
            }
            BdStatisticsService.getInstance().sendEvent("10189", "act_id", "10189", "isSucceed", "1", "type", fetchCallback.typeLabel);
            // Hiding the loading dialog after showConvertWindow is safe, because that method has
            // already dismissed the dialog itself.
            PptShareManager.hideLoadingFor(fetchCallback.owner);
        } else {
            // A null or non-String success response is treated as a download failure, with the
            // same error toast, progress report and failure event as onError.
            PptShareManager.showExportErrorFor(fetchCallback.owner);
            StringBuilder msgSb = new StringBuilder("下载失败");
            if (response != null && response instanceof String && !TextUtils.isEmpty((String) response)) {
                msgSb.append(response.toString());
            }
            ExportProgress.reportError();
            BdStatisticsService.getInstance().sendEvent("10189", "act_id", "10189", "isSucceed", "0", "type", fetchCallback.typeLabel, "msg", msgSb.toString());
        }
    }
}
