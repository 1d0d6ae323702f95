package com.baidu.chengpian.h5module.classification.listener;

/**
 * Click on an item of a classification list: its position and the list's data.
 */
public interface RecyclerClickListener<T> {
    void onItemClickListener(int position, T data);
}
