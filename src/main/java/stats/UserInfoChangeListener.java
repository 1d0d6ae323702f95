package stats;

/**
 * Listener that UserInfoLoader.bindListener keeps for changes of the signed-in user's info.
 */
public interface UserInfoChangeListener {
}
