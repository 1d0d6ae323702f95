/*
 * Backs an Android list with a List of items and builds each row through a delegate that the
 * subclass creates in onCreateItem. getItemViewType maps an item's key to a view type through
 * typeResolver and stores that key in lastItemKey. getView uses the stored key when it must
 * inflate a new row, so it depends on getItemViewType having just run for the same position.
 * Recycled rows reuse the delegate kept in the view's tag, and every row is bound through
 * bindItem.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.forum.adapter.ListItemDelegate;
import indexmap.IndexMap;

import java.util.List;

public abstract class ItemAdapter<T> extends BaseAdapter implements ItemFactory<T> {

    /**
     * May be null, in which case getCount reports zero and getItem returns null.
     */
    public List<T> items;

    public Object lastItemKey;

    public int viewTypeCount;

    public LayoutInflater inflater;

    public IndexMap typeResolver;


    public ItemAdapter(List<T> items) {
        this(items, 1);
    }

    public ItemAdapter(List<T> items, int viewTypeCount) {
        super();
        this.items = items;
        this.viewTypeCount = viewTypeCount;
        this.typeResolver = new IndexMap();
    }

    public List<T> getItems() {
        return items;
    }

    public Object getItemKey(T item) {
        // The default key is the same for every item, so all rows share one view type unless a
        // subclass overrides this.
        return -1;
    }

    public boolean isNullView(View view) {
        return view == null;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @Deprecated
    public int getItemViewType(int position) {
        if (items == null || items.size() == 0 || position < 0 || position >= items.size()) {
            return -1;
        }
        // Remembered so that getView can create the matching item delegate
        lastItemKey = getItemKey(items.get(position));
        return typeResolver.indexOf(lastItemKey);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemDelegate delegate;
        View view;
        if (isNullView(convertView)) {
            delegate = onCreateItem(lastItemKey);
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            // The layout comes from the delegate, and the view is tagged with it so that a later
            // recycled convertView can find the same delegate again.
            view = inflater.inflate(delegate.getLayoutId(),parent,false);
            view.setTag(delegate);
            delegate.initView(view, parent.getContext());
            delegate.release();
        } else {
            view = convertView;
            delegate = (ListItemDelegate) view.getTag();
        }
        if (delegate != null) {
            delegate.bindItem(this, position);
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }
}
