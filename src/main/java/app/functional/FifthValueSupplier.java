/*
 * Supplier that takes no arguments and returns ConfigReadyCallback.fifthValue() on every call.
 */
package app.functional;

import composablefunctions.NullaryFunction;

public final class FifthValueSupplier implements NullaryFunction {
   @Override
   public final Object invoke() {
      return ConfigReadyCallback.fifthValue();
   }
}
