/*
 * Operations a splash screen exposes: the jump countdown, ad loading, a fallback screen, starting
 * the main activity, the main looper and finishing state.
 */
package splash;

import android.os.Looper;

import com.baidu.chengpian.splash.model.WelcomeDataResponse;

public interface SplashView {
        void resetJumpTimer(int seconds);
        void loadAds(WelcomeDataResponse.DataBean.AdBean ad);
        void showDefaultScreen();
        void startMainActivity();
        Looper getMainLooper();
        boolean isActivityFinishing();
    }
