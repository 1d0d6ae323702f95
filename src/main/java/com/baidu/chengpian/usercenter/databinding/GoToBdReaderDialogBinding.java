/*
 * Gives typed access to a dialog layout whose root is a LinearLayout holding an edit text and two
 * frame layouts. Callers either call inflate, which creates the view tree and hands it to bind, or
 * pass an existing view straight to bind. bind looks up each child by id and throws on the first
 * one it cannot find, so any instance it returns holds all four views.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.usercenter.R;

/**
 * 跳转BD Reader 弹框
 */
public final class GoToBdReaderDialogBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootLayout;

    @NonNull
    public WKEditText etInputTitleTest;

    @NonNull
    public FrameLayout layoutLeftTextTest;

    @NonNull
    public FrameLayout layoutRightTextTest;

    @NonNull
    public static GoToBdReaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and no parent is available to build layout
        // params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoToBdReaderDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root rather than the parent,
        // while the parent still lets LayoutInflater build the root's layout params;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.go_to_bd_reader_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public GoToBdReaderDialogBinding(@NonNull LinearLayout rootLayout, @NonNull WKEditText etInputTitleTest,
                                     @NonNull FrameLayout layoutLeftTextTest, @NonNull FrameLayout layoutRightTextTest) {
        this.rootLayout = rootLayout;
        this.etInputTitleTest = etInputTitleTest;
        this.layoutLeftTextTest = layoutLeftTextTest;
        this.layoutRightTextTest = layoutRightTextTest;
    }

    @NonNull
    public static GoToBdReaderDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then holds the missing view's id.
        int id;
        missingId:
        {
            id = R.id.et_input_title_test;
            WKEditText etInputTitleTest = ViewBindings.findChildViewById(rootView, id);
            if (etInputTitleTest == null) {
                break missingId;
            }

            id = R.id.layout_left_text_test;
            FrameLayout layoutLeftTextTest = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeftTextTest == null) {
                break missingId;
            }

            id = R.id.layout_right_text_test;
            FrameLayout layoutRightTextTest = ViewBindings.findChildViewById(rootView, id);
            if (layoutRightTextTest == null) {
                break missingId;
            }

            // The cast runs only after every child is found, so a root that is not a LinearLayout
            // throws ClassCastException rather than the missing-view error.
            return new GoToBdReaderDialogBinding((LinearLayout) rootView, etInputTitleTest,
                    layoutLeftTextTest, layoutRightTextTest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported: if the edit text is found but
        // layout_left_text_test is not, the message names that id and the right frame is never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
