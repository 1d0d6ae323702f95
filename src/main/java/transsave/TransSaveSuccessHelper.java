package transsave;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import component.toolkit.utils.toast.WenkuToast;

/**
 * Tells the user that a document was saved into their own documents, a moment after the save
 * popup has closed.
 */
public class TransSaveSuccessHelper {

    private TransSaveSuccessHelper() {
    }

    public static void show(final Activity activity, long delayMillis) {
        if (activity == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    WenkuToast.showShort(activity, "已转存到我的文档");
                }
            }
        }, delayMillis);
    }
}
