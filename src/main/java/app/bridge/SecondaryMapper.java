/*
 * Adapts DensityUtils2.mapSecondary to a one-argument function; an argument that is not a
 * ReflectEntity fails the cast with ClassCastException.
 */
package app.bridge;

import composablefunctions.UnaryFunction;

public final class SecondaryMapper implements composablefunctions.UnaryFunction {

    @Override
    public final Object invoke(Object o) {
        ReflectEntity entity = (ReflectEntity) o;
        return DensityUtils2.mapSecondary(entity);
    }
}
