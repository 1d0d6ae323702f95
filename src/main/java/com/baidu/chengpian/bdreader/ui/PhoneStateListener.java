/*
 * Bridges PhoneStateManager events into a BDReaderHeaderView. A TIME_TICK event formats the
 * model's current time with the pattern HH:mm and sets it as the clock text. A BATTERY_CHANGED
 * event stores the model's battery level on the view and then applies it to the gauge. Any other
 * action is ignored.
 */
package com.baidu.chengpian.bdreader.ui;

import com.baidu.chengpian.bdreader.ui.manager.PhoneStateManager;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import timeutil.TimeFormatter;
import com.baidu.chengpian.bdreader.ui.manager.PhoneStateModel;

public class PhoneStateListener implements PhoneStateManager.OnPhoneStateChangedListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once by the constructor; it stays null if the interceptor runs the constructor body
     * instead.
     */
    public BDReaderHeaderView headerView;

    public PhoneStateListener(BDReaderHeaderView bDReaderHeaderView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{bDReaderHeaderView};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.headerView = bDReaderHeaderView;
    }

    @Override // com.baidu.chengpian.bdreader.ui.manager.PhoneStateManager.OnPhoneStateChangedListener
    public void onPhoneStateChanged(String action, PhoneStateModel phoneStateModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, action, phoneStateModel) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{action, phoneStateModel}, "com/baidu/chengpian/bdreader/ui/BDReaderHeaderView$1", "onPhoneStateChanged", "V", "Ljava/lang/String;Lcom/baidu/chengpian/bdreader/ui/manager/PhoneStateModel;")) {
                MagiRain.doElseIfBody();
            } else if (action.equals("android.intent.action.TIME_TICK")) {
                BDReaderHeaderView.applyTimeText(this.headerView, TimeFormatter.format("HH:mm", phoneStateModel.getCurrentTime()));
            } else if (action.equals("android.intent.action.BATTERY_CHANGED")) {
                // The level is stored first so refreshBackground can later redraw it. The value
                // applied to the gauge is then read back from the view, so the gauge and the
                // stored field always match.
                BDReaderHeaderView.setBatteryLevel(this.headerView, phoneStateModel.getBatteryLevel());
                BDReaderHeaderView.applyBatteryProgress(this.headerView, BDReaderHeaderView.getBatteryLevel(this.headerView));
            }
        }
    }
}
