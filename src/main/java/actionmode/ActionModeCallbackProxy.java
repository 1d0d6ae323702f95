package actionmode;

import android.view.ActionMode;

/**
 * Lets an edit text put its own text-selection menu handling around the callback the system gives
 * when an action mode starts.
 */
public interface ActionModeCallbackProxy {

    ActionMode.Callback wrap(ActionMode.Callback original);
}
