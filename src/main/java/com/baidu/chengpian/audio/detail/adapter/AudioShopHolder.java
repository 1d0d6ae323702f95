/*
 * Shows one shop card in a RecyclerView row: create inflates the row, initView looks up its views,
 * and bindData fills them from an AudioEntity.ShopInfo, setting the level badge through
 * getLevelIcon. It then wires a FollowClickListener to the follow button and a ShopClickListener
 * to the whole row, both of which call back through the holder's mAudioClickListener. Each method
 * first offers the call to $ic and skips its own body when that returns a result; bindData needs
 * initView to have filled the view fields first.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AudioShopHolder extends AudioBaseHolder {

	// Hotfix interceptor installed by the Titan runtime
	public static Interceptable $ic;

	public transient FieldHolder $fh;

	public ImageView logoView;

	public TextView shopTitleView;

	public TextView goodsCountView;

	public TextView fanCountView;

	public TextView qualityView;

	public TextView followButton;

	public ImageView levelView;

	public AudioShopHolder(View itemView) {
		super(itemView);
		Interceptable interceptable = $ic;
		// The interceptor may replace the constructor body: invokeInitBody runs only when bit 1 of
		// the flag set by invokeUnInit is on.
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			context.initArgs = new Object[] { itemView };
			interceptable.invokeUnInit(65536, context);
			if ((context.flag & 1) != 0) {
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
			}
		}
	}

	public static RecyclerView.ViewHolder create(Context context, ViewGroup parent) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLL(65537, null, context, parent);
			if (result != null) {
				return (RecyclerView.ViewHolder) result.objValue;
			}
		}
		View view = LayoutInflater.from(context).inflate(R.layout.item_audio_shop,
				parent, false);
		AudioShopHolder holder = new AudioShopHolder(view);
		return holder;
	}

	/**
	 * Maps a level to a badge in bands: 1–2 give level_yp_icon, 3–4 level_jp_icon, 5–6
	 * level_zs_icon, 7 level_hg_icon, and anything outside 1–7 falls back to level_yp_icon, so 4
	 * gives level_jp_icon while 0 or 9 give level_yp_icon.
	 */
	public final int getLevelIcon(int level) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeI(1048576, this, level);
			if (result != null) {
				return result.intValue;
			}
		}
		int res = R.drawable.level_yp_icon;
		switch (level) {
		case 1:
		case 2:
			res = R.drawable.level_yp_icon;
			break;
		case 3:
		case 4:
			res = R.drawable.level_jp_icon;
			break;
		case 5:
		case 6:
			res = R.drawable.level_zs_icon;
			break;
		case 7:
			res = R.drawable.level_hg_icon;
			break;
		}
		return res;
	}

	@Override
	public void initView() {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
			return;
		}
		logoView = itemView.findViewById(R.id.iv_shop);
		shopTitleView = itemView.findViewById(R.id.tv_shop_title);
		goodsCountView = itemView.findViewById(R.id.tv_pro_num);
		fanCountView = itemView.findViewById(R.id.tv_fan_num);
		qualityView = itemView.findViewById(R.id.tv_quality);
		followButton = itemView.findViewById(R.id.btn_follow);
		levelView = itemView.findViewById(R.id.iv_shop_level);
	}

	@Override
	public void bindData(Object object, int position) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeLI(1048577, this, object, position) != null) {
			return;
		}
		super.bindData(object, position);
		if (object != null && object instanceof AudioEntity.ShopInfo) {
			final AudioEntity.ShopInfo shop = (AudioEntity.ShopInfo) object;
			ImageLoader2.getInstance().loadRoundedWithTransform(itemView.getContext(),
					shop.logo, itemView.getContext().getResources().getDrawable(
							com.baidu.chengpian.uniformcomponent.R.drawable.course_default_bg),
					logoView,3);
			shopTitleView.setText(shop.shopName);
			goodsCountView.setText("商品 " + shop.goodsCount);
			// Only the follower count goes through StringFormatUtils.formatIntCount; goods count
			// and score are concatenated as they are.
			fanCountView.setText("粉丝 " + StringFormatUtils.formatIntCount(shop.followCount));
			qualityView.setText("内容质量 " + shop.score);
			// Both branches set the text so a recycled row never keeps the previous shop's follow
			// label.
			if (shop.isFollowed) {
				followButton.setText("已关注");
			} else {
				followButton.setText("+ 关注店铺");
			}
			// shopLevel is a string; a null or non-numeric value throws, is caught and printed
			// here, and levelView keeps whatever drawable it already had while the listeners below
			// are still attached.
			try {
				int level = Integer.parseInt(shop.shopLevel);
				levelView.setImageDrawable(levelView.getResources().getDrawable(
						getLevelIcon(level)));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The button's own listener takes its clicks, so tapping it does not also fire the
			// row's ShopClickListener.
			followButton.setOnClickListener(new FollowClickListener(this, shop));
			itemView.setOnClickListener(new ShopClickListener(this));
		}
	}
}
