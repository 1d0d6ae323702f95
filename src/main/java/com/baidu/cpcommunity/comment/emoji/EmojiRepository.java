/*
 * Loads the emoji catalogue once from a JSON asset into static caches and serves it by group, by
 * text and as a recently used list. loadEmojis is the single builder. It parses each entry,
 * resolves its drawable name to a resource id, buckets entries by group, and orders the groups by
 * GROUP_ORDER and then by first appearance. It fills emojis, emojiByText and groups before setting
 * the volatile loaded flag. Every reader calls loadEmojis first, so the first read on any thread
 * triggers loading. Recent picks are stored separately as a JSON array of texts in shared
 * preferences and mapped back to Emoji objects when read.
 */
package com.baidu.cpcommunity.comment.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import stats2.ProtocolManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Emoji 数据层：负责从 assets/emoji/community_emoji.json 加载全部表情，
 * 并提供“按分组返回”、“按文本反查”、“最近使用记录”等能力。
 */
public final class EmojiRepository {

    /**
     * 规定分组输出顺序。不在列表中的分组追加到最后。
     */
    public static String[] GROUP_ORDER = {
            "Emoji表情"
    };

    /** 单个表情的数据对象。 */
    public static class Emoji {
        public String emojiId;   // 表情 id
        public String text;      // 表情文本，用于反查
        /**
         * Zero never appears here, because entries whose drawable name does not resolve are
         * skipped during loading.
         */
        public int drawableRes;  // 使用 getResources().getIdentifier() 解析得到的 drawable id
        /**
         * Never empty after loading, since a missing group becomes "Emoji表情".
         */
        public String group;     // 分组名

        public Emoji(String emojiId, String text, int drawableRes, String group) {
            this.emojiId = emojiId;
            this.text = text;
            this.drawableRes = drawableRes;
            this.group = group;
        }
    }

    /** 表情分组：一个带名字、包含若干表情的列表。 */
    public static class EmojiGroup {
        public String name;
        public List<Emoji> emojis;

        public EmojiGroup(String name, List<Emoji> emojis) {
            this.name = name;
            this.emojis = emojis;
        }
    }

    // ---- 内部缓存 ----
    // 这几个字段在首次调用 {@link #loadEmojis} 后填充，往后就不会再变，可以安全地缓存。
    public static volatile boolean loaded = false;
    /**
     * Every accepted emoji in JSON order, including entries whose text repeats an earlier one.
     */
    public static List<Emoji> emojis;
    public static List<EmojiGroup> groups;
    /**
     * Keyed by text; when two entries share a text, the later one in the JSON wins.
     */
    public static Map<String, Emoji> emojiByText;

    public EmojiRepository() {
    }

    /**
     * 同步加载表情数据，内部通过 {@link #loadEmojis} 完成，如果已经加载则立刻返回。
     */
    public static void preload(Context context) {
        // Runs on the calling thread and may block on asset reading and parsing the first time it
        // is called.
        loadEmojis(context);
    }

    /** 使用宿主提供的 Context 异步预加载表情数据。 */
    public static void preloadAsync() {
        // Cheap early exit; loadEmojis checks again under the lock, so losing a race here only
        // schedules a redundant task.
        if (loaded) {
            return;
        }
        // The host context is captured now and used later by the task; with no host context
        // nothing is scheduled, and loading waits for the next synchronous caller.
        Context hostContext = ProtocolManager.getInstance().getHostProvider().getContext();
        if (hostContext == null) {
            return;
        }
        TaskExecutor2.execute(() -> preload(hostContext));
    }

    /** 读取 assets/emoji/community_emoji.json，构建缓存。 */
    public static void loadEmojis(Context context) {
        // Double-checked locking: the unlocked read of the volatile flag skips the monitor once
        // loading has succeeded, and the second check stops a thread that waited on the lock from
        // rebuilding the caches.
        if (loaded || context == null) {
            return;
        }
        synchronized (EmojiRepository.class) {
            if (loaded) {
                return;
            }
            String json = readEmojiJson(context);
            // Returning without setting loaded means that every later call retries a missing or
            // empty asset.
            if (TextUtils.isEmpty(json)) {
                return;
            }
            List<Emoji> all = new ArrayList<>();
            Map<String, Emoji> map = new HashMap<>();
            // 按分组名分桶，保持组内顺序与 json 一致。
            Map<String, List<Emoji>> grouped = new LinkedHashMap<>();
            // A parse failure discards the partial results and leaves loaded false, so no cache
            // field is replaced.
            try {
                JSONArray array = JSON.parseArray(json);
                String pkg = context.getPackageName();
                for (int i = 0; i < array.size(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    if (obj == null) {
                        continue;
                    }
                    String emojiId = obj.getString("id");
                    String text = obj.getString("text");
                    String drawableName = obj.getString("drawable");
                    // Entries need text and a drawable name; id may be null and is stored as it
                    // is.
                    if (TextUtils.isEmpty(text) || TextUtils.isEmpty(drawableName)) {
                        continue;
                    }
                    // 通过资源名解析 drawable id，运行时就绑定到当前模块的资源表。
                    int resId = context.getResources().getIdentifier(
                            drawableName, "drawable", pkg);
                    // getIdentifier returns 0 when no drawable of that name exists in the package,
                    // so such entries are dropped.
                    if (resId == 0) {
                        continue;
                    }
                    String emojiGroup = obj.getString("group");
                    if (TextUtils.isEmpty(emojiGroup)) {
                        emojiGroup = "Emoji表情";
                    }
                    Emoji emoji = new Emoji(emojiId, text, resId, emojiGroup);
                    all.add(emoji);
                    map.put(text, emoji);
                    // Buckets keep the JSON order within a group, and the LinkedHashMap keeps
                    // groups in order of first appearance.
                    List<Emoji> bucket = grouped.get(emojiGroup);
                    if (bucket == null) {
                        bucket = new ArrayList<>();
                        grouped.put(emojiGroup, bucket);
                    }
                    bucket.add(emoji);
                }
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
                return;
            }
            // 按 GROUP_ORDER 固定顺序排列分组；未知分组依次追加到末尾
            List<EmojiGroup> orderedGroups = new ArrayList<>();
            for (String name : GROUP_ORDER) {
                // remove takes listed groups out of the map so that the next loop sees only the
                // rest. For example, JSON groups B, Emoji表情 and A come out as Emoji表情, B, A.
                List<Emoji> l = grouped.remove(name);
                if (l != null && !l.isEmpty()) {
                    orderedGroups.add(new EmojiGroup(name, l));
                }
            }
            // 剩余分组按其在 json 中出现的先后追加
            for (Map.Entry<String, List<Emoji>> e : grouped.entrySet()) {
                if (e.getValue() != null && !e.getValue().isEmpty()) {
                    orderedGroups.add(new EmojiGroup(e.getKey(), e.getValue()));
                }
            }
            emojis = all;
            emojiByText = map;
            groups = orderedGroups;
            // mark loaded only after all fields are assigned so concurrent readers never
            // see a partially initialised state through the volatile write barrier.
            loaded = true;
        }
    }

    /**
     * Reads the asset line by line and joins the lines without separators; any failure, including
     * a missing asset, returns null.
     */
    public static String readEmojiJson(Context context) {
        StringBuilder sb = new StringBuilder();
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = context.getAssets().open("emoji/community_emoji.json");
            reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            // The reader is closed first, which also closes the wrapped stream; closeQuietly
            // absorbs any error from the second close.
            closeQuietly(reader);
            closeQuietly(is);
        }
    }

    /** 关闭流，异常仅记录日志。 */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
            }
        }
    }

    /** 取按分组装好的 emoji 列表（用于 Adapter 注入）。 */
    public static List<EmojiGroup> getGroups(Context context) {
        loadEmojis(context);
        // Returns the shared cached list itself, so a change made by one caller is seen by every
        // later caller. An empty new list comes back while loading has not succeeded.
        return groups == null ? new ArrayList<>() : groups;
    }

    /** 根据表情文本反查对应的表情；找不到返回 null。 */
    public static Emoji findEmoji(Context context, String text) {
        loadEmojis(context);
        // Before a successful load the map is null, so lookups return null rather than throwing.
        if (emojiByText == null || TextUtils.isEmpty(text)) {
            return null;
        }
        return emojiByText.get(text);
    }

    /** 根据分组名取该分组内的表情列表。 */
    public static List<Emoji> getEmojisInGroup(Context context, String groupName) {
        for (EmojiGroup g : getGroups(context)) {
            // g.name is never null because loading defaults the group name, so a null groupName
            // simply matches nothing.
            if (g.name.equals(groupName)) {
                return g.emojis;
            }
        }
        return new ArrayList<>();
    }

    // ---- “最近使用”----
    private static final String PREF_RECENT = "recent_emojis";
    /**
     * The recent list holds up to RECENT_WINDOW + 1 = 7 texts: the newest pick plus six earlier
     * ones.
     */
    private static final int RECENT_WINDOW = 6;

    public static SharedPreferences getPrefs(Context context) {
        return PrefsStore.getInstance().getSharedPrefs(
                context.getApplicationContext(), "community_emoji");
    }

    /** 把一个表情推到“最近使用”头部，最多保留 7 条。 */
    public static void addRecent(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        List<String> recent = new ArrayList<>();
        // The new pick goes first, then stored texts are copied in order with any copy of it
        // skipped, so a repeated pick moves to the front. Stored [a,b,c,d,e,f,g] plus c gives
        // [c,a,b,d,e,f,g], and plus h gives [h,a,b,c,d,e,f].
        recent.add(text);
        String raw = getPrefs(context).getString(PREF_RECENT, null);
        if (!TextUtils.isEmpty(raw)) {
            try {
                JSONArray array = JSON.parseArray(raw);
                for (int i = 0; i < array.size() && recent.size() < RECENT_WINDOW + 1; i++) {
                    String t = array.getString(i);
                    if (!TextUtils.isEmpty(t) && !t.equals(text)) {
                        recent.add(t);
                    }
                }
            } catch (Exception e) {
                // A corrupt stored value is logged and replaced by a list holding whatever was
                // copied before the failure.
                LogUtils2.error(e.getMessage());
            }
        }
        JSONArray out = new JSONArray();
        out.addAll(recent);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        getPrefs(context).edit().putString(PREF_RECENT, out.toJSONString()).apply();
    }

    /** 取“最近使用”分组的 emoji（按存储顺序，top N 截断）。 */
    public static List<Emoji> getRecentEmojis(Context context) {
        // Texts that are no longer in the catalogue are skipped, so fewer than seven emojis can
        // come back.
        loadEmojis(context);
        List<Emoji> result = new ArrayList<>();
        // context is checked here, after loadEmojis, because getPrefs dereferences it.
        if (context == null || emojiByText == null) {
            return result;
        }
        String raw = getPrefs(context).getString(PREF_RECENT, null);
        if (TextUtils.isEmpty(raw)) {
            return result;
        }
        try {
            JSONArray array = JSON.parseArray(raw);
            // 仅保留当前仍存在的表情
            for (int i = 0; i < array.size() && result.size() < RECENT_WINDOW + 1; i++) {
                String text = array.getString(i);
                Emoji target = emojiByText.get(text);
                if (target != null) {
                    result.add(target);
                }
            }
        } catch (Exception e) {
            // On a parse error, the emojis matched before the failure are still returned.
            LogUtils2.error(e.getMessage());
        }
        return result;
    }
}
