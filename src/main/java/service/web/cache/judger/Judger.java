/*
 * Decides whether web static resources may be cached, using one shared singleton whose set is
 * filled through configCacheMimeSet. canCache and canRamCache both read that set and return false
 * until it is configured. isHtml and isCanGetEncoding classify file extensions by fixed names
 * only, ignoring case.
 */
package service.web.cache.judger;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * web静态资源缓存策略类
 */
public class Judger {

    public static final String CACHE_ENABLE = "cache_enable";
    /**
     * Null until configCacheMimeSet first runs.
     */
    public Set<String> cacheMimeSet;

    private Judger() {

    }

    public static class UrlJudgerHolder {
        /**
         * The holder idiom creates the instance when this nested class first loads, which is on
         * the first getInstance call.
         */
        public static final Judger INSTANCE = new Judger();

        private UrlJudgerHolder() {
        }
    }

    public static Judger getInstance() {
        return UrlJudgerHolder.INSTANCE;
    }

    public boolean canCache(String url, String mime) {
        if (TextUtils.isEmpty(mime)) {
            return false;
        }
        // This is a substring test, so a value such as "text/html;cache_enable" passes.
        if (!mime.contains(CACHE_ENABLE)) {
            return false;
        }

        if (cacheMimeSet == null || cacheMimeSet.size() == 0) {
            return false;
        }
        // The URL itself, not its mime value, is looked up in the configured set.
        return cacheMimeSet.contains(url);
    }


    /**
     * @param mimeType 资源类型，通过extension获取
     *                 <p>
     *                 ---->是否可以放入memory内存缓存区,不会判断该资源要不要请求服务器更新内存缓存
     */
    public boolean canRamCache(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return false;
        }
        // Only the query is normalized; set entries are stored as given, so an entry "CSS" never
        // matches.
        mimeType = mimeType.toLowerCase().trim();
        return cacheMimeSet != null && cacheMimeSet.contains(mimeType);
    }



    /**
     * 配置缓存策略
     */
    public void configCacheMimeSet(Set<String> set) {
        // Calls add to the set and never clear it, so repeated configuration accumulates entries.
        if (cacheMimeSet == null) {
            cacheMimeSet = new HashSet<>();
        }
        cacheMimeSet.addAll(set);
    }



    /**
     * @param extension 资源后缀
     *                  ----> 该后缀是否可以获取编码格式
     * @return 是否可以获取编码格式
     */
    public boolean isCanGetEncoding(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        if (isHtml(extension)) {
            return true;
        }
        // Matching ignores case: "JS" and "Css" both return true, while "json" returns false.
        return extension.toLowerCase().equals("js") ||
                extension.toLowerCase().equals("css");
    }


    /**
     * @param extension 资源类型
     * @return 是否是html
     */
    public boolean isHtml(String extension) {
        if (TextUtils.isEmpty(extension)) {
            return false;
        }
        return extension.toLowerCase().equals("html") ||
                extension.toLowerCase().equals("htm");
    }
}
