/*
 * Shows one recommended course in a RecyclerView row: create inflates the row and wraps it in a
 * holder, initView looks up the child views, and bindData fills them from an
 * AudioRecEntity.AudioRemInfo and attaches a CourseClickListener. Each method first offers the
 * call to $ic and skips its own body when that returns a result. bindData writes through the view
 * fields, so initView must have run on this holder before the first bind.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.detail.model.entity.AudioRecEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AudioRecomHolder extends AudioBaseHolder {

	// Hotfix interceptor installed by the Titan runtime
	public static Interceptable $ic;

	public transient FieldHolder $fh;

	public ImageView coverImage;

	public TextView titleView;

	public TextView countView;

	public TextView priceView;

	public TextView oldPriceView;

	public AudioRecomHolder(View itemView) {
		super(itemView);
		// With $ic set, the arguments go to invokeUnInit first, and the replacement body runs,
		// with this holder as receiver, only when bit 1 of the returned flag is set;
		// super(itemView) has already run either way.
		Interceptable interceptable = $ic;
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
		// attachToRoot is false because RecyclerView attaches the row itself; the parent only
		// supplies layout params.
		View view = LayoutInflater.from(context).inflate(R.layout.item_audio_rec,
				parent, false);
		AudioRecomHolder holder = new AudioRecomHolder(view);
		return holder;
	}

	@Override
	public void initView() {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
			return;
		}
		coverImage = itemView.findViewById(R.id.iv_rec_img);
		titleView = itemView.findViewById(R.id.tv_title);
		countView = itemView.findViewById(R.id.tv_audio_count);
		priceView = itemView.findViewById(R.id.tv_price);
		oldPriceView = itemView.findViewById(R.id.tv_oldprice);
		oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
	}

	@Override
	public void bindData(Object object, int position) {
		Interceptable interceptable = $ic;
		if (interceptable != null && interceptable.invokeLI(1048576, this, object, position) != null) {
			return;
		}
		super.bindData(object, position);
		// Any other object, null included, leaves the views as they were and sets no click
		// listener.
		if (object != null && object instanceof AudioRecEntity.AudioRemInfo) {
			final AudioRecEntity.AudioRemInfo audio = (AudioRecEntity.AudioRemInfo) object;
			ImageLoader2.getInstance().loadRoundedWithTransform(itemView.getContext(),
					audio.courseImgUrl, itemView.getContext().getResources().getDrawable(
							com.baidu.chengpian.uniformcomponent.R.drawable.course_default_bg),
					coverImage,3);
			titleView.setText(audio.courseTitle);
			countView.setText("共" + audio.audioCounts + "节");
			// The ¥ sign (U+00A5) is prepended to the raw value, so a price of 9.9 shows as ¥9.9,
			// with no rounding.
			priceView.setText("\u00A5" + audio.price);

			// Visibility is set in both branches because holders are recycled; otherwise a row
			// that once showed a discount would keep the struck-through old price.
			if (audio.isSetDiscount) {
				oldPriceView.setVisibility(View.VISIBLE);
				oldPriceView.setText("\u00A5" + audio.originPrice);
			} else {
				oldPriceView.setVisibility(View.GONE);
			}
			// A fresh listener per bind makes a click open the course bound last.
			itemView.setOnClickListener(new CourseClickListener(this, audio));
		}
	}
}
