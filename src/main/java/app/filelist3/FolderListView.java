/*
 * Display callbacks that add folder info entries, set a document count and toggle whether more
 * data exists.
 */
package app.filelist3;

import com.baidu.chengpian.importmodule.ai.template.model.FileFolderInfoEntity;

import java.util.List;

public interface FolderListView {
    void addSelfDefineFolderData(List<FileFolderInfoEntity> selfDefineFolderList);

    void setFolderItemDocCount(int response, int docCount);

    void setHasMoreData(boolean hasMoreData);
}
