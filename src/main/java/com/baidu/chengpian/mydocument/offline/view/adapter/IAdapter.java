package com.baidu.chengpian.mydocument.offline.view.adapter;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

public interface IAdapter {
    void setOnItemClickListener(OnItemClickListener listener);
    /**
     * Only the book button callback receives the book. The other callbacks get just the view and
     * an index. The adapters report a row tap as onItemSelected and a tap on a row's book button
     * as onBookItemClick; the pages handle them as
     * onItemClick and onItemRightBtnClick, or override the reported names themselves.
     */
    public interface OnItemClickListener {
        default void onItemRightBtnClick(WenkuBookItem book, View v, int position) {
        }

        default void onItemLongClick(View v, int position) {
        }

        default void onItemClick(View v, int position) {
        }

        default void onBookItemClick(WenkuBookItem book, View v, int position) {
            onItemRightBtnClick(book, v, position);
        }

        default void onItemSelected(View v, int i) {
            onItemClick(v, i);
        }
    }
}
