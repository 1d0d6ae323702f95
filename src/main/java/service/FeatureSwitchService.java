/*
 * A singleton implementation of FeatureSwitch with the switch fixed off, carrying the service and
 * singleton annotations.
 */
package service;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;

import app.flags.FeatureSwitch;

@Service
@Singleton
public class FeatureSwitchService implements FeatureSwitch {

    // Always reports the feature as disabled.
    @Override
    public boolean isEnabled() {
        return false;
    }

}
