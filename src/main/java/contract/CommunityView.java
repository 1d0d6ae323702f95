package contract;

/**
 * The page a community presenter loads posts for.
 */
public interface CommunityView {
}
