/*
 * Zero-argument callback that, when run, passes its PreferenceStore to
 * SettingScreenKt.clearLocalDataAction and returns that result, so building the object triggers
 * nothing.
 */
package com.baidu.chengpiankmp.settings;

import composablefunctions.ZeroArgCallback;
import settingsdata.PreferenceStore;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ResourceLoadAction implements ZeroArgCallback {

    /**
     * Separate from the $ic of the other adapters: each class holds its own static slot.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PreferenceStore repository;

    public ResourceLoadAction(PreferenceStore repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // An installed interceptor may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // Returning objValue here skips clearLocalDataAction entirely for this call.
                return result.objValue;
            }
        }
        return SettingScreenKt.clearLocalDataAction(repository);
    }
}
