package app.skill3;

import android.view.KeyEvent;
import android.widget.TextView;

import com.baidu.chengpian.h5module.hades.view.dialog.SkillListDialog;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final SkillListDialog dialog;

    public SearchActionListener(SkillListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Delegates to the dialog's onEditorAction; the returned boolean tells TextView whether
        // the action was consumed.
        return this.dialog.onEditorAction(textView, i, keyEvent);
    }
}
