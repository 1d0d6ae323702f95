/*
 * Handles the confirm and delayed-cancel buttons of the source document pop-up. On confirm it may
 * log an immediate-click statistic, reports success to the held AiCheckBase callback, and closes
 * the pop-up unless the full pop view is showing. On cancel it only closes the pop-up. Each
 * handler runs its body only when no Titan interceptor is installed or the interceptor returns
 * null.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.base.AiCheckBase;

public class ConfirmClickListener implements SourceDocView.ConfirmBtnListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * May be null; onConfirm then skips the success report but still closes the pop-up when
     * needed.
     */
    public final AiCheckBase callback;
    /**
     * When true, a confirm also sends the source_click_immediately event with act_id 5306.
     */
    public final boolean immediate;

    public ConfirmClickListener(boolean isImmediate, AiCheckBase aiCheckBase) {
        this.immediate = isImmediate;
        this.callback = aiCheckBase;
    }

    @Override // com.baidu.chengpian.onlinewenku.view.widget.SourceDocView.ConfirmBtnListener
    public void onCancelWithDelay() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            SourceDocView.dissmissPop();
        }
    }

    @Override // com.baidu.chengpian.onlinewenku.view.widget.SourceDocView.ConfirmBtnListener
    public void onConfirm() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (this.immediate) {
                BdStatisticsService.getInstance().sendEvent("source_click_immediately", "act_id", 5306);
            }
            AiCheckBase aiCheckBase = this.callback;
            if (aiCheckBase != null) {
                aiCheckBase.onSuccess(0, 0);
            }
            if (!SourceDocView.isFullPopView) {
                SourceDocView.dissmissPop();
            }
        }
    }
}
