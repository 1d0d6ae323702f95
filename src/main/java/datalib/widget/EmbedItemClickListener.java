/*
 * Click listener that stores a DataLibEmbedView, a raw list and an index when it is built. On each
 * click it reads items.get(position), casts the element to VipCardInfo.DocInfo and passes it to
 * onItemClick.
 */
package datalib.widget;

import com.baidu.datalib.list.view.DataLibEmbedView;

/**
 * 嵌入视图点击监听器，转发给 DataLibEmbedView.dispatchItemTwoClick。
 */
public final class EmbedItemClickListener implements android.view.View.OnClickListener {
    public final DataLibEmbedView embedView;
    public final java.util.List items;
    public final int position;

    public EmbedItemClickListener(DataLibEmbedView view, java.util.List list, int pos) {
        embedView = view;
        items = list;
        position = pos;
    }

    @Override
    public final void onClick(android.view.View v) {
        // The element is read at click time, so a shrunk list throws IndexOutOfBoundsException and
        // an element of another type throws ClassCastException.
        embedView.onItemClick((com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo.DocInfo) items.get(position));
    }
}
