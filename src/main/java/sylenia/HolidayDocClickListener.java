/*
 * Click handler for a document item in the holiday card list; it hands the view holder, its item
 * and the clicked view to the holder's static onDocClicked.
 */
package sylenia;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.bean.SyleNiaEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.adapter.ReaderSyleNiaAdapter;

/**
 * 节日卡片文档条目的点击事件
 */
public final class HolidayDocClickListener implements View.OnClickListener {
    public final ReaderSyleNiaAdapter.SyleNiaViewHolder viewHolder;
    public final SyleNiaEntity.HolidayDocItem docItem;

    public HolidayDocClickListener(ReaderSyleNiaAdapter.SyleNiaViewHolder viewHolder, SyleNiaEntity.HolidayDocItem docItem) {
        this.viewHolder = viewHolder;
        this.docItem = docItem;
    }

    @Override
    public final void onClick(View v) {
        // The item passed on is the one captured when this listener was made, not one read from
        // the holder at click time.
        ReaderSyleNiaAdapter.SyleNiaViewHolder.onDocClicked(viewHolder, docItem, v);
    }
}
