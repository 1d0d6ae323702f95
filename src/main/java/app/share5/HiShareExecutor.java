package app.share5;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.AppUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

import stats2.ProtocolManager;

/**
 * Shares to the Baidu Hi client (share type 5) through its share activity: a local image, a local
 * file, or a link with a small thumbnail.
 */
public class HiShareExecutor extends ShareExecutor {
    private static final String TAG = "HiShareExecutor";
    private static final String PACKAGE_NAME = "com.baidu.hi";
    private static final String SHARE_ACTIVITY = "com.baidu.hi.activities.Share";
    private static final int REQUEST_CODE = 1000;

    @Override
    public boolean isInstalled(Context context) {
        return AppUtils.isApplicationAvilible(context, PACKAGE_NAME);
    }

    @Override
    public void share(int type, Activity activity, String shareSource) {
        if (activity == null || !(content instanceof ShareContent)) {
            ShareManager.getInstance().notifyFail();
            return;
        }
        ShareContent shareContent = (ShareContent) content;
        try {
            if (shareContent.displayMode == 2 && !TextUtils.isEmpty(shareContent.imagePath)) {
                sendStream(activity, shareContent.imagePath, "image/*");
                return;
            }
            if (TextUtils.isEmpty(shareContent.linkUrl)) {
                ShareManager.getInstance().notifyFail();
                return;
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(PACKAGE_NAME, SHARE_ACTIVITY));
            intent.setAction("com.baidu.hi.action.share");
            intent.putExtra("title", shareContent.title);
            intent.putExtra("desc", shareContent.summary);
            intent.putExtra("linkUrl", shareContent.linkUrl);
            Bitmap bitmap = shareContent.thumbnail;
            if ((bitmap == null || bitmap.isRecycled()) && !TextUtils.isEmpty(shareContent.thumbPath)) {
                bitmap = BitmapFactory.decodeFile(shareContent.thumbPath);
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                // A 150x150 thumbnail at quality 30 keeps the extra small enough for one binder
                // transaction.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                intent.putExtra("thumbData", BitmapUtils.compressBitmapToBytes(30, thumb));
            }
            intent.putExtra("thumbUrl", shareContent.imageUrl);
            intent.putExtra("pkgName", "com.baidu.chengpian");
            intent.putExtra("digest", "捣谷");
            intent.putExtra("type", 1);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (Throwable e) {
            LogUtils2.info(TAG, "share failed: " + e);
            ShareManager.getInstance().notifyFail();
        }
    }

    @Override
    public void shareText(int type, Activity activity) {
        share(type, activity, null);
    }

    @Override
    public void shareFile(Activity activity) {
        if (activity == null || !(content instanceof ShareContent)) {
            ShareManager.getInstance().notifyFail();
            return;
        }
        try {
            sendStream(activity, ((ShareContent) content).filePath, "*/*");
        } catch (Throwable e) {
            LogUtils2.info(TAG, "shareFile failed: " + e);
            ShareManager.getInstance().notifyFail();
        }
    }

    @Override
    public void handleResult(Intent data, Object resp) {
        // The client returns data only for a completed share; no data counts as a cancel.
        ShareManager.getInstance().reportFromHandler(data != null ? 1 : 3, 5);
    }

    private void sendStream(Activity activity, String path, String mimeType) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "分享失败：分享文章不存在");
            ShareManager.getInstance().notifyFail();
            return;
        }
        Uri uri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                "com.baidu.chengpian.fileProvider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setComponent(new ComponentName(PACKAGE_NAME, SHARE_ACTIVITY));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(mimeType);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
