/*
 * Gives typed access to the layout_new_user_vip_card layout, whose ConstraintLayout root is
 * exposed twice and holds two WKTextView children. inflate inflates the layout and passes the root
 * to bind; bind looks up the two text views by id and throws at the first one missing. Each method
 * first lets the static Titan hook handle the call and returns its result whenever the hook yields
 * one.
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

public final class LayoutNewUserVipCardBinding implements ViewBinding {
    // Titan hotfix hook; when set, calls may be redirected to a patch
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips it; it is not used in this class.
     */
    public transient FieldHolder $fh;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public ConstraintLayout consVipCard;
    @NonNull
    public WKTextView tvContent;
    @NonNull
    public WKTextView tvTitle;
    /**
     * rootLayout and consVipCard receive the same object when built by bind. If the hook sets bit
     * 1 of context.flag, the patched body runs instead and no field is assigned here.
     */
    public LayoutNewUserVipCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout consVipCard, @NonNull WKTextView tvContent, @NonNull WKTextView tvTitle
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = rootLayout;
            args[1] = consVipCard;
            args[2] = tvContent;
            args[3] = tvTitle;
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
        this.consVipCard = consVipCard;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (ConstraintLayout) result.objValue;
            }
        }
        return rootLayout;
    }
    @NonNull
    public static LayoutNewUserVipCardBinding inflate(@NonNull LayoutInflater inflater
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (LayoutNewUserVipCardBinding) result.objValue;
            }
        }
        return inflate(inflater, null, false);
    }
    @NonNull
    public static LayoutNewUserVipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (LayoutNewUserVipCardBinding) result.objValue;
            }
        }
        // attachToRoot is always false so that the layout's root comes back and not parent; the
        // optional attach happens next.
        View root = inflater.inflate(R.layout.layout_new_user_vip_card, parent, false);
        // Attaching requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static LayoutNewUserVipCardBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (LayoutNewUserVipCardBinding) result.objValue;
            }
        }
                // consVipCard is not looked up; it is the root itself. The cast throws
                // ClassCastException before any lookup if the root is not a ConstraintLayout.
                ConstraintLayout consVipCard = (ConstraintLayout) rootView;
        int id;
        // Only tv_content and tv_title are searched, in that order. If both are missing, the
        // message names tv_content.
        missingId: {
            id = R.id.tv_content;
            WKTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_title;
            WKTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new LayoutNewUserVipCardBinding((ConstraintLayout) rootView, consVipCard, tvContent, tvTitle
                    );
        }
        // Reached only by a break; the id left from the failed lookup is turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
