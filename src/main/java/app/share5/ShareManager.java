/*
 * Sends share requests, keyed by an integer share type, to a platform-specific ShareExecutor. Each
 * entry point builds an executor through createHandler and passes it content from prepareParams
 * through setContent before calling share, shareText or shareFile. createHandler also stores the
 * executor in the shared executor field, so onActivityResult and reportFromHandler later act on
 * whichever executor was built last. The registered callback receives success and failure notices.
 * Extras passed to shareWithExtras stay in place and affect every later reportShareResult call
 * until they are replaced.
 */
package app.share5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.AppUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.util.Map;

import stats2.ProtocolManager;

public class ShareManager {
    public static ShareManager instance;
    public ShareStateCallback callback;
    public Map<String, Object> extras;
    /**
     * Holds the last executor built by createHandler until clearHandler resets it.
     */
    public ShareExecutor executor = null;

    public ShareManager() {
    }

    public static ShareManager getInstance() {
        // The lock covers the null check and the creation, so concurrent first calls create one
        // instance between them.
        synchronized (ShareManager.class) {
            if (instance == null) {
                instance = new ShareManager();
            }
        }

        return instance;
    }

    // Fills in a default summary: WeChat text for platforms 0 and 1, Weibo text for all others except 7.
    public final ShareContent prepareParams(Object content, int platform) {
        // Throws ClassCastException unless content is a ShareContent, and edits that object in
        // place, so the caller's instance gets the default summary too.
        ShareContent shareContent = (ShareContent) content;
        // TextUtils.isEmpty treats null and "" alike. For example, platform 4 with summary "" gets
        // the Weibo default, while platform 7 keeps "".
        if (TextUtils.isEmpty(shareContent.summary)) {
            if (platform == 1 || platform == 0) {
                shareContent.summary = ProtocolManager.getInstance().getHostProvider().getAppContext().getString(R.string.share_word_default_wx);
            } else if (platform != 7) {
                shareContent.summary = ProtocolManager.getInstance().getHostProvider().getAppContext().getString(R.string.share_word_default_weibo);
            }
        }

        return shareContent;

    }

    public ShareStateCallback getCallback() {
        return this.callback;
    }

    public void onActivityResult(Intent data, Object resp) {
        // Does nothing when no executor has been built or clearHandler ran first.
        if (this.executor != null) {
            this.executor.handleResult(data, resp);
        }
    }

    public final ShareExecutor createHandler(int shareType, Activity activity) {
        // Type 6 and any unlisted type fall to default and leave the field unchanged, so the
        // method returns the previously built executor, or null if none exists.
        switch (shareType) {
            case 0:
            case 1:
                executor = new WeChatShareExecutor();
                break;
            case 2:
            case 3:
                executor = new QqShareExecutor();
                break;
            case 4:
                executor = new WeiboShareHandler(activity);
                break;
            case 5: {
                executor = new HiShareExecutor();
                break;
            }
            case 7: {
                executor = new XhsShareHandler();
                break;
            }
            case 8:
                executor = new DouyinShareHandler();
                break;
            default:
        }
        return executor;
    }

    /** Opens WeChat, for text already on the clipboard; false when WeChat is not installed. */
    public boolean shareToWeChat(Activity activity) {
        if (activity == null) {
            return false;
        }
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // Null here means the package is not installed or has no launcher entry, so WeChat is
        // reported unavailable.
        if (launch == null) {
            return false;
        }
        activity.startActivity(launch);
        return true;
    }

    /**
     * Has a side effect: the new executor replaces the stored one, which changes what
     * onActivityResult and reportFromHandler see.
     */
    public boolean tryShare(Activity activity, int shareType) {
        ShareExecutor executor = createHandler(shareType, activity);
        return executor.isInstalled(activity);
    }

    public void notifyFail() {
        // Without a callback set, failure and success notices are dropped.
        if (this.callback != null) {
            this.callback.onFail();
        }

    }

    public void notifyState(int shareTpe) {
        if (this.callback != null) {
            this.callback.onSuccess(shareTpe);
        }

    }

    public void openQq(@NonNull Context context) {
        try {
            String qqPackageName = "com.tencent.mobileqq";
            // Checks the full QQ client first and falls back to the lite package only when the
            // full client is absent.
            boolean installed = AppUtils.isApplicationAvilible(context, qqPackageName);
            if (!installed) {
                qqPackageName = "com.tencent.qqlite";
                installed = AppUtils.isApplicationAvilible(context, qqPackageName);
            }
            if (installed) {
                Intent qqIntent = context.getPackageManager().getLaunchIntentForPackage(qqPackageName);
                qqIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // Android requires this flag to start an activity from a Context that is not an
                // Activity.
                qqIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(qqIntent);
            } else {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.qq_not_install);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(ShareStateCallback callback) {
        this.callback = callback;
    }

    public void share(int shareType, Object content, Activity activity) {
        shareWithSource(shareType, content, activity, null);
    }

    /**
     * share passes a null shareSource. A failure in casting, building or sharing is logged and
     * reported under shareSource with code "-1", the exception message and "cmd:" plus the type.
     */
    public void shareWithSource(int shareType, Object content, Activity activity, String shareSource) {
        try {
            ShareExecutor executor = createHandler(shareType, activity);
            executor.setContent(prepareParams(content, shareType));
            executor.share(shareType, activity, shareSource);
        } catch (Exception e) {
            LogUtils2.logError("errer:" + e.toString());
            AnalyticsReporter.getInstance().reportAct(shareSource, "分享失败", 0L, "-1", e.getMessage(), "cmd:" + shareType);
        }
    }

    public void shareSilently(int shareType, Object content, Activity activity) {
        try {
            ShareExecutor executor = createHandler(shareType, activity);
            executor.setContent(prepareParams(content, shareType));
            executor.shareText(shareType, activity);
        } catch (Exception e) {
            // Unlike shareWithSource, failures here are only logged and never reported to
            // analytics.
            LogUtils2.logError("errer:" + e.toString());
        }
    }

    public void shareDirect(int shareType, Object content, Activity activity) {
        // This method has no try block, so a cast or share exception reaches the caller.
        ShareExecutor executor = createHandler(shareType, activity);
        executor.setContent(prepareParams(content, shareType));
        executor.shareFile(activity);
    }

    public void shareWithExtras(int shareType, Object content, Activity activity, Map<String, Object> extras) {
        // These extras are stored before sharing so that reportShareResult can attach them when
        // the result arrives later.
        this.extras = extras;
        ShareExecutor executor = createHandler(shareType, activity);
        executor.setContent(prepareParams(content, shareType));
        executor.shareFile(activity);
    }

    public void reportShareResult(int sharePlatform, int shareState, int shareSource, String shareUrl) {
        LogUtils2.logWithTag("ShareManager", "shareStatistic:sharePlatform:" + sharePlatform + ":shareState:" + shareState + ":shareSource:" + shareSource + ":shareUrl:" + shareUrl);
        // This act is always recorded, whatever the extras or the state.
        ProtocolManager.getInstance().getLogger().addAct("share_allstate", "act_id", 5237, "type", sharePlatform, "type1", shareState, "type2", shareSource, "type3", shareUrl);
        if (extras != null) {
            // A non-String actId value throws ClassCastException. A missing or empty actId skips
            // the extra act.
            String actId = (String) extras.get("actId");
            if (!TextUtils.isEmpty(actId)) {
                ProtocolManager.getInstance().getLogger().addActWithExt(actId, extras, "logType", "st_export_share_result", "shareState", shareState, "sharePlatform", sharePlatform);
            }
        }

        // Example: platform 0, state 1, source 5 logs act 7092 with type 1, because the platform
        // is sent plus one. Source 30 or any other state skips this act.
        if (shareState == 1 && shareSource != 30) {
            ProtocolManager.getInstance().getLogger().addAct("7092", "act_id", "7092", "type", sharePlatform + 1);
        }
    }

    public void reportFromHandler(int shareState, int sharePlatform) {
        // Takes the source from the content's styleFlags and the URL from its linkUrl. Nothing is
        // reported when no executor exists or its content is not a ShareContent.
        if (executor != null && executor.content != null && executor.content instanceof ShareContent) {
            ShareContent content = (ShareContent) executor.content;
            reportShareResult(sharePlatform, shareState, content.styleFlags, content.linkUrl);
        }
    }

    public void clearCallback() {
        this.callback = null;
    }

    public void clearHandler() {
        if (executor == null) return;
        // After this, onActivityResult and reportFromHandler do nothing until createHandler runs
        // again.
        executor = null;
    }
}
