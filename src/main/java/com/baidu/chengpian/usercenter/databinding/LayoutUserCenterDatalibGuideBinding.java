/*
 * Wraps the layout_user_center_datalib_guide layout in typed fields. The three-argument inflate
 * builds the view tree and may add it to a parent. It then passes the root to bind, which finds
 * eight required children by ID and gives them, with the root, to the constructor. getRoot later
 * returns that stored root. Each method first checks the static $ic hook, and a non-null result
 * from the hook replaces the method's own body.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LayoutUserCenterDatalibGuideBinding implements ViewBinding {
    /**
     * Read at the start of every method in this class. While it is null, each method runs its own
     * body. When a call on it returns a non-null InterceptResult, that result's objValue is
     * returned instead.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The constructor sets each view field once, from the views bind found, and nothing in this
     * class assigns them again.
     */
    @NonNull
    public WKImageView guideCloseBtn;
    @NonNull
    public WKImageView guideOneIamgeview;
    @NonNull
    public WKTextView guideOneTitle;
    @NonNull
    public WKImageView guideThreeIamgeview;
    @NonNull
    public WKTextView guideThreeTitle;
    @NonNull
    public WKTextView guideTitle;
    @NonNull
    public WKImageView guideTwoIamgeview;
    @NonNull
    public WKTextView guideTwoTitle;
    /**
     * The inflated layout's root. getRoot returns this object when the hook does not take over.
     */
    @NonNull
    public RelativeLayout rootLayout;

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container. It delegates to the three-argument inflate.
     */
    @NonNull
    public static LayoutUserCenterDatalibGuideBinding inflate(@NonNull LayoutInflater inflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(65538, null, inflater)) == null) ? inflate(inflater, null, false) : (LayoutUserCenterDatalibGuideBinding) invokeL.objValue;
    }

    /**
     * A non-null parent is required when attachToParent is true, because parent.addView is then
     * called on it.
     */
    @NonNull
    public static LayoutUserCenterDatalibGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent)) != null) {
            return (LayoutUserCenterDatalibGuideBinding) invokeLLZ.objValue;
        }
        // Passing false and adding the view afterwards lets the inflater size the root from
        // parent's layout params while attaching only on request. bind then runs on the same root
        // either way.
        View root = inflater.inflate(R.layout.layout_user_center_datalib_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root typed as RelativeLayout, not as a plain View.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.rootLayout : (RelativeLayout) invokeV.objValue;
    }

    /**
     * Takes the root and the eight child views in the order bind looks them up. The initArgs slots
     * below follow this parameter order, with the root at index 0.
     */
    public LayoutUserCenterDatalibGuideBinding(@NonNull RelativeLayout rootView, @NonNull WKImageView guideCloseBtn, @NonNull WKImageView guideOneIamgeview, @NonNull WKTextView guideOneTitle, @NonNull WKImageView guideThreeIamgeview, @NonNull WKTextView guideThreeTitle, @NonNull WKTextView guideTitle, @NonNull WKImageView guideTwoIamgeview, @NonNull WKTextView guideTwoTitle) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan patch may take over the constructor body
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[9];
            initContext.initArgs = initArgs;
            initArgs[0] = rootView;
            initArgs[1] = guideCloseBtn;
            initArgs[2] = guideOneIamgeview;
            initArgs[3] = guideOneTitle;
            initArgs[4] = guideThreeIamgeview;
            initArgs[5] = guideThreeTitle;
            initArgs[6] = guideTitle;
            initArgs[7] = guideTwoIamgeview;
            initArgs[8] = guideTwoTitle;
            // If the hook sets bit 1 of flag, it runs the body with this as thisArg. The
            // constructor then returns before any field below is assigned. Otherwise the plain
            // assignments run.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.rootLayout = rootView;
        this.guideCloseBtn = guideCloseBtn;
        this.guideOneIamgeview = guideOneIamgeview;
        this.guideOneTitle = guideOneTitle;
        this.guideThreeIamgeview = guideThreeIamgeview;
        this.guideThreeTitle = guideThreeTitle;
        this.guideTitle = guideTitle;
        this.guideTwoIamgeview = guideTwoIamgeview;
        this.guideTwoTitle = guideTwoTitle;
    }

    /**
     * Looks up each required child in a fixed order, and each lookup happens only after the
     * previous one succeeded. id always holds the ID of the latest lookup, so when the chain stops
     * the exception names the first missing view.
     */
    @NonNull
    public static LayoutUserCenterDatalibGuideBinding bind(@NonNull View rootView) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, rootView)) != null) {
            return (LayoutUserCenterDatalibGuideBinding) invokeL.objValue;
        }
        int id = R.id.guide_close_btn;
        WKImageView guideCloseBtn = (WKImageView) ViewBindings.findChildViewById(rootView, id);
        if (guideCloseBtn != null) {
            id = R.id.guide_one_iamgeview;
            WKImageView guideOneIamgeview = (WKImageView) ViewBindings.findChildViewById(rootView, id);
            if (guideOneIamgeview != null) {
                id = R.id.guide_one_title;
                WKTextView guideOneTitle = (WKTextView) ViewBindings.findChildViewById(rootView, id);
                if (guideOneTitle != null) {
                    id = R.id.guide_three_iamgeview;
                    WKImageView guideThreeIamgeview = (WKImageView) ViewBindings.findChildViewById(rootView, id);
                    if (guideThreeIamgeview != null) {
                        id = R.id.guide_three_title;
                        WKTextView guideThreeTitle = (WKTextView) ViewBindings.findChildViewById(rootView, id);
                        if (guideThreeTitle != null) {
                            id = R.id.guide_title;
                            WKTextView guideTitle = (WKTextView) ViewBindings.findChildViewById(rootView, id);
                            if (guideTitle != null) {
                                id = R.id.guide_two_iamgeview;
                                WKImageView guideTwoIamgeview = (WKImageView) ViewBindings.findChildViewById(rootView, id);
                                if (guideTwoIamgeview != null) {
                                    id = R.id.guide_two_title;
                                    WKTextView guideTwoTitle = (WKTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (guideTwoTitle != null) {
                                        // Casting rootView to RelativeLayout throws
                                        // ClassCastException if bind is given a root of another
                                        // type.
                                        return new LayoutUserCenterDatalibGuideBinding((RelativeLayout) rootView, guideCloseBtn, guideOneIamgeview, guideOneTitle, guideThreeIamgeview, guideThreeTitle, guideTitle, guideTwoIamgeview, guideTwoTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if guide_one_title is absent, id was last set to R.id.guide_one_title.
        // getResourceName turns that into the full resource name shown after the message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
