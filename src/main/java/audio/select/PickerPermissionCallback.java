/*
 * When storage permission is granted, opens the gallery picker from the page that the weakly held
 * bridge points at, preferring its fragment over an Activity context. The picker is started with
 * AigcPhotoCapture.REQ_PICKER_RESULT so that AigcPhotoCapture.onActivityResult routes its result
 * to the stored picker callback. It then sends an event chosen by the tag.
 */
package audio.select;

import app.chat.bottom.DocEditorBridge;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.permission.PermissionCallback;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import app.account.ServiceRegistry;

import java.lang.ref.WeakReference;
import java.util.List;

public class PickerPermissionCallback extends PermissionCallback {

    /**
     * A cleared bridge makes the grant a no-op: no picker and no event.
     */
    private final WeakReference<DocEditorBridge> reference;
    private final int sourceType;
    /**
     * tag, flag, extra and count hold the from, showEdit, subText and initType arguments of
     * requestPickerPermission, and they are passed to the picker unchanged.
     */
    private final String tag;
    private final boolean flag;
    private final String extra;
    private final int count;

    public PickerPermissionCallback(WeakReference<DocEditorBridge> reference, int sourceType, String tag,
                                    boolean flag, String extra, int count) {
        super();
        this.reference = reference;
        this.sourceType = sourceType;
        this.tag = tag;
        this.flag = flag;
        this.extra = extra;
        this.count = count;
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {
        super.onPermissionsDenied(requestCode, permissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        DocEditorBridge bridge = reference.get();
        if (bridge == null) {
            return;
        }
        Fragment pageFragment = bridge.getPageFragment();
        if (pageFragment != null) {
            ServiceRegistry.getInstance().getNetworkManager()
                    .pickFragmentOptions(pageFragment, AigcPhotoCapture.REQ_PICKER_RESULT, sourceType, tag, flag, false, extra, count, false, false);
        } else {
            Context context = bridge.getPageContext();
            if (context != null && context instanceof Activity) {
                ServiceRegistry.getInstance().getNetworkManager()
                        .pickWithOptions((Activity) context, AigcPhotoCapture.REQ_PICKER_RESULT, sourceType, tag, flag, false, extra, count, false, false);
            }
        }
        // These events fire even when neither branch above could start the picker, as long as the
        // bridge was still alive: statistics type 1 for "from_picture_video" and event 337 for
        // "from_aigc_lui".
        if ("from_picture_video".equals(tag)) {
            BdStatisticsService.getInstance().sendEvent("10125", "act_id", "10125", "type", 1);
        } else if ("from_aigc_lui".equals(tag)) {
            EventDispatcher.getInstance().sendEvent(new Event(337, ""));
        }
    }

    @Override
    public void onPermissionsRejected(int requestCode, @NonNull List<String> permissions) {
        super.onPermissionsRejected(requestCode, permissions);
    }

    @Override
    public void onRequestCancelled() {
        super.onRequestCancelled();
    }
}
