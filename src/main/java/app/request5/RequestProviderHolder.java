/*
 * Gives PriorityScheduler its config provider; the shown body returns the interface's default
 * instance, whose config is null.
 */
package app.request5;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;

@Autowired
public class RequestProviderHolder {
    @Inject
    public static RequestConfigProvider getProvider() {
        return RequestConfigProvider.defaultProvider;
    }
}
