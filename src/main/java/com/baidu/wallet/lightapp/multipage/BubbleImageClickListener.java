/*
 * Handles a tap on the title-bar bubble image for a BubbleImageTask. It runs the task's JavaScript
 * function in the task's cell, then logs a "title_qipao" click event with the task's title name
 * and the cell's current URL. BubbleImageTask.run creates and attaches this listener only when
 * LangbridgeCell.isBubbleEnabled is true for the cell.
 */
package com.baidu.wallet.lightapp.multipage;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.statistics.DXMSdkSAUtils;

import java.util.Arrays;

public class BubbleImageClickListener implements View.OnClickListener {
    /**
     * When set, the constructor and onClick are offered to this interceptor first; a non-null
     * result from invokeL skips onClick's own body.
     */
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public BubbleImageTask task;

    public BubbleImageClickListener(BubbleImageTask task) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{task};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor runs the constructor body itself, so task is
            // not assigned here.
            if ((flag & 1) != 0) {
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
            // Fields are read through the task at click time, so changes made to the task after
            // the listener was attached are used here.
            this.task.cell.executeJsFunction(this.task.jsFunction, null);
            DXMSdkSAUtils.onClickEvent("title_qipao", Arrays.asList(this.task.titleName, this.task.cell.currentUrl));
        }
    }
}
