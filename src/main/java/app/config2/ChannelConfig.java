/*
 * Holds one shared channel value, created lazily under a class lock. getChannel prefers a channel
 * set through setChannel and otherwise asks the ChannelSource from ChannelProvider.
 */
package app.config2;

import android.text.TextUtils;

import com.baidu.pyramid.annotation.tekes.StableApi;

@StableApi
public class ChannelConfig {
    public static ChannelConfig instance = null;
    public String channel;

    public static ChannelConfig getInstance() {
        if (ChannelConfig.instance == null) {
            synchronized (ChannelConfig.class) {
                if (ChannelConfig.instance == null) {
                    ChannelConfig.instance = new ChannelConfig();
                }
            }
        }
        return ChannelConfig.instance;
    }

    /**
     * @return 渠道号
     */
    public String getChannel() {
        // A null or empty stored channel counts as unset, so calling setChannel with "" restores
        // the fallback.
        if (!TextUtils.isEmpty(this.channel)) {
            return this.channel;
        }
        return ChannelProvider.getConfig().getChannelName();
    }

    /**
     * @param channel 渠道号
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }
}
