/*
 * Defines the base for keyed, prioritized store items and the small result, flag and record types
 * their abstract operations exchange. A subclass supplies createSession, load and writeTo.
 * attachStorage must run before section is used, since only it sets that field. PersistentRecord
 * keeps one JSON object per target package in a Section. Its dirty flag makes save write only
 * after a change, or before any successful load.
 */
package app.store;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import fetch.Fetcher.FetchRequest;
import storage.PersistentStore;
import storage.PersistentStore.Section;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StoreItem {
    public static Comparator<StoreItem> priorityComparator = new PriorityComparator();
    public String key;
    public long priority;
    public PrefsStorage prefsStorage;
    public Section section;

    public static class CountResult {
        public int code;
        public int count;
        public Exception error;

        public CountResult(int code, int count, Exception exception) {
            this.code = code;
            this.count = count;
            this.error = exception;
        }

        public static CountResult ofCount(int count) {
            // Code -1 marks a counted result, so zero() differs from empty(), whose code is 0,
            // though both count 0.
            return new CountResult(-1, count, null);
        }

        public static CountResult empty() {
            return new CountResult(0, 0, null);
        }

        public static CountResult zero() {
            return ofCount(0);
        }
    }

    public static class FetchResult {
        public int code;
        public FetchRequest source;
        public Exception error;

        public FetchResult(int code, FetchRequest fetchRequest, Exception exception) {
            this.code = code;
            this.source = fetchRequest;
            this.error = exception;
        }

        public static FetchResult ofCode(int code) {
            return new FetchResult(code, null, null);
        }

        public static FetchResult success(FetchRequest fetchRequest) {
            return new FetchResult(0, fetchRequest, null);
        }

        public static FetchResult failure() {
            return new FetchResult(-1, null, null);
        }

        /**
         * Only code 0 succeeds, so success() and ofCode(0) pass while failure() does not.
         */
        public boolean isSuccess() {
            return this.code == 0;
        }
    }

    public static class FlagHolder {
        public boolean enabled;
    }

    public abstract static class PersistentRecord {
        public Section section;
        public String targetPackage;
        public String storageKey;
        /**
         * Starts true so a fresh record is written on its first save even if nothing was changed.
         */
        public boolean dirty = true;

        public PersistentRecord(Section section, String targetPackage) {
            this.section = section;
            this.targetPackage = targetPackage;
            // The key depends only on the package name's bytes, so records for the same package
            // share one stored entry.
            this.storageKey = "target-pkg-" + Base64.encodeToString(targetPackage.getBytes(), 3);
        }

        public void setDirty(boolean dirty) {
            this.dirty = dirty;
        }

        public boolean load() {
            String stored = this.section.getString(this.storageKey, true);
            // A missing or empty entry counts as not loaded and leaves the dirty flag as it was.
            if (TextUtils.isEmpty(stored)) {
                return false;
            }
            try {
                readJson(new JSONObject(stored));
                setDirty(false);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        public boolean save() {
            // A clean record is not rewritten and reports false, the same as a failed write; after
            // a failure dirty stays true, so a later save tries again.
            if (this.dirty) {
                try {
                    JSONObject json = new JSONObject();
                    writeJson(json);
                    this.section.putString(this.storageKey, json.toString(), true);
                    setDirty(false);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        }

        public abstract void writeJson(JSONObject json) throws JSONException;

        public abstract void readJson(JSONObject json) throws JSONException;
    }

    public static class Payload {
    }

    public static class PrefsStorage {
        public Context context;
        public PersistentStore store;

        public PrefsStorage() {
        }
    }

    public static class Session {
    }

    public abstract CountResult createSession(Session session, FetchRequest fetchRequest);

    public abstract FetchResult load(String key, FlagHolder flagHolder);

    public StoreItem(String key, long priority) {
        this.key = key;
        this.priority = priority;
    }

    public abstract void writeTo(Payload payload);

    public String getKey() {
        return this.key;
    }

    public long getPriority() {
        return this.priority;
    }

    public final void attachStorage(PrefsStorage prefsStorage) {
        this.prefsStorage = prefsStorage;
        // Looks up the section named cs, so store must already be set on prefsStorage.
        this.section = prefsStorage.store.getSections().getSection("cs");
    }
}
