/*
 * A floating window view built on FloatWindowBase. Its constructor inflates a fixed rich-text
 * layout as the root view, and bindData pushes a PushFloatWindowData into it through the
 * interceptor-or-dispatcher route. The static getters each take a view and return a
 * FloatWindowController from the dispatcher. They pass null as the receiver because they are
 * static, and unlike the instance methods they never consult the interceptor.
 */
package com.baidu.android.pushservice.ach.floatwindow.richtext;

import android.content.Context;
import android.view.LayoutInflater;

import com.baidu.android.pushservice.R;
import com.baidu.android.pushservice.ach.floatwindow.FloatWindowBase;
import com.baidu.android.pushservice.ach.floatwindow.FloatWindowController;
import com.baidu.android.pushservice.ach.floatwindow.PushFloatWindowData;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RichTextFloatView extends FloatWindowBase {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Always calls the dispatcher with no interceptor check, so a hotfix cannot replace this
     * accessor. The result is cast to FloatWindowController and throws ClassCastException for any
     * other type.
     */
    public static FloatWindowController getRootHolder(RichTextFloatView view) {
        return (FloatWindowController)A15740ea32593d70ade99228e59f86e4ae6014993.l(-16066, null, view);
    }

    @Override
    public void bindData(PushFloatWindowData data) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the data was handled there. Otherwise the view and
        // the data go to the dispatcher.
        if (interceptable == null || interceptable.invokeL(1048576, this, data) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16096, this, data);
        }
    }

    /**
     * Works like getRootHolder and differs only in its key. The same holds for every static getter
     * below.
     */
    public static FloatWindowController getTitleHolder(RichTextFloatView view) {
        return (FloatWindowController)A15740ea32593d70ade99228e59f86e4ae6014993.l(-16072, null, view);
    }

    public static FloatWindowController getContentHolder(RichTextFloatView view) {
        return (FloatWindowController)A15740ea32593d70ade99228e59f86e4ae6014993.l(-16071, null, view);
    }

    public static FloatWindowController getCloseHolder(RichTextFloatView view) {
        return (FloatWindowController)A15740ea32593d70ade99228e59f86e4ae6014993.l(-16065, null, view);
    }

    public static FloatWindowController getActionHolder(RichTextFloatView view) {
        return (FloatWindowController)A15740ea32593d70ade99228e59f86e4ae6014993.l(-16068, null, view);
    }

    public static FloatWindowController getIconHolder(RichTextFloatView view) {
        return (FloatWindowController)A15740ea32593d70ade99228e59f86e4ae6014993.l(-16067, null, view);
    }

    public static FloatWindowController getHeaderHolder(RichTextFloatView view) {
        return (FloatWindowController)A15740ea32593d70ade99228e59f86e4ae6014993.l(-16094, null, view);
    }

    public static FloatWindowController getFooterHolder(RichTextFloatView view) {
        return (FloatWindowController)A15740ea32593d70ade99228e59f86e4ae6014993.l(-16093, null, view);
    }

    public RichTextFloatView(Context context) {
        // The base constructor runs before the interceptor check, so the inherited state is set up
        // even when the interceptor replaces the rest of the body.
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = context;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When bit 1 of flag is set, the interceptor runs the body, so neither context nor
            // rootView is assigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // context and rootView are inherited fields; the constructor sets them directly.
        this.context = context;
        // Inflating with a null parent returns the layout's root unattached, and its layout
        // parameters are not resolved against any container.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.bd_push_layout_customs_buttom_rich_text, null);
    }
}
