/*
 * Handles the positive button of the frequency-limit dialog built by
 * SourceDocCopyPresenter.showFrequencyDialog by closing that dialog; the stored presenter is not
 * read here.
 */
package sourcedoc;

import com.baidu.chengpian.base.view.widget.MessageDialog;

public class ConfirmDialogListener implements MessageDialog.MessageDialogCallBack {
    public final SourceDocCopyPresenter presenter;
    public final MessageDialog dialog;

    public ConfirmDialogListener(final SourceDocCopyPresenter presenter, final MessageDialog messageDialog) {
        super();
        this.presenter = presenter;
        this.dialog = messageDialog;
    }

    @Override
    public void onPositiveClick() {
        this.dialog.dismiss();
    }
}
