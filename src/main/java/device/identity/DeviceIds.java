/*
 * Collects device identifiers and hands them to an IdCallback. fetchIds calls onFail when there is
 * no provider or the feature switch is off. Otherwise it either forwards the oaid alone, or, for
 * one manufacturer, asks for the oaid and alternate id together. In that second case it blocks on
 * a latch of two that both latch callbacks count down.
 */
package device.identity;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.config6.SwitchConfig;
import app.flags.FeatureSwitch;
import app.flags.FlagProvider;
import app.service.IdProvider;

import com.baidu.sofire.xclient.privacycontrol.lib.DeviceIdHelper;
import com.baidu.sofire.xclient.privacycontrol.lib.OaidHelper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DeviceIds {

    public static final boolean debug = SwitchConfig.isTraceEnabled();

    /**
     * Runs on the caller's thread and can hold it for up to two seconds.
     */
    public static void requestOidWithTimeout(IdProvider provider, IdCallback callback) {
        // Waits up to two seconds for both the oaid and the alternate id.
        CountDownLatch latch = new CountDownLatch(2);
        DeviceIdInfo info = new DeviceIdInfo();
        OaidHelper.requestOid(provider, new OaidLatchCallback(info, latch));
        provider.addCallback(new AlternateIdLatchCallback(info, latch));
        try {
            // The boolean from await is ignored, so after a timeout the callback still gets the
            // info. Any id not yet delivered is still an empty string.
            latch.await(2, TimeUnit.SECONDS);
            if (callback != null) {
                callback.onResult(info);
            }
        } catch (InterruptedException e) {
            // An interruption delivers the same partial info instead of reporting a failure.
            if (callback != null) {
                callback.onResult(info);
            }
        }
    }

    public static void requestOid(IdProvider provider, IdCallback callback) {
        // The alternate id in the result is always empty here, because OaidForwardCallback builds
        // the info with "".
        OaidHelper.requestOid(provider, new OaidForwardCallback(callback));
    }

    public static void fetchIds(Context context, IdCallback callback) {
        IdProvider provider = IdProvider.getInstance(context);
        FeatureSwitch featureSwitch = FlagProvider.getFeatureSwitch();
        if (provider != null && featureSwitch != null && featureSwitch.isEnabled()) {
            if (isHonorDevice()) {
                requestOidWithTimeout(provider, callback);
            } else {
                requestOid(provider, callback);
            }
        } else {
            if (callback != null) {
                callback.onFail();
            }
        }
    }

    public static String readAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = DeviceIdHelper.getStringFromSettingSecure(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            if (debug) e.printStackTrace();
        }
        // A null value, an empty value or a thrown read all give an empty string.
        return TextUtils.isEmpty(androidId) ? "" : androidId;
    }

    public static boolean isHonorDevice() {
        // The comparison ignores case, and a null manufacturer yields false.
        return "Honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
