package stats2;

/**
 * Marks an object that ProtocolManager keeps for patch statistics; it declares no members.
 */
public interface ShareTarget {
}
