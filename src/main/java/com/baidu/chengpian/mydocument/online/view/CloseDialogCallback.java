/*
 * Closes the host screen when the shortcut dialog's close button is clicked, by pressing back on
 * the fragment's activity.
 */
package com.baidu.chengpian.mydocument.online.view;

import dialogs.MediaBinder;

public class CloseDialogCallback implements MediaBinder.CloseClickListener {

    private final CommonDocFragment fragment;

    public CloseDialogCallback(CommonDocFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void closeClick() {
        fragment.getActivity().onBackPressed();
    }
}
