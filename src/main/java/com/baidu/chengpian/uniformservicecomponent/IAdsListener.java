package com.baidu.chengpian.uniformservicecomponent;

/**
 * ad listener
 */
public interface IAdsListener {

}
