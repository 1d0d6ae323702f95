package callback;

/**
 * Told the follow status that came back for a user shown in a community list card, so the card can
 * restyle its follow button.
 */
public interface CommunityListOwner {

    void onFollowStatusChanged(int followStatus);

    default void setFollowStatus(int followStatus) {
        onFollowStatusChanged(followStatus);
    }
}
