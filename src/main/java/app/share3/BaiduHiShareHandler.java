/*
 * Shares H5 share content into the app identified by PACKAGE_NAME by launching its Share activity
 * for a result. share branches on contentType. Type 1 sends a local image file through a
 * FileProvider URI. Type 0 sends title, description, link and a compressed thumbnail as extras.
 * Any other type fails. Each failure, including a null bean or an exception thrown while building
 * or starting the intent, is reported to the listener held by the H5ShareController singleton when
 * one is set.
 */
package app.share3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;

import app.share4.H5ShareController;
import component.toolkit.utils.AppUtils;
import component.toolkit.utils.toast.WenkuToast;
import stats2.ProtocolManager;

import java.io.File;

public class BaiduHiShareHandler extends BaseShareHandler {
    private static final String PACKAGE_NAME = "com.baidu.hi";
    private static final String THUMB_Url = "thumbUrl";
    private static final String PKGNAME = "pkgName";
    private static final String PKGNAME_DEF = "com.baidu.chengpian";
    private static final String APIKEY = "apiKey";
    private static final String APIKEY_DEF = "YOUR_BAIDU_HI_API_KEY";
    /**
     * Request code used with startActivityForResult in both branches, so a result from either kind
     * of share comes back under the same code.
     */
    private static final int RESULT_CODE = 1000;

    @Override
    public void launchShareIntent(Intent intent) {

    }

    @Override
    public boolean isAppInstalled(Context context) {
        return AppUtils.isApplicationAvilible(context, PACKAGE_NAME);
    }

    @Override
    public void shareDefault() {

    }

    @Override
    public void share(H5ShareBean shareBean, Activity activity, ShareListener listener) {
        if (shareBean != null) {
            try {
                switch (shareBean.contentType) {
                    case 1: {//图片
                        // An empty local path stops the image branch before any File is built, so
                        // the image must already be on disk.
                        if (TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath)) {
                            if (H5ShareController.getInstance().listener != null)
                                H5ShareController.getInstance().listener.onFail("图片本机地址为空");
                            return;
                        }
                        File file = new File(shareBean.shareImageDownloadLocalPath);
                        // A missing file is reported both as a short toast on the application
                        // context and to the shared listener. The empty-path case above only
                        // notifies the listener.
                        if (!file.exists()) {
                            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "分享失败：分享文章不存在：");
                            if (H5ShareController.getInstance().listener != null)
                                H5ShareController.getInstance().listener.onFail("分享失败：分享文章不存在：");
                            return;
                        }
                        Intent intent = new Intent();
                        Uri uri = FileProvider.getUriForFile(ProtocolManager.getInstance().getHostProvider().getAppContext(), "com.baidu.chengpian.fileProvider", file);
                        // The grant flags give the receiving activity access to the content URI
                        // carried in EXTRA_STREAM.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // An explicit component targets the Share activity directly, so no chooser
                        // is shown. If that activity cannot be resolved, startActivityForResult
                        // throws ActivityNotFoundException, which the catch reports.
                        intent.setComponent(new ComponentName(PACKAGE_NAME, "com.baidu.hi.activities.Share"));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("image/*");
                        activity.startActivityForResult(intent, RESULT_CODE);
                        return;
                    }
                    case 0://文本+链接
                        // Text sharing requires a non-empty webUrl. title and desc may be null and
                        // are passed as they are.
                        if (!TextUtils.isEmpty(shareBean.webUrl)) {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(PACKAGE_NAME,
                                    "com.baidu.hi.activities.Share"));
                            intent.setAction("com.baidu.hi.action.share");
                            intent.putExtra("title", shareBean.title);
                            intent.putExtra("desc", shareBean.desc);
                            intent.putExtra("linkUrl", shareBean.webUrl);
                            Bitmap bitmap;
                            // Thumbnail sources are tried in order: a non-recycled imageBitmap on
                            // the bean, then a decode of the local image path, then a bundled
                            // drawable. decodeFile returns null for an unreadable file, and in
                            // that case no thumbData extra is added.
                            if (shareBean.imageBitmap != null && !shareBean.imageBitmap.isRecycled())
                                bitmap = shareBean.imageBitmap;
                            else if (!TextUtils.isEmpty(shareBean.shareImageDownloadLocalPath))
                                bitmap = BitmapFactory.decodeFile(shareBean.shareImageDownloadLocalPath);
                            else
                                bitmap = BitmapFactory.decodeResource(ProtocolManager.getInstance().getHostProvider().getAppContext().getResources(),R.drawable.ic_launcher_share_write_bg);
                            if (bitmap != null) {
                                // Scaling goes to a fixed 150x150 regardless of aspect ratio, so a
                                // 300x150 source is squashed into a square. The result is then
                                // passed with the value 30 to BitmapUtils.compressBitmapToBytes.
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                                byte[] buffer = BitmapUtils.compressBitmapToBytes(30, thumbBmp);
                                intent.putExtra("thumbData", buffer);
                                // Only a bitmap decoded here is recycled. The bean's own
                                // imageBitmap is left intact, so it stays usable afterwards.
                                if (bitmap != shareBean.imageBitmap)
                                    bitmap.recycle();
                            }
                            // Every remaining extra is fixed except imageUrl, which may be null:
                            // the API key, the package name, the digest and type 1.
                            intent.putExtra(THUMB_Url, shareBean.imageUrl);
                            intent.putExtra(APIKEY, APIKEY_DEF);
                            intent.putExtra(PKGNAME, PKGNAME_DEF);
                            intent.putExtra("digest", "捣谷");
                            intent.putExtra("type", 1);
                            activity.startActivityForResult(intent, RESULT_CODE);
                        } else {
                            if (H5ShareController.getInstance().listener != null)
                                H5ShareController.getInstance().listener.onFail("分享内容为空");
                        }
                        return;
                    // Content types other than 0 and 1 are rejected without starting any activity.
                    default:
                        if (H5ShareController.getInstance().listener != null)
                            H5ShareController.getInstance().listener.onFail("分享失败：不支持的分享类型");
                        break;
                }
            } catch (Exception e) {
                // Any exception from building or launching either intent ends here. Its message,
                // which may be null, goes to the shared listener.
                if (H5ShareController.getInstance().listener != null)
                    H5ShareController.getInstance().listener.onFail(e.getMessage());
            }
        } else {
            if (H5ShareController.getInstance().listener != null)
                H5ShareController.getInstance().listener.onFail("分享失败：分享类型不支持");
        }
    }
}
