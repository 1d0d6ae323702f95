package com.baidu.cp.tab.creative.holder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Adds nothing to the base holder. Binding and clicks come from ValdeNorBaseViewHolder.
 */
public class ValdeNorImageViewHolder extends ValdeNorBaseViewHolder {

    public ValdeNorImageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
