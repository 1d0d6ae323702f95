/*
 * Resolves the app's distribution channel once per process and keeps it in a lazily created
 * singleton. Construction opens a private preferences file, reads the raw channel from the first
 * line of a bundled raw resource, falling back to the "channel" asset, and then takes the channel
 * saved in preferences. When nothing is saved, the raw value is stored, so later launches keep
 * that saved value ahead of whatever the bundled files hold. Both results sit in public fields and
 * are read through the getters.
 */
package app.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.common.param.R;
import com.baidu.pyramid.annotation.tekes.StableApi;

import app.config6.SwitchConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import component.toolkit.utils.App;

/**
 * 渠道配置
 */
public class ChannelConfig {

    public static boolean isDebugMode = SwitchConfig.isTraceEnabled();

    /**
     * Set by the first getInstance call, which also runs init.
     */
    public static ChannelConfig instance;

    public SharedPreferences prefs;

    public String channel;
    public String rawChannel;

    public ChannelConfig() {
        init();
    }

    @StableApi
    public static ChannelConfig getInstance() {
        if (instance == null) {
            synchronized (ChannelConfig.class) {
                // Checking again inside the class lock means two threads racing on the first call
                // create only one instance.
                if (instance == null) {
                    instance = new ChannelConfig();
                }
            }
        }
        return instance;
    }

    @StableApi
    public String getChannel() {
        return channel;
    }

    @StableApi
    public String getRawChannel() {
        return rawChannel;
    }

    public final void init() {
        prefs = App.getInstance().app.getSharedPreferences("com.baidu.common.pubparam", Context.MODE_PRIVATE);
        // Must come first, because resolveChannel falls back to rawChannel.
        resolveRawChannel();
        resolveChannel();
    }

    public final void resolveChannel() {
        channel = readSavedChannel();
        // A saved non-empty value wins. If both values are empty, channel stays null or empty and
        // nothing is written.
        if (TextUtils.isEmpty(channel) && !TextUtils.isEmpty(rawChannel)) {
            channel = rawChannel;
            saveChannel();
        }
    }

    /**
     * 优先读取res/raw/tnconfig中的渠道值，为空时读取assets/channel文件中的渠道值
     */
    public final void resolveRawChannel() {
        rawChannel = readRawResourceChannel();
        if (TextUtils.isEmpty(rawChannel)) {
            // Also null when the asset is missing or unreadable, because read errors are
            // swallowed.
            rawChannel = readAssetChannel();
        }
    }

    public final String readSavedChannel() {
        return prefs.getString("channel", null);
    }

    public final String readAssetChannel() {
        InputStream stream = null;
        BufferedReader reader = null;
        String channel = null;
        try {
            stream = App.getInstance().app.getAssets().open("channel");
            reader = new BufferedReader(new InputStreamReader(stream));
            // Only the first line counts, and it is null for an empty file.
            channel = reader.readLine();
        } catch (Exception e) {
            // 读取失败时返回null
        } finally {
            // Each close has its own try, so a failure closing one still lets the other run.
            try {
                if (stream != null)
                    stream.close();
            } catch (Exception e) {
            }
            try {
                if (reader != null)
                    reader.close();
            } catch (Exception e) {
            }
        }
        return channel;
    }

    public final String readRawResourceChannel() {
        InputStream stream = null;
        BufferedReader reader = null;
        String channel = null;
        try {
            stream = App.getInstance().app.getResources()
                    .openRawResource(R.raw.tnconfig);
            reader = new BufferedReader(new InputStreamReader(stream));
            channel = reader.readLine();
        } catch (Exception e) {
            // 读取失败时返回null
        } finally {
            try {
                if (stream != null)
                    stream.close();
                if (reader != null)
                    reader.close();
            } catch (Exception e) {
            }
        }
        return channel;
    }

    public final void saveChannel() {
        // apply() commits asynchronously, so the write is not yet on disk when this returns.
        prefs.edit().putString("channel", channel).apply();
    }
}
