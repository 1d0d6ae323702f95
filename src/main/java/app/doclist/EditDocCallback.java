/*
 * Handles a page of recently edited documents. It moves the loader's page counter forward, sets
 * the more-data flag from the page size, converts each entry to the shared item type and refreshes
 * the view. Any exception is swallowed, and onFailed does nothing.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已编辑文件回调
 *
 */
public class EditDocCallback implements IBasicDataLoadListener<EditDocEntity, String> {
    private final DocListLoader loader;

    public EditDocCallback(DocListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(EditDocEntity editDocEntity) {
        try {
            // The counter moves before any parsing, so a page that later throws still counts as
            // loaded.
            DocListLoader.setOffset(loader, DocListLoader.getOffset(loader) + 1);
            // Only the page size decides: 20 or more entries keep paging on, and 19 or fewer stop
            // it.
            boolean hasMore = editDocEntity.data.list.size() >= 20;
            DocListLoader.getView(loader).setHasMoreData(hasMore);
            List<ConvertDocItem.DocItem> docItemList = new ArrayList<>();
            for (EditDocEntity.EditDoc editDoc : editDocEntity.data.list) {
                ConvertDocItem.DocItem docItem = new ConvertDocItem.DocItem();
                docItem.docId = editDoc.docId;
                docItem.title = editDoc.title;
                docItem.type = editDoc.type;
                docItem.extName = FileTypeUtils.getExtensionName(Integer.parseInt(docItem.type));
                docItem.createTime = TimeUtils.formatSlashDate(String.valueOf(editDoc.createTime));
                docItem.page = String.valueOf(editDoc.page);
                docItem.size = String.valueOf(editDoc.size);
                docItem.mChatFileTotalDisable = editDoc.mChatFileTotalDisable;
                docItem.chooseable = editDoc.mChooseAble;
                docItemList.add(docItem);
            }
            // The refresh happens only after the whole list is converted, so a failure on any
            // entry leaves the view without any of this page.
            DocListLoader.getView(loader).refreshData(docItemList);
        } catch (Exception ex) {
            // 数据异常时忽略本页
        }
    }

    @Override
    public void onFailed(int errorCode, String msg) {
    }
}
