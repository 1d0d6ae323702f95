/*
 * Maps a page of folder contents into ConvertDocItem.DocItem rows, including the editable and
 * chat-file flags the other listeners leave unset, and updates paging on DocListLoader2. The
 * listener is declared with a raw IBasicDataLoadListener type, so responses arrive as Object and
 * are cast to CustomFolderDataEntity.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.uniformbusinesscomponent.model.CustomFolderDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FolderListListener implements IBasicDataLoadListener {

    private final DocListLoader2 loader;

    public FolderListListener(DocListLoader2 docListLoader2){
        this.loader=docListLoader2;
    }
    @Override
    public void onFailed(int op, Object msg) {

    }


    @Override
    public void onSuccess(Object model) {
        try {
            // A response of another type throws ClassCastException, which the empty catch below
            // swallows without any trace.
            CustomFolderDataEntity cModel = (CustomFolderDataEntity) model;
            // A missing body or list returns before the offset moves, leaving paging off as
            // loadFolderDocs set it.
            if (cModel == null || cModel.mData == null
                    || cModel.mData.mList == null) {
                return;
            }
            loader.setOffset(loader.getOffset() + 1); // 页码增加1
            // Paging stays on only for a full page of 20 or more rows.
            final boolean isHasMore = cModel.mData.mList.size() >= 20;
            if (loader.getView() != null){
                loader.getView().setHasMoreData(isHasMore);
            }

            List<CustomFolderDataEntity.DataEntity.ListEntity> mList = cModel.mData.mList;
            List<ConvertDocItem.DocItem> list=new ArrayList<>();
            for (CustomFolderDataEntity.DataEntity.ListEntity d:
                    mList) {
                ConvertDocItem.DocItem doc = new ConvertDocItem.DocItem();
                doc.docId=d.mDocId;
                doc.title=d.mTitle;
                doc.type=d.mType;
                doc.extName=FileTypeUtils.getExtensionName(Integer.parseInt(doc.type));
                // The creation time is passed as received, without the multiplication by 1000 that
                // CloudListListener applies.
                doc.createTime=TimeUtils.formatSlashDate(d.mCreateTime);
                doc.page=String.valueOf(d.mPage);
                doc.size=String.valueOf(d.mSize);
                doc.editable=d.mEditable;
                doc.chatfileable=d.mChatFileable;
                doc.mChatFileTotalDisable=d.mChatFileTotalDisable;
                doc.chooseable=d.mChooseAble;

                list.add(doc);
            }

            if (loader.getView() != null){
                loader.getView().refreshData(list);
            }
        } catch (Exception e) {
        }
    }
}
