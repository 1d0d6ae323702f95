/*
 * Buffers two kinds of statistics records in memory, stores each list as a Java-serialized
 * ArrayList under statPath, and replays them through the stats2 ProtocolManager when flush is
 * called. Construction schedules two loads on ExecutorHelper; each reads its file and posts a
 * replace task through TaskExecutor2 that puts the stored records in front of the in-memory list
 * and sets the matching loaded flag. Adding or flushing triggers an asynchronous save of a
 * snapshot copy, but each save is skipped until its loaded flag is set. Ctj records become addAct
 * calls with act_id and the pairs parsed from a JSON memo; mtj records become putConfigValue
 * calls.
 */
package com.baidu.chengpian.pushservicecomponent.manager;

import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util5.ExecutorHelper;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

public class OffStatisticsManager {
    /**
     * Directory holding the two files named "ctj" and "mtj".
     */
    public static final String statPath = ReaderSettings.appDir + "/.stat";

    /**
     * The lists exist before the loads are scheduled, so records added while loading is still
     * running are kept; the replace tasks later put the stored records ahead of them.
     */
    private OffStatisticsManager() {
        ctjList = new ArrayList<>();
        mtjList = new ArrayList<>();
        scheduleCtjLoad();
        scheduleMtjLoad();
    }

    public static OffStatisticsManager getInstance() {
        return Holder.get();
    }

    // Holds the lazily created singleton.
    private static class Holder {
        private static OffStatisticsManager instance = new OffStatisticsManager();

        public static OffStatisticsManager get() {
            return instance;
        }
    }

    /**
     * Any Throwable while querying the storage state counts as not mounted, so reads return null
     * and writes return without touching the disk.
     */
    private boolean isExternalStorageMounted() {
        boolean ret;
        try {
            ret = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Throwable t) {
            ret = false;
        }
        return ret;
    }

    /**
     * Returns null when storage is not mounted, the file is absent, or opening or deserializing
     * throws; every exception is swallowed by the catch below. The directory is created if missing
     * even though only a read follows.
     */
    private Object readFromFile(String filePath, String fileName) {
        if (!isExternalStorageMounted()) {
            return null;
        }
        Object result = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;

        try {
            File filePathFile = new File(filePath);
            if (!filePathFile.exists()) filePathFile.mkdirs();
            File cache = new File(filePath, fileName);
            fis = new FileInputStream(cache);
            ois = new ObjectInputStream(fis) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    String name = desc.getName();
                    // Only ArrayList, the two model classes and String may be resolved; any other
                    // class in the stream throws InvalidClassException, which the catch turns into
                    // a null result.
                    if (!ArrayList.class.getName().equals(name)
                            && !CtjModel.class.getName().equals(name)
                            && !MtjModel.class.getName().equals(name)
                            && !String.class.getName().equals(name)) {
                        throw new InvalidClassException(name, "Unexpected serialized class");
                    }
                    return super.resolveClass(desc);
                }
            };
            result = ois.readObject();
        } catch (Exception e) {
        } finally {
            // Both streams are closed separately because the ObjectInputStream constructor reads
            // the stream header and can throw, leaving ois null while fis is already open.
            if (null != ois) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    private void scheduleCtjLoad() {
        ExecutorHelper.execute(new CtjLoadTask(this));
    }

    private void scheduleMtjLoad() {
        ExecutorHelper.execute(new MtjLoadTask(this));
    }

    ArrayList<CtjModel> ctjList;

    // Saves wait until the stored records are merged in, so they are not overwritten first.
    private boolean ctjLoaded;

    /**
     * Does nothing if the list is null. Every call saves the whole list again. memo is parsed as a
     * JSON object at upload time, and a record with a null memo or act is kept but skipped there.
     */
    public void addCtjRecord(String act, int actId, String memo) {
        if (ctjList == null) return;
        CtjModel item = new CtjModel();
        item.act = act;
        item.actId = actId;
        item.memo = memo;
        ctjList.add(item);
        saveCtjAsync();
    }

    ArrayList<MtjModel> mtjList;

    // Saves wait until the stored records are merged in, so they are not overwritten first.
    private boolean mtjLoaded;

    public void addMtjRecord(String eventType, int resId) {
        if (mtjList == null) return;
        MtjModel item = new MtjModel();
        item.eventType = eventType;
        item.resId = resId;
        mtjList.add(item);
        saveMtjAsync();
    }

    private void saveToFile(String directory, String name, Object content) {
        ExecutorHelper.execute(new FileWriteTask(this, directory, name, content));
    }

    /**
     * Before the stored records are merged in, this returns without writing. Copying gives the
     * write task a snapshot that later adds or clears cannot change.
     */
    private void saveCtjAsync() {
        if (!ctjLoaded) return;
        ArrayList<CtjModel> ctjListCopy = new ArrayList<>();
        ctjListCopy.addAll(ctjList);
        saveToFile(statPath, "ctj", ctjListCopy);
    }

    private void saveMtjAsync() {
        if (!mtjLoaded) return;
        ArrayList<MtjModel> mtjListCopy = new ArrayList<>();
        mtjListCopy.addAll(mtjList);
        saveToFile(statPath, "mtj", mtjListCopy);
    }

    /**
     * Each upload sends its records, clears its list and saves the now empty list. If called
     * before a load finishes, only the records added since construction are sent; the stored ones
     * are prepended afterwards.
     */
    public void flush() {
        uploadCtj();
        uploadMtj();
    }

    private void uploadCtj() {
        // An empty list returns here without saving.
        if (null == ctjList || ctjList.isEmpty()) return;
        CtjModel curr;
        int count = ctjList.size();
        for (int idx = 0; idx < count; ++idx) {
            // The deserialized list was cast without checking its elements, so an element of
            // another type fails only when assigned to curr; such entries are logged and skipped.
            try {
                curr = ctjList.get(idx);
            } catch (ClassCastException e) {
                e.printStackTrace();
                continue;
            }
            if (null == curr || null == curr.memo || null == curr.act) continue;
            List<Object> paramsList = new ArrayList<>();
            paramsList.add("act_id");
            paramsList.add(curr.actId);
            // Example: actId 5 and memo {"a":1} give kv of "act_id", 5, "a", 1.
            Map<String, Object> params = JSON.parseObject(curr.memo);
            Set<Map.Entry<String, Object>> set = params.entrySet();
            for (Map.Entry<String, Object> entry : set) {
                paramsList.add(entry.getKey());
                paramsList.add(entry.getValue());
            }
            Object[] kv = paramsList.toArray(new Object[paramsList.size()]);
            ProtocolManager.getInstance().getLogger().addAct(curr.act, kv);
        }
        // Runs after the loop, so records skipped above are discarded together with the sent ones.
        ctjList.clear();
        saveCtjAsync();
    }

    private void uploadMtj() {
        if (null == mtjList || mtjList.isEmpty()) return;
        MtjModel curr;
        int count = mtjList.size();
        for (int idx = 0; idx < count; ++idx) {
            try {
                curr = mtjList.get(idx);
            } catch (ClassCastException e) {
                e.printStackTrace();
                continue;
            }
            // Records without eventType are skipped, and an exception from one putConfigValue call
            // is caught so the remaining records are still sent.
            if (null == curr || null == curr.eventType) continue;
            try {
                ProtocolManager.getInstance().getDeviceInfoProvider().putConfigValue(curr.eventType, curr.resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mtjList.clear();
        saveMtjAsync();
    }

    /**
     * Writes one object to dirPath/fileName with ObjectOutputStream, replacing the previous file;
     * IOExceptions are only printed.
     */
    private static class FileWriteTask implements Runnable {

        final OffStatisticsManager manager;
        final String dirPath;
        final String fileName;
        final Object data;

        FileWriteTask(OffStatisticsManager manager, String dirPath, String fileName, Object data) {
            this.manager = manager;
            this.dirPath = dirPath;
            this.fileName = fileName;
            this.data = data;
        }

        @Override
        public void run() {
            if (!manager.isExternalStorageMounted()) return;
            FileOutputStream fos = null;
            ObjectOutputStream oos = null;
            try {
                File filePathFile = new File(dirPath);
                if (!filePathFile.exists()) filePathFile.mkdirs();
                File cache = new File(dirPath, fileName);
                // Any earlier file is deleted, and the FileOutputStream below then creates a fresh
                // one.
                if (cache.exists() && cache.isFile()) cache.delete();
                fos = new FileOutputStream(cache);
                oos = new ObjectOutputStream(fos);
                oos.writeObject(data);
                oos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (null != oos) {
                    try {
                        oos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Reads the "ctj" file; null or any result that is not an ArrayList is replaced by an empty
     * list, so the replace task is always posted and ctjLoaded is set even when nothing was
     * stored.
     */
    private static class CtjLoadTask implements Runnable {

        final OffStatisticsManager manager;

        CtjLoadTask(OffStatisticsManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            Object loaded = manager.readFromFile(statPath, "ctj");
            if (loaded != null && loaded instanceof ArrayList) {
                @SuppressWarnings("all")
                ArrayList<CtjModel> list = (ArrayList<CtjModel>) loaded;
                // The load task is passed along so the replace task reaches the manager through
                // it.
                TaskExecutor2.post(new CtjReplaceTask(this, list));
            } else {
                TaskExecutor2.post(new CtjReplaceTask(this, new ArrayList<CtjModel>()));
            }
        }
    }

    private static class CtjReplaceTask implements Runnable {

        final CtjLoadTask loadTask;
        final ArrayList<CtjModel> list;

        CtjReplaceTask(CtjLoadTask loadTask, ArrayList<CtjModel> list) {
            this.loadTask = loadTask;
            this.list = list;
        }

        @Override
        public void run() {
            // Merges: records already in ctjList are kept after the loaded ones, and the
            // merged list is saved.
            if (loadTask.manager.ctjList == null) {
                loadTask.manager.ctjList = new ArrayList<>();
            }
            // Example: stored [A, B] and current [C] give [A, B, C].
            loadTask.manager.ctjList.addAll(0, list);
            loadTask.manager.ctjLoaded = true;
            loadTask.manager.saveCtjAsync();
        }
    }

    /**
     * Same flow as CtjLoadTask, for the "mtj" file and mtjList.
     */
    private static class MtjLoadTask implements Runnable {

        final OffStatisticsManager manager;

        MtjLoadTask(OffStatisticsManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            Object loaded = manager.readFromFile(statPath, "mtj");
            if (loaded != null && loaded instanceof ArrayList) {
                @SuppressWarnings("all")
                ArrayList<MtjModel> list = (ArrayList<MtjModel>) loaded;
                TaskExecutor2.post(new MtjReplaceTask(this, list));
            } else {
                TaskExecutor2.post(new MtjReplaceTask(this, new ArrayList<MtjModel>()));
            }
        }
    }

    private static class MtjReplaceTask implements Runnable {

        final MtjLoadTask loadTask;
        final ArrayList<MtjModel> list;

        MtjReplaceTask(MtjLoadTask loadTask, ArrayList<MtjModel> list) {
            this.loadTask = loadTask;
            this.list = list;
        }

        @Override
        public void run() {
            // Merges: records already in mtjList are kept after the loaded ones, and the
            // merged list is saved.
            if (loadTask.manager.mtjList == null) {
                loadTask.manager.mtjList = new ArrayList<>();
            }
            // Stored records go to index 0, ahead of any records added before the load finished.
            loadTask.manager.mtjList.addAll(0, list);
            loadTask.manager.mtjLoaded = true;
            loadTask.manager.saveMtjAsync();
        }
    }

    public static class CtjModel implements Serializable {

        /**
         * Fixed so files written earlier keep deserializing while the fields stay compatible; a
         * different value would make old files fail to load and be treated as empty.
         */
        private static final long serialVersionUID = 1233120124338187133L;

        /**
         * act is the action passed to addAct, actId is sent under the key act_id, and memo holds
         * JSON object text whose entries become the remaining key-value pairs.
         */
        public String act;
        public int actId;
        public String memo;

    }

    public static class MtjModel implements Serializable {

        private static final long serialVersionUID = -8910149924810786278L;

        /**
         * eventType is used as the config key and resId as its value in putConfigValue.
         */
        public String eventType;
        public int resId;

    }

}
