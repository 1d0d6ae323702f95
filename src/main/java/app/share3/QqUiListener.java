/*
 * Turns Tencent SDK callbacks into calls on the H5ShareController singleton's listener: complete
 * becomes onSuccess, cancel becomes onCancel and error becomes onFail, and each is skipped when
 * that listener is null. QqShareExecutor creates one instance and passes it to every SDK call and
 * to handleResultData.
 */
package app.share3;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.share4.H5ShareController;
import component.toolkit.utils.toast.WenkuToast;
import stats2.ProtocolManager;

public class QqUiListener implements IUiListener {
    private final QqShareExecutor executor;

    public QqUiListener(QqShareExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void onCancel() {
        if (H5ShareController.getInstance().listener != null) {
            H5ShareController.getInstance().listener.onCancel();
        }
    }

    @Override
    public void onComplete(Object response) {

        if (H5ShareController.getInstance().listener != null) {
            H5ShareController.getInstance().listener.onSuccess();
        }
    }

    @Override
    public void onError(UiError e) {

        // An error that arrives with no UiError is still reported, with an empty message.
        String errorMsg = "";
        if (e != null) {
            errorMsg = e.errorMessage;
        }
        if (H5ShareController.getInstance().listener != null) {
            H5ShareController.getInstance().listener.onFail(errorMsg);
        }
    }

    @Override
    public void onWarning(int code) {
        // Only warning code -19 shows a toast; other codes are ignored, and the listener is never
        // called from here.
        if (code == -19) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "请授权手Q访问分享的文件的读取权限!");
        }
    }
}
