/*
 * Gives typed access to the layout_job_select_parent layout: a LinearLayout root holding a top
 * line and a bottom line as plain Views, an ImageView and a WKTextView. An instance comes from
 * inflate, which inflates the layout and routes the root through bind, or from bind alone on an
 * inflated view. bind resolves the four children by id and throws with the resource name of the
 * first one missing. Every method asks the static Titan hook first and returns its result when the
 * hook yields one; otherwise it falls through to the plain body.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public final class LayoutJobSelectParentBinding implements ViewBinding {
    // Titan hotfix hook; when set, calls may be redirected to a patch
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization leaves it out; this class never touches it.
     */
    public transient FieldHolder $fh;
    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public View bottomLineJobSelectParent;
    @NonNull
    public ImageView ivJobSelectParent;
    @NonNull
    public View topLineJobSelectParent;
    @NonNull
    public WKTextView tvJobSelectParent;
    /**
     * Assigns the views without checking them; bind is the path that ensures non-null arguments.
     * If the hook runs and sets bit 1 of context.flag, the patched body replaces this one, and the
     * fields remain null unless the patch assigns them.
     */
    public LayoutJobSelectParentBinding(@NonNull LinearLayout rootLayout, @NonNull View bottomLineJobSelectParent, @NonNull ImageView ivJobSelectParent, @NonNull View topLineJobSelectParent, @NonNull WKTextView tvJobSelectParent
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[5];
            context.initArgs = args;
            args[0] = rootLayout;
            args[1] = bottomLineJobSelectParent;
            args[2] = ivJobSelectParent;
            args[3] = topLineJobSelectParent;
            args[4] = tvJobSelectParent;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootLayout = rootLayout;
        this.bottomLineJobSelectParent = bottomLineJobSelectParent;
        this.ivJobSelectParent = ivJobSelectParent;
        this.topLineJobSelectParent = topLineJobSelectParent;
        this.tvJobSelectParent = tvJobSelectParent;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (LinearLayout) result.objValue;
            }
        }
        return rootLayout;
    }
    @NonNull
    public static LayoutJobSelectParentBinding inflate(@NonNull LayoutInflater inflater
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (LayoutJobSelectParentBinding) result.objValue;
            }
        }
        return inflate(inflater, null, false);
    }
    @NonNull
    public static LayoutJobSelectParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (LayoutJobSelectParentBinding) result.objValue;
            }
        }
        // attachToRoot is always false, so the inflater returns the layout root and not parent.
        // Attachment is then done by hand below.
        View root = inflater.inflate(R.layout.layout_job_select_parent, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static LayoutJobSelectParentBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (LayoutJobSelectParentBinding) result.objValue;
            }
        }
                // Each lookup sets id first, so the throw after the block reports exactly the view
                // that failed.
                int id;
        missingId: {
            // Checked in order: bottom line, image, top line, text. Only the first missing id is
            // reported; if both lines are absent, the message names bottom_line_job_select_parent.
            id = R.id.bottom_line_job_select_parent;
            View bottomLineJobSelectParent = ViewBindings.findChildViewById(rootView, id);
            if (bottomLineJobSelectParent == null) {
                break missingId;
            }
            id = R.id.iv_job_select_parent;
            ImageView ivJobSelectParent = ViewBindings.findChildViewById(rootView, id);
            if (ivJobSelectParent == null) {
                break missingId;
            }
            id = R.id.top_line_job_select_parent;
            View topLineJobSelectParent = ViewBindings.findChildViewById(rootView, id);
            if (topLineJobSelectParent == null) {
                break missingId;
            }
            id = R.id.tv_job_select_parent;
            WKTextView tvJobSelectParent = ViewBindings.findChildViewById(rootView, id);
            if (tvJobSelectParent == null) {
                break missingId;
            }
            // Casting rootView throws ClassCastException when the root is not a LinearLayout.
            return new LayoutJobSelectParentBinding((LinearLayout) rootView, bottomLineJobSelectParent, ivJobSelectParent, topLineJobSelectParent, tvJobSelectParent
                    );
        }
        // Only a break reaches here. getResourceName gives the readable resource name that goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
