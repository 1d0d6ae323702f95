package history;

import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;

import java.util.List;

import app.database.tables.ViewHistoryDocTable;

import query.DbManager;

/**
 * 本地浏览管理
 */
public class ViewHistoryManager {
    public static class InstanceHolder {
        public static final ViewHistoryManager INSTANCE = new ViewHistoryManager();

        public static ViewHistoryManager getInstance() {
            return INSTANCE;
        }
    }

    public ViewHistoryManager() {
    }

    /**
     * Returns the one shared instance, created when InstanceHolder is first loaded, not when this
     * class loads.
     */
    public static ViewHistoryManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 获取本地浏览历史文档
     */
    public List<ViewHistoryDocDBModel> loadViewHistory() {
        // Stays null if the query throws, so callers must handle null as well as an empty list.
        List<ViewHistoryDocDBModel> localViewHistoryDocDBModels = null;
        try {
            DbManager df = DbManager.getInstance();
            // Caps the result at three rows sorted on timeColumn; the false flag picks the sort
            // direction.
            localViewHistoryDocDBModels =
                    df.from(ViewHistoryDocDBModel.class).orderBy(ViewHistoryDocTable.timeColumn, false)
                            .limit(3).queryList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localViewHistoryDocDBModels;
    }
}
