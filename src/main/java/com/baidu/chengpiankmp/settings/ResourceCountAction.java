/*
 * Zero-argument callback that, when run, hands its PreferenceStore to SettingScreenKt.logoutEntry
 * and returns that result; constructing it performs no work.
 */
package com.baidu.chengpiankmp.settings;

import composablefunctions.ZeroArgCallback;
import settingsdata.PreferenceStore;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ResourceCountAction implements ZeroArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PreferenceStore repository;

    public ResourceCountAction(PreferenceStore repository) {
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // An installed interceptor may take over this call.
        Interceptable interceptable = $ic;
        // When the static Interceptable is set and yields a non-null result, logoutEntry is not
        // called at all.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return SettingScreenKt.logoutEntry(repository);
    }
}
