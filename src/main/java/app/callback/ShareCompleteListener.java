/*
 * Share listener used by CommunityActions.share whose success, failure and cancel handlers all do
 * nothing, so a share's outcome has no effect on this code.
 */
package app.callback;

import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;

class ShareCompleteListener extends ShareListener {
    private final CommunityActions actions;

    public ShareCompleteListener(CommunityActions actions) {
        super();
        this.actions = actions;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail(String failReason) {
    }

    @Override
    public void onCancel() {
    }
}
