/*
 * Dialog callback whose positive-button click calls the static resetPermissions on the preview
 * fragment's voice listener; it holds no state.
 */
package dialog;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.datalib.docedit.preview.fragment.DocEditPreviewTorteTroFragment;

public final class PositiveClickListener implements MessageDialog.MessageDialogCallBack {

    @Override
    public final void onPositiveClick() {
        DocEditPreviewTorteTroFragment.DocEditPreviewVoiceListener.resetPermissions();
    }
}
