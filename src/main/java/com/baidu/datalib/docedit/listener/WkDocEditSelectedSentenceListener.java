/*
 * Empty interface; implementing it requires no methods.
 */
package com.baidu.datalib.docedit.listener;

public interface WkDocEditSelectedSentenceListener {

}
