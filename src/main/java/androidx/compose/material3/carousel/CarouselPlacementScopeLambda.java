/*
 * Acts as a placement callback for one measured item. It keeps the Placeable, an offset, the
 * carousel state, a Strategy, the item index, two flags, and the item's draw info and shape. It
 * passes all nine, together with the incoming Placeable.PlacementScope, to CarouselKt.g. The
 * static hook may answer first and skip that call.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class CarouselPlacementScopeLambda implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final Placeable placeable;
   public final float offset;
   public final CarouselState state;
   public final Strategy strategy;
   public final int index;
   /**
    * Both centered and reversed are only forwarded; this class reads neither flag itself.
    */
   public final boolean centered;
   public final CarouselItemDrawInfoImpl drawInfo;
   public final Shape shape;
   public final boolean reversed;

   public CarouselPlacementScopeLambda(Placeable placeable, float offset, CarouselState state, Strategy strategy, int index, boolean centered, CarouselItemDrawInfoImpl drawInfo, Shape shape, boolean reversed) {
      this.placeable = placeable;
      this.offset = offset;
      this.state = state;
      this.strategy = strategy;
      this.index = index;
      this.centered = centered;
      this.drawInfo = drawInfo;
      this.shape = shape;
      this.reversed = reversed;
   }

   @Override
   public final Object invoke(Object scope) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, scope);
         if (result != null) {
            return result.objValue;
         }
      }

      // The scope argument comes last and is cast to Placeable.PlacementScope; any other type
      // throws ClassCastException.
      return CarouselKt.g(this.placeable, this.offset, this.state, this.strategy, this.index, this.centered, this.drawInfo, this.shape, this.reversed, (Placeable.PlacementScope)scope);
   }
}
