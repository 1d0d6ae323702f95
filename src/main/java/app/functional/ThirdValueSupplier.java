/*
 * Supplier that takes no arguments and returns ConfigReadyCallback.thirdValue() on every call.
 */
package app.functional;

import composablefunctions.NullaryFunction;

public final class ThirdValueSupplier implements NullaryFunction {
   @Override
   public final Object invoke() {
      return ConfigReadyCallback.thirdValue();
   }
}
