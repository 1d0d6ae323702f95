/*
 * Forwards a click on one common-phrase row to the adapter's static handler, along with the item
 * and position captured when the listener was built.
 */
package app.phrase;

import android.view.View;

import com.baidu.chengpian.h5module.hades.entity.AigcCommonPhrasesEntity;
import com.baidu.chengpian.h5module.hades.view.adapter.AigcCommonPhrasesAdapter;

/**
 * 常用语列表项点击监听器，将点击事件转交给适配器处理
 */
public final class PhraseClickListener implements View.OnClickListener {

    public final AigcCommonPhrasesEntity.ItemEntity item;
    public final int position;
    public final AigcCommonPhrasesAdapter adapter;

    public PhraseClickListener(AigcCommonPhrasesAdapter adapter, AigcCommonPhrasesEntity.ItemEntity item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The position is the one given at construction, not looked up at click time.
        AigcCommonPhrasesAdapter.performItemClick(adapter, item, position, v);
    }
}
