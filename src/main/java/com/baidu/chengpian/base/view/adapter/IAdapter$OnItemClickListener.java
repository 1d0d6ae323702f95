package com.baidu.chengpian.base.view.adapter;

/**
 * An empty interface that declares no methods.
 */
public interface IAdapter$OnItemClickListener {
}
