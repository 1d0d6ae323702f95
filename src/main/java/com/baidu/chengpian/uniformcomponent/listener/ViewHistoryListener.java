package com.baidu.chengpian.uniformcomponent.listener;

/**
 * Receives the view history once it has loaded.
 */
public interface ViewHistoryListener<T> {

    void onSuccess(T result);
}
