/*
 * Base RecyclerView holder for search rows; subclasses look up their views in the constructor and
 * fill them from the entity in bindData.
 */
package com.baidu.datalib.search.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.datalib.search.entity.WKSearchItemEntity;

public abstract class WKSearchItemHolder extends RecyclerView.ViewHolder {

    public WKSearchItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(@NonNull WKSearchItemEntity entity);

}
