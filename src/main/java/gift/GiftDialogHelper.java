package gift;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.commondialog.dialog.GiftPopView;
import com.baidu.chengpian.uniformcomponent.model.VipReadGiftEntity;

/**
 * Shows the gift pop of a pending gift over the page that asks for it. A gift becomes pending
 * when its data is handed over with setPendingGift, and is shown once: the pop takes it.
 * Pages call show when they come back from sign-in or finish loading.
 */
public class GiftDialogHelper {
    private static VipReadGiftEntity.VipReadGiftData pendingGift;

    public static synchronized void setPendingGift(VipReadGiftEntity.VipReadGiftData gift) {
        pendingGift = gift;
    }

    public static synchronized boolean hasPendingGift() {
        return pendingGift != null;
    }

    /** host: an Activity, a Fragment, a View or a Context inside an Activity. */
    public static boolean show(Object host) {
        Activity activity = activityOf(host);
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        VipReadGiftEntity.VipReadGiftData gift;
        synchronized (GiftDialogHelper.class) {
            gift = pendingGift;
            pendingGift = null;
        }
        if (gift == null) {
            return false;
        }
        return GiftPopView.tryShow(activity, gift, null);
    }

    /** The sign-in that would have given the gift was cancelled: the pending gift is dropped. */
    public static synchronized void dismissGiftDialog(Object host) {
        pendingGift = null;
    }

    public static boolean showGiftDialog(Object host) {
        return show(host);
    }

    public static boolean check(Object host) {
        return show(host);
    }

    static Activity activityOf(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        Context context = host instanceof View ? ((View) host).getContext()
                : host instanceof Context ? (Context) host : null;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
