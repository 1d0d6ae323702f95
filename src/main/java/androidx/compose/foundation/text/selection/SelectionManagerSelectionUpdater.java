/*
 * Binds a SelectionManager and adapts it to a six-argument function. Each argument is cast to its
 * expected type and forwarded, with the manager, to SelectionManager.j, unless the interceptor
 * returns a result first.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.SixArgBlock;

public final class SelectionManagerSelectionUpdater implements SixArgBlock {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SelectionManager manager;

    public SelectionManagerSelectionUpdater(SelectionManager manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke(Object startFlag, Object coordinates, Object position, Object previousPosition, Object extraFlag, Object adjustment) {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The six arguments are packed into a new Object array in parameter order for
            // invokeCommon. That array is allocated only when $ic is set.
            InterceptResult result = interceptable.invokeCommon(1048576, this, new Object[]{startFlag, coordinates, position, previousPosition, extraFlag, adjustment});
            if (result != null) {
                return result.objValue;
            }
        }
        // There are two Boolean arguments and two Offset arguments, so swapping startFlag with
        // extraFlag, or position with previousPosition, still compiles but changes the call.
        return SelectionManager.j(manager, (Boolean) startFlag, (LayoutCoordinates) coordinates, (Offset) position, (Offset) previousPosition, (Boolean) extraFlag, (SelectionAdjustment) adjustment);
    }
}
