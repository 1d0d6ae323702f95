package manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.font.entity.FontEntity;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;
import account.AccountManager;
import callback.ResultCallback;
import http.HttpCallback;
import network.NetworkClient;

/**
 * The reader's fonts: the configured list (kept in preferences), the font files in
 * {@link ReaderSettings#fontsDir}, their downloads, deletion and the font in use.
 * Event 22 reports download progress, 24 a failed download, 25 a finished one, 26 a change of the
 * font in use and 32 a change of the list.
 */
public class FontDownloadManager {

    public static final String KEY_FONT_FAMILY = "font_family";
    public static final String KEY_FONT_LIST = "font_list_config";
    public static final String DEFAULT_FONT_FAMILY = "HYQIH18030F50";

    public static final int EVENT_DOWNLOAD_PROGRESS = 22;
    public static final int EVENT_DOWNLOAD_FAILED = 24;
    public static final int EVENT_DOWNLOAD_FINISHED = 25;
    public static final int EVENT_FONT_CHANGED = 26;
    public static final int EVENT_LIST_CHANGED = 32;

    private static final FontDownloadManager INSTANCE = new FontDownloadManager();

    private final List<String> downloading = Collections.synchronizedList(new ArrayList<String>());

    public static FontDownloadManager getInstance() {
        return INSTANCE;
    }

    private static PreferenceHelper prefs() {
        return PreferenceHelper.getInstance(AccountManager.getInstance().getEnvironment().getAppContext());
    }

    /** All fonts: the configured ones with their download state, then the other font files there. */
    public void loadFontList(final ResultCallback callback) {
        MainThreadHandler.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(0, buildFontList());
                }
            }
        });
    }

    /** The same list, read from what is stored on this device only. */
    public void loadLocalFontList(ResultCallback callback) {
        loadFontList(callback);
    }

    /** Reads the font folder again and reports when the list is current. */
    public void checkFontUpdate(final ResultCallback callback) {
        MainThreadHandler.runInBackground(new Runnable() {
            @Override
            public void run() {
                ArrayList<FontEntity> fonts = buildFontList();
                if (callback != null) {
                    callback.onSuccess(0, fonts);
                }
            }
        });
    }

    public ArrayList<FontEntity> buildFontList() {
        ArrayList<FontEntity> result = new ArrayList<>();
        List<String> knownFiles = new ArrayList<>();
        String config = prefs().getString(KEY_FONT_LIST, "");
        if (!TextUtils.isEmpty(config)) {
            try {
                List<FontEntity> configured = JSON.parseArray(config, FontEntity.class);
                if (configured != null) {
                    for (FontEntity entity : configured) {
                        if (TextUtils.isEmpty(entity.mFontFamily)) {
                            entity.mFontFamily = entity.mPostScript;
                        }
                        if (TextUtils.isEmpty(entity.mFontFamily)) {
                            continue;
                        }
                        if (downloading.contains(entity.mFontFamily)) {
                            entity.mLocalDownloadState = FontEntity.DOWNLOAD_STATE_ING;
                        } else if (fontFile(entity).isFile()) {
                            entity.mLocalDownloadState = FontEntity.DOWNLOAD_STATE_ED;
                        } else {
                            entity.mLocalDownloadState = FontEntity.DOWNLOAD_STATE_NO;
                        }
                        knownFiles.add(fontFile(entity).getName());
                        result.add(entity);
                    }
                }
            } catch (RuntimeException ignored) {
                // A stored list that no longer parses is treated as empty.
            }
        }
        Collections.sort(result, (a, b) -> a.mSort - b.mSort);
        File[] files = new File(ReaderSettings.fontsDir).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                String lower = name.toLowerCase();
                if (!file.isFile() || knownFiles.contains(name)
                        || !(lower.endsWith(".ttf") || lower.endsWith(".otf"))) {
                    continue;
                }
                FontEntity entity = new FontEntity();
                entity.mFileName = name;
                entity.mFontFamily = name.substring(0, name.lastIndexOf('.'));
                entity.mFontTitle = entity.mFontFamily;
                entity.mFileSize = String.valueOf(file.length());
                // A font file that is there is a downloaded font: the list offers it for use and the
                // delete page for deletion.
                entity.mLocalDownloadState = FontEntity.DOWNLOAD_STATE_ED;
                result.add(entity);
            }
        }
        return result;
    }

    private static File fontFile(FontEntity entity) {
        String name = !TextUtils.isEmpty(entity.mFileName) ? entity.mFileName : entity.mFontFamily + ".ttf";
        return new File(ReaderSettings.fontsDir, name);
    }

    public void startDownload(final FontEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.mDownloadUrl) || downloading.contains(entity.mFontFamily)) {
            return;
        }
        downloading.add(entity.mFontFamily);
        entity.mLocalDownloadState = FontEntity.DOWNLOAD_STATE_ING;
        entity.mDownLoadProgress = 0;
        EventDispatcher.getInstance().sendEvent(new Event(EVENT_DOWNLOAD_PROGRESS, entity));
        NetworkClient.getInstance().downloadFile(entity.mDownloadUrl, ReaderSettings.fontsDir,
                fontFile(entity).getName(), true, new HttpCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        downloading.remove(entity.mFontFamily);
                        entity.mLocalDownloadState = FontEntity.DOWNLOAD_STATE_ED;
                        entity.mDownLoadProgress = 100;
                        EventDispatcher.getInstance().sendEvent(new Event(EVENT_DOWNLOAD_FINISHED, entity));
                    }

                    @Override
                    public void onFailure(int errNo, String errorMsg) {
                        downloading.remove(entity.mFontFamily);
                        entity.mLocalDownloadState = FontEntity.DOWNLOAD_STATE_NO;
                        entity.mDownLoadProgress = 0;
                        EventDispatcher.getInstance().sendEvent(new Event(EVENT_DOWNLOAD_FAILED, entity));
                    }
                });
    }

    /** Makes the font the one the reader lays out with. */
    public void applyFont(FontEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.mFontFamily)) {
            return;
        }
        prefs().putString(KEY_FONT_FAMILY, entity.mFontFamily);
        EventDispatcher.getInstance().sendEvent(new Event(EVENT_FONT_CHANGED, entity));
    }

    public void useFont(FontEntity entity) {
        applyFont(entity);
    }

    public String getCurrentFontFamily() {
        return prefs().getString(KEY_FONT_FAMILY, DEFAULT_FONT_FAMILY);
    }

    /** Deletes the font's file; the reader goes back to the default font if it was in use. */
    public void deleteFont(final FontEntity entity, final ResultCallback callback) {
        if (entity == null) {
            return;
        }
        MainThreadHandler.runInBackground(new Runnable() {
            @Override
            public void run() {
                boolean deleted = !fontFile(entity).exists() || fontFile(entity).delete();
                if (deleted) {
                    entity.mLocalDownloadState = FontEntity.DOWNLOAD_STATE_NO;
                    entity.mDownLoadProgress = 0;
                    if (TextUtils.equals(entity.mFontFamily, getCurrentFontFamily())) {
                        FontEntity fallback = new FontEntity();
                        fallback.mFontFamily = DEFAULT_FONT_FAMILY;
                        applyFont(fallback);
                    }
                    EventDispatcher.getInstance().sendEvent(new Event(EVENT_LIST_CHANGED, entity));
                }
                if (callback != null) {
                    if (deleted) {
                        callback.onSuccess(0, entity);
                    } else {
                        callback.onFail(-1, entity);
                    }
                }
            }
        });
    }
}
