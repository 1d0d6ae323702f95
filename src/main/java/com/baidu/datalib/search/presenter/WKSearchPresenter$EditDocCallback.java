/*
 * Parses the edit-document list response with fastjson. When the status code is 0 and the list is
 * non-empty, it stores the list in the presenter's editDocs. The task is called after both failure
 * and success.
 */
package com.baidu.datalib.search.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;

import callback.Task;

class EditDocCallback extends StatusCallback {

    private final Task task;

    private final WKSearchPresenter presenter;

    public EditDocCallback(WKSearchPresenter presenter, Task task) {
        this.presenter = presenter;
        this.task = task;
    }

    @Override
    public void onFailure(int code, String error) {
        // The superclass failure handling runs before the task signals completion.
        super.onFailure(code, error);
        task.call();
    }

    @Override
    public void onSuccess(int code, String body) {
        try {
            EditDocEntity entity = JSON.parseObject(body, EditDocEntity.class);
            // A null status or entity throws here and is caught, so the task below still runs and
            // editDocs keeps its old value.
            if (entity.status.code == 0 && entity.data != null && entity.data.list != null && entity.data.list.size() > 0) {
                presenter.editDocs = entity.data.list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            task.call();
        }
    }

}
