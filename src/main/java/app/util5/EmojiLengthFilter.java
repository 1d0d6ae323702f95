/*
 * Caps input length like LengthFilter but rejects inserted text that contains any character from
 * the pattern's ranges.
 */
package app.util5;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class EmojiLengthFilter extends InputFilter.LengthFilter {
    public Pattern emojiPattern;

    public EmojiLengthFilter(int maxLength) {
        super(maxLength);
        this.emojiPattern = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The match is searched in all of source, not just start to end, and a hit drops the whole
        // insertion by returning an empty string.
        if (this.emojiPattern.matcher(source).find()) {
            return "";
        }
        return super.filter(source, start, end, dest, dstart, dend);
    }
}
