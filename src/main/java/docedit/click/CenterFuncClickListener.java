/*
 * Click listener that holds an adapter and the item bound to one row. On each click it hands both,
 * plus the clicked view, to the adapter's static click handler.
 */
package docedit.click;

import android.view.View;

import com.baidu.datalib.docedit.adapter.DocEditCenterFuncAdapter;
import com.baidu.datalib.docedit.entity.CenterFuncItemEntity;

public final class CenterFuncClickListener implements View.OnClickListener {

    public final DocEditCenterFuncAdapter adapter;
    public final CenterFuncItemEntity item;

    public CenterFuncClickListener(DocEditCenterFuncAdapter adapter, CenterFuncItemEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        DocEditCenterFuncAdapter.handleItemClick(adapter, item, view);
    }

}
