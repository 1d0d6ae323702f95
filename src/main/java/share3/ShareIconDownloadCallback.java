/*
 * Receives the icon download result and resumes BaseSharePresenter's share. On success it first
 * stores the returned file path; on failure it shares without one.
 */
package share3;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.download.BaseCallback2;

public class ShareIconDownloadCallback extends BaseCallback2 {
    public final BaseSharePresenter presenter;

    public ShareIconDownloadCallback(BaseSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        LogUtils2.d("BaseSharePresenter", Thread.currentThread() + ":onSuccess:filePath:" + response);
        // The response string is taken as the saved icon's path and must be set before the share
        // starts, since shareViaPlatform reads it.
        BaseSharePresenter.setDownloadedIconPath(this.presenter, response);
        BaseSharePresenter.startPlatformShare(this.presenter);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        // share without the icon
        BaseSharePresenter.startPlatformShare(this.presenter);
    }
}
