/*
 * Process-wide holder for share-invitation state: whether the feature is enabled, which starts
 * false, and the current invite code. The instance is created lazily under a class lock.
 */
package com.baidu.chengpian.h5module.shareinvitation;

public class ShareInvitationManager {

    private static ShareInvitationManager instance;
    public boolean isEnabled;
    public String inviteCode;

    private ShareInvitationManager() {
        isEnabled = false;
    }

    public static ShareInvitationManager getInstance() {
        synchronized (ShareInvitationManager.class) {
            if (instance == null) {
                instance = new ShareInvitationManager();
            }
            return instance;
        }
    }

}
