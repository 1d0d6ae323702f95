/*
 * Defers a call to SettingScreenKt.openPublishAgreementEntry with the SettingOption given at
 * construction, so the call happens only when invoke() runs, not when the object is made.
 */
package com.baidu.chengpiankmp.settings;

import composablefunctions.ZeroArgCallback;
import settingsdata.SettingOption;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PreferenceLoadAction implements ZeroArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SettingOption preferences;

    public PreferenceLoadAction(SettingOption preferences) {
        this.preferences = preferences;
    }

    @Override
    public final Object invoke() {
        // An installed interceptor may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV passes only this, as there are no call arguments to forward.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return SettingScreenKt.openPublishAgreementEntry(preferences);
    }
}
