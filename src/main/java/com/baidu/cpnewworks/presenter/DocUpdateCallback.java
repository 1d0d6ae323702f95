/*
 * Handles the response to the form post sent by MyRoleListPresenter.updateDoc; it holds a
 * reference to the presenter, and the result reaches no caller.
 */
package com.baidu.cpnewworks.presenter;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.chengpian.uniformcomponent.model.DocUpdateEntity;

public class DocUpdateCallback extends FormatResponseCallback<DocUpdateEntity> {

    private final MyRoleListPresenter presenter;

    public DocUpdateCallback(MyRoleListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataReceived(DocUpdateEntity data) {
        // The response is ignored.
    }
}
