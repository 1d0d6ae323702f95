/*
 * Reacts to a message dialog's buttons for ConvertView. The negative button does nothing.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

public class DialogCallback implements MessageDialog.MsgDialogAllCallBack {
    public final ConvertView convertView;
    public final int type;

    public DialogCallback(ConvertView c, int t) {
        super();

        convertView = c;
        type = t;
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
        // Only types 1, 2 and 3 send event 96 with no payload; any other type makes the positive
        // button do nothing as well.
        if (type == 1 || type == 2 || type == 3) {
            EventDispatcher.getInstance().sendEvent(new Event(96, null));
        }
    }
}
