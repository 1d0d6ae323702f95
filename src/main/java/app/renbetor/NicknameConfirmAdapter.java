package app.renbetor;

import com.baidu.chengpian.h5module.view.widget.CpNicknameInputDialog;

import stats2.ResultCallback;

/**
 * Passes the nickname confirmed in the dialog unchanged to RenbeTor.forwardSuccess with this
 * callback.
 */
public final class NicknameConfirmAdapter implements CpNicknameInputDialog.OnNicknameConfirmListener {
    public final ResultCallback callback;

    public NicknameConfirmAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConfirm(String nickname) {
        RenbeTor.forwardSuccess(callback, nickname);
    }
}
