/*
 * Connects the bottom buttons of the download-info dialog to the edit activity. Either press is
 * forwarded with the file path captured at construction and a flag saying whether it was the
 * confirm button.
 */
package app.docedit;

import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.widget.DocEditDownloadInfoDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DownloadInfoClickListener implements DocEditDownloadInfoDialog.OnBottomBtnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final WKDocEditActivity activity;
    /**
     * Fixed at construction, so every click from this dialog refers to the same file.
     */
    public final String filePath;

    public DownloadInfoClickListener(WKDocEditActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final void onBottomBtnClick(boolean isConfirmBtn) {
        // a Titan patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, isConfirmBtn) == null) {
            WKDocEditActivity.onDownloadInfoClick(activity, filePath, isConfirmBtn);
        }
    }
}
