package com.baidu.chengpian.h5module.eltatia;

/**
 * 自定义监听
 */

public interface IEltaTiaListener {
    /**
     * 打开其他页面
     */
    void openScheme(String scheme);

    /**
     * 关闭当前
     */
    void close();
}
