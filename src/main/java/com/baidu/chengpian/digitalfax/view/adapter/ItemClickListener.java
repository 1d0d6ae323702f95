/*
 * Handles a click on one filter row by reading the row position from the view tag and acting on
 * the FilterAdapter it was built with.
 */
package com.baidu.chengpian.digitalfax.view.adapter;

import android.view.View;

import com.baidu.magirain.method.MagiRain;

public class ItemClickListener implements View.OnClickListener {

    private final FilterAdapter adapter;

    public ItemClickListener(FilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(MagiRain.interceptMethod(this,new Object[]{v},"com/baidu/chengpian/digitalfax/view/adapter/FilterAdapter$1","onClick","V","Landroid/view/View;")){
            MagiRain.doElseIfBody();

        }else {
            // The tag is the position bindItem stored on the row.
            int pos = (int) v.getTag();
            if (adapter.listener != null) {
                // Moving the check first means the listener sees the clicked bean already marked,
                // and getCurrentBean returns it.
                adapter.setItemChecked(pos);
                adapter.listener.onItemClick(pos, adapter.items.get(pos));
            }
        }

    }
}
