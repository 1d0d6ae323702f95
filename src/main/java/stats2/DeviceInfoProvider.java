package stats2;

import android.content.Context;

/**
 * Held by ProtocolManager; getDeviceInfoProvider returns null until one is set.
 */
public interface DeviceInfoProvider {
    String getDeviceId(Context context);
    String getChannelId(Context context);
    String getAppVersion(Context context);
    void putConfigValue(String value, int version);

    /** The device id sent as "i" with each statistics event. */
    default String getPrimaryCuid(Context context) {
        return getDeviceId(context);
    }

    /** The device id sent as "cuid" with each statistics event. */
    default String getSecondaryCuid(Context context) {
        return getChannelId(context);
    }

    /** The CUID, the app's device id. */
    default String getCuid(Context context) {
        return getDeviceId(context);
    }

    /** The hardware id is not readable by apps; the CUID stands for it. */
    default String getImei(Context context) {
        return getCuid(context);
    }
}
