/*
 * Reports a book click through the fragment's pay bridge, together with a from-type string. The
 * default from-type is the fragment's mHeaderType as text. If the request command has a non-empty
 * fromType, four known page names are replaced by fixed codes, and any other value is passed
 * through unchanged. Nothing happens when bridgeEvent or payBridge is null.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class OpenBookRunnable implements Runnable {

    public final HadesBaseFragment fragment;
    public final H5RequestCommand val$requestCommand;

    public OpenBookRunnable(HadesBaseFragment fragment, H5RequestCommand h5RequestCommand) {
        this.fragment = fragment;
        this.val$requestCommand = h5RequestCommand;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.fragment.bridgeEvent != null && this.fragment.bridgeEvent.payBridge != null) {
            String h5FromType = String.valueOf(this.fragment.mHeaderType);
            // Example: "vipChannelList" gives "118", "search" stays "search", and a null command
            // or an empty fromType keeps mHeaderType.
            if (this.val$requestCommand != null && !TextUtils.isEmpty(this.val$requestCommand.fromType)) {
                // Known page sources are mapped to their header type codes
                if ("bestDoc".equals(this.val$requestCommand.fromType)) {
                    h5FromType = String.valueOf(114);
                } else if ("vipChannelHome".equals(this.val$requestCommand.fromType)) {
                    h5FromType = String.valueOf(117);
                } else if ("vipChannelList".equals(this.val$requestCommand.fromType)) {
                    h5FromType = String.valueOf(118);
                } else if ("knowledgeList".equals(this.val$requestCommand.fromType)) {
                    h5FromType = String.valueOf(120);
                } else {
                    h5FromType = this.val$requestCommand.fromType;
                }
            }
            LogUtils2.d(HadesBaseFragment.getLogTag(), "----------------------22--openBook+h5FromType:" + h5FromType);
            // The command is passed on even when it is null; only the from-type choice guards
            // against null.
            this.fragment.bridgeEvent.payBridge.reportBookClick(HadesBaseFragment.getBaseActivity(this.fragment), this.val$requestCommand, h5FromType, true);
        }
    }
}
