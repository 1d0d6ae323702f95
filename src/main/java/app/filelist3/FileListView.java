/*
 * Receives mapped file items and the flag for whether more pages exist.
 */
package app.filelist3;

import com.baidu.chengpian.importmodule.ai.template.model.FileListItem;

import java.util.List;

public interface FileListView {
    void refreshData(List<FileListItem.FileItem> data);

    void setHasMoreData(boolean has);
}
