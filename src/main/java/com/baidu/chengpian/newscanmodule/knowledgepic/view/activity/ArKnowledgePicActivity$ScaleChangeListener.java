/*
 * Sends a zoom statistics event when the user starts zooming the preview. It collapses the stream
 * of scale-change callbacks that a pinch gesture produces into one event per burst. Its only state
 * is the time of the last callback, kept per listener instance; initViews attaches a single
 * instance to the preview.
 */
package com.baidu.chengpian.newscanmodule.knowledgepic.view.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.github.chrisbanes.photoview.OnScaleChangedListener;

public class ArKnowledgePicActivity$ScaleChangeListener implements OnScaleChangedListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ArKnowledgePicActivity activity;
    /**
     * Wall-clock time in milliseconds of the most recent scale change. It is zero until the first
     * change, so the first zoom of the screen logs an event.
     */
    public long lastZoomTime;

    public ArKnowledgePicActivity$ScaleChangeListener(ArKnowledgePicActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 0x1) != 0) {
                int newFlag = flag & 0x2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
        this.lastZoomTime = 0;
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{Float.valueOf(scaleFactor),
                Float.valueOf(focusX), Float.valueOf(focusY)}) == null) {
            long currentTime = System.currentTimeMillis();
            // An event is sent only when more than 300 ms have passed since the previous callback.
            // For example, callbacks at 1000, 1100 and 1250 ms send one event, and a callback at
            // 1600 ms sends another.
            if (currentTime - this.lastZoomTime > 300) {
                BdStatisticsService.getInstance().sendEvent("ar_pic_zoom", "act_id", 5537);
            }
            // The timestamp is updated on every callback, not only when an event is sent. A
            // continuous pinch therefore keeps pushing the 300 ms window forward and logs once.
            this.lastZoomTime = currentTime;
        }
    }
}
