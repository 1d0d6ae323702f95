package com.baidu.chengpian.render.interfaces;

/**
 * Common type of the listeners that a render config holds for the views it builds.
 */
public interface IBaseListener {
}
