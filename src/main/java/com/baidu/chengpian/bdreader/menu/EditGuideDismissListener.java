/*
 * Reacts to the edit guide popup closing by clearing the footer menu's editGuideShowing flag and
 * sending an Event with id 259 and an empty string through EventDispatcher. It reaches the footer
 * menu through the EditGuideRunnable that attached it.
 */
package com.baidu.chengpian.bdreader.menu;

import android.widget.PopupWindow;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class EditGuideDismissListener implements PopupWindow.OnDismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The runnable passes itself in when it attaches this listener, and footerMenu is the only
     * thing read from it.
     */
    private EditGuideRunnable editGuide;

    public EditGuideDismissListener(EditGuideRunnable editGuide) {
        Interceptable interceptable = $ic;
        // If $ic is set and its flag has bit 1, invokeInitBody takes over and editGuide stays
        // unassigned.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = editGuide;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.editGuide = editGuide;
    }

    @Override
    public void onDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$6$1", "onDismiss", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Undoes the true set in EditGuideRunnable.run after showing the popup; PopupWindow calls
        // onDismiss however the popup closes, so the flag is cleared in every case.
        editGuide.footerMenu.editGuideShowing = false;
        EventDispatcher.getInstance().sendEvent(new Event(259, ""));
    }
}
