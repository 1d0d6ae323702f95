/*
 * Gathers the inputs for measuring three-pane content and applies them for a single
 * ThreePaneScaffoldRole. The inputs are the scaffold value, a measure-policy function, the content
 * policy, the child list, three measurables, the measure scope and the constraints. invoke() casts
 * its argument to that role and passes it, after the nine captured values, to
 * ThreePaneContentMeasurePolicy.e. Only the role varies, so one instance can be called for several
 * roles with everything else fixed.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import java.util.List;

public final class ThreePaneContentMeasureAction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored by reference, so changes its owner makes to the list before invoke are visible to e.
     */
    public final List children;
    public final ThreePaneContentMeasurePolicy contentPolicy;
    /**
     * A primitive long, copied at construction like any value of that type.
     */
    public final long constraints;
    public final MeasureScope measureScope;
    public final UnaryFunction measurePolicy;
    public final Measurable primaryMeasurable;
    public final ThreePaneScaffoldValue scaffoldValue;
    public final Measurable secondaryMeasurable;
    public final Measurable tertiaryMeasurable;
    
    public ThreePaneContentMeasureAction(ThreePaneScaffoldValue scaffoldValue, UnaryFunction measurePolicy, ThreePaneContentMeasurePolicy contentPolicy, List children, Measurable primaryMeasurable, MeasureScope measureScope, long constraints, Measurable secondaryMeasurable, Measurable tertiaryMeasurable) {
        super();
        this.scaffoldValue = scaffoldValue;
        this.measurePolicy = measurePolicy;
        this.contentPolicy = contentPolicy;
        this.children = children;
        this.primaryMeasurable = primaryMeasurable;
        this.measureScope = measureScope;
        this.constraints = constraints;
        this.secondaryMeasurable = secondaryMeasurable;
        this.tertiaryMeasurable = tertiaryMeasurable;
    }
    
    @Override
    public final Object invoke(Object p1) {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeL(1048576, this, p1);
            if ($result != null) {
                return $result.objValue;
            }
        }
        // The role argument comes last, and the cast fails for any value that is not a
        // ThreePaneScaffoldRole.
        return ThreePaneContentMeasurePolicy.e(this.scaffoldValue, this.measurePolicy, this.contentPolicy, this.children, this.primaryMeasurable, this.measureScope, this.constraints, this.secondaryMeasurable, this.tertiaryMeasurable, (ThreePaneScaffoldRole)p1);
    }
}
