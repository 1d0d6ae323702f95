/*
 * Declares how an adapter creates the non-null row delegate for a key.
 */
package app.adapter;

import androidx.annotation.NonNull;

import app.forum.adapter.ListItemDelegate;

public interface ItemFactory<T> {

    @NonNull
    ListItemDelegate onCreateItem(Object key);
}
