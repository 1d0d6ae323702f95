/*
 * Handles the first gallery page response. A non-empty list replaces the presenter's elements and
 * is shown in the view. Every other outcome shows the empty view with the current jump URL. A
 * business error with a message is toasted and takes the empty-view path; one without a message
 * goes to onFailure.
 */
package app.renrivex;

import android.text.TextUtils;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.chengpian.uniformcomponent.model.RenriVexData;

import component.toolkit.utils.ToastUtils;

public class FirstPageCallback extends FormatResponseCallback<RenriVexData> {
    private final RenriVexPresenter presenter;

    public FirstPageCallback(RenriVexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleBusinessError(int errCode, String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            onFailure(errCode, errMsg);
        } else {
            // Code 200001 suppresses only the toast; the empty view is still shown.
            if (errCode != 200001) {
                ToastUtils.showToast(errMsg);
            }

            if (presenter.getViewOf(presenter) != null) {
                presenter.getViewOf(presenter).showEmptyView(false, null, presenter.getJumpUrlOf(presenter));
            }
        }
        return true;
    }

    @Override
    public void onDataReceived(RenriVexData data) {
        // The jump URL is stored before the empty check, so the empty view below already gets the
        // URL from this response.
        if (data != null) {
            presenter.setJumpUrlOf(presenter, data.getGujiJumpUrl());
        }
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            if (presenter.getViewOf(presenter) != null) {
                presenter.getViewOf(presenter).showEmptyView(false, null, presenter.getJumpUrlOf(presenter));
            }
            return;
        }
        presenter.elements.clear();
        presenter.elements.addAll(data.getList());
        if (presenter.getViewOf(presenter) != null) {
            presenter.getViewOf(presenter).showListNetData(data.getList());
        }

    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        if (presenter.getViewOf(presenter) != null) {
            // Failure passes true as the first argument, while the business-error and empty-data
            // paths pass false.
            presenter.getViewOf(presenter).showEmptyView(true, null, presenter.getJumpUrlOf(presenter));
        }
    }
}
