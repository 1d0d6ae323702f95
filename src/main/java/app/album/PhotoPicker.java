/*
 * Wraps the system camera, the system image picker and an album selector for pages bridged through
 * DocEditorBridge, and routes their activity results back to the handler that asked for them. Each
 * register method files a PickerResultHandler under its request code in a per-page SparseArray
 * held in a shared weak-keyed map, then launches the screen; onActivityResult looks the handler up
 * by page and code, removes it, and calls it only on RESULT_OK. Registration must come before the
 * launch, or a fast result finds no handler.
 */
package app.album;

import app.account.ServiceRegistry;
import app.chat.bottom.DocEditorBridge;
import app.media.select.MimeTypes;
import app.media.select.ModeConstants;
import app.permission.PermissionChecker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import component.toolkit.utils.App;
import component.toolkit.utils.IntentUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import service.web.system.bridge.StorageBridge;

/**
 * 调用系统相机拍照和相册选照片的封装类
 */
public class PhotoPicker {
    /**
     * Both directories sit under the app directory; startCamera creates its capture files in this
     * one.
     */
    public static final String takePhotoDir = ReaderSettings.appDir +
            File.separator + "aigc_take_photos";
    public static final String compressPhotoDir = ReaderSettings.appDir +
            File.separator + "aigc_compress_photos";

    /**
     * Holder-class idiom: the JVM creates the single instance on first access to this nested
     * class, with no explicit locking.
     */
    public static class SingletonHolder {
        public static final PhotoPicker instance = new PhotoPicker();

        public static PhotoPicker getInstance() {
            return instance;
        }
    }

    /**
     * Volatile so the double-checked creation in getCallbackMap publishes a fully built map to
     * other threads; it stays null until something registers.
     */
    public static volatile Map<DocEditorBridge, SparseArray<PickerResultHandler>> requestCallbacks;

    public static PhotoPicker getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 获取请求码对应关系
     */
    public static SparseArray<PickerResultHandler> getCallbackArray(DocEditorBridge page) {
        // A null page gets a fresh array that is never stored, so anything appended to it is lost
        // and its result is never delivered.
        if (page == null) {
            return new SparseArray<PickerResultHandler>(1);
        }
        Map<DocEditorBridge, SparseArray<PickerResultHandler>> callbackMap = getCallbackMap();
        // Locking the synchronized map itself matches the lock its own methods use, making the
        // get-then-put step atomic so two callers cannot install separate arrays for one page.
        synchronized (callbackMap) {
            SparseArray<PickerResultHandler> callbackArray = callbackMap.get(page);
            if (callbackArray == null) {
                callbackArray = new SparseArray<>(1);
                callbackMap.put(page, callbackArray);
            }
            return callbackArray;
        }
    }

    /**
     * 获取页面与请求码回调的对应集合，懒加载创建
     */
    public static Map<DocEditorBridge, SparseArray<PickerResultHandler>> getCallbackMap() {
        if (requestCallbacks == null) {
            synchronized (PermissionChecker.class) {
                if (requestCallbacks == null) {
                    // Weak keys let an entry disappear once its page is garbage collected, so
                    // pending handlers do not keep finished pages alive.
                    requestCallbacks = Collections.synchronizedMap(new WeakHashMap<DocEditorBridge, SparseArray<PickerResultHandler>>(1));
                }
            }
        }
        return requestCallbacks;
    }

    public PhotoPicker() {
    }

    /**
     * 构造压缩图片的文件名
     */
    public String createCompressFileName() {
        return "IMG_COMPRESS_" + TimeUtils.formatCompactDateTime(String.valueOf(System.currentTimeMillis())) + ".jpg";
    }

    /**
     * 构造拍照保存的文件名
     */
    public String createPhotoFileName() {
        return "IMG_" + TimeUtils.formatCompactDateTime(String.valueOf(System.currentTimeMillis())) + ".jpg";
    }

    /**
     * The authority string must match the FileProvider declared for the app, or getUriForFile
     * throws.
     */
    public Uri getFileUri(@NonNull Context context, @NonNull File file) {
        return FileProvider.getUriForFile(context, "com.baidu.chengpian.fileProvider", file);
    }

    /**
     * 构造相册選取配置类
     */
    @NonNull
    public final SelectorConfig buildSelectorConfig(@NonNull H5RequestCommand command) {
        SelectorConfig config = new SelectorConfig();
        // New style counts images and videos separately, so max 9 and maxVideoCount 1 give
        // maxCount 10; old style takes the larger, giving 9.
        if (command.isNewStyle) {
            config.maxCount = command.max + command.maxVideoCount;
            config.maxImageCount = command.max;
            config.maxVideoCount = command.maxVideoCount;
        } else {
            config.maxCount = Math.max(command.max, command.maxVideoCount);
            config.maxImageCount = command.max;
        }
        config.confirmTextStyle = command.confirmTextStyle;
        config.from = command.from;
        config.tipMessage = command.tipMessage;
        config.isSupportTakePhoto = command.isSupportTakePhoto;
        config.isSupportDarkMode = command.isSupportDarkMode;
        config.isSupportSwitchPhoto = command.isSupportSwitchPhoto;
        // 其他取值保持默认的选择模式
        switch (command.chooseMode) {
            case 0:
                config.chooseMode = ModeConstants.getMode0();
                break;
            case 1:
                config.chooseMode = ModeConstants.getMode1();
                break;
            case 2:
                config.chooseMode = ModeConstants.getMode2();
                break;
        }
        // 视频相关参数设置
        config.maxVideoCount = command.maxVideoCount;
        config.filterMaxFileSize = command.maxVideoSize;
        // Each allowed extension expands to its MIME types; the contains check keeps the list
        // unique when two extensions share a type.
        if (command.allowVideoTypes != null) {
            if (config.queryOnlyVideoList == null) {
                config.queryOnlyVideoList = new ArrayList<>();
            }
            for (String type : command.allowVideoTypes) {
                java.util.List<String> mimeTypes = MimeTypes.getMimeTypesByExtension(type);
                for (String mimeType : mimeTypes) {
                    if (!config.queryOnlyVideoList.contains(mimeType)) {
                        config.queryOnlyVideoList.add(mimeType);
                    }
                }
            }
        }
        // Durations arrive in seconds and are stored in milliseconds, so 15 becomes 15000.
        config.filterVideoMaxSecond = command.maxVideoDuration * 1000;
        config.filterVideoMinSecond = command.minVideoDuration * 1000;
        // 设置可点击置灰可退出多选
        config.enableMediaGrayMask = true;
        config.enableMediaExclusive = true;
        config.moduleType = command.moduleType;
        config.tabType = command.tabType;
        config.daoGuAlbumTabName = command.daoGuAlbumTabName;
        config.isSupportHalfPresent = command.isSupportHalfPresent;
        config.halfPresentTopOffset = command.halfPresentTopOffset;
        config.diyType = command.diyType;
        config.secondaryCategoryId = command.secondaryCategoryId;
        return config;
    }

    /**
     * 回调处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, DocEditorBridge page) {
        // Reads the field directly rather than calling getCallbackMap, so a result that arrives
        // before any registration returns without creating the map.
        if (page != null && requestCallbacks != null) {
            PickerResultHandler pickerResultHandler;
            synchronized (requestCallbacks) {
                // 查询docEditor对应的请求码集合
                SparseArray<PickerResultHandler> callbackArray = requestCallbacks.get(page);
                if (callbackArray == null) {
                    return;
                }
                // 查询某一请求码对应的回调
                pickerResultHandler = callbackArray.get(requestCode);
                if (pickerResultHandler == null) {
                    return;
                }
                // 回收
                callbackArray.remove(requestCode);
                if (callbackArray.size() == 0) {
                    requestCallbacks.remove(page);
                }
            }

            if (resultCode == Activity.RESULT_OK) {
                // The handler is called outside the lock, so slow handling does not block other
                // pages registering.
                pickerResultHandler.onActivityResult(requestCode, data);
            }
        }
    }

    public void openAlbumSelector(@NonNull AlbumPickerBuilder builder) {
        // Nothing opens without a presenter; the presenter is registered using the builder's max
        // count as the request code.
        if (builder.getPresenter() != null) {
            registerAlbumRequest(builder, builder.getMaxCount(), builder.getPresenter());
        }
    }

    public void startAlbumSelector(@NonNull AlbumPickerBuilder builder, int requestCode) {
        H5RequestCommand command = builder.getCommand();
        // A fragment wins over an activity so its own onActivityResult receives the code; with
        // neither set, nothing opens.
        if (builder.getFragment() != null) {
            if (command.isNewStyle) {
                ServiceRegistry.getInstance().getNetworkManager().pickFragmentWithConfig(builder.getFragment(), requestCode,
                        command.tabIndex, buildSelectorConfig(command));
            } else {
                ServiceRegistry.getInstance().getNetworkManager().pickFromFragment(builder.getFragment(), requestCode, buildSelectorConfig(command));
            }
        } else if (builder.getActivity() != null) {
            if (command.isNewStyle) {
                ServiceRegistry.getInstance().getNetworkManager().openPickerWithConfig(builder.getActivity(), requestCode,
                        command.tabIndex, buildSelectorConfig(command));
            } else {
                ServiceRegistry.getInstance().getNetworkManager().pickWithConfig(builder.getActivity(), requestCode, buildSelectorConfig(command));
            }
        }
    }

    /**
     * A request code of 0 or a null handler skips registration but still opens the selector, and
     * that result then finds no handler.
     */
    public void registerAlbumRequest(@NonNull AlbumPickerBuilder builder,
                                     int requestCode, PickerResultHandler handler) {
        // 保存请求码对应关系
        if (requestCode != 0 && handler != null) {
            SparseArray<PickerResultHandler> callbackArray = getCallbackArray(builder.getPage());
            if (callbackArray != null) {
                // SparseArray.append replaces any handler already under the same code, so a second
                // request with the same code overwrites the first.
                callbackArray.append(requestCode, handler);
            }
        }
        // 打开相册
        startAlbumSelector(builder, requestCode);
    }

    /*-----------------------------------------相机-------------------------------------------*/

    public void openCamera(@NonNull AlbumPickerBuilder builder) {
        // Uses the same max-count-as-request-code registration as openAlbumSelector.
        if (builder.getPresenter() != null) {
            registerCameraRequest(builder, builder.getMaxCount(), builder.getPresenter());
        }
    }

    public void startCamera(@NonNull AlbumPickerBuilder builder, int requestCode) {
        try {
            Context context = App.getInstance().app;
            PackageManager packageManager = context.getPackageManager();
            // On a device without any camera this returns quietly, leaving the registered handler
            // in place.
            if (packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                // A null file means the capture target could not be created, so the camera is not
                // launched.
                File photoFile = FileUtil.createFileInDirectory(takePhotoDir, createPhotoFileName());
                if (photoFile == null) {
                    return;
                }
                Uri photoUri = getFileUri(context, photoFile);
                // The output URI is stored on the builder because a capture intent with an output
                // target writes the photo there rather than returning it in the result intent.
                builder.setOutputUri(photoUri);
                Intent intent = IntentUtils.getCaptureIntent(photoUri);
                if (builder.getFragment() != null) {
                    builder.getFragment().startActivityForResult(intent, requestCode);
                } else if (builder.getActivity() != null) {
                    builder.getActivity().startActivityForResult(intent, requestCode);
                }
            }
        } catch (Throwable e) {
            WenkuToast.show("很抱歉，系统相机异常");
        }
    }

    /**
     * Same registration rules as registerAlbumRequest, followed by the camera launch.
     */
    public void registerCameraRequest(@NonNull AlbumPickerBuilder builder, int requestCode, PickerResultHandler handler) {
        // 保存请求码对应关系
        if (requestCode != 0 && handler != null) {
            SparseArray<PickerResultHandler> callbackArray = getCallbackArray(builder.getPage());
            if (callbackArray != null) {
                callbackArray.append(requestCode, handler);
            }
        }
        startCamera(builder, requestCode);
    }

    /*-----------------------------------------相册-------------------------------------------*/

    public void openGallery(@NonNull AlbumPickerBuilder builder) {
        // Uses the same max-count-as-request-code registration as openAlbumSelector.
        if (builder.getPresenter() != null) {
            registerGalleryRequest(builder, builder.getMaxCount(), builder.getPresenter());
        }
    }

    public void startGalleryPicker(@NonNull AlbumPickerBuilder builder, int requestCode) {
        try {
            // ACTION_PICK over external image media lets the user choose one image from any
            // installed gallery app.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            if (builder.getFragment() != null) {
                builder.getFragment().startActivityForResult(intent, requestCode);
            } else if (builder.getActivity() != null) {
                builder.getActivity().startActivityForResult(intent, requestCode);
            }
        } catch (Throwable e) {
            WenkuToast.show("很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
        }
    }

    /**
     * Same registration rules as registerAlbumRequest, followed by the gallery launch.
     */
    public void registerGalleryRequest(@NonNull AlbumPickerBuilder builder, int requestCode, PickerResultHandler handler) {
        // 保存请求码对应关系
        if (requestCode != 0 && handler != null) {
            SparseArray<PickerResultHandler> callbackArray = getCallbackArray(builder.getPage());
            if (callbackArray != null) {
                callbackArray.append(requestCode, handler);
            }
        }

        startGalleryPicker(builder, requestCode);
    }

    /**
     * 以请求中的saveId为key保存数据
     */
    public void saveObjectToStorage(@NonNull AlbumPickerBuilder builder, JSONObject data) {
        // Skipped when data is null, the builder has no command, or saveId is empty; the object is
        // stored as its JSON string under saveId.
        if (data != null && builder.getCommand() != null && !TextUtils.isEmpty(builder.getCommand().saveId)) {
            JSONObject params = new JSONObject();
            params.put("key", builder.getCommand().saveId);
            params.put("value", data.toJSONString());
            StorageBridge.setObjectByKey(null, false, null, null, params, null);
        }
    }
}
