/*
 * Builds the limit message text for a selector configuration.
 */
package app.gallery.selection;

import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;

import java.util.Locale;

public class SelectionLimitMessages {
    public static String getLimitMessage(SelectorConfig cfg, int maxCount) {
        // Module type 10 gets a fixed message with no count; any other or null config gets
        // maxCount formatted in, e.g. 9 into %d.
        if (cfg != null && cfg.moduleType == 10) {
            return "只能选择一个谷子哦~";
        }
        return String.format(Locale.getDefault(), "最多只能选择%d张图片哦~", maxCount);
    }
}
