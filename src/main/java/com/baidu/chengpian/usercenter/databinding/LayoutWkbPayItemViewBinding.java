/*
 * Binds the pay item layout, a WKCheckBox, two WKTextViews and an ImageView, which is inflated
 * directly into a parent the caller supplies. inflate adds the layout to that parent and binds the
 * parent itself, so rootView and getRoot refer to the parent. bind looks up the four children in
 * order and throws on the first one that is missing. Every static method and getRoot let the $ic
 * interceptor answer first and use its result only when it is non-null.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LayoutWkbPayItemViewBinding implements ViewBinding {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public WKCheckBox itemCheckbox;
    @NonNull
    public WKTextView itemPayDesc;
    @NonNull
    public ImageView itemPayIv;
    @NonNull
    public WKTextView itemPayTitle;
    @NonNull
    public View rootView;

    public LayoutWkbPayItemViewBinding(@NonNull View rootView, @NonNull WKCheckBox itemCheckbox, @NonNull WKTextView itemPayDesc, @NonNull ImageView itemPayIv, @NonNull WKTextView itemPayTitle) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix runtime may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[5];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = itemCheckbox;
            args[2] = itemPayDesc;
            args[3] = itemPayIv;
            args[4] = itemPayTitle;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag hands construction to invokeInitBody and skips the five
            // assignments below.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootView = rootView;
        this.itemCheckbox = itemCheckbox;
        this.itemPayDesc = itemPayDesc;
        this.itemPayIv = itemPayIv;
        this.itemPayTitle = itemPayTitle;
    }

    @NonNull
    public static LayoutWkbPayItemViewBinding bind(@NonNull View rootView) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65537, null, rootView)) != null) {
            return (LayoutWkbPayItemViewBinding) result.objValue;
        }
        // viewId is reassigned before each lookup, so after a failed lookup it names exactly that
        // view; for example, if item_pay_iv is absent, viewId holds the item_pay_iv ID and
        // item_pay_title is never searched.
        int viewId = R.id.item_checkbox;
        WKCheckBox itemCheckbox = (WKCheckBox) ViewBindings.findChildViewById(rootView, viewId);
        if (itemCheckbox != null) {
            viewId = R.id.item_pay_desc;
            WKTextView itemPayDesc = (WKTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (itemPayDesc != null) {
                viewId = R.id.item_pay_iv;
                ImageView itemPayIv = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (itemPayIv != null) {
                    viewId = R.id.item_pay_title;
                    WKTextView itemPayTitle = (WKTextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (itemPayTitle != null) {
                        // The root is not cast, so any View, including the parent passed in by
                        // inflate, is accepted as rootView.
                        return new LayoutWkbPayItemViewBinding(rootView, itemCheckbox, itemPayDesc, itemPayIv, itemPayTitle);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName turns the saved
        // ID into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutWkbPayItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeLL(65538, null, inflater, parent)) != null) {
            return (LayoutWkbPayItemViewBinding) result.objValue;
        }
        // The layout is attached straight into parent, so null is rejected with a
        // NullPointerException whose message is "parent".
        if (parent != null) {
            inflater.inflate(R.layout.layout_wkb_pay_item_view, parent);
            // Binding the parent means the four children are searched among the parent's children,
            // so other content already in the parent is searched as well.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Returns the stored rootView, which is the parent when built via inflate, unless the
        // interceptor supplies a non-null result.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? this.rootView : (View) result.objValue;
    }
}
