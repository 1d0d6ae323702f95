/*
 * Converts one browse-history response into ConvertDocItem.DocItem rows and hands them to the
 * loader's view as a single, final batch. It is registered by DocListLoader2.loadBrowseHistory and
 * never reads or advances the loader's shared offset.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.bean.DocBrowseEntity;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class BrowseListListener  implements
        IBasicDataLoadListener<DocBrowseEntity, String> {

    private final DocListLoader2 loader;

    public BrowseListListener(DocListLoader2 docListLoader2) {
        this.loader=docListLoader2;
    }

    @Override
    public void onFailed(int op, String msg) {

    }

    /**
     * Copies each history entry's fields across, turning the numeric type into an extension name
     * and the raw time into a slash-formatted date. Any exception, such as a non-numeric type
     * failing Integer.parseInt, aborts the whole batch before the view is touched, so nothing is
     * shown.
     */
    @Override
    public void onSuccess(DocBrowseEntity entity) {
        try {
            List<ConvertDocItem.DocItem> list = new ArrayList<>();
            for (DocBrowseEntity.DocItemEntity d :
                    entity.data.list) {
                ConvertDocItem.DocItem doc = new ConvertDocItem.DocItem();
                doc.docId = d.docId;
                doc.title = d.title;
                doc.type = d.docType;
                doc.extName = FileTypeUtils.getExtensionName(Integer.parseInt(doc.type));
                doc.createTime = TimeUtils.formatSlashDate(String.valueOf(d.time));
                doc.page = String.valueOf(d.pageNum);
                doc.size =String.valueOf( d.size);
                doc.mChatFileTotalDisable=d.mChatFileTotalDisable;
                doc.chooseable=d.mChooseAble;

                list.add(doc);
            }
            // History arrives in one response, so paging is switched off here.
            loader.getView().setHasMoreData(false);
            loader.getView().refreshData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
