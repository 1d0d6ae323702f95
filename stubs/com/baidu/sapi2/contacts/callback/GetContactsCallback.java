// Stands in for a callback of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.contacts.callback;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.contacts.result.GetContactsResult;

public abstract class GetContactsCallback implements SapiCallback<GetContactsResult> {
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(GetContactsResult result) {
    }

    @Override
    public void onFailure(GetContactsResult result) {
    }
}
