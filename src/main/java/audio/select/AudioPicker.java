/*
 * Opens the system content picker for audio and turns the result into a JSON list of the chosen
 * files. An open method first stores the limits from the JSON options on this instance, then
 * launches the picker with request code 60123. onActivityResult matches that code, turns the
 * returned Intent into URIs, and reads each file's name, size and duration. It then checks each
 * file against the stored limits and hands the accepted files to the callback, together with the
 * stored plugin name and callback id. The result must therefore reach the same instance that
 * opened the picker, or no limits or ids are known.
 */
package audio.select;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AudioPicker {

    public static final String[] mimeTypes = new String[]{"audio/*"};

    /**
     * Keys are lowercase MIME types and several aliases share one extension; resolveExtension
     * falls back to this map when the display name has no usable extension.
     */
    public static final Map<String, String> extensionByMime = new HashMap<>();

    static {
        extensionByMime.put("audio/aac", "aac");
        extensionByMime.put("audio/aacp", "aac");
        extensionByMime.put("audio/x-aac", "aac");
        extensionByMime.put("audio/ac3", "ac3");
        extensionByMime.put("audio/x-caf", "caf");
        extensionByMime.put("audio/x-flac", "flac");
        extensionByMime.put("audio/flac", "flac");
        extensionByMime.put("audio/mp4", "m4a");
        extensionByMime.put("audio/m4a", "m4a");
        extensionByMime.put("audio/x-m4a", "m4a");
        extensionByMime.put("audio/mpeg", "mp3");
        extensionByMime.put("audio/mp3", "mp3");
        extensionByMime.put("audio/x-mpeg", "mp3");
        extensionByMime.put("audio/ogg", "ogg");
        extensionByMime.put("application/ogg", "ogg");
        extensionByMime.put("audio/opus", "opus");
        extensionByMime.put("audio/wav", "wav");
        extensionByMime.put("audio/x-wav", "wav");
        extensionByMime.put("audio/wave", "wav");
        extensionByMime.put("audio/x-ms-wma", "wma");
    }

    /**
     * A value of 0 or less means no count limit and lets the picker return several files; exactly
     * 1 turns off multiple selection.
     */
    public int maxCount;
    /**
     * Lowercase extensions without a leading dot; an empty list accepts any type.
     */
    public List<String> allowedExtensions = new ArrayList<>();
    /**
     * A limit of 0 turns its check off; maxSize is compared with the provider's byte size, and the
     * duration limits with seconds from getDuration.
     */
    public long maxSize;
    public long maxDuration;
    public long minDuration;
    public String pluginName;     // 回调所需的插件名
    public String callbackId;     // 回调所需的 callbackId

    public void openFromActivity(Activity activity, JSONObject options, String pluginName, String callbackId) {
        // A null activity returns before applyOptions, so the previous options stay in place.
        if (activity == null) return;
        applyOptions(options, pluginName, callbackId);
        try {
            // A launch failure, such as no app able to handle the intent, is only logged and the
            // callback is never called.
            activity.startActivityForResult(createPickIntent(), 60123);
        } catch (Exception e) {
            LogUtils2.logTagged("AudioSelectHelper", "openAudioSelector for activity error: " + e.getMessage());
        }
    }

    public void openFromFragment(Fragment fragment, JSONObject options, String pluginName, String callbackId) {
        // Same flow as openFromActivity, except that the fragment receives the result.
        if (fragment == null) return;
        applyOptions(options, pluginName, callbackId);
        try {
            fragment.startActivityForResult(createPickIntent(), 60123);
        } catch (Exception e) {
            LogUtils2.logTagged("AudioSelectHelper", "openAudioSelector for fragment error: " + e.getMessage());
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data, Activity activity, SelectCallback callback) {
        // True is returned for any matching request code, even when nothing is delivered; false
        // only means the result belongs to another request.
        if (requestCode != 60123) {
            return false;
        }
        if (callback == null) {
            return true;
        }
        JSONObject rst = new JSONObject();
        JSONArray files = new JSONArray();
        List<Uri> uriList = getUris(data);
        // A cancelled pick, a null activity or an empty URI list returns true without calling the
        // callback.
        if (resultCode == Activity.RESULT_OK && activity != null && !uriList.isEmpty()) {
            int invalidCount = 0;
            for (int i = 0; i < uriList.size(); i++) {
                JSONObject item = queryFileInfo(activity, uriList.get(i));
                // The check gets the position in the picked list, not the count accepted so far.
                // Example: with maxCount 2 and three files where the first has a bad type, the
                // second is accepted and the third is rejected by count.
                String reason = validateFile(activity, uriList.get(i), item, i);
                if (!TextUtils.isEmpty(reason)) {
                    invalidCount++;
                    continue;
                }
                files.add(item);
            }

            if (invalidCount > 0) {
                // When every file fails, only a toast is shown and the callback is skipped; a
                // partial failure shows a different toast and still delivers the accepted files.
                if (files.isEmpty()) {
                    ToastUtils2.showCenterToast("文件格式/大小不符合要求，请重新选择~");
                    return true;
                }
                ToastUtils2.showCenterToast("有文件不符合要求哦～已跳过");
            }

            // Each entry in files has localPath, name, size and duration, as built by
            // queryFileInfo.
            rst.put("status", 1);
            rst.put("files", files);


            callback.onSelected(pluginName, callbackId, rst.toJSONString());
        }
        return true;

    }

    public interface SelectCallback {
        void onSelected(String pluginName, String callbackId, String jsonStr);
    }


    public final Intent createPickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // The openable category asks for URIs the content resolver can open, which queryFileInfo
        // and getDuration rely on.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxCount != 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    public final List<Uri> getUris(Intent data) {
        List<Uri> uriList = new ArrayList<>();
        if (data == null) {
            return uriList;
        }
        // ClipData, filled by multiple selection, takes priority and its null URIs are skipped;
        // otherwise the single data URI is used.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                if (uri != null) {
                    uriList.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uriList.add(data.getData());
        }
        return uriList;
    }

    public final JSONObject queryFileInfo(Activity activity, Uri uri) {
        JSONObject item = new JSONObject();
        item.put("localPath", uri.toString());
        String name = "";
        long size = 0L;
        Cursor cursor = null;
        try {
            // A missing cursor, an absent column or a thrown query leaves name "" and size 0; the
            // cursor is closed in finally.
            cursor = activity.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
                if (sizeIndex >= 0) {
                    size = cursor.getLong(sizeIndex);
                }
            }
        } catch (Exception e) {
            LogUtils2.logTagged("AudioSelectHelper", "query file info error: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        item.put("name", name);
        item.put("size", size);
        // Duration is read even when the query failed, since it opens the URI separately.
        item.put("duration", getDuration(activity, uri));
        return item;
    }

    // Duration in seconds, 0 if it cannot be read
    public final long getDuration(Activity activity, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(activity, uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (TextUtils.isEmpty(value)) {
                return 0L;
            }
            // The metadata value is in milliseconds and integer division truncates: "2999" gives
            // 2, and a clip under a second gives 0. A value that fails to parse is caught and
            // gives 0.
            return Long.parseLong(value) / 1000L;
        } catch (Exception e) {
            LogUtils2.logTagged("AudioSelectHelper", "get duration error: " + e.getMessage());
        } finally {
            try {
                // release is wrapped so that a failure while freeing the retriever cannot replace
                // the duration already being returned.
                retriever.release();
            } catch (Exception ignore) {
            }
        }
        return 0L;
    }

    public final void applyOptions(JSONObject options, String pluginName, String callbackId) {
        this.pluginName = pluginName;
        this.callbackId = callbackId;
        // Every limit is reset first so options from an earlier pick never carry over; keys
        // missing from options read as 0, meaning no limit.
        this.maxCount = 0;
        this.maxSize = 0L;
        this.maxDuration = 0L;
        this.minDuration = 0L;
        this.allowedExtensions.clear();

        if (options != null) {
            this.maxCount = options.getIntValue("maxCount");
            this.maxSize = options.getLongValue("maxSize");
            this.maxDuration = options.getLongValue("maxDuration");
            this.minDuration = options.getLongValue("minDuration");
            parseAllowedTypes(options.getJSONArray("allowAudioTypes"));
        }
    }

    public final void parseAllowedTypes(JSONArray types) {
        if (types == null) {
            return;
        }
        for (int i = 0; i < types.size(); i++) {
            String item = types.getString(i);
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            // Trimming comes before the dot check, so " .MP3 " becomes "mp3"; a lone "." becomes
            // empty and is skipped along with duplicates.
            String normalized = item.trim().toLowerCase(Locale.ROOT);
            if (normalized.startsWith(".")) {
                normalized = normalized.substring(1);
            }
            if (!TextUtils.isEmpty(normalized) && !allowedExtensions.contains(normalized)) {
                allowedExtensions.add(normalized);
            }
        }
    }

    public final String validateFile(Activity activity, Uri uri, JSONObject source, int selectedIndex) {
        // Checks run as count, type, size, maximum duration, then minimum duration, and the first
        // failure's code is returned; an empty string means valid. The caller only tests for
        // emptiness.
        if (maxCount > 0 && selectedIndex >= maxCount) {
            return "exceed_max_count";
        }

        String extension = "";
        if (!allowedExtensions.isEmpty()) {
            extension = resolveExtension(activity, uri, source);
            // An extension that cannot be resolved comes back as "" and fails whenever a type list
            // is set.
            if (!allowedExtensions.contains(extension)) {
                return "invalid_audio_type";
            }
        }

        long size = source.getLongValue("size");
        // A size of 0, which is the default when the provider gave none, always passes the size
        // check.
        if (maxSize > 0 && size > maxSize) {
            return "exceed_max_size";
        }

        long duration = source.getLongValue("duration");
        if (maxDuration > 0 && duration > maxDuration) {
            return "exceed_max_duration";
        }
        // A duration of 0, meaning unreadable, passes both duration checks.
        if (minDuration > 0 && duration > 0 && duration < minDuration) {
            return "below_min_duration";
        }
        return "";
    }

    public final String resolveExtension(Activity activity, Uri uri, JSONObject source) {
        String name = source.getString("name");
        if (!TextUtils.isEmpty(name)) {
            int index = name.lastIndexOf('.');
            // The extension comes from after the last dot: "Song.Mp3" gives "mp3". A name that
            // ends with a dot or has no dot falls through to the MIME type.
            if (index >= 0 && index < name.length() - 1) {
                return name.substring(index + 1).toLowerCase(Locale.ROOT);
            }
        }
        String mimeType = null;
        try {
            mimeType = activity.getContentResolver().getType(uri);
        } catch (Exception e) {
            LogUtils2.logTagged("AudioSelectHelper", "get mime type error: " + e.getMessage());
        }
        if (TextUtils.isEmpty(mimeType)) {
            return "";
        }
        // The MIME type is trimmed and lowercased before lookup; an unmapped type gives "".
        String ext = extensionByMime.get(mimeType.trim().toLowerCase(Locale.ROOT));
        return ext == null ? "" : ext;
    }
}
