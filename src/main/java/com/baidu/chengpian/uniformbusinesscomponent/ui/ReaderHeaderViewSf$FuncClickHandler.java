/*
 * Routes taps on the title's selection popup to the header's copy or edit flow, after logging the
 * tap.
 */
package com.baidu.chengpian.uniformbusinesscomponent.ui;

import com.baidu.chengpian.uniformcomponent.ui.widget.titleselect.OnFuncClickListener;

import account.AccountManager;

class ReaderHeaderViewSf$FuncClickHandler implements OnFuncClickListener
{
    private final ReaderHeaderViewSf header;

    ReaderHeaderViewSf$FuncClickHandler(ReaderHeaderViewSf header) {
        this.header = header;
    }

    @Override
    public void onFuncClick(String type, String text)
    {
        // The text is stored first for every type, because the copy paths read header.copyText
        // later, possibly after a network reply.
        header.copyText = text;
        if ("copy".equals(type)) {
            AccountManager.get().getStatistics().addAct("8694", "act_id", "8694");
            header.handleCopy();
        } else if ("edit".equals(type)) {
            AccountManager.get().getStatistics().addAct("8695", "act_id", "8695");
            header.handleEdit();
        }
    }
}
