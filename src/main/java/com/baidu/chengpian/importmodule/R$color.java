/*
 * Keeps color ids in public static int fields, listed by rising value, with a private constructor
 * that hands its body to the Titan Interceptable in $ic when that hook is set and asks for it.
 */
package com.baidu.chengpian.importmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color
{

	private R$color()
	{
		// With $ic null, which is the default for a static field, the constructor does nothing at
		// all.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext initcontext = TitanRuntime.newInitContext();
			interceptable.invokeUnInit(65536, initcontext);
			int i = initcontext.flag;
			if ((i & 1) != 0) {
				int j = i & 2;
				initcontext.thisArg = this;
				interceptable.invokeInitBody(65536, initcontext);
				return;
			}
		}
	}

	public static Interceptable $ic;
	public static int import_background_white = 2131100290;
	public static int import_gray = 2131100291;
	public static int menu_text_selector = 2131100620;
	public static int wenku_menu_pressed = 2131101156;
	public transient FieldHolder $fh;

}
