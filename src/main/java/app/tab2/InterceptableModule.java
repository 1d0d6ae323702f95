package app.tab2;

/**
 * A module whose methods the hot-fix runtime may intercept; it declares no methods of its own.
 */
public interface InterceptableModule {
}
