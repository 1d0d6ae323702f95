/*
 * Stores style ids in public static int fields with rising values, plus a private constructor that
 * hands control to the Titan Interceptable in $ic when it is set and its flag asks for it.
 */
package com.baidu.chengpian.importmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style
{

	private R$style()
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
	public static int Popup_Window_Animation_Fade = 2131820840;
	/**
	 * ai_import_layout_style and ai_import_text_style sit at adjacent values, 2131821199 and
	 * 2131821200.
	 */
	public static int ai_import_layout_style = 2131821199;
	public static int ai_import_text_style = 2131821200;
	public static int popup_show_style = 2131821281;
	public transient FieldHolder $fh;

}
