package component.toolkit.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL encoding of text in UTF-8.
 */
public class EncodeUtils {

    private static final String CHARSET = "UTF-8";

    private EncodeUtils() {
    }

    /** The text encoded for a URL query ("" for null); on failure the text as given. */
    public static String urlEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, CHARSET);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /** The text decoded from URL encoding ("" for null); on malformed input the text as given. */
    public static String urlDecode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, CHARSET);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
