package com.baidu.chengpian.mydocument.offline.view.adapter;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

public interface IAdapter {
    void setOnItemClickListener(OnItemClickListener listener);
    /**
     * Only onBookItemClick receives the book. The other two callbacks get just the view and an
     * index.
     */
    public interface OnItemClickListener {
        public void onBookItemClick(WenkuBookItem book, View v, int position);

        public void onItemLongClick(View v, int position);

        public void onItemSelected(View v, int i);
    }
}
