package stats2;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

/**
 * Activity lifecycle and touch hooks, registered through ProtocolManager.setActivityCallback.
 * getActivityCallback returns null until then.
 */
public interface ActivityCallback {

    void onActivityCreate(Activity activity);

    void onActivityDestroy(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityStop(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onTouchEvent(MotionEvent event, Activity activity);

    int handleInterception(Object data, boolean finish, int flags);

    /**
     * The forms that the base pages and fragments call.
     */
    default void onCreated(Activity activity) {
        onActivityCreate(activity);
    }

    default void onActivityResume(Activity activity) {
    }

    default void onResumed(Activity activity) {
        onActivityResume(activity);
    }

    default void onPaused(Activity activity) {
        onActivityPause(activity);
    }

    default void onDestroyed(Activity activity) {
        onActivityDestroy(activity);
    }

    default void onTouch(MotionEvent event, Activity activity) {
        onTouchEvent(event, activity);
    }

    /**
     * A fragment became visible or hidden; token is what the previous call returned, and the
     * answer is the token for the next call.
     */
    default int onFragmentVisibilityChanged(Object fragment, boolean visible, int token) {
        return handleInterception(fragment, visible, token);
    }
}
