// Stand-in for the wallet SDK (quadalor build) class com.quadalor.apollon.beans.IBeanResponseCallback (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.apollon.beans;

public interface IBeanResponseCallback {
    void onBeanExecSuccess(int pageNo, Object resultObject, String tag);

    void onBeanExecFailure(int pageNo, int errType, String errStr);
}
