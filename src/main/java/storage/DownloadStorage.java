package storage;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.net.download.DownloadRecord;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util5.PrefsStore;

/**
 * The stored document download records, kept in the preferences as one JSON list. Each new record
 * gets the next id, which the download request carries as its job id.
 */
public class DownloadStorage {
    private static final String KEY_RECORDS = "download_records";

    private static final class Holder {
        private static final DownloadStorage INSTANCE = new DownloadStorage();
    }

    public static DownloadStorage getInstance() {
        return Holder.INSTANCE;
    }

    private List<DownloadRecord> records;

    private synchronized List<DownloadRecord> records() {
        if (records == null) {
            records = new ArrayList<>();
            try {
                String json = PrefsStore.getInstance().getString(KEY_RECORDS, "");
                List<DownloadRecord> stored = JSON.parseArray(json, DownloadRecord.class);
                if (stored != null) {
                    records.addAll(stored);
                }
            } catch (Exception e) {
                // unreadable records start an empty list
            }
        }
        return records;
    }

    private void store() {
        try {
            PrefsStore.getInstance().saveString(KEY_RECORDS, JSON.toJSONString(records));
        } catch (Exception e) {
            // the records stay in memory
        }
    }

    /** Adds a waiting record for the book and answers its id. */
    public synchronized long addRecord(WenkuBook book, boolean hidden, int importType, boolean encrypted) {
        List<DownloadRecord> list = records();
        long id = 1;
        for (DownloadRecord record : list) {
            id = Math.max(id, record.id + 1);
        }
        DownloadRecord record = new DownloadRecord();
        record.id = id;
        if (book != null) {
            record.docId = book.mWkId;
            record.docTitle = book.mTitle;
            record.docExt = book.mExtName;
            record.totalSize = book.mSize;
        }
        record.hidden = hidden;
        record.importType = importType;
        record.encrypted = encrypted;
        list.add(record);
        store();
        return id;
    }

    /** Adds a waiting, unencrypted record for the book and answers its id. */
    public long addRecord(WenkuBook book, boolean hidden, int importType) {
        return addRecord(book, hidden, importType, false);
    }

    /** Replaces the record with the same id, or adds it when there is none. */
    public synchronized void saveRecord(DownloadRecord record) {
        if (record == null) {
            return;
        }
        List<DownloadRecord> list = records();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == record.id) {
                list.set(i, record);
                store();
                return;
            }
        }
        list.add(record);
        store();
    }

    public synchronized DownloadRecord getRecord(long id) {
        for (DownloadRecord record : records()) {
            if (record.id == id) {
                return record;
            }
        }
        return null;
    }

    /** The records of one document, oldest first; empty when there are none. */
    public synchronized List<DownloadRecord> queryRecords(String docId) {
        List<DownloadRecord> result = new ArrayList<>();
        for (DownloadRecord record : records()) {
            if (docId != null && docId.equals(record.docId)) {
                result.add(record);
            }
        }
        return result;
    }

    public synchronized void deleteRecords(String docId) {
        boolean changed = false;
        for (Iterator<DownloadRecord> it = records().iterator(); it.hasNext(); ) {
            if (docId != null && docId.equals(it.next().docId)) {
                it.remove();
                changed = true;
            }
        }
        if (changed) {
            store();
        }
    }
}
