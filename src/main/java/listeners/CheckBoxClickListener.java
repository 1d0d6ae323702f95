package listeners;

import android.view.View;

/**
 * Click listener of a note's check box. The box toggles itself on a click and the change is
 * handled by its OnCheckedChangeListener, so a click needs nothing more here.
 */
public class CheckBoxClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
