/*
 * Static helpers that turn numbers, dates, URLs and raw text into display strings and run simple
 * pattern checks. Each method first offers its call to the interceptor $ic under a fixed numeric
 * id, and whenever that returns a non-null result its value is returned in place of the body
 * below. The static initializer builds the two push-parameter patterns, the hex digit table and
 * one shared MD5 digest, which parsePushParams, appendHexByte and md5 rely on. Some helpers chain:
 * md5 hashes through bytesToHex, bytesToHexRange and appendHexByte, appendQueryParam consults
 * hasQueryParam, and reverseStringInPlace swaps through swapChars.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFormatUtils {
    public transient FieldHolder $fh;
    /**
     * Captures the value after "pushType=" up to the next '&' or the end of the input; used by
     * parsePushParams.
     */
    public static Pattern pushTypePattern;
    public static Pattern pushSubTypePattern;
    /**
     * Lowercase hex table indexed by a nibble value from 0 to 15.
     */
    public static char[] hexDigits;
    /**
     * Shared by every md5 call, which locks on the class because a MessageDigest keeps state
     * between update and digest; stays null if MD5 is unavailable or default initialization is
     * skipped.
     */
    public static MessageDigest md5Digest;
    /**
     * Assigned only in the static initializer, when the class-init hook hands back an interceptor.
     */
    public static Interceptable $ic;

    static {
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        // The label lets the hook's result jump past the default field setup below.
        init:
        {
            // The Titan hot-fix runtime may take over class initialization.
            if (clinitInterceptable != null) {
                InterceptResult clinitResult = clinitInterceptable.invokeClinit(-350384526,
                        "Lcom/baidu/chengpian/uniformcomponent/utils/m0;");
                if (clinitResult != null) {
                    Interceptable interceptor = clinitResult.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // When flag bit 1 is set, default setup is skipped, so the patterns, hex table
                    // and digest keep their null defaults.
                    if ((clinitResult.flags & 1) != 0) {
                        clinitInterceptable.invokePostClinit(-350384526, "Lcom/baidu/chengpian/uniformcomponent/utils/m0;");
                        break init;
                    }
                }
            }
            pushTypePattern = Pattern.compile("pushType=([^&]*)");
            pushSubTypePattern = Pattern.compile("pushSubType=([^&]*)");
            hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            md5Digest = null;

            try {
                // On failure the error is only logged; md5Digest stays null and md5 then falls
                // into its catch and returns an empty string.
                md5Digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                LogUtils2.e(e.getMessage());
            }
        }
    }

    /**
     * Inserts a newline after every width characters, e.g. ("abcdefg", 3) gives "abc\ndef\ng";
     * null, empty, non-positive width or text no longer than width come back unchanged.
     */
    public static String insertLineBreaks(String text, int width) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeLI(65537, null, text, width)) != null) {
            return (String) result.objValue;
        } else {
            if (text != null && !text.isEmpty()) {
                if (width <= 0) {
                    return text;
                } else if (text.length() <= width) {
                    return text;
                } else {
                    StringBuilder builder = new StringBuilder();
                    int length = text.length();

                    for (int index = 0; index < length; ++index) {
                        builder.append(text.charAt(index));
                        int count = index + 1;
                        // The count < length check stops a trailing newline when the length is an
                        // exact multiple, so ("abcdef", 3) gives "abc\ndef".
                        if (count % width == 0 && count < length) {
                            builder.append("\n");
                        }
                    }

                    text = builder.toString();
                    return text;
                }
            } else {
                return text;
            }
        }
    }

    /**
     * Appends the byte as two lowercase hex characters, high nibble first.
     */
    public static void appendHexByte(byte value, StringBuffer buffer) {
        if ($ic != null && $ic.invokeCommon(65538, null, new Object[]{value, buffer}) != null) {
            return;
        } else {
            // The byte is sign-extended to int, but masking with 240 keeps only bits 4 to 7, so
            // the index stays in 0..15; for value -1 both indexes are 15, giving "ff".
            buffer.append(hexDigits[(240 & value) >> 4]);
            buffer.append(hexDigits[15 & value]);
        }
    }

    /**
     * True only when the query holds key with a non-empty value; "a?k=" counts as absent, and any
     * parse exception yields false.
     */
    public static boolean hasQueryParam(String url, String key) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeLL(65563, null, url, key)) != null) {
            return result.booleanValue;
        } else if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            boolean hasValue;
            try {
                hasValue = !TextUtils.isEmpty(Uri.parse(url).getQueryParameter(key));
            } catch (Exception e) {
                e.printStackTrace();
                hasValue = false;
            }

            return hasValue;
        } else {
            return false;
        }
    }

    /**
     * Returns url unchanged when any argument is empty, when key already has a non-empty value, or
     * when rebuilding throws; otherwise Uri.Builder appends the encoded key=value pair.
     */
    public static String appendQueryParam(String url, String key, String value) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeLLL(65539, null, url, key, value)) != null) {
            return (String) result.objValue;
        } else if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (hasQueryParam(url, key)) {
                return url;
            } else {
                try {
                    url = Uri.parse(url).buildUpon().appendQueryParameter(key, value).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return url;
            }
        } else {
            return url;
        }
    }

    public static String bytesToHex(byte[] bytes) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeL(65540, null, bytes)) != null) {
            return (String) result.objValue;
        } else {
            // Hexes the whole array, so a 16-byte digest gives 32 characters.
            return bytesToHexRange(bytes, 0, bytes.length);
        }
    }

    /**
     * Hexes bytes[offset] to bytes[offset + length - 1]; the range must lie inside the array, and
     * the buffer is sized at two characters per byte.
     */
    public static String bytesToHexRange(byte[] bytes, int offset, int length) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeLII(65541, null, bytes, offset, length)) != null) {
            return (String) result.objValue;
        } else {
            StringBuffer buffer = new StringBuffer(length * 2);
            int end = offset + length;

            for (; offset < end; ++offset) {
                appendHexByte(bytes[offset], buffer);
            }

            return buffer.toString();
        }
    }

    /**
     * Swaps two array elements in place; both indexes must be valid.
     */
    public static void swapChars(char[] chars, int first, int second) {
        if ($ic != null && $ic.invokeLII(65542, null, chars, first, second) != null) {
            return;
        }

        char temp = chars[first];
        chars[first] = chars[second];
        chars[second] = temp;
    }

    public static boolean isEmail(String text) {
        InterceptResult result;
        return $ic != null && (result = $ic.invokeL(65543, null, text)) != null ? result.booleanValue : Pattern.matches("\\w+@\\w+\\.[a-z]+(\\.[a-z]+)?", text);
    }

    public static boolean isPhoneNumber(String text) {
        InterceptResult result;
        // Accepts an optional '+' plus digits prefix, then an 11-digit number starting with 1
        // whose second digit is 3 to 9, e.g. "13812345678" or "+8613812345678".
        return $ic != null && (result = $ic.invokeL(65544, null, text)) != null ? result.booleanValue : Pattern.matches("(\\+\\d+)?1[3456789]\\d{9}$", text);
    }

    /**
     * Turns each <em>...</em> pair into a font tag of the given color and parses the result as
     * HTML, so "a<em>b</em>" renders b colored; empty input or a parse exception returns the plain
     * text.
     */
    public static CharSequence highlightKeyword(@NonNull String text, @NonNull String color) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeLL(65545, null, text, color)) != null) {
            return (CharSequence) result.objValue;
        } else if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(color)) {
            try {
                // The lazy group makes each em pair close at its nearest end tag instead of
                // spanning all of them.
                String emPattern = "<\\s*em>(.*?)<\\s*\\/em\\s*>";
                String replacement = "<font color='" + color + "'>$1</font>";
                Spanned highlighted = Html.fromHtml(text.replaceAll(emPattern, replacement));
                return highlighted;
            } catch (Exception e) {
                e.printStackTrace();
                return text;
            }
        } else {
            return text;
        }
    }

    /**
     * Formats as year-month-day in the default time zone; zero or negative input means the current
     * time, and any exception gives an empty string.
     */
    public static String formatDate(long timeMillis) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeJ(65546, null, timeMillis)) != null) {
            return (String) result.objValue;
        } else {
            String formatted = "yyyy-MM-dd";

            Date date;
            try {
                if (timeMillis <= 0L) {
                    date = new Date();
                } else {
                    date = new Date(timeMillis);
                }

                SimpleDateFormat dateFormat = new SimpleDateFormat(formatted);
                formatted = dateFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
                formatted = "";
            }

            return formatted;
        }
    }

    /**
     * Returns the text after the last '/', e.g. "a/b/c.txt" gives "c.txt"; empty input, no slash,
     * or a trailing slash gives "".
     */
    public static String getLastPathSegment(String path) {
        InterceptResult result;
        String segment;
        if ($ic != null && (result = $ic.invokeL(65547, null, path)) != null) {
            segment = (String) result.objValue;
            return segment;
        } else if (TextUtils.isEmpty(path)) {
            return "";
        } else {
            int lastSlash = path.lastIndexOf("/");
            segment = "";
            if (lastSlash == -1) {
                return segment;
            } else {
                segment = path.substring(lastSlash + 1);
                return segment;
            }
        }
    }

    /**
     * Below 1,000,000 the value prints as is with two decimals (999999 gives "999999.00"); below
     * 1e8 it is divided by 10,000 with a "w" suffix (1,500,000 gives "150.00w"); otherwise by 1e8
     * with the hundred-million unit.
     */
    public static String formatFloatCount(float count) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeF(65548, null, count)) != null) {
            return (String) result.objValue;
        } else {
            String unit = "";
            NumberFormat format = new DecimalFormat("0.00");
            float value;
            if (count < 1000000.0F) {
                value = count;
            } else {
                if (count < 1.0E8F) {
                    value = count / 10000.0F;
                    unit = "w";
                } else {
                    value = count / 1.0E8F;
                    unit = "亿";
                }
            }

            try {
                String formatted = format.format((double) value);
                formatted = formatted + unit;
                return formatted;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Negative counts print "0" and counts under 10,000 print plainly; larger ones are scaled by
     * 10,000 or 1e8 and printed with one decimal, e.g. 12345 gives "1.2w".
     */
    public static String formatIntCount(int count) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeI(65549, null, count)) != null) {
            return (String) result.objValue;
        } else if (count < 10000) {
            StringBuilder builder = new StringBuilder();
            if (count < 0) {
                count = 0;
            }

            String formatted = builder.append(count).append("").toString();
            return formatted;
        } else {
            String unit;
            float value;
            if (count < 100000000) {
                value = (float) count / 10000.0F;
                unit = "w";
            } else {
                value = (float) count / 1.0E8F;
                unit = "亿";
            }

            try {
                // "#.0" is safe here since the scaled value is at least 1; DecimalFormat's default
                // half-even rounding applies.
                DecimalFormat format = new DecimalFormat("#.0");
                String formatted = format.format((double) value);
                formatted = formatted + unit;
                return formatted;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Parses number as an int; input that does not parse is returned unchanged from the catch.
     */
    public static String formatNumericString(String number, int decimals) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeLI(65550, null, number, decimals)) != null) {
            return (String) result.objValue;
        } else {
            try {
                String unit;
                float divisor;
                int parsed = Integer.parseInt(number);
                if (parsed < 10000) {
                    StringBuilder builder = new StringBuilder();
                    if (parsed < 0) {
                        parsed = 0;
                    }

                    unit = builder.append(parsed).append("").toString();
                    return unit;
                } else {
                    float value;
                    if (parsed < 100000000) {
                        unit = "万";
                        value = (float) parsed;
                        divisor = 10000.0F;
                    } else {
                        unit = "亿";
                        value = (float) parsed;
                        divisor = 1.0E8F;
                    }

                    float scaled = value / divisor;
                    DecimalFormat format;
                    // Only decimals == 1 keeps a decimal place; any other value rounds to a whole
                    // number half-even, so 25000 gives "2" plus the unit and 35000 gives "4".
                    if (decimals == 1) {
                        format = new DecimalFormat("#.0");
                    } else {
                        format = new DecimalFormat("#");
                    }

                    String formatted = format.format((double) scaled);
                    number = formatted + unit;
                    return number;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return number;
            }
        }
    }

    /**
     * Like formatIntCount but always keeps one decimal and then drops a ".0" ending, so 20000
     * gives "2万" and 25000 gives "2.5万".
     */
    public static String formatCountTrimmed(int count) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeI(65551, null, count)) != null) {
            return (String) result.objValue;
        } else if (count < 10000) {
            StringBuilder builder = new StringBuilder();
            if (count < 0) {
                count = 0;
            }

            String formatted = builder.append(count).append("").toString();
            return formatted;
        } else {
            String output;
            String unit;
            float value;
            if (count < 100000000) {
                value = (float) count / 10000.0F;
                unit = "万";
            } else {
                value = (float) count / 1.0E8F;
                unit = "亿";
            }

            try {
                DecimalFormat format = new DecimalFormat("0.0");
                String formatted = format.format((double) value);
                String trimmed = formatted;
                if (formatted.endsWith(".0")) {
                    trimmed = formatted.substring(0, formatted.length() - 2);
                }

                output = trimmed + unit;
            } catch (Exception e) {
                e.printStackTrace();
                output = "";
            }

            return output;
        }
    }

    /**
     * Counts up to and including 10,000 print as numbers (negatives as "0"); anything larger gives
     * a fixed capped label.
     */
    public static String formatCountCapped(int count) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeI(65552, null, count)) != null) {
            return (String) result.objValue;
        } else if (count <= 10000) {
            StringBuilder builder = new StringBuilder();
            if (count < 0) {
                count = 0;
            }

            String formatted = builder.append(count).append("").toString();
            return formatted;
        } else {
            return "超过1万";
        }
    }

    /**
     * Up to 10,000 the value prints with at most two decimals and no trailing zeros; from there
     * below 100,000 it shows whole ten-thousands with a plus sign; from 100,000 up a fixed capped
     * label.
     */
    public static String formatWanCount(float count) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeF(65553, null, count)) != null) {
            return (String) result.objValue;
        } else {
            String output;
            NumberFormat format = new DecimalFormat("0.00");
            if (count <= 10000.0F) {
                double value = (double) count;

                String formatted;
                try {
                    formatted = format.format(value);
                    // Trailing zeros go in two steps: "3.00" becomes "3", and "3.50" loses one
                    // zero to "3.5", while "3.25" stays.
                    if (formatted.endsWith(".00")) {
                        output = formatted.substring(0, formatted.length() - 3);
                        return output;
                    }

                    output = formatted;
                    if (!formatted.endsWith("0")) {
                        return output;
                    }

                    output = formatted.substring(0, formatted.length() - 1);
                    return output;
                } catch (Exception e) {
                    e.printStackTrace();
                    output = "";
                }

                return output;
            } else if (count < 100000.0F) {
                StringBuilder builder = new StringBuilder();
                // The cast binds before the division, so 25000.0 becomes 25000 / 10000 = 2 and
                // shows "2万+".
                int wan = (int) count / 10000;
                output = builder.append(wan).append("万+").toString();
                return output;
            } else {
                output = "超过10万";
                return output;
            }
        }
    }

    /**
     * Treats size as bytes with 1024-based units: below 1 MiB it shows KB (512 gives "0.50 KB"),
     * below 1 GiB MB (1572864 gives "1.50 MB"), else GB; String.format uses the default locale's
     * decimal separator.
     */
    public static String formatFileSize(float size) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeF(65554, null, size)) != null) {
            return (String) result.objValue;
        } else {
            float megabyte = 1048576L;
            if (size < megabyte) {
                return String.format("%.2f KB", Float.valueOf(size / 1024L));
            } else {
                float gigabyte = 1073741824L;
                if (size < gigabyte) {
                    return String.format("%.2f MB", Float.valueOf(size / megabyte));
                } else {
                    return String.format("%.2f GB", Float.valueOf(size / gigabyte));
                }
            }
        }
    }

    /**
     * Returns the first pushType and pushSubType values found anywhere in the text, e.g.
     * "x?pushType=3&pushSubType=7" gives ("3", "7"); a missing key gives null in its slot, and
     * null or empty input gives two nulls.
     */
    public static Pair<String, String> parsePushParams(String text) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeL(65555, null, text)) != null) {
            return (Pair) result.objValue;
        } else if (text != null && !text.isEmpty()) {
            Matcher matcher = pushTypePattern.matcher(text);
            String pushType;
            if (matcher.find()) {
                pushType = matcher.group(1);
            } else {
                pushType = null;
            }

            matcher = pushSubTypePattern.matcher(text);
            String pushSubType;
            if (matcher.find()) {
                pushSubType = matcher.group(1);
            } else {
                pushSubType = null;
            }

            return new Pair<>(pushType, pushSubType);
        } else {
            return new Pair<>(null, null);
        }
    }

    public static String stripQuery(String url) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeL(65556, null, url)) != null) {
            return (String) result.objValue;
        } else if (url != null && !url.trim().isEmpty()) {
            int queryStart = url.indexOf("?");
            if (queryStart != -1) {
                url = url.substring(0, queryStart);
            }

            return url;
        } else {
            return "";
        }
    }

    /**
     * Whole-string match of either 11 digits or 3 digits, six asterisks and 2 digits, such as
     * "138******78".
     */
    public static boolean isMaskedPhone(String text) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeL(65557, null, text)) != null) {
            return result.booleanValue;
        } else {
            if (TextUtils.isEmpty(text)) {
                return false;
            } else {
                return text.matches("\\d{11}") || text.matches("\\d{3}\\*{6}\\d{2}");
            }
        }
    }

    /**
     * Returns null for a null list, null separator or empty list; a single-element list returns
     * that element itself, otherwise items are joined with the separator between each pair.
     */
    public static String joinWithSeparator(List<String> items, String separator) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeLL(65558, null, items, separator)) != null) {
            return (String) result.objValue;
        } else if (items != null && separator != null && items.size() != 0) {
            if (items.size() == 1) {
                return items.get(0);
            } else {
                StringBuilder builder = null;

                for (String item : items) {
                    // A null builder marks the first item, so no separator goes before it.
                    if (builder == null) {
                        builder = new StringBuilder();
                    } else {
                        builder.append(separator);
                    }

                    builder.append(item);
                }

                return builder.toString();
            }
        } else {
            return null;
        }
    }

    /**
     * Hashes the default-charset bytes of text and returns 32 lowercase hex characters; any
     * exception is logged and gives "".
     */
    public static String md5(String text) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeL(65559, null, text)) != null) {
            return (String) result.objValue;
        } else {
            try {
                byte[] bytes = text.getBytes();
                // The class lock keeps concurrent calls from mixing input in the shared digest;
                // digest() also resets it for the next call.
                synchronized (StringFormatUtils.class) {
                    md5Digest.update(bytes);
                    text = bytesToHex(md5Digest.digest());
                }
                return text;
            } catch (Exception e) {
                LogUtils2.debug("Md5", e.getMessage());
                return "";
            }
        }
    }

    /**
     * Counts under 10,000, negatives included, print plainly; larger ones are rounded half-up to
     * one decimal of ten-thousands, e.g. 12345 gives "1.2万" and 20000 gives "2万".
     */
    public static String formatWan(int count) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeI(65560, null, count)) != null) {
            return (String) result.objValue;
        } else if (count < 10000) {
            return String.valueOf(count);
        } else {
            double wan = (double) count / 10000.0D;
            double rounded = (double) Math.round(wan * 10.0D) / 10.0D;
            int whole = (int) rounded;
            // A whole rounded value prints without a decimal, so 99999 rounds from 9.9999 to 10.0
            // and shows "10万".
            return rounded == (double) whole ? String.format("%d万", whole) : String.format("%.1f万", rounded);
        }
    }

    /**
     * Builds the reversed string one character at a time, so "abc" gives "cba"; null or empty
     * input comes back as is.
     */
    public static String reverseStringConcat(String text) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeL(65561, null, text)) != null) {
            return (String) result.objValue;
        } else if (text != null && text.length() != 0) {
            String reversed = "";

            for (int index = text.length() - 1; index >= 0; --index) {
                reversed = reversed + text.charAt(index);
            }

            return reversed;
        } else {
            return text;
        }
    }

    /**
     * Reverses via a char array by swapping from both ends inward.
     */
    public static String reverseStringInPlace(String text) {
        InterceptResult result;
        if ($ic != null && (result = $ic.invokeL(65562, null, text)) != null) {
            return (String) result.objValue;
        } else {
            char[] chars = text.toCharArray();
            int end = chars.length - 1;

            // With an odd length the indexes meet at the middle and swap it with itself, so "abc"
            // gives "cba".
            for (int start = 0; start <= end; start++, end--) {
                swapChars(chars, start, end);
            }

            return String.valueOf(chars);
        }
    }
}
