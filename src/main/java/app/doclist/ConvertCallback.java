/*
 * Handles one page of the converted-document list. It shows the page on the loader's view, decides
 * from the reported total whether another page exists, and then moves the loader's page counter
 * forward by one. Results of any other type are ignored, and so are errors.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;

import stats2.ResultCallback;

/**
 * 转换文档列表的数据结果回调
 *
 */
public class ConvertCallback extends ResultCallback {
    private final DocListLoader loader;

    public ConvertCallback(DocListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(int msgId, Object result) {
        if (result != null && (result instanceof ConvertDocItem)) {
            ConvertDocItem convertDocItem = (ConvertDocItem) result;

            if (DocListLoader.getView(loader) != null) {
                DocListLoader.getView(loader).refreshData(convertDocItem.mData.list);
            }

            // Offset counts pages here: with offset 1 and total 45, 40 < 45 leaves more data on;
            // on the next call 60 >= 45 turns it off.
            if ((DocListLoader.getOffset(loader) + 1) * 20 >= convertDocItem.mData.total) {
                if (DocListLoader.getView(loader) != null) {
                    DocListLoader.getView(loader).setHasMoreData(false);
                }
            } else {
                if (DocListLoader.getView(loader) != null) {
                    DocListLoader.getView(loader).setHasMoreData(true);
                }
            }
            DocListLoader.setOffset(loader, DocListLoader.getOffset(loader) + 1);
        }
    }

    @Override
    public void onError(int msgId, Object errorData) {

    }
}
