/*
 * Receives pages of local documents from ConvertDocLoader, shows them, and keeps the loader's
 * page-numbered offset in step.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;

import java.util.List;

import stats2.ResultCallback;

public class PageCallback extends ResultCallback
{

    private final DocListLoader2 loader;

    public PageCallback(DocListLoader2 docListLoader2)
    {
        super();
        this.loader = docListLoader2;
    }

    @Override
    public void onError(int code, Object message)
    {

    }

    @Override
    public void onSuccess(int code, Object result)
    {
        // Results that are not a ConvertDocItem are ignored, leaving the view and offset
        // unchanged.
        if (result != null && result instanceof ConvertDocItem)
        {
            ConvertDocItem docItem = (ConvertDocItem) result;
            List<ConvertDocItem.DocItem> mList = docItem.mData.list;

            if (loader.getView() != null){
                loader.getView().refreshData(mList);
            }

            // The current page ends at offset + 1 pages of 20 items: with offset 2 and a total of
            // 55, 3 * 20 = 60 >= 55, so paging turns off.
            if ((loader.getOffset() + 1) * 20 >= docItem.mData.total)
            {
                if (loader.getView() != null){
                    loader.getView().setHasMoreData(false);
                }
            } else {
                if (loader.getView() != null){
                    loader.getView().setHasMoreData(true);
                }
            }
            loader.setOffset(loader.getOffset() + 1);
        }
    }
}
