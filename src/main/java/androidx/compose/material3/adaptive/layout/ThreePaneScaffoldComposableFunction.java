/*
 * Captures every argument of a three-pane scaffold call, including the two $changed ints. The call
 * can then be made later as a two-argument function of Composer and Integer, which forwards
 * everything to ThreePaneScaffoldKt.e.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.FourArgFunction;
import composablefunctions.TernaryFunction;

public final class ThreePaneScaffoldComposableFunction implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * $changed and $changed1 are stored as given and passed through unchanged; this class never
     * reads or alters them.
     */
    public final int $changed;
    public final int $changed1;
    public final Modifier modifier;
    public final PaneScaffoldDirective paneScaffoldDirective;
    /**
     * Named as a transformation state but typed PaneExpansionState; it is forwarded as the seventh
     * argument.
     */
    public final PaneExpansionState paneScaffoldTransformationState;
    public final TernaryFunction primaryContent;
    public final TernaryFunction secondaryContent;
    public final TernaryFunction sideSheetContent;
    public final ThreePaneScaffoldHorizontalOrder sideSheetPosition;
    public final ThreePaneScaffoldState state;
    public final FourArgFunction windowAdaptiveInfoTransformationBlock;

    /**
     * Parameter order is not field order. The three TernaryFunction arguments map to
     * primaryContent, secondaryContent and, after the expansion state and FourArgFunction,
     * sideSheetContent.
     */
    public ThreePaneScaffoldComposableFunction(Modifier modifier, PaneScaffoldDirective paneScaffoldDirective, ThreePaneScaffoldState threePaneScaffoldState, ThreePaneScaffoldHorizontalOrder threePaneScaffoldHorizontalOrder, TernaryFunction ternaryFunction, TernaryFunction ternaryFunction2, PaneExpansionState paneExpansionState, FourArgFunction fourArgFunction, TernaryFunction ternaryFunction3, int i, int i2) {
        this.modifier = modifier;
        this.paneScaffoldDirective = paneScaffoldDirective;
        this.state = threePaneScaffoldState;
        this.sideSheetPosition = threePaneScaffoldHorizontalOrder;
        this.primaryContent = ternaryFunction;
        this.secondaryContent = ternaryFunction2;
        this.paneScaffoldTransformationState = paneExpansionState;
        this.windowAdaptiveInfoTransformationBlock = fourArgFunction;
        this.sideSheetContent = ternaryFunction3;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, obj, obj2);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        // The eleven captured values go first in constructor order, then the Composer and Integer
        // from the call. Reordering any of them changes which value each parameter of
        // ThreePaneScaffoldKt.e receives.
        return ThreePaneScaffoldKt.e(this.modifier, this.paneScaffoldDirective, this.state, this.sideSheetPosition, this.primaryContent, this.secondaryContent, this.paneScaffoldTransformationState, this.windowAdaptiveInfoTransformationBlock, this.sideSheetContent, this.$changed, this.$changed1, (Composer) obj, (Integer) obj2);
    }
}
