/*
 * Resolves a channel identifier from the app's bundled assets and caches it in a lazily created
 * singleton. getChannelID reads the asset named "channel" through getChannelIDFromPackage and
 * trims it. When that yields nothing, it falls back to a default built from the app's version
 * name. A separate method reads the "firstTimeChannel" asset as a newline-separated list. The
 * Context passed to the first getInstance call is kept for all later asset reads.
 */
package component.toolkit.helper;

import android.content.Context;
import android.text.TextUtils;

import component.toolkit.utils.AppUtils;
import component.toolkit.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class MarketChannelHelper {
    public static final String CHANNEL_DEFAULT_NAME = "DEFAULT";
    public static final String FILE_NAME = "channel";
    public static final String FIST_TIME_CHANNEL_NAME = "firstTimeChannel";
    public static MarketChannelHelper mInstance;
    public String mChannelId;
    public Context mContext;
    public static final String TAG = "MarketChannelHelper";
    public static final String SIMPLE_NAME = "wk";

    /**
     * Creation is synchronized on the class, so concurrent first calls build a single instance;
     * later calls ignore their context argument.
     */
    public static MarketChannelHelper getInstance(Context context) {
        synchronized (MarketChannelHelper.class) {
            if (mInstance == null) {
                mInstance = new MarketChannelHelper(context);
            }
        }
        return mInstance;
    }

    private MarketChannelHelper(Context context) {
        this.mChannelId = null;
        this.mContext = context;
    }

    /**
     * For version name 1.2.3 this gives "DEFAULT_1.2.3"; if looking up the package or version
     * throws, plain "DEFAULT" is used instead.
     */
    private String getChannelDefaultName() {
        String defaultId;
        try {
            String appPackageName = AppUtils.getAppPackageName();
            defaultId = "DEFAULT_" + AppUtils.getAppVersionName(appPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            defaultId = null;
        }
        return TextUtils.isEmpty(defaultId) ? CHANNEL_DEFAULT_NAME : defaultId;
    }

    /**
     * The assets are read only while mChannelId is empty; once a value is stored, later calls
     * return it directly.
     */
    public String getChannelID() {
        String newChannel = mChannelId;
        LogUtils.d(TAG, "getChannelID:newChannel:" + newChannel + " :mChannelId:" + mChannelId);
        if (TextUtils.isEmpty(mChannelId)) {
            try {
                String channelFromPackage = getChannelIDFromPackage();
                mChannelId = channelFromPackage;
                mChannelId = channelFromPackage.trim();
            } catch (Exception e) {
                // Any failure while reading or trimming counts as no channel, which triggers the
                // default-name fallback below.
                mChannelId = "";
            }
            if (TextUtils.isEmpty(mChannelId)) {
                mChannelId = getChannelDefaultName();
            }
            return mChannelId;
        }
        return mChannelId;
    }

    /**
     * Sizes the buffer from available() and decodes the bytes as UTF-8, using the platform charset
     * if UTF-8 is unsupported; an IOException, such as a missing asset, gives an empty string.
     */
    public String getChannelIDFromPackage() {
        InputStream inputStream = null;
        try {
            try {
                inputStream = this.mContext.getAssets().open(FILE_NAME);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                try {
                    String channelId = new String(buffer, 0, size, "UTF-8");
                    return channelId;
                } catch (UnsupportedEncodingException e) {
                    return new String(buffer, 0, size);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        } finally {
            // Runs on every return path above, so the stream is closed whether decoding succeeded
            // or an IOException was caught.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public ArrayList<String> getFirstTimeChannelIdFromPackage() {
        ArrayList<String> channelArray = new ArrayList<>();
        try {
            InputStream inputStream = this.mContext.getAssets().open(FIST_TIME_CHANNEL_NAME);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String data = new String(buffer, "UTF-8");
            if (!TextUtils.isEmpty(data)) {
                // For data "a\nb\n" this gives [a, b], since split drops trailing empty strings;
                // an empty asset or an IOException leaves the list empty.
                String[] channelStrings = data.split("\\n");
                for (String channelStr : channelStrings) {
                    channelArray.add(channelStr);
                    LogUtils.d(TAG, "getFirstTimeChannelIdFromPackage:" + channelStr);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return channelArray;
    }
}
