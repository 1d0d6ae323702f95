package com.baidu.chengpian;

import javax.inject.Inject;
import javax.inject.Named;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's part for the manifest's content providers, as Android does it: after the Application is
 * attached and before its onCreate, every enabled provider of the manifest is created, attached
 * (onCreate) and registered for its authorities. Robolectric holds this step but leaves it off; this
 * environment turns it on for the start and every test (named for Robolectric's plugin finder in
 * META-INF/services/org.robolectric.internal.AndroidSandbox$TestEnvironmentSpec).
 */
public class ManifestProvidersEnvironment extends AndroidTestEnvironment {
    @Inject
    public ManifestProvidersEnvironment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
            ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
        super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
        setInstallContentProviders(true);
    }

    /** Names this environment to the sandbox. */
    public static class Spec extends AndroidSandbox.TestEnvironmentSpec {
        public Spec() {
            super(ManifestProvidersEnvironment.class);
        }
    }
}
