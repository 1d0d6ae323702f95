package app.ui.adapter;

import android.view.View;

/**
 * Holds the views of one list row; {@link BindableListAdapter} binds the row's item to it.
 */
public abstract class ItemViewHolder<T> {
    public final View itemView;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }

    public abstract void bindData(T data);
}
