/*
 * Supplier that takes no arguments and returns ConfigReadyCallback.fourthValue() on every call.
 */
package app.functional;

import composablefunctions.NullaryFunction;

public final class FourthValueSupplier implements NullaryFunction {
   @Override
   public final Object invoke() {
      return ConfigReadyCallback.fourthValue();
   }
}
