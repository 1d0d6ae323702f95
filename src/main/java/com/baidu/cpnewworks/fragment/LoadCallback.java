/*
 * Passes a load outcome to the owner fragment: false on error, true on success. The report is
 * skipped once the context from the fragment's matching accessor is gone.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import stats2.ResultCallback;

public class LoadCallback extends ResultCallback {
    private final CpNewMyWorksTabFragment owner;
    public LoadCallback(CpNewMyWorksTabFragment cpNewMyWorksTabFragment) {
        super();
        owner = cpNewMyWorksTabFragment;
    }

    @Override
    public void onError(int errNo, Object msg) {
        // errNo and msg are not read. Only the boolean outcome reaches the fragment.
        if (!ActivityUtil.isActivityGone(CpNewMyWorksTabFragment.getErrorContext(owner))) {
            CpNewMyWorksTabFragment.onLoadResult(owner, false);
        }
    }

    @Override
    public void onSuccess(int resultCode, Object data) {
        if (!ActivityUtil.isActivityGone(CpNewMyWorksTabFragment.getSuccessContext(owner))) {
            CpNewMyWorksTabFragment.onLoadResult(owner, true);
        }
    }
}
