package app.loader;

/**
 * The page a task loader works for; the loader keeps it to reach back to that page.
 */
public interface LoaderContext {
}
