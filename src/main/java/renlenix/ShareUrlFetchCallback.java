/*
 * Carries the context of one share tap (file names, labels, entity and the PDF flag) from
 * onShareItemClicked to the download stage. When the URL fetch fails, it shows the export error,
 * hides loading and logs a failed 10189 event. When the fetch succeeds, it starts download
 * progress and calls downloadPpt with an ExportDownloadCallback, which reads these fields
 * directly.
 */
package renlenix;

import android.text.TextUtils;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.docedit.entity.PPTShareItemEntity;

import app.download.StatusCallback;
import app.runtime.ExportProgress;

public class ShareUrlFetchCallback extends StatusCallback {
    final PptShareManager owner;
    final String fileName;
    final String typeLabel;
    final PPTShareItemEntity entity;
    final String baseName;
    final boolean isPdf;
    /**
     * Holds the same label as typeLabel. The failure event here uses this copy, and
     * ExportDownloadCallback uses typeLabel.
     */
    final String typeCopy;

    public ShareUrlFetchCallback(PptShareManager owner, String fileName, String typeLabel, PPTShareItemEntity entity,
                          String baseName, boolean isPdf, String typeCopy) {
        this.owner = owner;
        this.fileName = fileName;
        this.typeLabel = typeLabel;
        this.entity = entity;
        this.baseName = baseName;
        this.isPdf = isPdf;
        this.typeCopy = typeCopy;
    }

    @Override
    public void onFailure(int status, String message) {
        PptShareManager.showExportErrorFor(owner);
        PptShareManager.hideLoadingFor(owner);
        // The prefix marks that the failure happened while getting the URL, as opposed to the
        // download prefix in ExportDownloadCallback.
        StringBuilder msgSb = new StringBuilder("获取下载地址失败:");
        if (!TextUtils.isEmpty(message)) {
            msgSb.append(message);
        }
        BdStatisticsService.getInstance().sendEvent("10189", "act_id", "10189", "isSucceed", "0", "type", typeCopy, "msg", msgSb.toString());
    }

    @Override
    public void onSuccess(int status, String url) {
        ExportProgress.startDownload();
        // Download progress starts before the request. The file is saved under fileName, and its
        // result reaches ExportDownloadCallback through FileSelectCallback.
        owner.downloadPpt(url, fileName, new ExportDownloadCallback(this));
    }
}
