/*
 * Holds two named string integers, app_name and status_bar_notification_info_overflow, as
 * non-final public static fields read at run time, with the same private intercepted constructor
 * as the sibling classes.
 */
package com.baidu.searchbox.track.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
	public static int app_name = 2131755248;
	public static int status_bar_notification_info_overflow = 2131756700;
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	/**
	 * With $ic null this does nothing.
	 */
	private R$string() {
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
