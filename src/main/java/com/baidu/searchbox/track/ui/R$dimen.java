/*
 * Holds twenty-two named dimension integers, declared in ascending order of value, which here also
 * matches the alphabetical order of their names; the class only stores them and has no methods
 * apart from its private constructor.
 */
package com.baidu.searchbox.track.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$dimen {
	/**
	 * These fields are not final, so they are not constant expressions: they cannot serve as
	 * switch case labels, and any code may reassign them while the program runs.
	 */
	public static int compat_button_inset_horizontal_material = 2131165351;
	public static int compat_button_inset_vertical_material = 2131165352;
	public static int compat_button_padding_horizontal_material = 2131165353;
	public static int compat_button_padding_vertical_material = 2131165354;
	public static int compat_control_corner_material = 2131165355;
	public static int compat_notification_large_icon_max_height = 2131165356;
	public static int compat_notification_large_icon_max_width = 2131165357;
	public static int notification_action_icon_size = 2131165712;
	public static int notification_action_text_size = 2131165713;
	public static int notification_big_circle_margin = 2131165715;
	public static int notification_content_margin_start = 2131165716;
	public static int notification_large_icon_height = 2131165717;
	public static int notification_large_icon_width = 2131165718;
	public static int notification_main_column_padding_top = 2131165719;
	public static int notification_media_narrow_margin = 2131165720;
	public static int notification_right_icon_size = 2131165721;
	public static int notification_right_side_padding_top = 2131165722;
	public static int notification_small_icon_background_padding = 2131165723;
	public static int notification_small_icon_size_as_large = 2131165724;
	public static int notification_subtext_size = 2131165725;
	public static int notification_top_pad = 2131165726;
	public static int notification_top_pad_large_text = 2131165727;
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	/**
	 * When $ic is set, invokeUnInit fills the new InitContext; only a set low bit (flag & 1) makes
	 * the constructor store this in thisArg, call invokeInitBody with the same 65536 code, and
	 * return early. With the bit clear, construction simply finishes with nothing done.
	 */
	private R$dimen() {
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
