/*
 * Starts photo capture with the system camera, or photo picking from the gallery, for a page, and
 * puts each behind a runtime permission request. A request stores its result callback in a static
 * field and asks for permission with a listener. When permission is granted, the listener creates
 * the photo file and launches the camera, or opens the picker. The result comes back through
 * onActivityResult, which matches the request code, hands the photo path or the returned Intent to
 * the stored callback and clears it. Because this state is static, a newer request replaces an
 * older pending callback.
 */
package audio.select;

import app.chat.bottom.DocEditorBridge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.permission.PermissionRequest2;
import app.share.model.StringTriple;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.PermissionUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import component.toolkit.utils.App;
import component.toolkit.utils.IntentUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.lang.ref.WeakReference;

import stats2.ResultCallback;

/**
 * AIGC 拍照能力：原生相机拍照与相册选图
 */
public class AigcPhotoCapture {

    /**
     * Cleared only after a RESULT_OK camera result, so a cancelled capture leaves it set until the
     * next request overwrites it.
     */
    public static ResultCallback pendingCameraCallback;
    /**
     * Same lifecycle, but set by requestPickerPermission and given the raw result Intent.
     */
    public static ResultCallback pendingPickerCallback;
    public static int pendingSourceType;
    public static String pendingFrom;
    /**
     * Set by createPhotoFile and reported to the camera callback, so it must name the same file
     * whose URI the camera writes to.
     */
    public static String currentPhotoPath;

    /**
     * onActivityResult recognises only the two intent codes, 10005 and 10006; the other three
     * identify permission requests.
     */
    static final int REQ_CAMERA  = 10001;
    static final int REQ_PICKER  = 10002;
    static final int REQ_STORAGE = 10003;
    static final int REQ_CAMERA_INTENT = 10005;
    static final int REQ_PICKER_RESULT = 10006;

    public static final String takePhotoDir =
            ReaderSettings.appDir + File.separator + "aigc_take_photos";
    public static final String compressPhotoDir =
            ReaderSettings.appDir + File.separator + "aigc_compress_photos";

    public static File obtainPhotoFile() {
        return createPhotoFile();
    }
    public static boolean launchCamera(WeakReference<Object> reference, Uri uri) {
        return startCameraIntent(reference, uri);
    }

    // ========== 原生相机 ==========

    public static File createPhotoFile() {
        // 文件名只生成一次，保证回调返回的路径与相机写入的文件一致
        String fileName = createPhotoFileName();
        // The path is stored before the file is created, so if FileUtil returns null it still
        // names the attempted file.
        FileUtil.createDirectoryIfAbsent(takePhotoDir);
        currentPhotoPath = takePhotoDir + File.separator + fileName;
        return FileUtil.createFileInDirectory(takePhotoDir, fileName);
    }

    public static String createPhotoFileName() {
        // Uniqueness rests only on the formatted timestamp; two calls that format to the same text
        // give the same name.
        String timeStamp = TimeUtils.formatCompactDateTime(String.valueOf(System.currentTimeMillis()));
        return "IMG_" + timeStamp + ".jpg";
    }

    /**
     * Unlike createPhotoFile, this neither creates the file nor updates currentPhotoPath.
     */
    public static String createPhotoPath() {
        FileUtil.createDirectoryIfAbsent(takePhotoDir);
        return takePhotoDir + File.separator + createPhotoFileName();
    }

    /**
     * The authority must match a FileProvider declared by the app, and the file must lie under one
     * of its configured paths, or getUriForFile throws.
     */
    public static Uri getPhotoUri(@NonNull Context context, @NonNull File photo) {
        return FileProvider.getUriForFile(context, "com.baidu.chengpian.fileProvider", photo);
    }

    /**
     * Returns false when the reference is missing, cleared or not an Activity or Fragment, or when
     * launching throws, which also shows a toast.
     */
    public static boolean startCameraIntent(WeakReference<Object> reference, Uri uri) {
        if (reference == null) {
            return false;
        }
        Object object = reference.get();
        if (object != null && (object instanceof Activity || object instanceof Fragment)) {
            Context context = App.getInstance().app;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    Intent intent = IntentUtils.getCaptureIntent(uri);
                    // Starting from the Fragment delivers the result to the fragment's
                    // onActivityResult instead of its host Activity's.
                    if (object instanceof Fragment) {
                        ((Fragment) object).startActivityForResult(intent, REQ_CAMERA_INTENT);
                    } else {
                        ((Activity) object).startActivityForResult(intent, REQ_CAMERA_INTENT);
                    }
                }
                return true;
            } catch (Throwable e) {
                WenkuToast.showShort(context, "很抱歉，系统相机异常");
            }
        }
        return false;
    }

    /**
     * Nothing here registers for results; this acts only when a page's result handler passes its
     * arguments in. Non-OK results are ignored and leave both callbacks pending, and 0 is the
     * first onSuccess argument in both cases.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CAMERA_INTENT && pendingCameraCallback != null) {
                pendingCameraCallback.onSuccess(0, currentPhotoPath);
                pendingCameraCallback = null;
            } else if (requestCode == REQ_PICKER_RESULT && pendingPickerCallback != null) {
                pendingPickerCallback.onSuccess(0, data);
                pendingPickerCallback = null;
            }
        }
    }

    public static void takePhoto(DocEditorBridge bridge, ResultCallback callback, String from) {
        takePhotoWithTag(bridge, callback, from, null);
    }

    /**
     * The page fragment is preferred over an Activity context; with neither, nothing happens and
     * the callback is not stored.
     */
    public static void takePhotoWithTag(DocEditorBridge bridge, ResultCallback callback,
                                        String from, String tag) {
        Fragment pageFragment = bridge.getPageFragment();
        if (pageFragment != null) {
            requestCameraPermission(new WeakReference<Object>(pageFragment), callback, from, tag);
        } else if (bridge.getPageContext() != null && bridge.getPageContext() instanceof Activity) {
            Activity activity = (Activity) bridge.getPageContext();
            requestCameraPermission(new WeakReference<Object>(activity), callback, from, tag);
        }
    }

    public static void requestCameraPermission(WeakReference<Object> reference,
                                               ResultCallback callback, String from, String tag) {
        // The callback is stored only once the target is known to be usable, so early returns
        // leave any previous callback in place.
        if (reference == null) {
            return;
        }
        Object object = reference.get();
        if (object == null || !(object instanceof Activity || object instanceof Fragment)) {
            return;
        }
        pendingCameraCallback = callback;
        pendingFrom = from;
        PermissionRequest2 request = PermissionRequest2.create()
                .withRequestCode(REQ_CAMERA)
                .setRationaleEnabled(true)
                .withPermissions(Manifest.permission.CAMERA)
                .withListener(new CameraPermissionCallback(reference, tag));
        if (object instanceof Fragment) {
            request.startWithFragment((Fragment) object, Manifest.permission.CAMERA);
        } else {
            request.startWithActivity((Activity) object, Manifest.permission.CAMERA);
        }
    }

    // ========== 相册选图 ==========

    public static void pickPhoto(DocEditorBridge base, int sourceType,
                                 ResultCallback callback, String from) {
        requestPickerPermission(base, sourceType, callback, from, false, null, 0);
    }

    public static void requestPickerPermission(DocEditorBridge bridge, int sourceType,
                                               ResultCallback callback, String from,
                                               boolean showEdit, String subText, int initType) {
        if (bridge == null) {
            return;
        }
        // Stored before the page is checked, so with neither a fragment nor an Activity context
        // the callback stays pending and no request starts.
        pendingSourceType = sourceType;
        pendingPickerCallback = callback;
        WeakReference<DocEditorBridge> reference = new WeakReference<>(bridge);
        // The bridge is held weakly so a pending permission request does not keep the page alive.
        PermissionRequest2 request = PermissionRequest2.create()
                .withRequestCode(REQ_PICKER)
                .setRationaleEnabled(true)
                .withPermissions(PermissionUtils2.getStoragePermissions())
                .withListener(new PickerPermissionCallback(reference, sourceType, from,
                        showEdit, subText, initType));
        Fragment pageFragment = bridge.getPageFragment();
        if (pageFragment != null) {
            request.startWithFragment(pageFragment, PermissionUtils2.getStoragePermissions());
        } else {
            Context context = bridge.getPageContext();
            if (context != null && context instanceof Activity) {
                request.startWithActivity((Activity) context, PermissionUtils2.getStoragePermissions());
            }
        }
    }

    /**
     * The runnable runs only if the user grants write access to external storage.
     */
    public static void requestStoragePermission(Activity activity, Runnable runnable) {
        PermissionRequest2.create()
                .withRequestCode(REQ_STORAGE)
                .setRationaleEnabled(true)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withRationale(new StringTriple("存储权限使用说明",
                        "为了正常使用文件下载功能，请允许捣谷APP使用存储权限", "请开启存储权限"))
                .setListener(new RunnablePermissionCallback(runnable))
                .startWithActivity(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
