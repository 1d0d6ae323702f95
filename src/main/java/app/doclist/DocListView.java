/*
 * Callback surface for a document list screen: it receives the loaded items and whether more pages
 * exist.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;

import java.util.List;

public interface DocListView {

    void refreshData(List<ConvertDocItem.DocItem> docItems);

    void setHasMoreData(boolean isHasMoreData);

}
