/*
 * Holds twelve named drawable integers in public static fields, listed in ascending order of
 * value; the class is a plain value holder whose private constructor goes through the same
 * optional interceptor as its siblings.
 */
package com.baidu.searchbox.track.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {
	/**
	 * Because the field is not final, the compiler does not fold its value into callers; each use
	 * reads the static field at the moment it runs.
	 */
	public static int notification_action_background = 2131232779;
	public static int notification_bg = 2131232780;
	public static int notification_bg_low = 2131232781;
	public static int notification_bg_low_normal = 2131232782;
	public static int notification_bg_low_pressed = 2131232783;
	public static int notification_bg_normal = 2131232784;
	public static int notification_bg_normal_pressed = 2131232785;
	public static int notification_icon_background = 2131232786;
	public static int notification_template_icon_bg = 2131232789;
	public static int notification_template_icon_low_bg = 2131232790;
	public static int notification_tile_bg = 2131232791;
	public static int notify_panel_notification_icon_bg = 2131232792;
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	/**
	 * No code in this class calls this constructor; if one is created anyway, the interceptor hook
	 * alone decides whether invokeInitBody runs for it.
	 */
	private R$drawable() {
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
