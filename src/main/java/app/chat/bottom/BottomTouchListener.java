/*
 * Routes touch events from a view to AigcChatBottomLayout.handleInputTouch, which receives the
 * stored layout, the touched view and the event.
 */
package app.chat.bottom;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.h5module.hades.view.widget.AigcChatBottomLayout;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BottomTouchListener implements View.OnTouchListener {
    // Titan hotfix hook; when set it may take over the method call
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AigcChatBottomLayout layout;

    public BottomTouchListener(AigcChatBottomLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, v, event);
            // When the hook returns a result, its boolean becomes onTouch's answer and the layout
            // handler does not run.
            if (result != null) {
                return result.booleanValue;
            }
        }
        // The handler's return value is passed back unchanged, and it tells the view system
        // whether the touch was consumed.
        return AigcChatBottomLayout.handleInputTouch(layout, v, event);
    }
}
