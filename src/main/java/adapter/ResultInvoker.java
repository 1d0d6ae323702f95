package adapter;

import composablefunctions.UnaryFunction;

import kotlinx.io.r_2;

/**
 * Forwards each call to {@link StatelessFunction#apply}.
 */
public final class ResultInvoker implements UnaryFunction {
   public ResultInvoker() {
   }

   @Override
   public final Object invoke(Object input) {
      // The input must be an r_2; any other type throws ClassCastException.
      return StatelessFunction.apply((r_2) input);
   }
}
