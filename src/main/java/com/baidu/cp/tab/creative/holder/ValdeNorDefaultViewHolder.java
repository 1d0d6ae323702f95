package com.baidu.cp.tab.creative.holder;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Adds nothing to the base holder. Binding and clicks come from ValdeNorBaseViewHolder.
 */
public class ValdeNorDefaultViewHolder extends ValdeNorBaseViewHolder {


    public ValdeNorDefaultViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
