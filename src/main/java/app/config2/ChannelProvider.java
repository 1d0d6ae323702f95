/*
 * Supplies the ChannelSource that ChannelConfig falls back to, taken from BrandProviderHolder's
 * shared instance.
 */
package app.config2;

import app.provider.BrandProviderHolder;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;

@Autowired
public class ChannelProvider {
    @Inject
    public static ChannelSource getConfig() {
        return BrandProviderHolder.getInstance();
    }
}
