/*
 * Turns the recent-browse response into the shared document item type and shows it on the loader's
 * view as one final page. onSuccess copies each entry's fields and derives the extension from the
 * numeric type, then turns off more data before refreshing; onFailed does nothing.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.bean.DocBrowseEntity;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近浏览回调
 *
 */
public class BrowseCallback implements IBasicDataLoadListener<DocBrowseEntity, String> {
    private final DocListLoader loader;

    public BrowseCallback(DocListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(DocBrowseEntity docBrowseEntity) {
        try {
            List<ConvertDocItem.DocItem> docItemList = new ArrayList<>();
            // Any exception in this block, such as a null data or list or a type that is not an
            // integer, is caught below, so the view is neither updated nor refreshed.
            for (DocBrowseEntity.DocItemEntity docItemEntity : docBrowseEntity.data.list) {
                ConvertDocItem.DocItem docItem = new ConvertDocItem.DocItem();
                docItem.docId = docItemEntity.docId;
                docItem.title = docItemEntity.title;
                docItem.type = docItemEntity.docType;
                docItem.extName = FileTypeUtils.getExtensionName(Integer.parseInt(docItem.type));
                // The time is passed on as received, while DocListCallback multiplies its seconds
                // by 1000.
                docItem.createTime = TimeUtils.formatSlashDate(String.valueOf(docItemEntity.time));
                docItem.page = String.valueOf(docItemEntity.pageNum);
                docItem.size = String.valueOf(docItemEntity.size);
                docItem.mChatFileTotalDisable = docItemEntity.mChatFileTotalDisable;
                docItem.chooseable = docItemEntity.mChooseAble;
                docItemList.add(docItem);
            }
            // History is not paged, so more data is always switched off and the loader's offset is
            // never touched.
            DocListLoader.getView(loader).setHasMoreData(false);
            DocListLoader.getView(loader).refreshData(docItemList);
        } catch (Exception ex) {
            // 数据异常时忽略
        }
    }

    @Override
    public void onFailed(int errorCode, String msg) {
    }
}
