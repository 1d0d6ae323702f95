/*
 * Lets a page check whether the user is signed in and open the login screen.
 */
package activityhost;

import android.app.Activity;

public interface LoginBridge {
    public boolean isLogin();

    public void startLoginForResult(Activity act,int requestCode);

    public void openLogin(Activity act);
}
