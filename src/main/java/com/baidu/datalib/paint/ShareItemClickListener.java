/*
 * Handles a tap on a share list item. It records the chosen type on the activity, reports it, and
 * then either saves the picture or shares it.
 */
package com.baidu.datalib.paint;

import com.baidu.chengpian.shareservicecomponent.h5.widget.CommonShareListView;

public class ShareItemClickListener implements CommonShareListView.ShareListClickListener {
    private final CPCynoDexPicShareActivity activity;

    public ShareItemClickListener(CPCynoDexPicShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int shareType, String extraMessage) {
        // Stored first because shareImage, notifyMediaScanAndFinish and ShareResultListener read
        // the field rather than an argument.
        activity.shareType = shareType;
        activity.reportShareType(shareType);
        // Types 60 and 80 both go through the save-to-album path instead of shareImage.
        if (shareType == 60 || shareType == 80) {
            activity.saveImageWithPermission();
        } else {
            activity.shareImage(shareType);
        }
    }
}
