/*
 * Unary function that casts its argument to Map.Entry and hands it to
 * ResourceEnvironment.mapEntry; an argument of any other type throws ClassCastException.
 */
package app.functional;

import java.util.Map;

import composablefunctions.UnaryFunction;

public final class EntryKeyMapper implements UnaryFunction {
   @Override
   public final Object invoke(final Object o)  {
      return ResourceEnvironment.mapEntry((Map.Entry) o);
   }
}
