package readermanager;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lets a reader page take the height of its content again after something was added below it;
 * isUpdating is set while such an update is under way.
 */
public class ViewHeightManager {

    private static final ViewHeightManager INSTANCE = new ViewHeightManager();

    public boolean isUpdating;

    public static ViewHeightManager getInstance() {
        return INSTANCE;
    }

    public void updateHeight(View view) {
        if (view == null) {
            return;
        }
        isUpdating = true;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(lp);
        } else {
            view.requestLayout();
        }
    }
}
