/*
 * Collects the settings for one photo-picking request and starts it. openAlbum, openGallery and
 * requestCameraPermission ask for storage or camera permission, preferring the page's Fragment
 * over its Activity. On a grant, the matching callback class hands this builder to the PhotoPicker
 * singleton. Results come back through onResult, which answers the web page and then asks
 * PhotoPicker to store the result. The page is held weakly, so any lookup can yield null once the
 * page is gone.
 */
package app.album;

import app.chat.bottom.DocEditorBridge;
import app.permission.PermissionRequest2;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.utils.PermissionUtils2;

import java.lang.ref.WeakReference;

import service.web.panel.BasisView;

public class AlbumPickerBuilder {

    /**
     * Weak, so a pending picker does not keep the page alive; it stays null until attachPage or
     * setPage runs, and get() returns null after the page is collected.
     */
    public WeakReference<DocEditorBridge> pageRef;
    public boolean multiSelect;
    public int maxCount;

    public H5RequestCommand command;
    public PickerResultHandler presenter;
    public Uri outputUri;

    public static AlbumPickerBuilder create() {
        return new AlbumPickerBuilder();
    }

    /**
     * Nothing happens when the page is gone or result is null, and the result is not stored
     * either. A command with both callbackActionId and callbackFun gets its reply through
     * onJsCallback; otherwise the JSON is passed to window.getAlbumResult in the page's WebView.
     */
    public void onResult(JSONObject result) {
        BasisView page = getPage();
        if (page != null && result != null) {
            if (command != null && command.callbackActionId != null && command.callbackFun != null) {
                page.onJsCallback(command.callbackActionId, command.callbackFun, result.toJSONString());
            } else {
                WebView webView = page.getWebView();
                if (webView != null) {
                    webView.loadUrl("javascript:window.getAlbumResult("
                            + result.toJSONString() + ");");
                }
            }
            // Runs after either delivery path, even when the WebView was null and nothing reached
            // the page.
            PhotoPicker.getInstance().saveObjectToStorage(this, result);
        }
    }

    @Nullable
    public DocEditorBridge getPage() {
        return pageRef != null ? pageRef.get() : null;
    }

    /**
     * Prefers the Activity of the page's Fragment, falls back to the page context when that
     * context is itself an Activity, and returns null if neither applies.
     */
    @Nullable
    public Activity getActivity() {
        DocEditorBridge page = pageRef.get();
        if (page != null) {
            Fragment fragment = page.getPageFragment();
            if (fragment != null && fragment.getActivity() != null) {
                return fragment.getActivity();
            } else if (page.getPageContext() instanceof Activity) {
                return (Activity) page.getPageContext();
            }
        }
        return null;
    }

    public Fragment getFragment() {
        DocEditorBridge page = pageRef.get();
        if (page != null) {
            return page.getPageFragment();
        }

        return null;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public H5RequestCommand getCommand() {
        return command;
    }

    public PickerResultHandler getPresenter() {
        return presenter;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    /**
     * Each set method only forwards to the matching attach or apply method; both forms return this
     * for chaining.
     */
    public AlbumPickerBuilder setPage(DocEditorBridge fragment) {
        return attachPage(fragment);
    }

    public AlbumPickerBuilder setMultiSelect(boolean multiSelect) {
        return applyMultiSelect(multiSelect);
    }

    public AlbumPickerBuilder setMaxCount(int maxCount) {
        return applyMaxCount(maxCount);
    }

    public AlbumPickerBuilder setCommand(H5RequestCommand command) {
        return applyCommand(command);
    }

    public AlbumPickerBuilder setPresenter(PickerResultHandler presenter) {
        return applyPresenter(presenter);
    }

    /**
     * A new-style command skips the permission step and opens the selector at once. Any other
     * command, including none, first asks for storage permission, and the selector opens only from
     * AlbumPermissionCallback on a grant.
     */
    public void openAlbum() {
        if (command != null && command.isNewStyle) {
            // 新版本处理
            PhotoPicker.getInstance().openAlbumSelector(this);
        } else {
            // 旧版本处理：先申请存储权限
            PermissionRequest2 request = PermissionRequest2
                    .create()
                    .withRequestCode(10000)
                    .setRationaleEnabled(true)
                    .withPermissions(PermissionUtils2.getStoragePermissions())
                    .withListener(new AlbumPermissionCallback(this));
            // With neither a Fragment nor an Activity available, no request is started and the
            // call does nothing.
            if (getFragment() != null) {
                request.startWithFragment(getFragment(), PermissionUtils2.getStoragePermissions());
            } else if (getActivity() != null) {
                request.startWithActivity(getActivity(), PermissionUtils2.getStoragePermissions());
            }
        }
    }

    /**
     * Uses request code 10001, which differs from the 10000 shared by both storage requests; on a
     * grant, CameraPermissionCallback opens the camera.
     */
    public void requestCameraPermission() {
        PermissionRequest2 request = PermissionRequest2
                .create()
                .withRequestCode(10001)
                .setRationaleEnabled(true)
                .withPermissions(Manifest.permission.CAMERA)
                .withListener(new CameraPermissionCallback(this));
        if (getFragment() != null) {
            request.startWithFragment(getFragment(), Manifest.permission.CAMERA);
        } else if (getActivity() != null) {
            request.startWithActivity(getActivity(), Manifest.permission.CAMERA);
        }
    }

    /**
     * Makes the same storage request as the older openAlbum path, but on a grant the listener
     * opens the gallery instead of the album selector.
     */
    public void openGallery() {
        PermissionRequest2 request = PermissionRequest2
                .create()
                .withRequestCode(10000)
                .setRationaleEnabled(true)
                .withPermissions(PermissionUtils2.getStoragePermissions())
                .withListener(new GalleryPermissionCallback(this));
        if (getFragment() != null) {
            request.startWithFragment(getFragment(), PermissionUtils2.getStoragePermissions());
        } else if (getActivity() != null) {
            request.startWithActivity(getActivity(), PermissionUtils2.getStoragePermissions());
        }
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }

    public AlbumPickerBuilder attachPage(DocEditorBridge fragment) {
        this.pageRef = new WeakReference<>(fragment);
        return this;
    }

    public AlbumPickerBuilder applyMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public AlbumPickerBuilder applyMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public AlbumPickerBuilder applyCommand(H5RequestCommand command) {
        this.command = command;
        return this;
    }

    public AlbumPickerBuilder applyPresenter(PickerResultHandler presenter) {
        this.presenter = presenter;
        // Hands this builder to the presenter, so presenter must be non-null here, and afterwards
        // the presenter and the builder refer to each other.
        this.presenter.setConfig(this);
        return this;
    }
}
