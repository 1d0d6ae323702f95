/*
 * Maps search results into ConvertDocItem.DocItem rows for the view and drives paging for
 * DocListLoader2.loadSearchDocs, treating the loader's offset as a page number.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class EditListListener   implements
        IBasicDataLoadListener<EditDocEntity, String> {

    private final DocListLoader2 loader;

    public EditListListener(DocListLoader2 docListLoader2) {
        this.loader=docListLoader2;
    }

    @Override
    public void onFailed(int op, String msg) {

    }

    @Override
    public void onSuccess(EditDocEntity model) {
        try {
            // The offset advances by one page before the rows are built, so a later parsing
            // failure still moves it on while leaving the view unrefreshed.
            loader.setOffset(loader.getOffset() + 1);
            // A full page means more may follow: 20 rows keeps paging on and 13 turns it off. A
            // last page of exactly 20 still keeps paging on.
            final boolean isHasMore = model.data.list.size() >= 20;
            loader.getView().setHasMoreData( isHasMore);

            List<ConvertDocItem.DocItem> list = new ArrayList<>();
            for (EditDocEntity.EditDoc d :
                    model.data.list) {
                ConvertDocItem.DocItem doc = new ConvertDocItem.DocItem();
                doc.docId = d.docId;
                doc.title = d.title;
                doc.type = d.type;
                // A non-numeric type throws here, and the catch block drops the whole page.
                doc.extName = FileTypeUtils.getExtensionName(Integer.parseInt(doc.type));
                doc.createTime = TimeUtils.formatSlashDate(String.valueOf(d.createTime));
                doc.page =String.valueOf( d.page);
                doc.size = String.valueOf(d.size);
                doc.mChatFileTotalDisable=d.mChatFileTotalDisable;
                doc.chooseable=d.mChooseAble;
                list.add(doc);
            }
            loader.getView().refreshData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
