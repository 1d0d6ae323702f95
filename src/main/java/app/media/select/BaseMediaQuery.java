/*
 * Holds the shared MediaStore query setup for local media loading: the content URI and column list
 * every query reads, plus the current SelectorConfig. Its helpers turn config limits into SQL
 * selection fragments that subclasses join into one WHERE clause. The projection order matters,
 * because LocalMediaLoader.parseMedia looks columns up by array index. setConfig swaps the config,
 * and later filter calls read the new values.
 */
package app.media.select;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;

import java.util.List;
import java.util.Locale;

/**
 * 媒体查询基类
 */
public abstract class BaseMediaQuery {

    /**
     * 外部存储文件 Uri
     */
    public static Uri filesUri = MediaStore.Files.getContentUri("external");

    /**
     * 查询的字段
     */
    public static String[] projection = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.ORIENTATION
    };

    public Context context;
    public SelectorConfig config;

    public BaseMediaQuery(@NonNull Context context, @NonNull SelectorConfig config) {
        this.context = context;
        this.config = config;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    public String getVideoDurationFilter() {
        // A max of 0 means no upper bound, so Long.MAX_VALUE is used in its place.
        long max = getConfig().filterVideoMaxSecond == 0 ? Long.MAX_VALUE : getConfig().filterVideoMaxSecond;
        // The "=" argument fills the %s, giving "<=". With min 3 and max 0 the result is "3 <=
        // duration and duration <= 9223372036854775807". A negative min is clamped to 0, and the
        // fixed locale keeps the number format apart from the device default.
        return String.format(Locale.CHINA, "%d <%s duration and duration <= %d",
                Math.max(0L, getConfig().filterVideoMinSecond), "=", max);
    }

    public String getFileSizeFilter() {
        // A max file size of 0 also means unbounded. With min 0 and max 0 the result is "0 <=
        // _size and _size <= 9223372036854775807".
        long max = getConfig().filterMaxFileSize == 0 ? Long.MAX_VALUE : getConfig().filterMaxFileSize;
        return String.format(Locale.CHINA, "%d <%s _size and _size <= %d",
                Math.max(0L, getConfig().filterMinFileSize), "=", max);
    }

    /**
     * 排除 GIF 和 HEIC 图片
     */
    public String getMimeTypeFilter() {
        String mimeType1 = "mime_type!='" + "image/gif" + "'";
        String mimeType2 = "mime_type!='" + "image/heic" + "'";
        // The result starts with " AND " so it can be appended straight after a media_type
        // condition: " AND (mime_type!='image/gif') AND (mime_type!='image/heic')".
        return "" + " AND " + "(" + mimeType1 + ")" + " AND " + "(" + mimeType2 + ")";
    }

    @NonNull
    public SelectorConfig getConfig() {
        return config;
    }

    /**
     * 构建仅查询指定视频 MIME 类型的条件
     */
    public String getOnlyVideoMimeFilter() {
        List<String> onlyVideoList = getConfig().queryOnlyVideoList;
        // A null or empty list adds no restriction, so the caller's selection is left unchanged.
        if (onlyVideoList == null || onlyVideoList.isEmpty()) {
            return "";
        }

        StringBuilder selection = new StringBuilder();
        selection.append(" AND (");

        // Each allowed type is joined with OR inside one bracket group. For ["video/mp4",
        // "video/3gpp"] the result is " AND (mime_type='video/mp4' OR mime_type='video/3gpp')".
        for (int i = 0; i < onlyVideoList.size(); i++) {
            if (i > 0) {
                selection.append(" OR ");
            }
            selection.append(MediaStore.MediaColumns.MIME_TYPE)
                    .append("='")
                    .append(onlyVideoList.get(i))
                    .append("'");
        }
        selection.append(")");
        return selection.toString();
    }

    public void setConfig(@NonNull SelectorConfig config) {
        this.config = config;
    }
}
