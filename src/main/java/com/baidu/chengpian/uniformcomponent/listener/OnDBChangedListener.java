package com.baidu.chengpian.uniformcomponent.listener;

/**
 * database changed listener
 */
public interface OnDBChangedListener {

    /**
     * data changed type
     */
    void onDataChanged(int type, Object object);

}
