/*
 * Maps the four bars to hue, saturation, lum and contrast on the activity. On every progress
 * change it pushes all four values to adjustColor together. When a touch drag ends, it clears the
 * filter selection in the adapter.
 */
package com.baidu.chengpian.digitalfax.view;

import android.widget.SeekBar;

import com.baidu.chengpian.digitalfax.R;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

    final DigitalFaxProcessActivity activity;

    SeekBarChangeListener(final DigitalFaxProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.fax_process_seek_bar_hue) {
            // Hue = (progress - centre) / centre * 180. With a max of 200 (centre 100), progress
            // 0, 100 and 200 give -180, 0 and 180 degrees.
            DigitalFaxProcessActivity.setHue(activity, 1.0f * (progress - DigitalFaxProcessActivity.getSeekBarCenter(activity)) / DigitalFaxProcessActivity.getSeekBarCenter(activity) * 180);
        } else if (id == R.id.fax_process_seek_bar_saturation) {
            // Multiplier = progress / centre. With centre 100, progress 50 gives 0.5, 100 gives 1
            // and 200 gives 2. Lum and contrast use the same formula.
            DigitalFaxProcessActivity.setSaturation(activity, 1.0f * progress / DigitalFaxProcessActivity.getSeekBarCenter(activity));
        } else if (id == R.id.fax_process_seek_bar_lum) {
            DigitalFaxProcessActivity.setLum(activity, 1.0f * progress / DigitalFaxProcessActivity.getSeekBarCenter(activity));
        } else if (id == R.id.fax_process_seek_bar_contrast) {
            DigitalFaxProcessActivity.setContrast(activity, 1.0f * progress / DigitalFaxProcessActivity.getSeekBarCenter(activity));
        }
        // All four stored values go in every time, so moving one bar keeps the others' effect.
        DigitalFaxProcessActivity.getImageProcessor(activity).adjustColor(DigitalFaxProcessActivity.getHue(activity),
                DigitalFaxProcessActivity.getSaturation(activity), DigitalFaxProcessActivity.getLum(activity),
                DigitalFaxProcessActivity.getContrast(activity), DigitalFaxProcessActivity.getCropImageView(activity));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only a finished touch drag clears the filter selection. The programmatic resets in
        // FilterItemClickListener do not, so a tapped filter stays selected.
        if (DigitalFaxProcessActivity.getFilterAdapter(activity) != null) {
            DigitalFaxProcessActivity.getFilterAdapter(activity).resetCheckedStatus();
        }
    }
}
