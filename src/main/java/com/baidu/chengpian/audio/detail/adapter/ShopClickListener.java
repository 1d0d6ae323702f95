/*
 * Handles a tap anywhere on a shop row by calling onShareClick on the holder's
 * mAudioClickListener, doing nothing while that listener is null.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ShopClickListener implements View.OnClickListener {

	// Hotfix interceptor installed by the Titan runtime
	public static Interceptable $ic;

	public transient FieldHolder $fh;

	public AudioShopHolder holder;

	public ShopClickListener(AudioShopHolder holder) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			context.initArgs = new Object[] { holder };
			interceptable.invokeUnInit(65536, context);
			if ((context.flag & 1) != 0) {
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				// This return skips assigning holder when the interceptor runs the constructor
				// body instead.
				return;
			}
		}
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
			return;
		}
		// The listener is looked up at click time, so one set on the holder after binding is still
		// used.
		if (holder.mAudioClickListener != null) {
			holder.mAudioClickListener.onShareClick();
		}
	}
}
