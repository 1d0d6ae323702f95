/*
 * Supplies a request configuration provider whose getConfig always returns null.
 */
package app.request5;

public class DefaultRequestConfigProvider implements RequestConfigProvider {
    /**
     * 默认实现，返回null
     */
    @Override
    public RequestConfig getConfig() {
        return null;
    }
}
