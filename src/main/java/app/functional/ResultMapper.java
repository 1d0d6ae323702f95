/*
 * Unary function that casts its argument to ReflectEntity and returns
 * ConfigReadyCallback.mapResult of it; an argument of any other type throws ClassCastException.
 */
package app.functional;

import app.bridge.ReflectEntity;
import composablefunctions.UnaryFunction;

public final class ResultMapper implements UnaryFunction {
   @Override
   public final Object invoke(Object o)  {
      ReflectEntity entity = (ReflectEntity) o;
      return ConfigReadyCallback.mapResult(entity);
   }
}
