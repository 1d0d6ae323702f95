/*
 * Declares a RelativeLayout subclass with no layout or behavior of its own. Its three constructors
 * only pass their arguments to the matching RelativeLayout constructor and then let the
 * interceptor run a replacement body.
 */
package com.baidu.chengpian.bdreader.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BDReaderNoteFlowBar extends RelativeLayout {
    /**
     * While this static interceptor is null, each constructor does nothing past the super call.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When bit 1 of the flag is set, the interceptor runs the body with this instance. Nothing
     * follows the check, so no early return is needed, unlike in the header view.
     */
    public BDReaderNoteFlowBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet, i};
            interceptable.invokeUnInit(65538, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
            }
        }
    }

    /**
     * Same check as the three-argument constructor, under its own id and with only the context
     * argument.
     */
    public BDReaderNoteFlowBar(Context context) {
        super(context);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }

    /**
     * Same check as the three-argument constructor, under its own id and with the context and
     * attribute set.
     */
    public BDReaderNoteFlowBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet};
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }
}
