package font;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Measures text for the layout engine. fontSign: 0 plain, 1 bold, 2 italic, 3 bold italic.
 */
public class TextMeasure {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String content;

    private TextMeasure(String content, int fontSign, int size, String typeface) {
        this.content = content == null ? "" : content;
        paint.setTextSize(size);
        paint.setTypeface(Typeface.create(TypefaceUtils.getTypeface(typeface), style(fontSign)));
    }

    private static int style(int fontSign) {
        switch (fontSign) {
            case 1:
                return Typeface.BOLD;
            case 2:
                return Typeface.ITALIC;
            case 3:
                return Typeface.BOLD_ITALIC;
            default:
                return Typeface.NORMAL;
        }
    }

    public static TextMeasure obtain(String content, int fontSign, int size, String typeface) {
        return new TextMeasure(content, fontSign, size, typeface);
    }

    public static int getFontWidth(String content, int fontSign, int size, String typeface) {
        return obtain(content, fontSign, size, typeface).getFontWidth();
    }

    public int getFontWidth() {
        return Math.round(paint.measureText(content));
    }

    public int getFontHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }

    /** left bearing, right bearing, ink width and ink height of the text. */
    public int[] getGlyphInfo() {
        Rect bounds = new Rect();
        paint.getTextBounds(content, 0, content.length(), bounds);
        int advance = getFontWidth();
        return new int[]{bounds.left, advance - bounds.right, bounds.width(), bounds.height()};
    }
}
