/*
 * Gives typed access to a list item layout made of a ConstraintLayout root and one text view.
 * inflate creates the view and passes it to bind, which returns an instance only when the tv_name
 * child is found and otherwise throws a NullPointerException naming that id.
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
import com.baidu.chengpian.usercenter.R;

public final class ItemQaDebugToolBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    public WKTextView tvName;

    @NonNull
    public static ItemQaDebugToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQaDebugToolBinding inflate(@NonNull LayoutInflater inflater,
                                                 @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps root as the item view itself;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_qa_debug_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public ItemQaDebugToolBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull WKTextView tvName) {
        this.rootLayout = rootLayout;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemQaDebugToolBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then holds the missing view's id.
        int id;
        missingId:
        {
            id = R.id.tv_name;
            // With only one lookup, id is always R.id.tv_name whenever the break is taken, so the
            // message can only name this view.
            WKTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast follows the lookup, so a root of another type throws ClassCastException
            // even when tv_name exists.
            return new ItemQaDebugToolBinding((ConstraintLayout) rootView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
