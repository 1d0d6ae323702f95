package activityhost;

import android.app.Activity;

/**
 * Gives access to the host activity and its current draft info as a string.
 */
public interface DraftHost {
    public Activity getActivity();

    /**
     * 获得草稿信息
     */
    public String getDraftInfo();
}
