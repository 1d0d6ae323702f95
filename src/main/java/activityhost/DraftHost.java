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

    /** Hands the page the presenter that signs the user in and saves the draft. */
    void setPresenter(LoginBridge presenter);
}
