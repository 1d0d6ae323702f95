/*
 * Handles clicks for one RichTextFloatView. On each click the interceptor may claim the event; if
 * it doesn't, this listener and the clicked view go to the dispatcher under a key that sets it
 * apart from the other rich-text listeners.
 */
package com.baidu.android.pushservice.ach.floatwindow.richtext;

import android.view.View;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RichTextClickListener4 implements View.OnClickListener {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor, unless the interceptor replaces the constructor body, in which
     * case it stays null here.
     */
    public RichTextFloatView holder;

    public RichTextClickListener4(RichTextFloatView holder) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = holder;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When bit 1 of flag is set, the interceptor builds the object and the holder
            // assignment is skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the interceptor handled the click, so the
        // dispatcher is not called.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16069, this, v);
        }
    }
}
