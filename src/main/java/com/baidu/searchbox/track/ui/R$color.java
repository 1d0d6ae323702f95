/*
 * Holds six named color integers as non-final public static fields, so each read fetches the
 * field's current value instead of a number the compiler copied into the caller.
 */
package com.baidu.searchbox.track.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
	public static int androidx_core_ripple_material_light = 2131099691;
	public static int androidx_core_secondary_text_default_material_light = 2131099692;
	public static int notification_action_color_filter = 2131100649;
	public static int notification_icon_bg_color = 2131100650;
	public static int ripple_material_light = 2131100692;
	public static int secondary_text_default_material_light = 2131100964;
	public static Interceptable $ic;
	/**
	 * Per-instance FieldHolder from the runtime library; marked transient, so Java serialization
	 * leaves it out, and no code in this class reads or writes it.
	 */
	public transient FieldHolder $fh;

	/**
	 * Same hook as the sibling classes: with $ic null the body is empty in effect.
	 */
	private R$color() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext newInitContext = TitanRuntime.newInitContext();
			interceptable.invokeUnInit(65536, newInitContext);
			int interceptFlag = newInitContext.flag & 1;
			if (interceptFlag != 0) {
				int secondFlag = newInitContext.flag & 2;
				newInitContext.thisArg = this;
				interceptable.invokeInitBody(65536, newInitContext);
				return;
			}
		}
	}
}
