/*
 * Contract for creating a list item holder from a parent and a view type.
 */
package com.baidu.cp.tab.creative.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface ViewHolderCreator {
    @NonNull
    ValdeNorBaseViewHolder createViewHolder(@NonNull ViewGroup parent, int viewType);
}
