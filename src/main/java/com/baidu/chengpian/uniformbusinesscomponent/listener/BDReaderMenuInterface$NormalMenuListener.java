package com.baidu.chengpian.uniformbusinesscomponent.listener;

/**
 * 普通文档任务栏菜单接口回调
 *
 */
public interface BDReaderMenuInterface$NormalMenuListener extends BDReaderMenuInterface$MenuCommonListener{
}
