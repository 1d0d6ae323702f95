package com.baidu.datalib.tab.view;

import com.baidu.datalib.docedit.WKDocEditActivity;

import stats2.ResultCallback;

public class NewDocCallback extends ResultCallback {

    private final WkDataLibTabFragment host;

    public NewDocCallback(final WkDataLibTabFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(final int code, Object data) {
        // Opens the editor for a new document; code and data are ignored.
        WKDocEditActivity.start(host.getActivity(), "","newDoc","data_lib_new_doc");
    }

    /**
     * Errors are ignored, so no editor opens and nothing is reported.
     */
    @Override
    public void onError(final int code, Object data) {

    }

}
