package stats2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Host-app services reached through ProtocolManager.getHostProvider(). DefaultCacheSettings takes
 * its Context from here, so a provider must be set before the cache settings are used.
 */
public interface HostProvider<WenkuBook> {

    Context getContext();

    String getVersionName();

    int getVersionCode();

    String getUserId();

    String getChannel();

    void logStat(int action, String screen, String event);

    void openPage(Context context, Bundle extras);

    void openFile(Context context, int fileType, String fileTitle);

    boolean checkPermission(Activity activity, String permission);

    boolean isTestEnv();

    String getUserAgent();

    String getPackageName();

    Intent createShareIntent(Context context);

    boolean isVip();

    void setDebugMode(boolean debugMode);

    void onExit();

    /**
     * The outcome arrives through ResultCallback. Its onError does nothing unless overridden, so
     * failures pass silently by default.
     */
    void requestData(String url, String method, String params,
                     int flags, int tag, ResultCallback callback);

    String getSessionId();

    String getBaseUrl();

    Map<String, String> buildParams(boolean hasParam);

    Map<String, String> getHeaders();

    Map<String, String> getExtraParams();

    List<?> getFileList();

    void startService(Context context, Bundle extras);

    Class[] getActivityClasses();

    String getDeviceId(boolean useMd5);

    String getCookie();

    void logout();

    void reportError(int groupId, String errorCode, String details);

    void reset();

    String encodeUrl(String url);

    void showMessage(Context context, int duration, String message);

    long getDuration(Activity activity, String schemeUri);

    void logClick(String pageName, String action, String label);

    String getToken();

    Map<String, String> getCommonParamsMap();

    Class getEntryClass();

    Class getTargetClass();

    Class[] getPageClasses();

    void attachActivity(Activity activity);

    void updateActivity(Activity activity, boolean enabled);

    String getConfigValue(String key, String defaultValue);

    boolean isDebug();
}
