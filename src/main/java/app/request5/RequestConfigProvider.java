/*
 * Supplies request configuration, with a shared default instance that returns null.
 */
package app.request5;

public interface RequestConfigProvider {
    RequestConfigProvider defaultProvider = new DefaultRequestConfigProvider();
    RequestConfig getConfig();
}
