/*
 * Builds a token from input shaped "first|second": the first part followed by one random byte as
 * two uppercase hex digits, or a fixed default token when the input has another shape.
 */
package app.support;

import android.text.TextUtils;

import errors.ErrorCodes;

// 令牌生成
public class HashUtils {

    /** One SecureRandom for all tokens, created on first use. */
    private static final class RandomHolder {
        static final java.security.SecureRandom random = new java.security.SecureRandom();
    }

    /**
     * Example: "abc|xyz" with random byte 0x0A gives "abc0A"; the second part is only checked for
     * being non-empty and never appears in the token.
     */
    public static String buildToken(String offsetUrl) {
        String token = "74FFB5E615AA72E0B057EE43E3D5A23A8BA34AAC1672FC9B56A7106C57BA03"; // default
        if (!TextUtils.isEmpty(offsetUrl)) {
            String[] bb = offsetUrl.split("\\|");
            // Inputs such as "a|b|c", "|b" or "a" fail this check and return the default.
            if (bb != null&&bb.length == 2 && !TextUtils.isEmpty(bb[0]) && !TextUtils.isEmpty(bb[1])) {
                StringBuilder tt = new StringBuilder();
                tt.append(bb[0]);
                byte[] unpack = new byte[1];

                try {
                    RandomHolder.random.nextBytes(unpack);
                } catch (Throwable t) {
                    int ignored = ErrorCodes.level;
                    // If random generation fails, a zero byte is used, giving the suffix "00".
                    unpack = new byte[] { 0 };
                }

                String boolValue = "";
                for (int i = 0; i < unpack.length; i++) {
                    String hex = Integer.toHexString(unpack[i] & 0xFF);

                    // Pads single digits, e.g. 0x5 becomes "05", so each byte adds exactly two
                    // characters.
                    if (hex.length() == 1) {
                        hex = '0' + hex;
                    }
                    boolValue += hex.toUpperCase();
                }
                tt.append(boolValue);
                token = tt.toString();
            }
        }
        return token;
    }
}
