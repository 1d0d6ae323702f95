package util;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import java.util.List;

/**
 * Ids of the documents a list has checked, joined for the server, and the reading progress as the
 * lists show it.
 */
public final class BookIdUtil {

    private BookIdUtil() {
    }

    /** The wenku ids of the checked books, joined by the separator; "" when none is checked. */
    private static String join(List<WenkuBookItem> books, String separator) {
        StringBuilder ids = new StringBuilder();
        if (books == null) {
            return "";
        }
        for (WenkuBookItem item : books) {
            if (item != null && item.isChecked() && item.mBook != null && !TextUtils.isEmpty(item.mBook.mWkId)) {
                if (ids.length() > 0) {
                    ids.append(separator);
                }
                ids.append(item.mBook.mWkId);
            }
        }
        return ids.toString();
    }

    /** Checked documents' ids joined by ",", as the collect requests take them. */
    public static String joinDocIds(List<WenkuBookItem> books) {
        return join(books, ",");
    }

    /** Checked documents' ids joined by "_", as the download-list requests take them. */
    public static String getSelectedIds(List<WenkuBookItem> books) {
        return join(books, "_");
    }

    /**
     * The stored progress as a whole percentage with "%": "35.6" gives "35%", a fraction such as
     * "0.42" gives "42%". Text that is no number is returned as it is.
     */
    public static String formatProgress(String progress) {
        if (TextUtils.isEmpty(progress)) {
            return "0";
        }
        String text = progress.trim();
        if (text.endsWith("%")) {
            return text;
        }
        try {
            double value = Double.parseDouble(text);
            if (value > 0 && value < 1) {
                value *= 100;
            }
            int percent = (int) Math.min(100, Math.max(0, value));
            return percent == 0 ? "0" : percent + "%";
        } catch (NumberFormatException e) {
            return text;
        }
    }
}
