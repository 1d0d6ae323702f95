/*
 * Sends each checked-state change of a compound button to the static
 * DebugSwitchPage.onMyWorksChecked with the same button and new state. No fields beyond the hook
 * slots are kept, so the default constructor is enough.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.widget.CompoundButton;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MyWorksCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Titan hotfix hook; a non-null result replaces the method body
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Interceptable interceptable = $ic;
        // A non-null hook result suppresses onMyWorksChecked for this change only.
        if (interceptable == null || interceptable.invokeLZ(1048576, this, compoundButton, isChecked) == null) {
            DebugSwitchPage.onMyWorksChecked(compoundButton, isChecked);
        }
    }
}
