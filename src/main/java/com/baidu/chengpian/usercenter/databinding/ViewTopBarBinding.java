/*
 * Binds the view_top_bar layout, whose ConstraintLayout root holds three WKTextViews and a
 * status-bar View. inflate creates the tree and calls bind. bind resolves the four children in
 * order and either builds the binding or throws for the first ID not found. getRoot returns the
 * root. The interceptor in $ic may answer any of these methods or the constructor before their own
 * code runs.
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
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ViewTopBarBinding implements ViewBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The root is cast to ConstraintLayout in bind, so a root of another type fails there.
     */
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public WKTextView tvMessage;
    @NonNull
    public WKTextView tvMessageCount;
    @NonNull
    public WKTextView tvScan;
    /**
     * Looked up as a plain View, so bind applies no widget cast to it.
     */
    @NonNull
    public View vStatusBar;

    @NonNull
    public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(65538, null, inflater)) == null) ? inflate(inflater, null, false) : (ViewTopBarBinding) invokeL.objValue;
    }

    /**
     * Inflates detached so parent only lends layout parameters; addView follows only when
     * attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (ViewTopBarBinding) invokeLLZ.objValue;
        }
        View root = inflater.inflate(R.layout.view_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.rootView : (ConstraintLayout) invokeV.objValue;
    }

    /**
     * Keeps the four children and the root as given, unless the interceptor's flag bit 1 makes it
     * hand initialization to the interceptor and return with the fields unset.
     */
    public ViewTopBarBinding(@NonNull ConstraintLayout rootView2, @NonNull WKTextView tvMessage2, @NonNull WKTextView tvMessageCount2, @NonNull WKTextView tvScan2, @NonNull View vStatusBar2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {rootView2, tvMessage2, tvMessageCount2, tvScan2, vStatusBar2};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                int i = newInitContext.flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.rootView = rootView2;
        this.tvMessage = tvMessage2;
        this.tvMessageCount = tvMessageCount2;
        this.tvScan = tvScan2;
        this.vStatusBar = vStatusBar2;
    }

    /**
     * Searches rootView2's descendants for tv_message, tv_message_count, tv_scan and v_status_bar,
     * in that order.
     */
    @NonNull
    public static ViewTopBarBinding bind(@NonNull View rootView2) {
        String resourceName;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView2)) != null) {
            return (ViewTopBarBinding) invokeL.objValue;
        }
        // Order matters: with tv_scan and v_status_bar both absent, the error names tv_scan.
        int id = R.id.tv_message;
        WKTextView tvMessage2 = (WKTextView) ViewBindings.findChildViewById(rootView2, id);
        if (tvMessage2 != null) {
            int tvMessageCountId = R.id.tv_message_count;
            WKTextView tvMessageCount2 = (WKTextView) ViewBindings.findChildViewById(rootView2, tvMessageCountId);
            if (tvMessageCount2 != null) {
                int tvScanId = R.id.tv_scan;
                WKTextView tvScan2 = (WKTextView) ViewBindings.findChildViewById(rootView2, tvScanId);
                if (tvScan2 != null) {
                    int vStatusBarId = R.id.v_status_bar;
                    View vStatusBar2 = ViewBindings.findChildViewById(rootView2, vStatusBarId);
                    if (vStatusBar2 != null) {
                        // The ConstraintLayout cast happens only after all four children are
                        // found; a mismatched root type then throws ClassCastException.
                        return new ViewTopBarBinding((ConstraintLayout) rootView2, tvMessage2, tvMessageCount2, tvScan2, vStatusBar2);
                    }
                    resourceName = rootView2.getResources().getResourceName(vStatusBarId);
                } else {
                    resourceName = rootView2.getResources().getResourceName(tvScanId);
                }
            } else {
                resourceName = rootView2.getResources().getResourceName(tvMessageCountId);
            }
        } else {
            resourceName = rootView2.getResources().getResourceName(id);
        }
        // The ID is turned into its resource name so the message shows which child was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
