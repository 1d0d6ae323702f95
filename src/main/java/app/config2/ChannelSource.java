/*
 * Gives the channel name that ChannelConfig.getChannel uses when none is set.
 */
package app.config2;

import com.baidu.pyramid.annotation.tekes.StableApi;

public interface ChannelSource {
    @StableApi
    public String getChannelName();
}
