/*
 * Wraps the inflated activity_my_job_select layout in a typed holder for its ExpandableListView,
 * two WKTextViews and title bar View. The one-argument inflate calls the three-argument one with
 * no parent; that one inflates without attaching, adds the root to the parent only on request, and
 * passes the root to bind. bind looks up each child by ID and calls the constructor. Every method
 * and the constructor first consult the static $ic: a non-null result from it replaces the
 * method's own work, and a null result lets the plain code run.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Holds the views of R.layout.activity_my_job_select. bind either fills every field or throws, so
 * a binding it returns never has a null view.
 */
public final class ActivityMyJobSelectBinding implements ViewBinding {
    // Titan hot-fix hook; when set, a patch may take over any method below
    public static Interceptable $ic;
    /**
     * Per-instance holder kept beside $ic; no code in this class reads or writes it.
     */
    public transient FieldHolder $fh;
    @NonNull
    public ExpandableListView myJobList;
    @NonNull
    public WKTextView myJobSubmit;
    @NonNull
    public WKTextView myJobTitle;
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public View titleBar;

    /**
     * bind supplies these five views in this order. The args array below mirrors the parameter
     * order, so adding a view means growing the array and shifting its indices as well as adding a
     * field and an assignment.
     */
    public ActivityMyJobSelectBinding(@NonNull RelativeLayout rootView, @NonNull ExpandableListView myJobList, @NonNull WKTextView myJobSubmit, @NonNull WKTextView myJobTitle, @NonNull View titleBar) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[5];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = myJobList;
            args[2] = myJobSubmit;
            args[3] = myJobTitle;
            args[4] = titleBar;
            // invokeUnInit gets a chance to set context.flag; while bit 1 stays clear, the
            // assignments at the end run as usual.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 set, this object goes to invokeInitBody under the same key 65536 and the
            // constructor returns, so the five field assignments below are skipped.
            if ((flag & 1) != 0) {
                int superFlags = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootView = rootView;
        this.myJobList = myJobList;
        this.myJobSubmit = myJobSubmit;
        this.myJobTitle = myJobTitle;
        this.titleBar = titleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null InterceptResult falls through to the stored root, which is the view bind
            // received.
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (RelativeLayout) result.objValue;
            }
        }
        return this.rootView;
    }

    @NonNull
    public static ActivityMyJobSelectBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ActivityMyJobSelectBinding) result.objValue;
            }
        }
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes take effect only once some caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyJobSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ActivityMyJobSelectBinding) result.objValue;
            }
        }
        // Passing false still lets a non-null parent supply layout params. Attaching is done
        // separately below because inflating with attach set would return the parent instead of
        // the inflated root that bind needs.
        View root = inflater.inflate(R.layout.activity_my_job_select, parent, false);
        // attachToParent set to true needs a non-null parent; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyJobSelectBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ActivityMyJobSelectBinding) result.objValue;
            }
        }
        // Lookups run in a fixed order (list, submit, title, title bar) and stop at the first
        // miss, with id holding the ID being searched. For example, if my_job_list is found but
        // my_job_submit is not, id becomes myJobSubmitId, the later lookups are skipped, and the
        // exception names my_job_submit.
        int id = R.id.my_job_list;
        ExpandableListView myJobList = (ExpandableListView) ViewBindings.findChildViewById(rootView, id);
        if (myJobList != null) {
            int myJobSubmitId = R.id.my_job_submit;
            WKTextView myJobSubmit = (WKTextView) ViewBindings.findChildViewById(rootView, myJobSubmitId);
            if (myJobSubmit != null) {
                int myJobTitleId = R.id.my_job_title;
                WKTextView myJobTitle = (WKTextView) ViewBindings.findChildViewById(rootView, myJobTitleId);
                if (myJobTitle != null) {
                    int titleBarId = R.id.title_bar;
                    View titleBar = ViewBindings.findChildViewById(rootView, titleBarId);
                    if (titleBar != null) {
                        // The cast assumes the layout's root is a RelativeLayout; any other root
                        // type throws ClassCastException here instead of the missing-view error.
                        return new ActivityMyJobSelectBinding((RelativeLayout) rootView, myJobList, myJobSubmit, myJobTitle, titleBar);
                    }
                    id = titleBarId;
                } else {
                    id = myJobTitleId;
                }
            } else {
                id = myJobSubmitId;
            }
        }
        // Turns the numeric ID of the first missing view into its full resource name, so the
        // exception message says which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
