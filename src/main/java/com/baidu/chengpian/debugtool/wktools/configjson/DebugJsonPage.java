/*
 * Fragment that renders one JSON string as a collapsible, zoomable tree, or a placeholder
 * animation when there is no data. onCreateView reads the data and title from the arguments bundle
 * that the pager adapter fills, binds the JSON, and switches visibility between the tree with its
 * expand and collapse buttons and the animation. The expand, collapse and item-touch listeners
 * each hold this page and reach its views through the static accessors.
 */
package com.baidu.chengpian.debugtool.wktools.configjson;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.jsonviewer.JsonRecyclerView;

/**
 * 通用Json展示页面
 */
public class DebugJsonPage extends Fragment {
    /**
     * Argument keys shared with the pager adapter that fills the bundle; renaming a key on one
     * side alone leaves the page empty or without a title.
     */
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_IS_SULA = "is_sula";

    public JsonRecyclerView mRecyclerView;
    public HorizontalScrollView mHorizontalSv;
    public LottieAnimationView mLottieView;
    public TextView mTitle;
    public FrameLayout mExpandBtn;
    public FrameLayout mCollapseBtn;
    public LinearLayout mECLayout;

    /**
     * Static accessors for the listener classes; each returns null until onCreateView has set the
     * field.
     */
    public static HorizontalScrollView getHorizontalSv(DebugJsonPage page) {
        return page.mHorizontalSv;
    }

    public static JsonRecyclerView getRecyclerView(DebugJsonPage page) {
        return page.mRecyclerView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_debug_json, container, false);
        mRecyclerView = view.findViewById(R.id.debug_tools_recycler_view);
        mHorizontalSv = view.findViewById(R.id.debug_tools_horizontal_scroll_view);
        mLottieView = view.findViewById(R.id.debug_tools_lottie_view);
        mLottieView.setAnimationFromUrl("https://assets4.lottiefiles.com/private_files/lf30_e3pteeho.json");
        mTitle = view.findViewById(R.id.debug_tools_title);
        mECLayout = view.findViewById(R.id.debug_tools_expand_collapse_layout);
        mExpandBtn = view.findViewById(R.id.debug_tools_expand);
        mCollapseBtn = view.findViewById(R.id.debug_tools_collapse);
        mExpandBtn.setOnClickListener(new ExpandClickListener(this));
        mCollapseBtn.setOnClickListener(new CollapseClickListener(this));

        mRecyclerView.setScaleEnable(true);
        mRecyclerView.setTextSize(13);
        // Lets pinch gestures pass through the enclosing horizontal scroll view; the logic is in
        // ItemTouchListener.
        mRecyclerView.addOnItemTouchListener(new ItemTouchListener(this));

        String jsonData = "";
        String title = "";
        if (getArguments() != null) {
            if (getArguments().getString(EXTRA_DATA) != null) {
                jsonData = getArguments().getString(EXTRA_DATA);
            }
            if (getArguments().getString(EXTRA_TITLE) != null) {
                title = getArguments().getString(EXTRA_TITLE);
            }
            getArguments().getBoolean(EXTRA_IS_SULA);
        }
        // Empty covers both a missing argument and a null config string. A parse error is logged
        // and shown as a toast, yet the tree area and both buttons are still made visible.
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                mRecyclerView.bindJson(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "Json解析出错，请检查", Toast.LENGTH_LONG).show();
            }
            mLottieView.setVisibility(View.GONE);
            mHorizontalSv.setVisibility(View.VISIBLE);
            mExpandBtn.setVisibility(View.VISIBLE);
            mCollapseBtn.setVisibility(View.VISIBLE);
        } else {
            // With no data, the animation plays in place of the tree and both buttons are hidden;
            // their container still becomes visible below.
            mHorizontalSv.setVisibility(View.GONE);
            mLottieView.playAnimation();
            mLottieView.setVisibility(View.VISIBLE);
            mExpandBtn.setVisibility(View.GONE);
            mCollapseBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.GONE);
        }
        mECLayout.setVisibility(View.VISIBLE);
        return view;
    }
}
