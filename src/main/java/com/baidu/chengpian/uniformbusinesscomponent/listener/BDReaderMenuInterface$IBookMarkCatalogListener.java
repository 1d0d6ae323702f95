package com.baidu.chengpian.uniformbusinesscomponent.listener;

/**
 * Declares no methods, so it serves only as a marker type.
 */
public interface BDReaderMenuInterface$IBookMarkCatalogListener {
}
