/*
 * Routes a choice from a bottom list dialog to the publish screen: position 0 opens the camera,
 * position 1 starts picking images, and -1 only records a statistics event. Each handled choice
 * reports its own action id to BdStatisticsService after the screen action runs. The listener
 * keeps the activity it was built with and uses no other state.
 */
package com.baidu.cpgc.tab.activity;

import com.baidu.chengpian.base.view.widget.CpBottomListDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PickerClickListener implements CpBottomListDialog.OnItemClickListener {
    /**
     * When a static Interceptable is installed, the constructor and onItemClick first offer the
     * call to it. Flag bit 1 on construction, or a non-null result from invokeI, means the
     * interceptor handled the call, so the normal body is skipped.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PublishActivity activity;

    public PickerClickListener(PublishActivity publishActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {publishActivity};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.activity = publishActivity;
    }

    @Override // com.baidu.chengpian.base.view.widget.CpBottomListDialog.OnItemClickListener
    public void onItemClick(int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, position) == null) {
            // Any position other than -1, 0 or 1 falls through every branch and does nothing, not
            // even a tracking call.
            if (position != -1) {
                if (position != 0) {
                    if (position == 1) {
                        PublishActivity.pickImagesFor(this.activity);
                        BdStatisticsService.getInstance().trackAction("10135");
                        return;
                    }
                    return;
                }
                this.activity.gotoCamera();
                BdStatisticsService.getInstance().trackAction("10134");
                return;
            }
            BdStatisticsService.getInstance().trackAction("10136");
        }
    }
}
