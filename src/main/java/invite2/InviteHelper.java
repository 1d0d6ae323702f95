/*
 * Runs an invite-sharing flow from one shared helper. requestInvite checks the network, loads
 * invite data through InviteUserLoader, and on success builds a WenkuBook carrying the share link
 * and opens the shelf share dialog. Each state change the dialog reports sends a pop-click event,
 * and a listener set on ShareManager reacts to a completed share by sending a success event and
 * showing a success dialog on the UI thread. The last activity given to requestInvite is kept in a
 * field that this listener reads; release clears it together with the ShareManager callback.
 */
package invite2;

import android.app.Activity;
import android.net.Uri;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback;
import com.baidu.chengpian.usercenter.entity.InviteUserBean;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import app.share5.ShareManager;

import invite.InviteUserLoader;

import app.callback2.StatusCallback;

/**
 * 邀请Helper类
 */
public class InviteHelper {

    /**
     * Set by requestInvite and cleared by release; ShareStateListener reads it after a share
     * succeeds, so once it is null no success dialog appears.
     */
    private Activity activity;

    private InviteHelper() {
    }

    /**
     * The JVM creates INSTANCE once, the first time this holder class is used, so concurrent first
     * callers of getInstance get the same object.
     */
    private static class SingletonHolder {
        private static final InviteHelper INSTANCE = new InviteHelper();

        public static InviteHelper getInstance() {
            return INSTANCE;
        }
    }

    public static InviteHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public void requestInvite(Activity activity, int shareType, int popType) {
        // Stored before the network check, so the field changes even when the request stops early
        // with the offline toast.
        this.activity = activity;
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
            WenkuToast.showShort(activity, "网络不稳定，请稍后再试");
            return;
        }
        // The callback carries its own activity, shareType and popType, so the share dialog opens
        // on the activity of this call, not whatever the shared field holds later.
        new InviteUserLoader().loadInviteUsers(new InviteLoadCallback(this, activity, shareType, popType));
    }

    private void shareInvite(Activity activity, int shareType, InviteUserBean inviteUserBean, int popType) {
        WenkuBook wenkuBook = new WenkuBook();
        // With no mData the book reaches the dialog with its title, link, picture and description
        // unset.
        if (inviteUserBean.mData != null) {
            wenkuBook.mTitle = inviteUserBean.mData.mTitle;
            String uname = ProtocolManager.getInstance().getLoginProvider().getUserName();
            // The appended "&" presumes mClickUrl already has a query string; Uri.encode escapes
            // the name, e.g. "a b" becomes "a%20b".
            wenkuBook.shareUrl = inviteUserBean.mData.mClickUrl + "&username=" + Uri.encode(uname);
            wenkuBook.shareSmallPicUrl = inviteUserBean.mData.mPicUrl;
            wenkuBook.shareDes = inviteUserBean.mData.mDesc;
        }
        ServiceRegistry.getInstance().getShelfManager().showShareDialog(activity, shareType, wenkuBook, new InviteStatsCallback(this, popType), true);
        registerShareListener(popType);
    }

    private void registerShareListener(int popType) {
        ShareManager.getInstance().setCallback(new ShareStateListener(this, popType));
    }

    private void displaySuccessDialog(Activity activity) {
        // A finishing activity cannot reliably host a new dialog, so nothing is shown.
        if (activity.isFinishing()) {
            return;
        }
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessageText(activity.getString(R.string.invite_success_msg));
        dialog.hideNegativeBtn();
        dialog.setPositiveText("知道了");
        dialog.setListener(new InviteDialogListener(this));
        dialog.show();
    }

    private void trackPopClick(int popType) {
        int type = -1;
        // Only pop types 21 and 20 are reported, as types 0 and 1; e.g. popType 20 sends type 1
        // with act_id 5871, and any other value sends nothing.
        if (popType == 21) {
            type = 0;
        } else if (popType == 20) {
            type = 1;
        }
        if (type == -1) {
            return;
        }
        BdStatisticsService.getInstance().sendEvent("invite_user_pop_click", "act_id", 5871, "type", type);
    }

    private void trackSuccess(int popType) {
        int type = -1;
        // Same popType mapping as trackPopClick, reported under the success event.
        if (popType == 21) {
            type = 0;
        } else if (popType == 20) {
            type = 1;
        }
        if (type == -1) {
            return;
        }
        BdStatisticsService.getInstance().sendEvent("invite_user_success", "act_id", 5872, "type", type);
    }

    /**
     * Detaches the share listener and drops the activity reference.
     */
    public void release() {
        ShareManager.getInstance().clearCallback();
        activity = null;
    }

    static class ShareStateListener implements ShareStateCallback {
        private final InviteHelper helper;
        private final int popType;

        public ShareStateListener(InviteHelper helper, int popType) {
            this.helper = helper;
            this.popType = popType;
        }

        @Override
        public void onSuccess(int type) {
            // The success event below is sent even when the activity was already released.
            if (helper.activity != null) {
                // The dialog is built on the UI thread, as Android views require.
                helper.activity.runOnUiThread(new ShareRefreshTask(this));
            }
            helper.trackSuccess(popType);
        }

        @Override
        public void onFail() {
        }

        private static class ShareRefreshTask implements Runnable {
            private final ShareStateListener listener;

            public ShareRefreshTask(ShareStateListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                // 弹框提示邀请成功
                Activity activity = listener.helper.activity;
                // Read again when the task runs, since release may have cleared the field after
                // the task was posted.
                if (activity != null) {
                    listener.helper.displaySuccessDialog(activity);
                }
            }
        }
    }

    private static class InviteStatsCallback implements StatusCallback {
        private final InviteHelper helper;
        private final int popType;

        public InviteStatsCallback(InviteHelper helper, int popType) {
            this.helper = helper;
            this.popType = popType;
        }

        @Override
        public void onReset() {
        }

        @Override
        public void onStateChanged(boolean shouldStatPopErged, boolean isSuccess) {
            helper.trackPopClick(popType);
        }
    }

    private static class InviteLoadCallback implements IBasicDataLoadListener<InviteUserBean, String> {
        private final InviteHelper helper;
        private final Activity activity;
        private final int shareType;
        private final int popType;

        public InviteLoadCallback(InviteHelper helper, Activity activity, int shareType, int popType) {
            this.helper = helper;
            this.activity = activity;
            this.shareType = shareType;
            this.popType = popType;
        }

        @Override
        public void onSuccess(InviteUserBean inviteUserBean) {
            // A null result ends the flow silently, with neither a dialog nor a toast.
            if (inviteUserBean != null) {
                helper.shareInvite(activity, shareType, inviteUserBean, popType);
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Every failure shows the same message, whatever the error code.
            WenkuToast.showShort(activity, "网络不稳定，请稍后再试");
        }
    }

    private static class InviteDialogListener implements MessageDialog.MessageDialogCallBack {
        private final InviteHelper helper;

        public InviteDialogListener(InviteHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onPositiveClick() {
            // Confirming removes the share listener but leaves the helper's activity set.
            ShareManager.getInstance().clearCallback();
        }
    }
}
