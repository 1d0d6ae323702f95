/*
 * Checks whether the running app's version name falls in any version range of a comma-separated
 * rule string such as "1.0~2.0,3.0~*". isExcluded reads the version name through DeviceUtils2
 * using the app context from ProtocolManager. It parses the string with UrlRules.parse and then
 * checks the version with matches. Each range's lower bound is inclusive and its upper bound
 * exclusive, and an upper bound containing '*' leaves the range open-ended.
 */
package app.web.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stats2.ProtocolManager;

public class UrlFilter {
    /**
     * 判断当前版本是否落在规则给出的版本区间内（如 a~b，多个以逗号分隔），规则为空时返回true
     */
    public static boolean isExcluded(String url) {
        // An empty rule string counts as excluded.
        if (TextUtils.isEmpty(url)) return true;
        String versionName = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getAppProvider().getAppContext());
        UrlRules rules = UrlRules.parse(url);
        return rules.matches(versionName);
    }

    /**
     * rules is filled only by parseRules, which parse calls; matches on an unparsed instance finds
     * no rules and returns false.
     */
    public static class UrlRules {
        public List<String> rules = new ArrayList<>();
        public String source;

        public static UrlRules parse(String rawString) {
            UrlRules rules = new UrlRules();
            rules.source = rawString;
            rules.parseRules();
            return rules;
        }

        public boolean matches(@NonNull String url) {
            try {
                for (String rule : rules) {
                    // Entries without '~', such as a bare "1.0", are ignored.
                    if (rule == null || !rule.contains("~")) {
                        continue;
                    }
                    // Only the whole rule is trimmed, so "1.0 ~ 2.0" yields the bounds "1.0 " and
                    // " 2.0". Any exception while checking ends the scan and returns false,
                    // without trying the rules that follow.
                    String[] split = rule.trim().split("~");
                    String leftValue = split[0];
                    String rightValue = split[1];
                    int left = DeviceUtils2.compareVersion(url, leftValue);
                    // A negative compare result means the version is below the lower bound; 0
                    // keeps the rule, so the lower bound is inclusive.
                    if (left < 0) continue;
                    // 上限含*表示不设上限
                    if (rightValue.contains("*")) return true;
                    int right = DeviceUtils2.compareVersion(url, rightValue);
                    // Here a result of 0 skips the rule. For example, version "2.0" misses
                    // "1.0~2.0" but matches "1.0~*".
                    if (right >= 0) continue;
                    return true;
                }
            } catch (Exception ignored) {
            }

            return false;
        }

        public final void parseRules() {
            if (!TextUtils.isEmpty(source)) {
                rules.add(source);
                // Without a comma, the whole source is the only rule; otherwise it is replaced by
                // the pieces. split drops trailing empty strings, so "1.0~2.0," gives one rule.
                if (source.contains(",")) {
                    rules.clear();
                    List<String> sources = Arrays.asList(source.split(","));
                    rules.addAll(sources);
                }
            }
        }
    }
}
