/*
 * Handles taps on the share, parameters and filter buttons of the fax editing screen. For share,
 * it converts the crop frame from on-screen coordinates back to original-bitmap pixels, shows the
 * loading overlay and a toast, and hands a SaveFaxRunnable to MainThreadHandler.execute. The
 * parameters and filter buttons each open one panel and close the other.
 */
package com.baidu.chengpian.digitalfax.view;

import android.graphics.RectF;
import android.view.View;

import com.baidu.chengpian.digitalfax.R;

import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.MainThreadHandler;

import account.AccountManager;

class ActionClickListener implements View.OnClickListener {

    final DigitalFaxProcessActivity activity;

    ActionClickListener(final DigitalFaxProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The loading overlay goes up before the save is scheduled, so the controls are disabled
        // until ShareSuccessRunnable or ShareFailureRunnable removes it.
        if (id == R.id.fax_process_share) {
            DigitalFaxProcessActivity.showLoadingViewFor(activity);
            RectF cropRect = DigitalFaxProcessActivity.getCropImageView(activity).getFrameRect();
            // This is the inverse of the scale in RefreshBitmapRunnable: original pixels per
            // on-screen pixel. For example, a 2000 px wide bitmap in a 500 px wide frame gives
            // rateW = 4.
            float rateW = 1.0f * DigitalFaxProcessActivity.getBitmapWidth(activity) / DigitalFaxProcessActivity.getFrameWidth(activity);
            float rateH = 1.0f * DigitalFaxProcessActivity.getBitmapHeight(activity) / DigitalFaxProcessActivity.getFrameHeight(activity);
            // Subtracting the frame origin first makes the crop relative to the image's top-left
            // corner. For example, crop left 150 with frameLeft 100 and rateW 4 gives left = 200
            // px. Right and bottom are built from the scaled width and height added to left and
            // top.
            float left = (cropRect.left - DigitalFaxProcessActivity.getFrameLeft(activity)) * rateW;
            float top = (cropRect.top - DigitalFaxProcessActivity.getFrameTop(activity)) * rateH;
            float right = cropRect.width() * rateW + left;
            float bottom = cropRect.height() * rateH + top;
            RectF rect = new RectF(left, top, right, bottom);
            WenkuToast.showShort(AccountManager.getInstance().getAppComponent().getAppContext(), R.string.fax_preparing);
            MainThreadHandler.execute(new SaveFaxRunnable(ActionClickListener.this, rect));
        } else if (id == R.id.fax_process_params) {
            DigitalFaxProcessActivity.setParamsMenuVisible(activity, true);
            DigitalFaxProcessActivity.setFilterListVisible(activity, false);
        } else if (id == R.id.fax_process_filter) {
            DigitalFaxProcessActivity.setParamsMenuVisible(activity, false);
            DigitalFaxProcessActivity.setFilterListVisible(activity, true);
        }
    }
}
