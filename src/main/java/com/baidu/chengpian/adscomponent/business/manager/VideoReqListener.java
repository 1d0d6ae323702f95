/*
 * Empty marker interface that declares no methods.
 */
package com.baidu.chengpian.adscomponent.business.manager;

public interface VideoReqListener {
}
