/*
 * Stores one named integer, fragment_fast_out_extra_slow_in, in a public static field; the class
 * has no methods and only a private constructor.
 */
package com.baidu.searchbox.track.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim {
	public static int fragment_fast_out_extra_slow_in = 2130772053;
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	/**
	 * Does nothing while $ic is null; otherwise, when invokeUnInit sets bit 1 of the context flag,
	 * invokeInitBody receives this object and the constructor returns.
	 */
	private R$anim() {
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
