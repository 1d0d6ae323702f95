package cynodex;

import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.ixvivik.flashpaintkit.api.YXAPI;

/**
 * Login state listener for the paint SDK.
 * On login success, updates the SDK's user identifier.
 */
public class LoginStateListener implements ILoginListener {

    private final CynoDexEventHandler handler;

    public LoginStateListener(CynoDexEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onLoginSuccess(int result) {
        YXAPI.updateUserIdentifier("chengpian");
    }

    @Override
    public void onLoginFailed() {
        // No action on login failure.
    }

    @Override
    public void onLogoutSuccess() {
        // No action on logout.
    }
}
