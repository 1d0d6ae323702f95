package app.account;

/**
 * Type of ServiceRegistry's image-loader slot: the image-loading bridge that the host registers.
 */
public interface ComposableContent {
}
