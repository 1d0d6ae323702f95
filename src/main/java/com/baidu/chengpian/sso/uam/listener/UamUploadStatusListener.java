/*
 * Declares an empty listener interface with no callback methods.
 */
package com.baidu.chengpian.sso.uam.listener;

public interface UamUploadStatusListener {
}
