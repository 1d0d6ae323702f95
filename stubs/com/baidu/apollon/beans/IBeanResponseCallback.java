// Stand-in for the maker's wallet SDK base library (apollon) class
// com.baidu.apollon.beans.IBeanResponseCallback (not served by any registry): the members the app's copy of
// the SDK calls; it does no SDK work.
package com.baidu.apollon.beans;

public interface IBeanResponseCallback {
    void onBeanExecFailure(int event, int errCode, String msg);

    void onBeanExecSuccess(int event, Object msg, String info);
}
