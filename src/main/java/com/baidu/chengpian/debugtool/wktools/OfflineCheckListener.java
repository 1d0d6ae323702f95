/*
 * Forwards checked-state changes of a compound button to the static
 * DebugSwitchPage.onOfflineChecked. Unlike the other switch listeners, it also passes the
 * DebugSwitchPage captured at construction as the first argument, so the handler can act on that
 * page.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.widget.CompoundButton;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class OfflineCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Titan hotfix hook; a non-null result replaces the method body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The one page instance the offline handler receives; it is set once and never changes.
     */
    public final DebugSwitchPage switchPage;

    public OfflineCheckListener(DebugSwitchPage switchPage) {
        this.switchPage = switchPage;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048576, this, compoundButton, isChecked) == null) {
            // The page comes before the button and state, matching the static handler's parameter
            // order.
            DebugSwitchPage.onOfflineChecked(this.switchPage, compoundButton, isChecked);
        }
    }
}
