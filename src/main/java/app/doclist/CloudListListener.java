/*
 * Handles paged responses for the cloud, recent, shared and trash lists, which DocListLoader2
 * routes through its one shared loadListener. Each response is mapped into ConvertDocItem.DocItem
 * rows, and the reported total decides whether the view may ask for more. The loader's offset then
 * moves forward by a full page of 20 items.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class CloudListListener implements IBasicDataLoadListener<CollectDataEntity, String> {

    private final DocListLoader2 loader;

    public CloudListListener(DocListLoader2 docListLoader2) {
        this.loader=docListLoader2;
    }

    @Override
    public void onFailed(int op, String msg) {

    }

    @Override
    public void onSuccess(CollectDataEntity collectListModel) {
        try {
            // More pages exist only while offset plus this page's 20 stays below the total: at
            // offset 40 with a total of 55, 60 >= 55 turns paging off.
            if ((20 + loader.getOffset())
                    >= collectListModel.mData.mTotal) {
                loader.getView().setHasMoreData(false);
            } else {
                loader.getView().setHasMoreData(true);
            }
            List<CollectDataEntity.DataEntity.ListEntity> mList = collectListModel.mData.mList;
            List<ConvertDocItem.DocItem> list = new ArrayList<>();
            for (CollectDataEntity.DataEntity.ListEntity d :
                    mList) {
                ConvertDocItem.DocItem doc = new ConvertDocItem.DocItem();
                doc.docId = d.mDocId;
                doc.title = d.mTitle;
                doc.type = d.mType;
                doc.extName = FileTypeUtils.getExtensionName(Integer.parseInt(doc.type));
                // creation time comes in seconds
                doc.createTime = TimeUtils.formatSlashDate(String.valueOf(Long.parseLong(d.mCreateTime) * 1000L));
                doc.page = d.mPage;
                doc.size = d.mSize;
                doc.mChatFileTotalDisable = d.mChatFileTotalDisable;
                doc.chooseable = d.mChooseAble;
                list.add(doc);
            }

            if (loader.getView() != null){
                loader.getView().refreshData(list);
            }

            // The offset counts items here, not pages as in the other callbacks. It moves only
            // after the rows are built, so a NumberFormatException leaves it unchanged, though the
            // paging flag above is already set.
            loader.setOffset(loader.getOffset() + 20);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
