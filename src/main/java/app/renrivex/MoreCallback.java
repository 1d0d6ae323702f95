/*
 * Handles a next-page response. A non-empty list is appended to the presenter's elements, the
 * reported total is stored, the view gets the new rows with true, and the page counter advances.
 * An empty, failed or business-error result reports false with no rows, and a non-empty error
 * message is toasted.
 */
package app.renrivex;

import android.text.TextUtils;

import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.chengpian.uniformcomponent.model.RenriVexData;

import component.toolkit.utils.ToastUtils;

public class MoreCallback extends FormatResponseCallback<RenriVexData> {
    private final RenriVexPresenter presenter;

    public MoreCallback(RenriVexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleBusinessError(int errCode, String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            onFailure(errCode, errMsg);
        } else {
            ToastUtils.showToast(errMsg);
            if (presenter.getViewOf(presenter) != null) {
                presenter.getViewOf(presenter).addLoadMoreDate(false, null);
            }
        }
        return true;
    }

    @Override
    public void onDataReceived(RenriVexData data) {
        if (data == null || data.getList() == null || data.getList().isEmpty()) {
            if (presenter.getViewOf(presenter) != null) {
                presenter.getViewOf(presenter).addLoadMoreDate(false, null);
            }
            return;
        }
        presenter.elements.addAll(data.getList());
        presenter.setTotalOf(presenter, data.getTotal());
        if (presenter.getViewOf(presenter) != null) {
            presenter.getViewOf(presenter).addLoadMoreDate(true, data.getList());
        }
        // pageNum advances only after a successful, non-empty page. After loadFirstPage sets it to
        // 0, loadNextPage asks for pn 1 and success makes it 1, so the next call asks for pn 2. On
        // failure it stays put, so a retry requests the same page.
        presenter.nextPageOf(presenter);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        if (presenter.getViewOf(presenter) != null) {
            presenter.getViewOf(presenter).addLoadMoreDate(false, null);
        }
    }
}
