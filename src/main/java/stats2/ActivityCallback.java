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
}
