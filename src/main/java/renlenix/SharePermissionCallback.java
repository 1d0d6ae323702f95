/*
 * Listens for the storage-permission result of requestStoragePermission. On a grant it checks that
 * the book has an id and a title. It then shows loading, sets the fetching flag, starts export
 * progress and posts the export-URL request under tag "CP_PPT_FETCH_URL". The response goes to
 * ShareUrlCallback, which reads this object's owner and callback fields. The other overrides only
 * delegate to the superclass.
 */
package renlenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import api.docs.RenleNixApi;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.permission.PermissionCallback;
import app.runtime.ExportProgress;

import java.util.List;

public class SharePermissionCallback extends PermissionCallback {
    final PptShareManager owner;
    final StatusCallback callback;
    private final boolean isPdf;

    public SharePermissionCallback(PptShareManager owner, StatusCallback callback, boolean isPdf) {
        this.owner = owner;
        this.callback = callback;
        this.isPdf = isPdf;
    }

    @Override
    public boolean shouldShowRationale(int requestCode, @NonNull List<String> permissions) {
        return super.shouldShowRationale(requestCode, permissions);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        // A missing book, id or title reports -1 to the callback before loading is shown.
        // ShareUrlFetchCallback then shows the export error.
        if (PptShareManager.getWenkuBook(owner) == null || TextUtils.isEmpty(PptShareManager.getWenkuBook(owner).mWkId) || TextUtils.isEmpty(PptShareManager.getWenkuBook(owner).mTitle)) {
            if (callback != null) {
                callback.onFailure(-1, "");
            }
            return;
        }

        PptShareManager.showLoadingFor(owner);
        // Set before posting, so cancelling the dialog can abort this request by tag.
        PptShareManager.setFetchingUrl(owner, true);
        RenleNixApi fileApi = new RenleNixApi();
        // "pptxpdf" asks the server for a PDF export and "pptx" for the PPTX file itself.
        String downloadType = isPdf ? "pptxpdf" : "pptx";
        ExportProgress.startFetch();
        HttpClientManager2.getInstance().postFormWithTag("CP_PPT_FETCH_URL", fileApi.getExportDocUrl(), fileApi.buildExportDocParams(PptShareManager.getWenkuBook(owner).mWkId, downloadType, PptShareManager.getWenkuBook(owner).mTitle), new ShareUrlCallback(this), true);
    }

    @Override
    public void onPermissionDenied(int requestCode, @NonNull List<String> permissions) {
        super.onPermissionDenied(requestCode, permissions);
    }

    @Override
    public void onPermissionFinish() {
        super.onPermissionFinish();
    }
}
