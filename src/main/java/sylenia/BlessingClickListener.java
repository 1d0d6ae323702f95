/*
 * Click handler for a blessing item in the holiday card list; it hands the view holder, its item
 * and the clicked view to the holder's static onCopyClicked.
 */
package sylenia;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.bean.SyleNiaEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.adapter.ReaderSyleNiaAdapter;

/**
 * 节日卡片祝福语条目的点击事件
 */
public final class BlessingClickListener implements View.OnClickListener {
    public final ReaderSyleNiaAdapter.SyleNiaBlessingHolder blessingHolder;
    public final SyleNiaEntity.HolidayDocItem docItem;

    public BlessingClickListener(ReaderSyleNiaAdapter.SyleNiaBlessingHolder blessingHolder, SyleNiaEntity.HolidayDocItem docItem) {
        this.blessingHolder = blessingHolder;
        this.docItem = docItem;
    }

    @Override
    public final void onClick(View v) {
        // The item passed on is the one captured when this listener was made, not one read from
        // the holder at click time.
        ReaderSyleNiaAdapter.SyleNiaBlessingHolder.onCopyClicked(blessingHolder, docItem, v);
    }
}
