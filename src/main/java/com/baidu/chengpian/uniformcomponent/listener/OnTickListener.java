/*
 * Interface with no methods, so implementing it adds no callbacks.
 */
package com.baidu.chengpian.uniformcomponent.listener;

public interface OnTickListener {
}
