package chapter;

import com.baidu.bdlayout.chapter.entity.ChapterInfoModel;
import com.baidu.bdlayout.layout.entity.WKBookmark;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalog of the open book: its chapters in reading order, each starting at a json file and
 * paragraph, and the per-file flags handed to the layout engine when the book is opened.
 */
public class MultiPlayer {
    private static final MultiPlayer INSTANCE = new MultiPlayer();

    private final List<ChapterInfoModel> chapters = new ArrayList<>();

    public static MultiPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * One flag per file of the book: 1 for a vertical (scrolling) layout, 0 for pages.
     */
    public int[] buildFileFlags(int fileCount, boolean vertical) {
        int[] flags = new int[Math.max(fileCount, 0)];
        for (int i = 0; i < flags.length; i++) {
            flags[i] = vertical ? 1 : 0;
        }
        return flags;
    }

    /**
     * Reads the catalog JSON array; entries that can't be read are skipped. Each chapter ends where
     * the next one starts.
     */
    public synchronized void loadCatalog(String paraOfPageJson, String catalogJson) {
        chapters.clear();
        if (catalogJson == null || catalogJson.isEmpty()) {
            return;
        }
        try {
            JSONArray array = new JSONArray(catalogJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                try {
                    chapters.add(new ChapterInfoModel(item));
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        for (int i = 0; i < chapters.size(); i++) {
            ChapterInfoModel chapter = chapters.get(i);
            chapter.id = i;
            if (i + 1 < chapters.size()) {
                chapter.endJsonId = chapters.get(i + 1).startJsonId;
                chapter.endParaId = chapters.get(i + 1).startParaId;
            } else {
                chapter.endJsonId = Integer.MAX_VALUE;
                chapter.endParaId = Integer.MAX_VALUE;
            }
        }
    }

    /** The last chapter starting at or before the given file, or null without a catalog. */
    public synchronized ChapterInfoModel getChapterByIndex(int fileIndex) {
        return find(fileIndex, Integer.MAX_VALUE);
    }

    public synchronized ChapterInfoModel getChapterByBookmark(WKBookmark bookmark) {
        if (bookmark == null) {
            return null;
        }
        return find(bookmark.mFileIndex, bookmark.mParagraphIndex);
    }

    private ChapterInfoModel find(int fileIndex, int paraIndex) {
        ChapterInfoModel found = null;
        for (ChapterInfoModel chapter : chapters) {
            if (chapter.startJsonId < fileIndex || (chapter.startJsonId == fileIndex && chapter.startParaId <= paraIndex)) {
                found = chapter;
            } else {
                break;
            }
        }
        return found;
    }
}
