/*
 * Outline provider that gives a view a rounded rectangle covering the view's full current width
 * and height, with the corner radius fixed at construction. ViewUtils2.setRoundedOutline installs
 * it and turns on clipping, so the view's content is cut to that shape.
 */
package app.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RoundOutlineProvider extends ViewOutlineProvider {
    public static Interceptable $ic;
    public float radius;
    public transient FieldHolder $fh;

    public RoundOutlineProvider(float radius) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {Float.valueOf(radius)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // When the interceptor takes over construction, it returns before radius is assigned,
            // so radius stays 0 unless the interceptor's own body sets it.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, view, outline) == null) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
        }
    }
}
