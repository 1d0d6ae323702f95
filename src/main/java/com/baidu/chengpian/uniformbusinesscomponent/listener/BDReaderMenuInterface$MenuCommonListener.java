package com.baidu.chengpian.uniformbusinesscomponent.listener;

/**
 * import、普通文档、任务列表等菜单使用到的共有接口
 *
 */
public interface BDReaderMenuInterface$MenuCommonListener {
}
