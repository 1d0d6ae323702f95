/*
 * Converts a bit-flag follow relation into a FollowState, and maps a FollowState to a numeric code
 * of 1, 0 or -1.
 */
package util3;

import com.baidu.chengpian.uniformcomponent.model.FollowState;

public class FollowStateUtils {

    /**
     * Translate bits to state.
     */
    public static FollowState stateFromFlags(int state) {
        // Bit 0x01 sets selfFollow, 0x02 sets followMe and 0x04 sets specialFollow; all higher
        // bits are ignored.
        boolean selfFollow = (state &  0x01) != 0;
        boolean followMe = (state & 0x02) != 0;
        boolean specialFollow = (state & 0x04) != 0;
        // Checks run from most to least specific. Flags 7 give MUTUAL_SPECIAL_FOLLOW and 5 gives
        // SPECIAL_FOLLOW. Flags 4 alone give UN_FOLLOW, because special follow counts only
        // together with selfFollow.
        if (selfFollow && followMe && specialFollow) {
            return FollowState.MUTUAL_SPECIAL_FOLLOW;
        }
        if (selfFollow && followMe) {
            return FollowState.MUTUAL_FOLLOW;
        }
        if (specialFollow && selfFollow) {
            return FollowState.SPECIAL_FOLLOW;
        }
        if (selfFollow) {
            return FollowState.SELF_FOLLOW;
        }
        if (followMe) {
            return FollowState.NEED_FOLLOW_BACK;
        }
        return FollowState.UN_FOLLOW;
    }

    /**
     * Sorts the six states into two groups, 1 and 0; null or any other value gives -1.
     */
    public static int codeOf(FollowState state) {
        if (null == state) {
            return -1;
        }
        if (state == FollowState.UN_FOLLOW
                || state == FollowState.NEED_FOLLOW_BACK
                || state == FollowState.SPECIAL_FOLLOW) {
            return 1;
        }
        else if (state == FollowState.SELF_FOLLOW
                || state == FollowState.MUTUAL_FOLLOW
                || state == FollowState.MUTUAL_SPECIAL_FOLLOW) {
            return 0;
        }
        return -1;
    }
}
