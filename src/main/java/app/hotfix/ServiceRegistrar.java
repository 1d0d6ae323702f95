/*
 * Binds three service instances to the names "ubc", "aps" and "config" on the given binder; each
 * registerServices call constructs new instances.
 */
package app.hotfix;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;

import binding.ServiceBinder;

import registry.ServiceModule;

import patch.ApsService;

import ubc.UbcService;

import config.ConfigService;

@Service
@Singleton
public class ServiceRegistrar implements ServiceModule {

    @Override
    public void registerServices(ServiceBinder binder) {
        binder.bind("ubc", new UbcService());
        binder.bind("aps", new ApsService());
        binder.bind("config", new ConfigService());

    }
}
