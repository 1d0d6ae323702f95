/*
 * Holds seven named layout integers in public static fields, in ascending order of value, together
 * with the interceptor field and a private constructor routed through it.
 */
package com.baidu.searchbox.track.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
	public static int custom_dialog = 2131558630;
	/**
	 * notification_action and notification_action_tombstone hold adjacent values, 2131559363 and
	 * 2131559364; the stretch up to 2131559372 has no field in this class.
	 */
	public static int notification_action = 2131559363;
	public static int notification_action_tombstone = 2131559364;
	public static int notification_template_custom_big = 2131559372;
	public static int notification_template_icon_group = 2131559373;
	public static int notification_template_part_chronometer = 2131559377;
	public static int notification_template_part_time = 2131559378;
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	/**
	 * Runs nothing unless $ic is non-null and its invokeUnInit sets bit 1, in which case
	 * invokeInitBody gets this object and the constructor returns.
	 */
	private R$layout() {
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
