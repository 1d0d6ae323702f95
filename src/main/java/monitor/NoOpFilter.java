/*
 * A block filter that is never active; MonitorHub uses it as its default.
 */
package monitor;

import monitor.BlockFilter;

public final class NoOpFilter implements BlockFilter {
    @Override // monitor.BlockFilter
    public boolean isActive() {
        return false;
    }
}
