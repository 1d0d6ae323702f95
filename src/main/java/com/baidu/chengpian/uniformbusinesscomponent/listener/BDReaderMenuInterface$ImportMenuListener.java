package com.baidu.chengpian.uniformbusinesscomponent.listener;

/**
 * Import Menu任务栏菜单接口回调
 *
 */
public interface BDReaderMenuInterface$ImportMenuListener extends BDReaderMenuInterface$MenuCommonListener {

}
