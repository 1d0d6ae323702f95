package app.aigc.host;

import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;

/**
 * Runs the action waiting on a sign-in once the sign-in callback has returned.
 */
public final class LoginCallbackTask implements Runnable {
    private final AiCreationFragmentManager.SimpleLoginListener listener;

    public LoginCallbackTask(AiCreationFragmentManager.SimpleLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AiCreationFragmentManager.SimpleLoginListener.invokeCallbackSafely(listener);
    }
}
