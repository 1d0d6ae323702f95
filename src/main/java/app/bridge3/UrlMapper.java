/*
 * Wraps UrlMappings.map as a UnaryFunction; any argument that is not a URLBuilder fails the cast
 * with ClassCastException.
 */
package app.bridge3;

import composablefunctions.UnaryFunction;

public final class UrlMapper implements UnaryFunction {
    @Override
    public final Object invoke(Object value) {
        return UrlMappings.map((io.ktor.http.URLBuilder) value);
    }
}
