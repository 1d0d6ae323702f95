/*
 * Routes events, by their numeric type, to the owning ConvertView and to the WKPPTFormatConvertSM
 * statistics singleton. Two types drive the conversion itself: one reports failure, and another
 * carries a Bundle whose upload fields go to uploadConvertFile. The other three types only log a
 * step failure against whatever step the statistics singleton reports as current. These are
 * labelled as user behaviour (a switch to foreground or background) or as a network change.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import android.os.Bundle;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;

public class ConvertEventHandler implements EventHandler {
    /** 类成员 */
    private final ConvertView convertView;
    /**
     类本身的构造方法
     @param convertView 外部类对象
     */
    public ConvertEventHandler(ConvertView convertView) {
        this.convertView = convertView;
    }

    /**
     事件回调
     @param event 事件对象
     */
    @Override
    public void onEvent(Event event) {
        // Types that match no branch are ignored.
        if (event.getType() == 166) {
            this.convertView.onConvertFailed();
        } else if (event.getType() == 167) {
            // A type-167 event whose data is not a Bundle is dropped without calling the view.
            if (event.getData() instanceof Bundle) {
                Bundle bundle = (Bundle)event.getData();
                String mBosUrl = bundle.getString("mBosUrl");
                String mFilePath = bundle.getString("mFilePath");
                String mFilename = bundle.getString("mFilename");
                String mFileSize = bundle.getString("mFileSize");
                String mFileEXT = bundle.getString("mFileEXT");
                // Only the URL, name and size reach uploadConvertFile; keys missing from the
                // Bundle come back as null strings from getString.
                this.convertView.uploadConvertFile(mBosUrl, mFilename, mFileSize);
            }
        } else if (event.getType() == 92) {
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.getInstance().getCurrentStep(),
                    "用户行为",
                    "切换到前台");
        } else if (event.getType() == 284) {
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.getInstance().getCurrentStep(),
                    "用户行为",
                    "切换到后台");
        } else if (event.getType() == 293) {
            try {
                // The cast unboxes the event data, so null or non-Integer data throws and the
                // catch skips logging; an unlisted value such as 2 logs with an empty description.
                int netState = (int)event.getData();
                String netStateDesc = "";
                if (netState == -1) {
                    netStateDesc = "网络断开";
                } else if (netState == 0) {
                    netStateDesc = "移动网络";
                } else if (netState == 1) {
                    netStateDesc = "wifi";
                }

                WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.getInstance().getCurrentStep(),
                        "网络原因",
                        "网络状况发生变化---"+netStateDesc);
            } catch (Exception e) {

            }
        }
    }
}
