package adapter;

import composablefunctions.UnaryFunction;

import kotlinx.io.Sink;

/**
 * Forwards each call to {@link StatefulFunction#apply} with the captured target.
 */
public final class TargetInvoker implements UnaryFunction {
   public final StatefulFunction target;

   public TargetInvoker(StatefulFunction target) {
      this.target = target;
   }

   @Override
   public final Object invoke(Object input) {
      // The captured target is passed on every call; a non-Sink input throws ClassCastException.
      return StatefulFunction.apply(this.target, (Sink) input);
   }
}
