package adapter;

import composablefunctions.UnaryFunction;

import kotlinx.io.Sink;

/**
 * Forwards each call to {@link StatelessFunction#apply}.
 */
public final class ResultInvoker implements UnaryFunction {
   public ResultInvoker() {
   }

   @Override
   public final Object invoke(Object input) {
      // The input must be a Sink; any other type throws ClassCastException.
      return StatelessFunction.apply((Sink) input);
   }
}
