/*
 * Contract that the folder presenter's callbacks write into: folder counts keyed by type, paging
 * state, custom folders and the conversion-check outcome.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.FolderInfoEntity;

import java.util.List;

public interface FolderView {

    /**
     * Type keys passed as the record argument of setFolderItemDocCount; the values skip 6.
     */
    static final int FOLER_TYPE_TOTAL = 0;
    static final int FOLER_TYPE_DOWNLOAD = 1;
    static final int FOLER_TYPE_IMPORT = 2;
    static final int FOLER_TYPE_DETAIL = 3;
    static final int FOLER_TYPE_ROOT = 4;
    static final int FOLER_TYPE_EXTRA = 5;
    static final int FOLER_TYPE_SELF_DEFINE = 7;

    void setFolderItemDocCount(int record, int count);

    void setHasMoreData(boolean isHasMoreData);

    void addSelfDefineFolderData(List<FolderInfoEntity> folderInfoEntities);


    void onConvertCheck(int status, String toast);
}
