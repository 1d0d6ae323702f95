package app.renbetor;

import android.content.DialogInterface;

/**
 * Routes the dialog's dismissal to RenbeTor.onExchangeDialogDismiss for the owner given here.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final RenbeTor owner;

    public DismissListener(RenbeTor owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        RenbeTor.clearExchangeDialogStatic(owner, dialog);
    }
}
