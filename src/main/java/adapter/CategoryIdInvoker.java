package adapter;

import composablefunctions.UnaryFunction;

import kotlinx.io.Sink;

/**
 * Forwards each call to {@link IdFunction#apply} with the captured id.
 */
public final class CategoryIdInvoker implements UnaryFunction {
   public final long categoryId;

   public CategoryIdInvoker(long categoryId) {
      this.categoryId = categoryId;
   }

   @Override
   public final Object invoke(Object input) {
      // The id captured at construction is passed on every call; a non-Sink input throws
      // ClassCastException.
      return IdFunction.apply(this.categoryId, (Sink) input);
   }
}
