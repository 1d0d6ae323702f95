/*
 * Keeps dimension ids as public static int fields, the three image_crop_item_ ones at consecutive
 * values 2131165625 to 2131165627, behind a private constructor that the Titan hook in $ic can
 * take over.
 */
package com.baidu.chengpian.importmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$dimen
{

	private R$dimen()
	{
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext initcontext = TitanRuntime.newInitContext();
			interceptable.invokeUnInit(65536, initcontext);
			int i = initcontext.flag;
			// A flag of 1 or 3 passes this test and the constructor returns after invokeInitBody;
			// a flag of 0 or 2 skips it.
			if ((i & 1) != 0) {
				int j = i & 2;
				initcontext.thisArg = this;
				interceptable.invokeInitBody(65536, initcontext);
				return;
			}
		}
	}

	public static Interceptable $ic;
	public static int image_crop_item_side_margin = 2131165625;
	public static int image_crop_item_side_padding = 2131165626;
	public static int image_crop_item_top_padding = 2131165627;
	public static int list_item_height = 2131165660;
	public transient FieldHolder $fh;

}
