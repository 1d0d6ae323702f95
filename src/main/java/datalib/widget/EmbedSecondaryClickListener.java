/*
 * Click listener that holds a DataLibEmbedView, a list and an index. Each click fetches the list
 * element at that index, casts it to VipCardInfo.DocInfo and hands it to onItemClick.
 */
package datalib.widget;

import com.baidu.datalib.list.view.DataLibEmbedView;

/**
 * 嵌入视图点击监听器，转发给 DataLibEmbedView.dispatchItemFourClick。
 */
public final class EmbedSecondaryClickListener implements android.view.View.OnClickListener {
    public final DataLibEmbedView embedView;
    public final java.util.List items;
    public final int position;

    public EmbedSecondaryClickListener(DataLibEmbedView view, java.util.List list, int pos) {
        embedView = view;
        items = list;
        position = pos;
    }

    @Override
    public final void onClick(android.view.View v) {
        // The cast is unchecked at construction; only a click reveals a wrong element type,
        // through ClassCastException, or a stale index, through IndexOutOfBoundsException.
        embedView.onItemClick((com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo.DocInfo) items.get(position));
    }
}
