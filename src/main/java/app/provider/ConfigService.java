package app.provider;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.ubc.GuideTrigger;

@Service
@Singleton
public class ConfigService implements GuideTrigger {

    /**
     * Gate for the guide trigger, true only when the main page flag is set.
     */
    @Override
    public boolean isEnabled() {
        // Make sure the config is initialized before reading the flag
        WKConfig.getInstance();
        return WKConfig.mainPageEnabled;
    }
}
