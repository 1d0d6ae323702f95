/*
 * Classifies MIME type strings by prefix or exact matching, and maps video file extensions to
 * their possible MIME types. The predicates are independent static checks. The image, video and
 * audio checks test only the top-level prefix. The format checks compare against fixed type
 * strings, some of which come from the getter methods below. The extension lookup reads a static
 * table that is filled once when the class loads.
 */
package app.media.select;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MimeTypes {

    /**
     * Keys are lowercase extensions without a leading dot, matching the normalising in
     * getMimeTypesByExtension. One extension can map to several types, and one type, such as
     * video/mpeg, can appear under several extensions.
     */
    public static final Map<String, String[]> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("3g2", new String[]{"video/3gpp2"});
        MIME_TYPES.put("3gp", new String[]{"video/3gpp", "video/3gp"});
        MIME_TYPES.put("asf", new String[]{"video/x-ms-asf"});
        MIME_TYPES.put("avi", new String[]{"video/avi", "video/x-msvideo"});
        MIME_TYPES.put("f4v", new String[]{"video/x-f4v"});
        MIME_TYPES.put("flv", new String[]{"video/x-flv"});
        MIME_TYPES.put("m2p", new String[]{"video/mp2p", "video/mpeg"});
        MIME_TYPES.put("m2ts", new String[]{"video/mp2t"});
        MIME_TYPES.put("m4v", new String[]{"video/x-m4v", "video/m4v"});
        MIME_TYPES.put("mkv", new String[]{"video/x-matroska"});
        MIME_TYPES.put("mov", new String[]{"video/quicktime", "video/mov"});
        MIME_TYPES.put("mp4", new String[]{"video/mp4"});
        MIME_TYPES.put("mpeg", new String[]{"video/mpeg"});
        MIME_TYPES.put("mpg", new String[]{"video/mpeg"});
        MIME_TYPES.put("mts", new String[]{"video/mp2t"});
        MIME_TYPES.put("rm", new String[]{"video/vnd.rn-realvideo", "application/vnd.rn-realmedia"});
        MIME_TYPES.put("ts", new String[]{"video/mp2t"});
        MIME_TYPES.put("vob", new String[]{"video/dvd", "video/x-ms-vob", "video/mpeg"});
        MIME_TYPES.put("webm", new String[]{"video/webm"});
        MIME_TYPES.put("wmv", new String[]{"video/x-ms-wmv"});
    }

    /**
     * Returns the text after the last slash, so "a/b/c.mp4" gives "c.mp4". A path with no slash,
     * or with a trailing slash, gives an empty string rather than the path itself. A null path
     * throws inside the try and is caught, so it also gives an empty string.
     */
    public static String getFileName(final String path) {
        String res = "";
        try {
            int pos = path.lastIndexOf("/");
            if (pos != -1) {
                res = path.substring(pos + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Only the scheme prefix is checked; null or empty input gives false.
     */
    public static boolean isContentUri(final String path) {
        return TextUtils.isEmpty(path) ? false : path.startsWith("content://");
    }

    public static boolean isAudio(final String mimeType) {
        return null != mimeType && mimeType.startsWith("audio");
    }

    /**
     * Accepts the plain, Microsoft and WAP bitmap types by prefix; null or empty input gives
     * false.
     */
    public static boolean isBmp(final String mimeType) {
        return TextUtils.isEmpty(mimeType)
                ? false
                : mimeType.startsWith(getBmpMimeType()) || mimeType.startsWith(getMsBmpMimeType())
                || mimeType.startsWith(getWbmpMimeType());
    }

    /**
     * Uses exact comparison, so only these two spellings match; other casings, or a type with
     * parameters appended, do not.
     */
    public static boolean isGif(final String mimeType) {
        return "image/gif".equals(mimeType) || "image/GIF".equals(mimeType);
    }

    public static boolean isHeic(final String mimeType) {
        return TextUtils.isEmpty(mimeType) ? false : mimeType.startsWith(getHeicMimeType());
    }

    public static boolean isImage(final String mimeType) {
        return null != mimeType && mimeType.startsWith("image");
    }

    public static boolean isVideo(final String mimeType) {
        return null != mimeType && mimeType.startsWith("video");
    }

    /**
     * Also accepts the nonstandard image/jpg spelling.
     */
    public static boolean isJpeg(final String mimeType) {
        return TextUtils.isEmpty(mimeType)
                ? false
                : mimeType.startsWith("image/jpeg") || mimeType.startsWith("image/jpg");
    }

    public static boolean isPng(final String mimeType) {
        return TextUtils.isEmpty(mimeType) ? false : mimeType.startsWith("image/png");
    }

    public static String getBmpMimeType() {
        return "image/bmp";
    }

    public static String getHeicMimeType() {
        return "image/heic";
    }

    public static String getJpegMimeType() {
        return "image/jpeg";
    }

    public static String getMp4MimeType() {
        return "video/mp4";
    }

    public static String getMovMimeType() {
        return "video/mov";
    }

    /**
     * Expects a bare extension, with or without a dot, not a full file name. For example, "  .MP4
     * " is trimmed and lowercased to ".mp4", the dot is stripped to give "mp4", and the result is
     * [video/mp4]. "clip.mp4" looks up the key "clip.mp4" and returns an empty list.
     */
    public static List<String> getMimeTypesByExtension(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return Collections.emptyList();
        }

        String suffix = filename.trim().toLowerCase(Locale.ROOT);
        String suffixKey = suffix.startsWith(".") ? suffix.substring(1) : suffix;
        String[] types = MIME_TYPES.get(suffixKey);
        if (null == types) {
            return Collections.emptyList();
        }
        // Arrays.asList gives a fixed-size list backed by the stored array, so setting an element
        // changes the table entry itself.
        return Arrays.asList(types);
    }

    public static String getWebpMimeType() {
        return "image/webp";
    }

    public static String getWbmpMimeType() {
        return "image/vnd.wap.wbmp";
    }

    public static String getMsBmpMimeType() {
        return "image/x-ms-bmp";
    }
}
