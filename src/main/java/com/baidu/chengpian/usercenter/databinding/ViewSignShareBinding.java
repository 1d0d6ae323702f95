/*
 * Binds the view_sign_share layout: four share icons, one WKTextView and a LinearLayout root.
 * Creation runs from inflate to bind to the constructor. inflate builds the tree, bind finds the
 * five children by ID and stops at the first one absent, and the constructor stores them. getRoot
 * hands back the root. The interceptor in $ic is asked first in each of these methods and can
 * return its own result instead.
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

public final class ViewSignShareBinding implements ViewBinding {
    /**
     * Checked at the start of every method; a null value means each method does its own work.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public ImageView ivQq;
    @NonNull
    public ImageView ivQzone;
    @NonNull
    public ImageView ivWechatFriends;
    @NonNull
    public ImageView ivWechatMoments;
    /**
     * Refers to the same object as rootView, because bind passes the cast root for both
     * parameters.
     */
    @NonNull
    public LinearLayout rootLinerLayout;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public WKTextView tvToStudy;

    /**
     * Shorthand for inflating with no parent and attachToParent false.
     */
    @NonNull
    public static ViewSignShareBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(65538, null, inflater)) == null) ? inflate(inflater, null, false) : (ViewSignShareBinding) invokeL.objValue;
    }

    /**
     * The root is never attached during inflation; it is added to parent only when attachToParent
     * is true, and a null parent in that case throws at addView.
     */
    @NonNull
    public static ViewSignShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (ViewSignShareBinding) invokeLLZ.objValue;
        }
        View root = inflater.inflate(R.layout.view_sign_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.rootView : (LinearLayout) invokeV.objValue;
    }

    /**
     * Assigns the seven arguments in parameter order. If the interceptor's init flag has bit 1
     * set, the constructor returns before any assignment and every view field stays null.
     */
    public ViewSignShareBinding(@NonNull LinearLayout rootView2, @NonNull ImageView ivQq2, @NonNull ImageView ivQzone2, @NonNull ImageView ivWechatFriends2, @NonNull ImageView ivWechatMoments2, @NonNull LinearLayout rootLinerLayout2, @NonNull WKTextView tvToStudy2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {rootView2, ivQq2, ivQzone2, ivWechatFriends2, ivWechatMoments2, rootLinerLayout2, tvToStudy2};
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
        this.ivQq = ivQq2;
        this.ivQzone = ivQzone2;
        this.ivWechatFriends = ivWechatFriends2;
        this.ivWechatMoments = ivWechatMoments2;
        this.rootLinerLayout = rootLinerLayout2;
        this.tvToStudy = tvToStudy2;
    }

    /**
     * Each lookup is nested inside the previous one's success, so at most one missing ID is ever
     * reported per call.
     */
    @NonNull
    public static ViewSignShareBinding bind(@NonNull View rootView2) {
        String resourceName;
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView2)) != null) {
            return (ViewSignShareBinding) invokeL.objValue;
        }
        // The four icons are checked before the root cast, so an incomplete layout reports a
        // missing ID even when its root is not a LinearLayout.
        int id = R.id.iv_qq;
        ImageView ivQq2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (ivQq2 != null) {
            int ivQzoneId = R.id.iv_qzone;
            ImageView ivQzone2 = (ImageView) ViewBindings.findChildViewById(rootView2, ivQzoneId);
            if (ivQzone2 != null) {
                int ivWechatFriendsId = R.id.iv_wechat_friends;
                ImageView ivWechatFriends2 = (ImageView) ViewBindings.findChildViewById(rootView2, ivWechatFriendsId);
                if (ivWechatFriends2 != null) {
                    int ivWechatMomentsId = R.id.iv_wechat_moments;
                    ImageView ivWechatMoments2 = (ImageView) ViewBindings.findChildViewById(rootView2, ivWechatMomentsId);
                    if (ivWechatMoments2 != null) {
                        // Casting here means a root of any other type throws ClassCastException
                        // once the icons exist.
                        LinearLayout linearLayout = (LinearLayout) rootView2;
                        int tvToStudyId = R.id.tv_to_study;
                        WKTextView tvToStudy2 = (WKTextView) ViewBindings.findChildViewById(rootView2, tvToStudyId);
                        if (tvToStudy2 != null) {
                            // Reached only when all five children exist.
                            return new ViewSignShareBinding((LinearLayout) rootView2, ivQq2, ivQzone2, ivWechatFriends2, ivWechatMoments2, linearLayout, tvToStudy2);
                        }
                        resourceName = rootView2.getResources().getResourceName(tvToStudyId);
                    } else {
                        resourceName = rootView2.getResources().getResourceName(ivWechatMomentsId);
                    }
                } else {
                    resourceName = rootView2.getResources().getResourceName(ivWechatFriendsId);
                }
            } else {
                resourceName = rootView2.getResources().getResourceName(ivQzoneId);
            }
        } else {
            resourceName = rootView2.getResources().getResourceName(id);
        }
        // Example: if iv_qzone and tv_to_study are both absent, the message names only iv_qzone.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
