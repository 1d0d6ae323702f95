/*
 * Two-argument callback that captures the title, three flags, a change callback, a click callback
 * and two int values for one setting item, and when invoked with a Composer and an Integer passes
 * them all, in that order, to NotificationSettingsScreenKt.settingItemContent.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.OneArgCallback;
import composablefunctions.TwoArgCallback;
import composablefunctions.ZeroArgCallback;

public final class SettingItemComposable implements TwoArgCallback {
    // Hot-patch hook; a non-null result from it replaces the default call.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean checked;
    public final boolean enabled;
    public final int iconRes;
    public final int labelRes;
    public final OneArgCallback onChange;
    public final ZeroArgCallback onClick;
    public final boolean selected;
    public final String title;

    /**
     * Parameters map positionally: z to checked, z2 to enabled, z3 to selected, i to iconRes and
     * i2 to labelRes; the three booleans and two ints share types, so mixing their order is not
     * caught by the compiler.
     */
    public SettingItemComposable(String str, boolean z, boolean z2, boolean z3, OneArgCallback oneArgCallback, ZeroArgCallback zeroArgCallback, int i, int i2) {
        this.title = str;
        this.checked = z;
        this.enabled = z2;
        this.selected = z3;
        this.onChange = oneArgCallback;
        this.onClick = zeroArgCallback;
        this.iconRes = i;
        this.labelRes = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, obj, obj2)) == null) ? NotificationSettingsScreenKt.settingItemContent(this.title, this.checked, this.enabled, this.selected, this.onChange, this.onClick, this.iconRes, this.labelRes, (Composer) obj, (Integer) obj2) : invokeLL.objValue;
    }
}
