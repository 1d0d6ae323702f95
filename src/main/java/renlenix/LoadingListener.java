package renlenix;

import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;

import app.httpclient.HttpClientManager2;

/**
 * Cancelling the loading dialog aborts whichever request is running. It uses the same tags as the
 * URL fetch and downloadPpt.
 */
public class LoadingListener implements CpCommonLoadingDialog.LoadingCallBackListener {
    private final PptShareManager owner;

    public LoadingListener(PptShareManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        if (PptShareManager.isFetchingUrl(owner)) {
            HttpClientManager2.getInstance().cancelByTag("CP_PPT_FETCH_URL");
        }

        if (PptShareManager.isDownloading(owner)) {
            HttpClientManager2.getInstance().cancelByTag("CP_PPT_DOWNLOAD");
        }
    }

    @Override
    public void dismiss() {

    }
}
