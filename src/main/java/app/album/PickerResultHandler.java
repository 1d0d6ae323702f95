/*
 * Turns the results of picker, gallery and camera activities into JSON replies and hands each one
 * to the subclass's replyResult. onActivityResult routes by request code: 11002 reads the photo at
 * the config's output URI, 11000 reads ClipData or a single data URI, and 11001 reads a parcelable
 * "data" list whose element type depends on the command's isNewStyle flag. Image fixing,
 * compression, base64 encoding and video thumbnail loading run through TaskExecutor2 in the
 * background, and each result is posted back to the main thread before replying. List replies are
 * wrapped as {"pictures": [...]}, while the camera path replies with {"status": {"code": n},
 * "value": ...}. The shared config must be set before results arrive, because compressImage,
 * buildPictureJson and takePhoto read it without a null check.
 */
package app.album;

import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config4.ResourceRegistry;
import app.media.select.MimeTypes;
import app.util5.TaskExecutor2;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.model.RenriVexElement;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import component.toolkit.utils.App;

import java.io.File;
import java.util.List;

import stats2.ProtocolManager;

/**
 * Subclasses supply only replyResult; every reply path in this class ends there.
 */
public abstract class PickerResultHandler {

    /**
     * Supplies the command flags (isNewStyle, convertToJpeg, imageMaxSize, useNewCompress),
     * isMultiSelect and the camera output URI that steer conversion.
     */
    public AlbumPickerBuilder config;

    public void onActivityResult(int requestCode, @Nullable Intent data) {
        // The camera result is read from the output URI stored in config, so the Intent is not
        // consulted on this path.
        if (requestCode == 11002) {
            takePhoto();
        } else {
            // A null Intent for 11000 returns without any reply being sent.
            if (requestCode == 11000) {
                if (data != null) {
                    handleClipOrData(data);
                }
                return;
            }
            if (requestCode == 11001 && data != null) {
                handleMultiSelect(data);
            }
        }
    }

    public final void handleMultiSelect(@NonNull Intent data) {
        // The legacy CpLocalMedia path is taken whenever config, the command, or its isNewStyle
        // flag is missing or false.
        if (config == null ||  config.getCommand() == null || !config.getCommand().isNewStyle) {
            List<CpLocalMedia> imageList = data.getParcelableArrayListExtra("data");
            // An absent or empty list ends here and sends no reply.
            if (imageList == null || imageList.isEmpty()) {
                return;
            }
            // Runs in the background because mediaToJson can block on a Glide load and on file
            // writes.
            TaskExecutor2.runInBackground(() -> convertLocalMedia(imageList));
        } else {
            List<? extends IGalleryItemData> pictureElements = data.getParcelableArrayListExtra("data");
            if (pictureElements == null || pictureElements.isEmpty()) {
                return;
            }
            TaskExecutor2.runInBackground(() -> convertGalleryItems(pictureElements));
        }
    }

    public final void handleClipOrData(@NonNull Intent data) {
        // Multiple picks arrive as ClipData and take precedence; a single pick arrives through
        // getData.
        if(data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            ClipData clipData = data.getClipData();
            TaskExecutor2.runInBackground(() -> convertClipData(clipData));
        } else {
            Uri resultUri = data.getData();
            if (resultUri != null) {
                TaskExecutor2.runInBackground(() -> convertUri(resultUri));
            }
        }
    }

    /**
     * 修复图片
     * @param inputUri 源uri
     * @return 转换后的uri
     */
    public final Uri normalizeUri(@NonNull Uri inputUri) {
        // ret holds the result of the last step that succeeded, so an exception returns a partly
        // fixed URI; for example, if fixHeifMimeType throws, the orientation-fixed URI is
        // returned.
        Uri ret = inputUri;
        try {
            // 修复方向和 HEIC颜色, 转换格式
            ret = FileUtil.fixImageOrientation(inputUri);
            ret = FileUtil.fixHeifMimeType(ret);
            H5RequestCommand command = config.getCommand();
            if (command != null && command.convertToJpeg) {
                ret = FileUtil.fixImageFormat(ret);
            }
            return ret;
        } catch (Exception e) {
            return ret;
        }
    }

    public final Uri compressImage(@NonNull Uri uri) {
        H5RequestCommand command = config.getCommand();
        if (command != null && command.imageMaxSize > 0) {
            // imageMaxSize is in kilobytes; a value of 500 gives a limit of 512000 bytes.
            long maxSize = command.imageMaxSize * 1024L;
            long src = FileUtil.getUriFileSize(uri);
            // A reported size of 0 is treated as unknown and still compressed; a size equal to the
            // limit is compressed as well.
            if (src == 0 || src >= maxSize) {
                String compressFileName = PhotoPicker.getInstance().createCompressFileName();
                File compressFile = FileUtil.createFileInDirectory(PhotoPicker.compressPhotoDir, compressFileName);
                if (compressFile != null) {
                    Application application = App.getInstance().app;
                    Uri dst = PhotoPicker.getInstance().getFileUri(application, compressFile);
                    if (command.useNewCompress) { // 使用新逻辑
                        FileUtil.compressImageToFile(uri, dst, maxSize);
                    } else {
                        FileUtil.compressImageToSize(uri, dst, maxSize);
                    }
                    // dst is returned without checking whether the compression call succeeded.
                    return dst;
                }
            }
            // 没有compressFile时返回原始uri
        }
        // With no command, or with imageMaxSize of 0 or less, the input URI is returned unchanged.
        return uri;
    }

    /**
     * 获取配置
     * @return 配置
     */
    public AlbumPickerBuilder getConfig() {
        return config;
    }

    /**
     * 设置配置
     * @param config 配置
     */
    public void setConfig(AlbumPickerBuilder config) {
        this.config = config;
    }

    /**
     * 回复图片列表结果
     */
    public final void replyPictureList(JSONArray result) {
        replyResult(buildPicturesResult(result));
    }

    /**
     * 把图片 Uri 转换为base64结果并回复
     */
    public final void replyUriResult(Uri resultUri) {
        JSONObject result = buildBase64Result(resultUri);
        TaskExecutor2.runOnMainThread(() -> replyJson(result));
    }

    /**
     * 回复图片列表结果
     */
    public final void replyPictureItems(JSONArray result) {
        replyResult(buildPicturesResult(result));
    }

    /**
     * 回复JSONObject结果
     */
    public final void replyJson(JSONObject result) {
        replyResult(result);
    }

    /**
     * 回复状态码为3的空结果
     */
    public final void replyFailure() {
        // Produces {"status": {"code": 3}, "value": ""}, the same output as replyNoResult.
        replyResult(buildResult(3, ""));
    }

    /**
     * 回复状态码为3的空结果
     */
    public final void replyNoResult() {
        replyResult(buildResult(3, ""));
    }

    /**
     * 转换data为JsonArray
     * @param list 结果
     */
    public final void convertGalleryItems(List<? extends IGalleryItemData> list) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            IGalleryItemData data = list.get(i);
            JSONObject object;
            if (data instanceof CpLocalMedia) {
                object = mediaToJson((CpLocalMedia) data);
            } else if (data instanceof RenriVexElement) {
                object = new JSONObject();
                // The loop index goes into the hashed string, so items converted within the same
                // millisecond still get distinct ids.
                object.put("id", Md5Utils.md5Upper("HadesPhoto" + System.currentTimeMillis() + "_" + i));
                RenriVexElement element = (RenriVexElement) data;
                object.put("imageUrl", element.getImageUrl());
                object.put("fromType", element.getType());
                object.put("docId", element.getDocId());
                object.put("showDocId", element.getShowDocId());
                object.put("ext", element.getExt());
                object.put("goodsTypeId", element.getGoodsTypeId());
            } else {
                // Items that are neither CpLocalMedia nor RenriVexElement are dropped from the
                // reply.
                object = null;
            }
            if (object != null) {
                array.add(object);
            }
        }
        TaskExecutor2.runOnMainThread(() -> replyPictureItems(array));
    }

    /**
     * 转换data为JsonArray
     * @param data 结果
     */
    public final void convertClipData(ClipData data) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < data.getItemCount(); i++) {
            // Each ClipData item goes through buildPictureJson, so every URI is normalized and, in
            // multi-select mode, compressed.
            array.add(buildPictureJson(data.getItemAt(i).getUri()));
        }
        TaskExecutor2.runOnMainThread(() -> replyPictureJson(array));
    }

    /**
     * 转换ContentUri为JsonArray
     * @param uri 结果
     */
    public final void convertUri(Uri uri) {
        JSONArray array = new JSONArray();
        array.add(buildPictureJson(uri));
        TaskExecutor2.runOnMainThread(() -> replyPictures(array));
    }

    /**
     * 转换localMedia为JsonArray
     * @param selectList 结果集
     */
    public final void convertLocalMedia(List<CpLocalMedia> selectList) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < selectList.size(); i++) {
            JSONObject object = mediaToJson(selectList.get(i));
            if (object != null) {
                array.add(object);
            }
        }
        TaskExecutor2.runOnMainThread(() -> replyPictureList(array));
    }

    /**
     * 回复JSONArray结果
     * @param result JSONArray
     */
    public final void replyPictureJson(JSONArray result) {
        replyResult(buildPicturesResult(result));
    }

    /**
     * 回复JSONArray结果
     * @param result JSONArray
     */
    public final void replyPictures(JSONArray result) {
        replyResult(buildPicturesResult(result));
    }

    /**
     * 构建图片结果, 如 pictures: [{}]
     * @param pictureList JSONArray
     * @return JSONObject 结果
     */
    public final JSONObject buildPicturesResult(JSONArray pictureList) {
        JSONObject result = new JSONObject();
        result.put("pictures", pictureList);
        return result;
    }

    /**
     * 构建base64的结果
     * @param uri 指定的图片
     * @return 结果
     */
    public final JSONObject buildBase64Result(Uri uri) {
        // The image is fixed first and then compressed, so the size check applies to the fixed
        // file.
        Uri ret = compressImage(normalizeUri(uri));
        String base64 = FileUtil.uriToBase64DataUrl(ret);
        // A data URL that ends in ";base64," carries no payload and is reported as code 1 with an
        // empty value.
        if (TextUtils.isEmpty(base64) || base64.endsWith(";base64,")) {
            return buildResult(1, "");
        }
        return buildResult(0, base64);
    }

    /**
     * 构建结果
     * @param error 错误码
     * @param base64 base64
     * @return 结果
     */
    public final JSONObject buildResult(int error, String base64) {
        JSONObject result = new JSONObject();
        JSONObject state = new JSONObject();
        // Both branches set the same code; only the value differs, being emptied when there is no
        // usable base64 payload.
        if (TextUtils.isEmpty(base64) || base64.endsWith(";base64,")) {
            state.put("code", error);
            result.put("value", "");
        } else {
            state.put("code", error);
            result.put("value", base64);
        }
        result.put("status", state);
        return result;
    }

    /**
     * 返回结果
     * @param result 结果
     */
    public abstract void replyResult(JSONObject result);

    /**
     * 构建图片的Json
     * @param ContentUri content uri
     */
    public final JSONObject buildPictureJson(@NonNull Uri ContentUri) {
        JSONObject object = new JSONObject();
        Uri fileUri = normalizeUri(ContentUri);
        ResourceRegistry.addPage(fileUri.toString());
        // The id is the uppercase MD5 of the prefix plus the current time in milliseconds.
        String id = "HadesPhoto" + System.currentTimeMillis();
        object.put("id", Md5Utils.md5Upper(id)); // 生成一个id
        // The default thumbnail is a bdfile: link that holds the URI-encoded string of the fixed
        // local file.
        object.put("thumbnail", "bdfile://" + Uri.encode(fileUri.toString())); // fileUri 为本地文件uri
        // 压缩逻辑
        if (config.isMultiSelect()) {
            // In multi-select mode, a non-empty base64 data URL of the compressed image replaces
            // the bdfile: thumbnail; otherwise the link is kept.
            Uri ret = compressImage(fileUri);
            String base64 = FileUtil.uriToBase64DataUrl(ret);
            if (!TextUtils.isEmpty(base64)) {
                object.put("thumbnail", base64);
            }
        }
        // localPath points to the normalized file, not to the compressed copy.
        object.put("localPath", fileUri.toString());
        return object;
    }

    public final JSONObject mediaToJson(CpLocalMedia media) {
        JSONObject jsonObject = null;
        if (media == null) return null;
        String path = media.getPath();
        if (path == null) return null;
        // Paths that start with "content" or "file" are parsed as URIs; anything else is treated
        // as a filesystem path.
        Uri uri = (path.startsWith("content") || path.startsWith("file")) ?
                Uri.parse(media.getPath()) : Uri.fromFile(new File(path));
        // Video detection checks the compress path, not the path used to build the URI.
        if (MimeTypes.isVideo(media.getCompressPath())) { // 视频
            try {
                ResourceRegistry.addPage(uri.toString());
                RequestManager manager = Glide.with(ProtocolManager.getInstance().getHostProvider().getContext());
                // submit().get() blocks until Glide decodes a frame, which is why this runs on a
                // background thread.
                Bitmap bitmap = manager.asBitmap().load(uri).submit().get();
                String thumbUri = FileUtil.saveBitmapToJpg(bitmap, "image_from_video");
                // The frame is saved as a JPG and then handled like a picked image, which gives
                // the entry an id and a thumbnail.
                jsonObject = buildPictureJson(Uri.fromFile(new File(thumbUri)));
            } catch (Exception e) {
                // A failed thumbnail leaves jsonObject null, and the fallback below fills in the
                // entry.
                LogUtils2.error(e.getMessage());
            }
            // 补全视频相关字段
            if (jsonObject == null) {
                // Without a thumbnail, the entry carries only a time-based id plus the fields
                // added next.
                jsonObject = new JSONObject();
                String id = "HadesPhoto" + System.currentTimeMillis();
                jsonObject.put("id", Md5Utils.md5Upper(id)); // 生成一个id
            }
            // Replaces the thumbnail's localPath with the video's own URI.
            jsonObject.put("localPath", uri.toString());
            jsonObject.put("isVideo", true);
        } else { // 图片
            jsonObject = buildPictureJson(uri);
            if (jsonObject != null) {
                jsonObject.put("isVideo", false);
            }
        }
        return jsonObject;
    }

    /**
     * 单选时把拍摄的图片文件返回
     */
    public final void takePhoto() {
        // The output URI is expected to be set in config before the camera is launched.
        Uri outputUri = config.getOutputUri();
        if (outputUri != null) {
             TaskExecutor2.runInBackground(() -> replyUriResult(outputUri));
        } else {
            // With no output URI, the caller gets the code 3 empty result.
            TaskExecutor2.runOnMainThread(() -> replyNoResult());
        }
    }
}
