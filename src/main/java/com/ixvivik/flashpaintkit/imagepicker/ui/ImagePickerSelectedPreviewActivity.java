package com.ixvivik.flashpaintkit.imagepicker.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Pages through the current selection only, so every item starts out checked.
 */
public class ImagePickerSelectedPreviewActivity extends ImagePickerBasePreviewActivity {
    public int mMediaCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter.addAll(mSelectedCollection.asList());
        mAdapter.notifyDataSetChanged();
        if (mSpec.countable) {
            mCheckView.setCheckedNum(1); // set the first selected serial number
        } else {
            mCheckView.setChecked(true);
        }
        // init position
        mPreviousPos = 0;
        // The total is read once here, so the title does not follow later changes to the
        // selection.
        mMediaCount = mSelectedCollection.count();
        updateTitle(1); // show the first position in the title
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Pages are zero-based but the title is one-based, e.g. page 0 of 3 shows "1/3".
        updateTitle(position + 1);
    }

    private void updateTitle(int position) {
        // show current position out of the total media count
        mTvTitle.setText(String.format("%d/%d", position, mMediaCount));
    }
}
