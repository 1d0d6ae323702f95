/*
 * Gives typed access to a row layout with a ConstraintLayout root holding an image view and four
 * text views. inflate creates the view tree and hands it to bind, or a caller can pass an existing
 * view to bind directly. bind fetches the five children in a fixed order, stops at the first
 * missing one and throws a NullPointerException naming its id. Only when all five are present does
 * it cast the root and build an instance, which getRoot then exposes.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.usercenter.R;

public final class ItemUserCenterDataLibBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    public WKImageView ivDocType;

    @NonNull
    public WKTextView tvDivider;

    @NonNull
    public WKTextView tvDocName;

    @NonNull
    public WKTextView tvDocSource;

    @NonNull
    public WKTextView tvTime;

    @NonNull
    public static ItemUserCenterDataLibBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDataLibBinding inflate(@NonNull LayoutInflater inflater,
                                                       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that root is the row itself rather than the parent;
        // the parent is still used for layout params, and attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_user_center_data_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // This returns the same view that bind received, which bind has already cast to
        // ConstraintLayout.
        return rootLayout;
    }

    public ItemUserCenterDataLibBinding(@NonNull ConstraintLayout rootLayout,
                                        @NonNull WKImageView ivDocType, @NonNull WKTextView tvDivider,
                                        @NonNull WKTextView tvDocName, @NonNull WKTextView tvDocSource,
                                        @NonNull WKTextView tvTime) {
        // The constructor only assigns and does no null checks; bind is the path that ensures each
        // view was found.
        this.rootLayout = rootLayout;
        this.ivDocType = ivDocType;
        this.tvDivider = tvDivider;
        this.tvDocName = tvDocName;
        this.tvDocSource = tvDocSource;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemUserCenterDataLibBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then holds the missing view's id.
        int id;
        missingId:
        {
            // Order decides the error: if both iv_doc_type and tv_time are absent, the loop breaks
            // here and the message names iv_doc_type.
            id = R.id.iv_doc_type;
            WKImageView ivDocType = ViewBindings.findChildViewById(rootView, id);
            if (ivDocType == null) {
                break missingId;
            }

            id = R.id.tv_divider;
            WKTextView tvDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvDivider == null) {
                break missingId;
            }

            id = R.id.tv_doc_name;
            WKTextView tvDocName = ViewBindings.findChildViewById(rootView, id);
            if (tvDocName == null) {
                break missingId;
            }

            id = R.id.tv_doc_source;
            WKTextView tvDocSource = ViewBindings.findChildViewById(rootView, id);
            if (tvDocSource == null) {
                break missingId;
            }

            id = R.id.tv_time;
            WKTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast runs only after all five lookups succeed, so a root of the wrong type
            // throws ClassCastException rather than the missing-view error.
            return new ItemUserCenterDataLibBinding((ConstraintLayout) rootView, ivDocType,
                    tvDivider, tvDocName, tvDocSource, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, when only tv_time is missing, id still holds R.id.tv_time at the break, and
        // the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
