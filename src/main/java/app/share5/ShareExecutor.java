package app.share5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * One share platform as ShareManager drives it: ShareManager hands it the prepared content, then
 * asks it to share, and passes the platform's result intent back through handleResult.
 */
public abstract class ShareExecutor {
    public Object content;

    public void setContent(Object content) {
        this.content = content;
    }

    public abstract boolean isInstalled(Context context);

    public abstract void share(int shareType, Activity activity, String shareSource);

    public abstract void shareText(int shareType, Activity activity);

    public abstract void shareFile(Activity activity);

    public abstract void handleResult(Intent data, Object resp);
}
