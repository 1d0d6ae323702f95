/*
 * Serves as a three-argument measure callback for one carousel item. Given a MeasureScope, a
 * Measurable and Constraints, it forwards them to CarouselKt.d together with the captured page
 * size supplier, carousel state, item index, draw info and shape, and returns the result. A static
 * hook, when set, can return a result and skip that call.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import composablefunctions.TernaryFunction;

public final class CarouselItemDrawLambda implements TernaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final NullaryFunction pageSizeSupplier;
   public final CarouselState state;
   /**
    * The item's position is fixed per instance, so one instance serves only that index.
    */
   public final int index;
   public final CarouselItemDrawInfoImpl drawInfo;
   public final Shape shape;

   public CarouselItemDrawLambda(NullaryFunction pageSizeSupplier, CarouselState state, int index, CarouselItemDrawInfoImpl drawInfo, Shape shape) {
      this.pageSizeSupplier = pageSizeSupplier;
      this.state = state;
      this.index = index;
      this.drawInfo = drawInfo;
      this.shape = shape;
   }

   @Override
   public final Object invoke(Object measureScope, Object measurable, Object constraints) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLLL(1048576, this, measureScope, measurable, constraints);
         if (result != null) {
            return result.objValue;
         }
      }

      NullaryFunction supplier = this.pageSizeSupplier;
      CarouselState carouselState = this.state;
      int itemIndex = this.index;
      CarouselItemDrawInfoImpl itemDrawInfo = this.drawInfo;
      Shape itemShape = this.shape;
      // The three arguments are cast to MeasureScope, Measurable and Constraints; a wrong type
      // throws ClassCastException before CarouselKt.d runs.
      return CarouselKt.d(supplier, carouselState, itemIndex, itemDrawInfo, itemShape, (MeasureScope)measureScope, (Measurable)measurable, (Constraints)constraints);
   }
}
