/*
 * Passes each checked-state change of a compound button on to the static
 * DebugSwitchPage.onKmpSettingChecked, unchanged. The listener holds no page reference, so all
 * effects of the toggle live in that static handler.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.widget.CompoundButton;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class KmpSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Titan hotfix hook; a non-null result replaces the method body
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Interceptable interceptable = $ic;
        // With no hook installed, the handler runs for every change, whether the switch is turned
        // on or off.
        if (interceptable == null || interceptable.invokeLZ(1048576, this, compoundButton, isChecked) == null) {
            DebugSwitchPage.onKmpSettingChecked(compoundButton, isChecked);
        }
    }
}
