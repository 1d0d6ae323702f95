/*
 * Three-argument function over a Path, a Size and a LayoutDirection, bound to an item scope, a
 * Shape and a Density captured at construction. invoke passes the captured three first and the
 * three cast arguments after them to a static method of CarouselItemScopeImpl, and returns its
 * result.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class CarouselItemDrawer implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CarouselItemScopeImpl itemScope;
    public final Shape shape;
    public final Density density;

    /**
     * Nothing is checked here; null references are stored as given.
     */
    public CarouselItemDrawer(CarouselItemScopeImpl itemScope, Shape shape, Density density) {
        this.itemScope = itemScope;
        this.shape = shape;
        this.density = density;
    }

    @Override
    public final Object invoke(Object path, Object size, Object layoutDirection) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeLLL passes all three arguments on, so the interceptor sees the same inputs as
            // the normal path.
            InterceptResult result = interceptable.invokeLLL(1048576, this, path, size, layoutDirection);
            if (result != null) {
                return result.objValue;
            }
        }
        // Each argument is cast to its expected type, and a mismatch throws ClassCastException
        // before the target runs.
        return CarouselItemScopeImpl.a(itemScope, shape, density, (Path) path, (Size) size,
                (LayoutDirection) layoutDirection);
    }
}
