/*
 * Keeps a lazily created map from non-empty string keys to lists of Condition objects, and answers
 * whether every condition under a key currently reports met. register appends conditions in order
 * and keeps duplicates. allConditionsMet polls them in that order and stops at the first unmet
 * one. clearListeners drops the whole map, and the next call recreates it through ensureListeners.
 */
package app.aigc.host;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传回调注册表。
 * <p>
 * 通过 {@link Condition} 判断指定 key 下注册的条件是否已全部满足。
 */
public class UploadCallbackRegistry {
    /**
     * Null until the first register or allConditionsMet call, and null again after clearListeners.
     */
    public Map<String, List<Condition>> listeners;

    public UploadCallbackRegistry() {
    }

    /**
     * 注册一个 listener。
     * 相同 key 下可以注册多个条件。
     */
    public void register(@NonNull String key, @NonNull Condition condition) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        ensureListeners();
        List<Condition> conditions = listeners.get(key);
        if (conditions == null) {
            conditions = new ArrayList<Condition>();
            listeners.put(key, conditions);
        }
        conditions.add(condition);
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }

    public void ensureListeners() {
        if (listeners == null) {
            listeners = new HashMap<String, List<Condition>>();
        }
    }

    /**
     * 判断指定 key 下所有被注册的 listener 是否都已满足。
     */
    public boolean allConditionsMet(@NonNull String key) {
        // An empty key, or a key with no registered conditions, counts as met, so the check passes
        // vacuously.
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        ensureListeners();
        List<Condition> conditions = listeners.get(key);
        if (conditions == null || conditions.isEmpty()) {
            return true;
        }
        for (Condition condition : conditions) {
            if (!condition.isMet()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 回调条件，用于判断其是否已满足。
     */
    public interface Condition {
        boolean isMet();
    }
}
