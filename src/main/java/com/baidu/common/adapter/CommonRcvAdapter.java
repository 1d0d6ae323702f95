/*
 * Base RecyclerView adapter that maps each item to a type object, turns that object into a
 * view-type number through typeRegistry, and builds each holder around a delegate from
 * onCreateItem. getItemViewType stores the last type it computed in itemType, and
 * onCreateViewHolder uses that field instead of its viewType argument. Binding passes the adapter
 * and position to the holder's delegate.
 */
package com.baidu.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemFactory;
import app.forum.adapter.ListItemDelegate;
import indexmap.IndexMap;

import java.util.List;

public abstract class CommonRcvAdapter<T> extends RecyclerView.Adapter implements ItemFactory<T>
{
	public List<T> items;

	public Object itemType;

	public IndexMap typeRegistry = new IndexMap();

	public boolean autoNotify = false;

	public CommonRcvAdapter(List<T> list)
	{
		super();
		items = list;
	}

	public List<T> getData()
	{
		return items;
	}

	public void setData(@NonNull List<T> data)
	{
		this.items = data;
	}

	public T getItem(int position)
	{
		return items == null ? null : items.get(position);
	}

	@Override
	public int getItemCount()
	{
		return items == null ? 0 : items.size();
	}

	public Object getItemType(T item)
	{
		// Default returns -1 for every item, so all items share one type unless a subclass
		// overrides this.
		return -1;
	}

	public void removeItemAtPosition(int pos)
	{
	}

	@Override
	@NonNull
	public abstract ListItemDelegate onCreateItem(Object itemType);

	@Override
	public long getItemId(int position)
	{
		// Item id is the position itself, so ids shift when items are inserted or removed.
		return position;
	}

	@Deprecated
	@Override
	public int getItemViewType(int position)
	{
		if (items == null || items.size() == 0)
		{
			// Null or empty data yields view type -1 without touching the registry.
			return -1;
		}
		itemType = getItemType(items.get(position));
		// Side effect: itemType keeps this item's type for the next onCreateViewHolder call.
		return typeRegistry.indexOf(itemType);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		ItemViewHolder vh = (ItemViewHolder) holder;
		vh.itemDelegate.bindAdapter(this, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		// Relies on getItemViewType having just run for the position being created; viewType is
		// not read.
		return new ItemViewHolder(parent.getContext(), parent, onCreateItem(itemType));
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder
	{
		public ListItemDelegate itemDelegate;

		public boolean bound = true;

		public ItemViewHolder(Context context, ViewGroup parent, ListItemDelegate adapterItem)
		{
			// Inflates the delegate's layout against parent without attaching it, then lets the
			// delegate set up its views.
			super(LayoutInflater.from(context).inflate(adapterItem.getLayoutId(), parent, false));
			itemDelegate = adapterItem;
			adapterItem.initView(itemView, context);
			itemDelegate.release();
		}
	}
}
