/*
 * Handles a tap on the title bar's right image zone for a BubbleImageTask. If bubbles are not
 * enabled for the task's cell, it first calls hideBubble(true). It then runs the task's JavaScript
 * function and logs the click event "title_tubiao" with the task's title name and the cell's
 * current URL, the same steps BubbleImageClickListener takes with its own event name.
 */
package com.baidu.wallet.lightapp.multipage;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;

import java.util.Arrays;

public class RightImageClickListener implements View.OnClickListener {
    /**
     * When set, the constructor and onClick are offered to this interceptor first; a non-null
     * result from invokeL skips onClick's own body.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public BubbleImageTask task;

    public RightImageClickListener(BubbleImageTask task) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{task};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // the Titan hook has taken over the constructor body
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.task = task;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // Bubble enablement is checked at each click, not when the listener was attached.
            if (!LangbridgeCell.isBubbleEnabled(this.task.cell)) {
                this.task.cell.titleBar.hideBubble(true);
            }
            // The JS function runs whether or not the bubble was hidden just before.
            this.task.cell.executeJsFunction(this.task.jsFunction, null);
            DXMSdkSAUtils.onClickEvent("title_tubiao", Arrays.asList(this.task.titleName, this.task.cell.currentUrl));
        }
    }
}
