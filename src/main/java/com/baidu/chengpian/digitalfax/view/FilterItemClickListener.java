/*
 * Applies a tapped filter. It puts all four adjustment bars back to progress 100, then applies the
 * filter's colour matrix to the crop view.
 */
package com.baidu.chengpian.digitalfax.view;

import com.baidu.chengpian.digitalfax.model.bean.FilterMatrixBean;
import com.baidu.chengpian.digitalfax.view.adapter.FilterAdapter;

class FilterItemClickListener implements FilterAdapter.FilterItemListener {

    final DigitalFaxProcessActivity activity;

    FilterItemClickListener(final DigitalFaxProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, FilterMatrixBean bean) {
        if (DigitalFaxProcessActivity.getImageProcessor(activity) == null) {
            return;
        }
        if (DigitalFaxProcessActivity.getCropImageView(activity) == null) {
            return;
        }
        // Each setProgress that changes a value fires SeekBarChangeListener.onProgressChanged,
        // which calls adjustColor. With a max of 200, progress 100 is seekBarCenter, giving hue 0
        // and multipliers of 1. The matrix is applied last so it is what ends up on the view.
        DigitalFaxProcessActivity.getHueSeekBar(activity).setProgress(100);
        DigitalFaxProcessActivity.getSaturationSeekBar(activity).setProgress(100);
        DigitalFaxProcessActivity.getLumSeekBar(activity).setProgress(100);
        DigitalFaxProcessActivity.getContrastSeekBar(activity).setProgress(100);
        DigitalFaxProcessActivity.getImageProcessor(activity).applyFilterMatrix(bean.getMatrix(), DigitalFaxProcessActivity.getCropImageView(activity));
    }
}
