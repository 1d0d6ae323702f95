package app.share5;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import component.toolkit.utils.AppUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.util.ArrayList;

import stats2.ProtocolManager;

/**
 * Shares to QQ (share type 3) or Qzone (share type 2) through the QQ open SDK. The outcome is
 * reported to ShareManager with the share type as the platform.
 */
public class QqShareExecutor extends ShareExecutor {
    private static final String TAG = "QQShareExecutor";
    private static final String APP_NAME = "捣谷APP";

    public Tencent tencent;
    public int shareType;
    public final IUiListener uiListener = new ResultListener(this);

    public QqShareExecutor() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider");
        Tencent.setIsPermissionGranted(true);
    }

    @Override
    public boolean isInstalled(Context context) {
        return AppUtils.isApplicationAvilible(context, "com.tencent.qqlite")
                || AppUtils.isApplicationAvilible(context, "com.tencent.mobileqq");
    }

    @Override
    public void share(int type, Activity activity, String shareSource) {
        if (activity == null || !(content instanceof ShareContent)) {
            ShareManager.getInstance().notifyFail();
            return;
        }
        if (!isInstalled(activity)) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.qq_not_install);
            ShareManager.getInstance().notifyFail();
            return;
        }
        ShareContent shareContent = (ShareContent) content;
        shareType = type;
        Bundle params = new Bundle();
        String localImage = !TextUtils.isEmpty(shareContent.imagePath) ? shareContent.imagePath : shareContent.thumbPath;
        if (type == 2) {
            // Qzone takes a list of images with the link.
            params.putInt("req_type", 1);
            params.putString("title", shareContent.title);
            params.putString("summary", shareContent.summary);
            params.putString("targetUrl", shareContent.linkUrl);
            ArrayList<String> images = new ArrayList<>();
            if (!TextUtils.isEmpty(localImage)) {
                images.add(localImage);
            } else if (!TextUtils.isEmpty(shareContent.imageUrl)) {
                images.add(shareContent.imageUrl);
            }
            params.putStringArrayList("imageUrl", images);
            try {
                tencent.shareToQzone(activity, params, uiListener);
            } catch (Exception e) {
                LogUtils2.info(TAG, "shareToQzone failed: " + e);
                ShareManager.getInstance().notifyFail();
            }
            return;
        }
        if (shareContent.displayMode == 2 && !TextUtils.isEmpty(localImage)) {
            // Image only.
            params.putInt("req_type", 5);
            params.putString("imageLocalUrl", localImage);
        } else {
            params.putInt("req_type", 1);
            params.putString("targetUrl", shareContent.linkUrl);
            params.putString("title", shareContent.title);
            params.putString("summary", shareContent.summary);
            if (!TextUtils.isEmpty(localImage)) {
                params.putString("imageLocalUrl", localImage);
            } else if (!TextUtils.isEmpty(shareContent.imageUrl)) {
                params.putString("imageUrl", shareContent.imageUrl);
            }
        }
        params.putString("appName", APP_NAME);
        shareToQq(activity, params);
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
        ShareContent shareContent = (ShareContent) content;
        if (TextUtils.isEmpty(shareContent.filePath) || !new File(shareContent.filePath).exists()) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "分享失败：分享文章不存在");
            ShareManager.getInstance().notifyFail();
            return;
        }
        // Files go to QQ through its share activity, with a content URI the receiver can read.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        try {
            Uri uri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    "com.baidu.chengpian.fileProvider", new File(shareContent.filePath));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("*/*");
            activity.startActivity(Intent.createChooser(intent, "分享"));
        } catch (Throwable e) {
            LogUtils2.info(TAG, "shareFile failed: " + e);
            ShareManager.getInstance().notifyFail();
        }
    }

    @Override
    public void handleResult(Intent data, Object resp) {
        Tencent.handleResultData(data, uiListener);
    }

    private void shareToQq(Activity activity, Bundle params) {
        try {
            tencent.shareToQQ(activity, params, uiListener);
        } catch (Exception e) {
            LogUtils2.info(TAG, "shareToQQ failed: " + e);
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.qq_not_install);
            ShareManager.getInstance().notifyFail();
        }
    }

    /**
     * Success reports state 1, cancel 3 and failure 2.
     */
    private static class ResultListener implements IUiListener {
        private final QqShareExecutor executor;

        ResultListener(QqShareExecutor executor) {
            this.executor = executor;
        }

        @Override
        public void onComplete(Object response) {
            ShareManager.getInstance().reportFromHandler(1, executor.shareType);
            ShareManager.getInstance().notifyState(executor.shareType);
        }

        @Override
        public void onError(UiError error) {
            ShareManager.getInstance().reportFromHandler(2, executor.shareType);
            ShareManager.getInstance().notifyFail();
        }

        @Override
        public void onCancel() {
            ShareManager.getInstance().reportFromHandler(3, executor.shareType);
            ShareManager.getInstance().notifyFail();
        }

        @Override
        public void onWarning(int code) {
        }
    }
}
