/*
 * Process-wide singleton holding reader UI flags, path constants, lazily created text, extra and
 * reply maps, a tag list and a paint host setting cached from a preference store. The one instance
 * is built in the nested Holder and reached through getInstance, since the constructor is private.
 * Maps and the tag list stay null until their first put or add. Getters return "" while a map is
 * null, but return the map lookup, null for a missing key, once it exists. The paint host setting
 * is read from the store on first use and written back only when it changes.
 */
package reader.prefs;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util5.PrefsStore;

public class ReaderCache {

    public String appName;
    public String appId;
    public String appVersion;
    public String selectedTab;
    public Map<String, String> texts;
    public Map<String, String> extras;

    public boolean enableSync;
    public boolean debugMode;

    public boolean defaultShow = true;
    public boolean canShow;
    public boolean forceShow;

    public boolean useCache = false;
    public boolean isDirty;
    public boolean allowEdit = true;

    public boolean ready;

    /**
     * Computed once at class initialisation from ReaderSettings.appDir; picDir nests one level
     * deeper, as appDir/temp/pic.
     */
    public static final String tempDir = ReaderSettings.appDir + File.separator + "temp";
    public static final String picDir = tempDir + File.separator + "pic";

    public int pageIndex;
    public boolean showHints = true;
    public boolean showBadges = true;

    public List<String> tags;
    public List<String> pending;

    public Map<String,String> replies;

    public boolean loading;
    public boolean failed;
    public boolean paused;
    public boolean closed;
    public boolean dirty;
    public boolean locked;

    public boolean selected;

    /** Set by the launch config (its pptSkillTips value). */
    public String appChannel;
    /** Hosts that the security-url config allows to play media. */
    public List<String> commonPlayWhiteList;

    // 0 means not yet loaded from the preference store
    public static int paintHostConfig;

    /**
     * The instance is created when Holder is first initialised, and the JVM runs that
     * initialisation once.
     */
    public static class Holder {
        public static final ReaderCache instance = new ReaderCache();
        public static ReaderCache getInstance() {
            return instance;
        }
    }

    public static ReaderCache getInstance() {
        return Holder.getInstance();
    }

    public void putText(String name, String text) {
        if (null == texts) {
            texts = new HashMap<>();
        }
        texts.put(name, text);
    }

    /**
     * Empty ids are dropped. For id "7", a comment is stored under "comment_7" and a reply under
     * "reply_7", so both can coexist.
     */
    public void putReply(boolean isComment, String id, String reply) {
        if (TextUtils.isEmpty(id))
            return;

        if (null == replies) {
            replies = new HashMap<>();
        }

        // comments and replies share one map, told apart by the key prefix
        String text = isComment ? ("comment_" + id) : ("reply_" + id);
        replies.put(text, reply);
    }

    public void putExtra(String name, String text) {
        if (null == extras) {
            extras = new HashMap<>();
        }
        extras.put(name, text);
    }

    public boolean hasTag(String tag) {
        if (null == tags || TextUtils.isEmpty(tag))
            return false;
        return tags.contains(tag);
    }

    /**
     * Duplicates are not filtered, so the same tag can appear several times; hasTag still answers
     * true.
     */
    public void addTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            if (null == tags) {
                tags = new ArrayList<>();
            }
            tags.add(tag);
        }
    }

    /**
     * Returns "" only while the map was never created; after a clear, a missing name yields null.
     */
    public String getText(String name) {
        if (null == texts)
            return "";
        return texts.get(name);
    }

    public String getExtra(String name) {
        if (null == extras)
            return "";
        return extras.get(name);
    }

    /**
     * Unlike putReply, this does not reject an empty id; it rebuilds the same prefixed key to look
     * up.
     */
    public String getReply(boolean isComment, String id) {
        if (null == replies) {
            return "";
        }

        String text = isComment ? ("comment_" + id) : ("reply_" + id);
        return replies.get(text);
    }

    /**
     * Maps are emptied, not nulled, so later getters return null rather than ""; tags and flags
     * are left as they are.
     */
    public void clear() {
        if (null != texts) {
            texts.clear();
        }

        if (null != extras) {
            extras.clear();
        }

        if (null != replies) {
            replies.clear();
        }
    }

    /**
     * forceShow wins outright; otherwise both must hold, so canShow true with defaultShow false
     * gives false.
     */
    public boolean isVisible() {
        return forceShow || (canShow && defaultShow);
    }

    /**
     * 0 marks "not loaded"; a missing stored value gives 1, so this runs once unless 0 is stored.
     */
    public int getPaintHostConfig() {
        if (0 == paintHostConfig) {
            paintHostConfig = PrefsStore.getInstance().getInt(
                "key_ai_paint_host_config", 1);
        }
        return paintHostConfig;
    }

    /**
     * Equal values skip the store write entirely.
     */
    public void setPaintHostConfig(int value) {
        if (paintHostConfig != value) {
            paintHostConfig = value;
            PrefsStore.getInstance().commitInt(
                "key_ai_paint_host_config", paintHostConfig);
        }
    }

    private ReaderCache() {
    }
}
