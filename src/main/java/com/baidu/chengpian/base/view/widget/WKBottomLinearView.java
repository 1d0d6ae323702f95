/*
 * Builds a vertical bottom menu from a list of strings plus an optional cancel row, with each row
 * a WKBottomItemView, and reports taps to a BLVCallback. A shared click listener tells rows apart
 * by their tag: an Integer index for list entries and the cancel text itself for the cancel row.
 */
package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class WKBottomLinearView extends LinearLayout {

    private List<String> mData = new ArrayList<>();
    private String mCancelText;
    private BLVCallback mListener;

    /**
     * With null or empty data the listener is not kept and initData adds no rows, so the view
     * stays empty even when a cancel text is given.
     */
    public WKBottomLinearView(Context context, List<String> data, String cancel, BLVCallback listener) {
        super(context);
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
            mListener = listener;
        }
        mCancelText = cancel;
        initData(context);
    }

    public WKBottomLinearView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public WKBottomLinearView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    /**
     * mData and onClickListener come from field initializers, which Java runs after super() and
     * before the constructor body calls this method, so both are ready here. For example, data [A,
     * B] with cancel "Cancel" gives three rows tagged 0, 1 and "Cancel".
     */
    private void initData(Context context) {
        if (mData.isEmpty()) {
            return;
        }
        setOrientation(VERTICAL);
        int i = 0;
        for (String data : mData) {
            View view = new WKBottomItemView(context, data);
            view.setOnClickListener(onClickListener);
            view.setTag(i);
            addView(view);
            i++;
        }
        if (!TextUtils.isEmpty(mCancelText)) {
            View view = new WKBottomItemView(context, mCancelText);
            view.setOnClickListener(onClickListener);
            view.setTag(mCancelText);
            addView(view);
        }
    }

    BLVCallback getListener() {
        return mListener;
    }

    List getData() {
        return mData;
    }

    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps do nothing when no listener was kept.
            if (getListener() == null) {
                return;
            }
            Object tag = view.getTag();
            if (tag instanceof Integer) {
                int index = (int) tag;
                String data = "";
                // The size check guards the get, so an index outside the list reports an empty
                // string; tapping the row tagged 1 above calls onClick(1, "B").
                if (getData() != null && getData().size() > index) {
                    data = (String) getData().get(index);
                }
                getListener().onClick(index, data);
            } else if (tag instanceof String) {
                // The cancel row's tag is its text, so onCancel receives that text, for example
                // "Cancel".
                getListener().onCancel(String.valueOf(tag));
            }
        }
    };

    public interface BLVCallback {
        void onClick(int index, String data);
        void onCancel(String data);
    }

}
