/*
 * Handles the response for one bundle pack. It clears the presenter's in-flight flag and parses
 * the JSON with fastjson. It then converts the pack's documents through the view's DocDataHelper
 * and hands the presenter's pending-upload list to the view. A successful parse always sets
 * canLoadMore to false. The isRefresh flag fixed at construction decides whether the list is
 * replaced or appended to, and it is passed on to every view callback.
 */
package app.docs.vip;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;

import app.download.StatusCallback;
import datalib.callback.DocDataHelper;

public class BundlePackLoadCallback extends StatusCallback {
    private final DocListPresenter presenter;
    private final boolean isRefresh;
    public BundlePackLoadCallback(DocListPresenter presenter, boolean isRefresh) {
        super();
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailure(final int statusCode, final String responseString) {
        // The superclass handling runs first, and only then is the in-flight flag cleared and the
        // failure reported with the same refresh flag.
        super.onFailure(statusCode, responseString);
        DocListPresenter.setRequesting(presenter, false);
        DocListPresenter.getCallback(presenter).onFetchDataFailure(isRefresh);
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        // The flag is cleared before parsing. If parsing throws, the flag is still reset, but the
        // view receives no callback at all.
        DocListPresenter.setRequesting(presenter, false);
        try {
            BundleSalesDocEntity result = JSON.parseObject(responseString, BundleSalesDocEntity.class);
            // Requires status code 0 plus data and fenvoDor. A null result or status throws into
            // the catch below, which only prints it.
            if (result.status.code == 0 && result.data != null && result.data.fenvoDor != null) {
                // The offset here advances by one per response, not by the page size.
                DocListPresenter.setPageOffset(presenter, DocListPresenter.getPageOffset(presenter) + 1);
                DocListPresenter.setCanLoadMore(presenter, false);

                // On refresh the old entries are dropped before the new ones are added; on
                // load-more they accumulate.
                if (isRefresh) {
                    DocListPresenter.getPendingUploadList(presenter).clear();
                }
                DocDataHelper dataHelper = DocListPresenter.getCallback(presenter).getDataHelper();
                // packId is turned into a string and passed with the fenvoDor data to the
                // converter.
                DocListPresenter.getPendingUploadList(presenter).addAll(dataHelper.convertBundleDocs(String.valueOf(result.data.packId), result.data.fenvoDor));
                DocListPresenter.getCallback(presenter).onFetchDataSuccess(isRefresh, DocListPresenter.getPendingUploadList(presenter));
                // The title changes only when packName is non-empty; otherwise the previous title
                // stays.
                if (!TextUtils.isEmpty(result.data.packName))
                    DocListPresenter.getCallback(presenter).setTitle(result.data.packName);
            } else {
                // A non-zero status or missing data still reports success, with the list, offset
                // and load-more flag left as they were.
                DocListPresenter.getCallback(presenter).onFetchDataSuccess(isRefresh, DocListPresenter.getPendingUploadList(presenter));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
