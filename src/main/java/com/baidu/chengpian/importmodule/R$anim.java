/*
 * Holds animation ids as public static int fields that are read at run time and may be reassigned,
 * since none is final; the private constructor first lets the Titan Interceptable in $ic claim its
 * body.
 */
package com.baidu.chengpian.importmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim
{

	private R$anim()
	{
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
	public static int slide_in_bottom_delay = 2130772100;
	/**
	 * zoom_in and zoom_out sit on adjacent values, 2130772134 and 2130772135.
	 */
	public static int zoom_in = 2130772134;
	public static int zoom_out = 2130772135;
	public transient FieldHolder $fh;

}
