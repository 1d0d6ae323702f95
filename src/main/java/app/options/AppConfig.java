/*
 * Abstract configuration type exposing a shared default instance and a no-argument finish
 * callback.
 */
package app.options;

public abstract class AppConfig {

    public static final AppConfig DEFAULT = new com.huawei.agconnect.core.a.a_2();

    public interface OnFinishListener {
        void onFinish();
    }
}
