// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.imagepicker.ui.ImagePickerBasePreviewActivity (not
// served by any registry): the picture preview screen that pages through pictures, with a title and the tick of the
// picture shown. The pictures it starts with are the ones picked so far, handed over as the extra "selected_media".
package com.ixvivik.flashpaintkit.imagepicker.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixvivik.flashpaintkit.imagepicker.mediastore.SelectedItemCollection;
import com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.Media;
import com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.SelectionSpec;
import com.ixvivik.flashpaintkit.imagepicker.views.CheckView;

import java.util.ArrayList;

public class ImagePickerBasePreviewActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public static final String EXTRA_SELECTED_MEDIA = "selected_media";

    public SelectionSpec mSpec;
    public SelectedItemCollection mSelectedCollection = new SelectedItemCollection();
    public ViewPager mPager;
    public PreviewPagerAdapter mAdapter;
    public CheckView mCheckView;
    public TextView mTvTitle;
    public int mPreviousPos = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSpec = SelectionSpec.getCurrentInstance();
        ArrayList<Media> selected = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED_MEDIA);
        mSelectedCollection.overwrite(selected);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        mTvTitle = new TextView(this);
        mCheckView = new CheckView(this);
        bar.addView(mTvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mCheckView);
        root.addView(bar);
        mPager = new ViewPager(this);
        mPager.setId(android.R.id.list);
        root.addView(mPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mAdapter = new PreviewPagerAdapter();
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mPreviousPos = position;
        if (mSpec.countable) {
            mCheckView.setCheckedNum(position + 1);
        } else {
            mCheckView.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
