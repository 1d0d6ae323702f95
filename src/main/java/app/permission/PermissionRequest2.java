/*
 * Builds a permission request step by step and decides how to run it. Callers attach an activity
 * or fragment, which is held only weakly, plus the permissions, a request code, a callback and
 * optional rationale text. Attaching an activity also initialises the shared PermissionChecker
 * with that activity's Application while the checker is uninitialised. requestPermissions then
 * reports success at once, lets the callback handle a rationale, or hands this object to
 * PermissionChecker.request. The notify methods pass the request code and the full permission list
 * to the callback.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.share.model.StringTriple;
import com.baidu.chengpian.uniformcomponent.utils.PermissionUtils2;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class PermissionRequest2 {

    public int requestCode;
    public PermissionCallback listener;
    /**
     * Weak references keep the request from holding the screen alive; getActivity and getFragment
     * return null once the referent is collected or was never set.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<Fragment> fragmentRef;
    public String[] permissions;
    public StringTriple rationale;
    /**
     * Defaults to true; in this class it is only stored and returned by isRationaleEnabled, and
     * requestPermissions does not read it.
     */
    public boolean rationaleEnabled;

    public PermissionRequest2() {
        // This default is used when setRequestCode is never called; it is echoed in every callback
        // so the listener can tell requests apart.
        this.requestCode = 2048;
        this.listener = null;
        this.rationale = null;
        this.rationaleEnabled = true;
        this.activityRef = null;
        this.fragmentRef = null;
        this.permissions = null;
    }

    public static PermissionRequest2 create() {
        return new PermissionRequest2();
    }

    /**
     * setActivity
     *
     * @param activity activity
     * @return PermissionRequest2
     */
    public PermissionRequest2 withActivity(@NonNull Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // While the checker's initialized flag is false, it is initialised with the Application of
        // the activity passed here; once the flag is true, this step is skipped.
        if (!PermissionChecker.getInstance().initialized) {
            Application application = activity.getApplication();
            PermissionChecker.getInstance().init(application);
        }
        return this;
    }

    /**
     * setFragment
     *
     * @param fragment fragment
     * @return PermissionRequest2
     */
    public PermissionRequest2 withFragment(@NonNull Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
        // The fragment must already be attached, since its host activity is stored too and is used
        // to initialise the checker.
        return withActivity(fragment.getActivity());
    }

    /**
     * 设置需要请求的权限
     *
     * @param permissions permissions
     * @return PermissionRequest2
     */
    public PermissionRequest2 setPermissions(@NonNull String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * 设置requestCode
     *
     * @param requestCode requestCode
     * @return PermissionRequest2
     */
    public PermissionRequest2 setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * 设置回调
     *
     * @param listener listener
     * @return PermissionRequest2
     */
    public PermissionRequest2 setListener(PermissionCallback listener) {
        this.listener = listener;
        // The listener is told about this request at once, so passing null here throws a
        // NullPointerException rather than clearing the listener.
        this.listener.attachRequest(this);
        return this;
    }

    /**
     * 获取权限说明配置
     *
     * @return StringTriple
     */
    public StringTriple getRationale() {
        return rationale;
    }

    @Nullable
    public Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    public Fragment getFragment() {
        if (fragmentRef != null) {
            return fragmentRef.get();
        }
        return null;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public PermissionCallback getListener() {
        return listener;
    }

    public void startRequest() {
        PermissionChecker.getInstance().startRequest(this);
    }

    public boolean shouldShowRationale() {
        return PermissionChecker.getInstance().shouldShowRationale(permissions);
    }

    public boolean isGranted() {
        return PermissionChecker.getInstance().isGranted(permissions);
    }

    public boolean checkPermissions(@NonNull String... permissions) {
        // Side effect: the stored permissions are replaced by the checked ones, so later notify
        // calls report this list.
        setPermissions(permissions);
        return PermissionChecker.getInstance().isGranted(this.permissions);
    }

    public boolean isRationaleEnabled() {
        return rationaleEnabled;
    }

    public PermissionRequest2 withRationale(@NonNull StringTriple rationale) {
        return setRationale(rationale);
    }

    public PermissionRequest2 withPermissions(@NonNull String... permissions) {
        return setPermissions(permissions);
    }

    public PermissionRequest2 withRequestCode(int requestCode) {
        return setRequestCode(requestCode);
    }

    public PermissionRequest2 withListener(PermissionCallback listener) {
        return setListener(listener);
    }

    public void notifyDenied() {
        if (listener != null) {
            // Arrays.asList needs permissions to be set; the callback receives every requested
            // permission, not just the refused ones.
            listener.onDenied(requestCode, Arrays.asList(permissions));
        }
    }

    public void notifyFinished() {
        if (listener != null) {
            listener.onFinished(requestCode);
        }
    }

    public void notifyNeverAskAgain() {
        if (listener != null) {
            listener.onNeverAskAgain(requestCode, Arrays.asList(permissions));
        }
    }

    public void cancel() {
        PermissionChecker.getInstance().cancel(this);
    }

    /**
     * requestPermissions
     *
     * @return PermissionRequest2
     */
    public PermissionRequest2 requestPermissions() {
        // With nothing to ask for, this returns without touching the listener, so no onGranted,
        // onDenied or onFinished fires.
        if (permissions == null || permissions.length == 0) {
            AppLogger.log("permissions.length == 0");
            return this;
        }

        // Without a callback no outcome can be reported, so an already granted set ends here and
        // anything else goes straight to the checker with no rationale step.
        if (listener == null) {
            // A lone WRITE_EXTERNAL_STORAGE on Android 13 or later counts as granted without a
            // check; because of the short-circuit, checkPermissions runs only otherwise and
            // re-stores the same array.
            if ((permissions.length == 1
                    && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && PermissionUtils2.isAndroid13OrLater()) || checkPermissions(permissions)) {
                return this;
            }
            PermissionChecker.getInstance().request(this);
            return this;
        }

        // This is the same grant test as above; with a callback, success is reported through
        // onGranted and no request is started.
        if ((permissions.length == 1
                && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionUtils2.isAndroid13OrLater()) || checkPermissions(permissions)) {
            listener.onGranted(requestCode);
            return this;
        }

        // When the checker says a rationale is due, the callback decides: returning true means it
        // takes over, and returning false reports onDenied with all permissions. Either way no
        // request is started from here.
        if (shouldShowRationale()) {
            boolean handledByUser =
                    listener.onShowRationale(requestCode, Arrays.asList(permissions));
            if (!handledByUser) {
                notifyDenied();
            }
            return this;
        }

        PermissionChecker.getInstance().request(this);
        return this;
    }

    /**
     * start request permissions with Activity.
     *
     * @param activity    activity
     * @param permissions permissions
     * @return PermissionRequest2
     */
    public PermissionRequest2 startWithActivity(@NonNull Activity activity,
            @NonNull String... permissions) {
        withActivity(activity);
        // The activity is attached first so the checker is initialised before start checks
        // permissions through it.
        return start(permissions);
    }

    /**
     * start request permissions with Fragment.
     *
     * @param fragment    fragment
     * @param permissions permissions
     * @return PermissionRequest2
     */
    public PermissionRequest2 startWithFragment(@NonNull Fragment fragment,
            @NonNull String... permissions) {
        withFragment(fragment);
        return start(permissions);
    }

    public PermissionRequest2 start(@NonNull String... permissions) {
        setPermissions(permissions);

        // The default is filled in before the request so getRationale already returns it while the
        // request runs; a rationale set earlier by the caller is kept.
        applyDefaultRationale();

        return requestPermissions();
    }

    public PermissionRequest2 setRationale(StringTriple rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequest2 setRationaleEnabled(boolean rationaleEnabled) {
        this.rationaleEnabled = rationaleEnabled;
        return this;
    }

    public final void applyDefaultRationale() {
        // A caller-supplied rationale always wins over the defaults below.
        if (rationale != null) {
            return;
        }

        if (permissions == null || permissions.length <= 0) {
            return;
        }

        // the default explanation is chosen by the first requested permission
        final String permission = permissions[0];
        // An empty or null first entry gets no default; for example, {"", CAMERA} leaves rationale
        // null because later entries are never examined.
        if (TextUtils.isEmpty(permission)) {
            return;
        }

        // Example: {CAMERA, RECORD_AUDIO} gets the camera explanation, since only index 0 is
        // matched.
        if (Manifest.permission.CAMERA.equals(permission)) {
            setRationale(
                    new StringTriple(
                            "摄像头权限使用说明",
                            "为方便您使用拍照识别、多图成片等功能，请允许捷安App使用摄像头",
                            "请开启摄像头权限"
                    )
            );
            return;
        }

        // Both storage permissions and the two media-read permissions share one photo-album
        // explanation.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_MEDIA_IMAGES.equals(permission)
                || Manifest.permission.READ_MEDIA_VIDEO.equals(permission)) {
            setRationale(
                    new StringTriple(
                            "相册权限使用说明",
                            "为了实现图片下载和取用，请您允许捷安App获取相册权限",
                            "请开启相册权限"
                    )
            );
            return;
        }

        // Any other first permission falls through every branch and leaves rationale null.
        if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            setRationale(
                    new StringTriple(
                            "麦克风权限使用说明",
                            "为方便您使用语音输入功能，请允许捷安App使用麦克风",
                            "请开启麦克风权限"
                    )
            );
        }
    }
}
