/*
 * Handles a tap on a recommended-course row: it opens the course's detail screen by courseHstrId,
 * then sends a statistics event chosen by the holder's mFr value. It keeps the holder and course
 * it was built with, so each bind creates a new listener.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.view.View;

import com.baidu.chengpian.audio.detail.AudioDetailActivity;
import com.baidu.chengpian.audio.detail.model.entity.AudioRecEntity;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CourseClickListener implements View.OnClickListener {

	// Hotfix interceptor installed by the Titan runtime
	public static Interceptable $ic;

	public transient FieldHolder $fh;

	public AudioRecomHolder holder;

	public AudioRecEntity.AudioRemInfo info;

	public CourseClickListener(AudioRecomHolder holder,
			AudioRecEntity.AudioRemInfo info) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext context = TitanRuntime.newInitContext();
			context.initArgs = new Object[] { holder, info };
			interceptable.invokeUnInit(65536, context);
			if ((context.flag & 1) != 0) {
				context.thisArg = this;
				interceptable.invokeInitBody(65536, context);
				// When the interceptor takes over the constructor, this return skips the field
				// assignments, leaving holder and info to the replacement body.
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
		AudioDetailActivity.startAudioDetailActivity(holder.itemView.getContext(), info.courseHstrId);

		// "play" sends event 6551 and "detail" sends 6543, each with frPage and courseId; any
		// other mFr, null included since equals is called on the literal, sends nothing, though
		// the activity has already started.
		if ("play".equals(holder.mFr)) {
			BdStatisticsService.getInstance().sendEvent("6551","act_id","6551","frPage",holder.mFr,"courseId",info.courseHstrId);
		} else if ("detail".equals(holder.mFr)) {
			BdStatisticsService.getInstance().sendEvent("6543","act_id","6543","frPage",holder.mFr,"courseId",info.courseHstrId);
		}

	}
}
