/*
 * Load-result callback: success passes a T result, failure passes an error code and a V message.
 */
package com.baidu.chengpian.uniformcomponent.listener;

public interface IBasicDataLoadListener<T, V> {
    void onSuccess(T t);

    void onFailed(int errorCode, V failMsg);
}
