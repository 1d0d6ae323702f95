/*
 * Maps URLs to MIME types for cached resources. getFileExtension takes a lower-case extension from
 * the URL's last path segment, getMimeType looks it up in the static table, and getMimeTypeFromUrl
 * chains the two, so every unknown or failing case ends in application/octet-stream.
 */
package app.cache;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MimeTypes {
    /**
     * Keys are lower-case extensions without the dot; getMimeType lowers its input first, so an
     * upper-case key added here would never match.
     */
    public static final Map<String, String> mimeTypes = new HashMap<>();

    static {
        // 图片格式
        mimeTypes.put("png", "image/png");
        mimeTypes.put("jpg", "image/jpeg");
        mimeTypes.put("jpeg", "image/jpeg");
        mimeTypes.put("gif", "image/gif");
        mimeTypes.put("bmp", "image/bmp");
        mimeTypes.put("webp", "image/webp");

        // 字体格式
        mimeTypes.put("ttf", "font/ttf");

        // 其他常用格式
        mimeTypes.put("json", "application/json");
        mimeTypes.put("xml", "text/xml");
        mimeTypes.put("html", "text/html");
        mimeTypes.put("css", "text/css");
        mimeTypes.put("js", "application/javascript");
    }

    /**
     * 根据URL获取文件后缀
     */
    public static String getFileExtension(String url) {
        if (url == null || url.trim().isEmpty()) {
            return "";
        }

        try {
            String decodedUrl = URLDecoder.decode(url.split("[?#]", 2)[0], StandardCharsets.UTF_8.name());
            String[] parts = decodedUrl.split("/");
            String fileName = parts[parts.length - 1];

            if (fileName.trim().isEmpty()) {
                return "";
            }
            // The last dot-separated piece wins: "Logo.PNG" gives "png", "a.tar.gz" gives "gz",
            // and a name without a dot gives "".
            parts = fileName.split("\\.");
            if (parts.length <= 1) {
                return "";
            }
            String result = parts[parts.length - 1].trim().toLowerCase();
            if (!result.trim().isEmpty()) {
                return result;
            }
            return "";
        } catch (Exception e) {
            LogUtils2.debug(e.getMessage());
            return "";
        }
    }

    /**
     * 根据后缀获取 MIME 类型
     */
    public static String getMimeType(String extension) {
        if (extension == null || extension.trim().isEmpty()) {
            return "application/octet-stream";
        }

        // Lookup ignores case and surrounding spaces, so " JPG " maps to image/jpeg.
        String finalExtension = extension.trim().toLowerCase();
        String mimeType = mimeTypes.get(finalExtension);

        if (mimeType != null && !TextUtils.isEmpty(mimeType)) {
            return mimeType;
        }

        return "application/octet-stream";
    }

    /**
     * 根据 URL 直接获取 MIME 类型
     */
    public static String getMimeTypeFromUrl(String url) {
        String extension = getFileExtension(url);
        return getMimeType(extension);
    }
}
