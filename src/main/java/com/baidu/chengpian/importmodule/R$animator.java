/*
 * Publishes two animator ids whose values come from the same-named fields of R.animator, copied
 * when this class is initialized; the private constructor lets the Titan Interceptable in $ic take
 * over its body when one is set.
 */
package com.baidu.chengpian.importmodule;

import com.baidu.chengpian.importmodule.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$animator
{

	private R$animator()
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
	/**
	 * The copy is made once, so reassigning the R.animator fields later does not update these two
	 * values.
	 */
	public static int anim_ai_pic_in = R.animator.anim_ai_pic_in;
	public static int anim_ai_pic_out = R.animator.anim_ai_pic_out;
	public transient FieldHolder $fh;

}
