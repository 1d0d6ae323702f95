package monitor;

/**
 * Tells the block monitor whether its filter is on (see BelvaRen.isFilterActive).
 */
public interface BlockFilter {
    boolean isActive();
}
