/*
 * Binds one vertical area entry to its template adapter. A click on the row's view is routed to
 * the adapter's static dispatch method together with that entry and the view, so the listener
 * holds no logic itself.
 */
package docedit.click;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.datalib.docedit.adapter.DocEditCenterTemplateAdapter;

public final class CenterTemplateClickListener implements View.OnClickListener {

    public final DocEditCenterTemplateAdapter adapter;
    public final WkSulaAppVerticalAreaConfBean.VerticalArea area;

    public CenterTemplateClickListener(DocEditCenterTemplateAdapter adapter, WkSulaAppVerticalAreaConfBean.VerticalArea area) {
        this.adapter = adapter;
        this.area = area;
    }

    @Override
    public final void onClick(final View view) {
        DocEditCenterTemplateAdapter.dispatchItemClick(adapter, area, view);
    }

}
