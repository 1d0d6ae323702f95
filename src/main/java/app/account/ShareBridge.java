/*
 * Declares reminder, alarm, tag, share and state operations a host provides, most of them taking a
 * non-null Context. The single default passes user-info requests straight to the account service
 * obtained from ServiceLocator.
 */
package app.account;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;

public interface ShareBridge {
    void startReminder(@NonNull Context context);

    String getChannel();

    void stopReminder(@NonNull Context context);

    void addTag(@NonNull Context context, String tag);

    void openReminder(@NonNull Context context);

    void setAlarm(@NonNull Context context, String alarmData);

    void clearHistory(@NonNull Context context);

    String[] getTags();

    void requestPermissions(@NonNull Context context, String[] params);

    void setDelay(@NonNull Context context, long delaySeconds);

    void trackEvent(@NonNull Context context, HashMap<String, String> params);

    void closeReminder(@NonNull Context context);

    void setVisible(boolean isVisible);

    boolean isPackageReady(@NonNull Context context);

    void cancelAlarm(@NonNull Context context, String alarmId);

    void showShare(@NonNull Context context, String shareData);

    void refreshState(@NonNull Context context);

    boolean scheduleIntent(@NonNull Context context, Class<?> clazz, PendingIntent pendingIntent);

    long getLastTime(@NonNull Context context);

    boolean isEnabled();

    boolean isReady();

    /**
     * Asks the account service for the signed-in user's info; the answer goes to callback.
     */
    default void requestUserInfo(Object callback) {
        // The account service is looked up on each call rather than kept. callback goes over as a
        // plain Object, so the account service decides how it is typed and when it hears back.
        services.ServiceLocator.getInstance().getAccountService().requestUserInfo(callback);
    }
}
