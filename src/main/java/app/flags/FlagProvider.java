package app.flags;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;

import app.provider.FeatureFlagProviderHolder;

/**
 * 提供注入的flag实现类。
 */
@Autowired
public class FlagProvider {

    /**
     * 获得注入的FeatureSwitch实现类实例。
     *
     * @return the injected object instance of {@link FeatureSwitch}
     */
    @Inject
    public static FeatureSwitch getFeatureSwitch() {
        // Returns whatever the holder's getInstance yields; nothing is cached or null-checked
        // here.
        return FeatureFlagProviderHolder.getInstance();
    }

}
