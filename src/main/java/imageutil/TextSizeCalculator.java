/*
 * Picks a font size so a string fits a box: each character gets an equal share of the text axis,
 * capped by the other side divided by 1.3.
 */
package imageutil;

import android.text.TextUtils;

public class TextSizeCalculator {

    /**
     * 算出字的大小
     */
    public static float computeFontSize(int oritention, String source, int width, int height) {
        float fontSize = 0;
        // Orientation 0 or 2 means horizontal text, and any other value is treated as vertical.
        // Example: width 100 and 4 characters give 25, but height 26 caps it at 26/1.3 = 20.
        if (oritention == 0 || oritention == 2) { // 横排
            if (!TextUtils.isEmpty(source)) {
                // The integer division happens before conversion to float, so 100/3 gives 33; null
                // or empty text skips the division and returns the cap.
                fontSize = width / source.length();
                if (fontSize > height / 1.3) {
                    return (float) (height / 1.3);
                } else {
                    return fontSize;
                }
            } else {
                return (float) (height / 1.3);
            }
        } else { // 竖排
            if (!TextUtils.isEmpty(source)) {
                fontSize = height / source.length();
                if (fontSize > width / 1.3) {
                    return (float) (width / 1.3);
                } else {
                    return fontSize;
                }
            } else {
                return (float) (width / 1.3);
            }
        }
    }
}
