/*
 * Forwards every checked-state change of a compound button to the static
 * DebugSwitchPage.onCommunityChecked, passing the same button and boolean. Because the handler is
 * static, this listener captures no page and takes no constructor arguments, so one instance can
 * be attached to any button.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.widget.CompoundButton;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CommunityCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Titan hotfix hook; a non-null result replaces the method body
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Interceptable interceptable = $ic;
        // The || short-circuits, so invokeLZ is not called at all when no hook is installed.
        if (interceptable == null || interceptable.invokeLZ(1048576, this, compoundButton, isChecked) == null) {
            DebugSwitchPage.onCommunityChecked(compoundButton, isChecked);
        }
    }
}
