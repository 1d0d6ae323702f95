/*
 * Forwards taps on a shop card's follow button to the holder's mAudioClickListener, picking the
 * callback from the shop's follow state after dropping rapid repeat taps.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.view.View;

import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FollowClickListener implements View.OnClickListener {

	// Hotfix interceptor installed by the Titan runtime
	public static Interceptable $ic;

	public transient FieldHolder $fh;

	public AudioShopHolder holder;

	public AudioEntity.ShopInfo info;

	public FollowClickListener(AudioShopHolder holder,
			AudioEntity.ShopInfo info) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			context.initArgs = new Object[] { holder, info };
			interceptable.invokeUnInit(65536, context);
			if ((context.flag & 1) != 0) {
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				// This return skips the field assignments when the interceptor runs the
				// constructor body instead.
				return;
			}
		}
		this.holder = holder;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeL(1048576, this, v) != null) {
			return;
		}
		// Returns before any callback whenever ClickUtils3.isQuickDoubleTap() reports true.
		if (ClickUtils3.isQuickDoubleTap()) {
			return;
		}

		if (holder.mAudioClickListener != null) {
			// isFollowed is read at click time from the ShopInfo bound to the row: followed calls
			// onCatalogMore, not followed calls onBuyClick.
			if (info.isFollowed) {
				holder.mAudioClickListener.onCatalogMore();
			} else {
				holder.mAudioClickListener.onBuyClick();
			}
		}
	}
}
