/*
 * Binds the focus_result_item layout to its root LinearLayout and four children: a delete text
 * view, a circular head-portrait image, an introduction text view and a name text view. The
 * inflate methods build the tree and pass the root to bind. bind finds each child by ID in a fixed
 * order, throws on the first that is missing, and otherwise hands all of them to the constructor.
 * Each method first asks the static $ic interceptor, and a non-null result from it is returned in
 * place of the method's own work.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class FocusResultItemBinding implements ViewBinding {
    /**
     * Shared by every instance and static method; while null, nothing is intercepted.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public WKTextView focusItemDelete;
    @NonNull
    public CircleImageView focusItemHeadPortrait;
    @NonNull
    public WKTextView focusItemIntroduce;
    @NonNull
    public WKTextView focusItemName;
    @NonNull
    public LinearLayout root;

    @NonNull
    public static FocusResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (FocusResultItemBinding) result.objValue;
            }
        }
        // Inflates with no parent, so the item's own layout_ attributes are not turned into layout
        // params; a list adapter usually wants the three-argument form with its parent instead.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FocusResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (FocusResultItemBinding) result.objValue;
            }
        }
        // Inflating against parent with false lets the parent build layout params without adding
        // the view. The view is added only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.focus_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (LinearLayout) result.objValue;
            }
        }
        return this.root;
    }

    public FocusResultItemBinding(@NonNull LinearLayout root, @NonNull WKTextView focusItemDelete, @NonNull CircleImageView focusItemHeadPortrait, @NonNull WKTextView focusItemIntroduce, @NonNull WKTextView focusItemName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Slots follow the constructor's parameter order: root at 0, then delete, head
            // portrait, introduction and name at 1 to 4.
            Object[] args = new Object[5];
            context.initArgs = args;
            args[0] = root;
            args[1] = focusItemDelete;
            args[2] = focusItemHeadPortrait;
            args[3] = focusItemIntroduce;
            args[4] = focusItemName;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor ran the body itself. The constructor then
            // returns with all five fields unassigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.root = root;
        this.focusItemDelete = focusItemDelete;
        this.focusItemHeadPortrait = focusItemHeadPortrait;
        this.focusItemIntroduce = focusItemIntroduce;
        this.focusItemName = focusItemName;
    }

    @NonNull
    public static FocusResultItemBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (FocusResultItemBinding) result.objValue;
            }
        }
        // id always holds the ID of the lookup just attempted. For example, if focus_item_delete
        // and focus_item_head_portrait are found but focus_item_introduce is not, the exception
        // names focus_item_introduce, and focus_item_name is never searched.
        int id = R.id.focus_item_delete;
        WKTextView focusItemDelete = (WKTextView) ViewBindings.findChildViewById(rootView, id);
        if (focusItemDelete != null) {
            id = R.id.focus_item_head_portrait;
            CircleImageView focusItemHeadPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (focusItemHeadPortrait != null) {
                id = R.id.focus_item_introduce;
                WKTextView focusItemIntroduce = (WKTextView) ViewBindings.findChildViewById(rootView, id);
                if (focusItemIntroduce != null) {
                    id = R.id.focus_item_name;
                    WKTextView focusItemName = (WKTextView) ViewBindings.findChildViewById(rootView, id);
                    if (focusItemName != null) {
                        // Reached only when all four lookups return views; rootView must be a
                        // LinearLayout or the cast throws ClassCastException.
                        return new FocusResultItemBinding((LinearLayout) rootView, focusItemDelete, focusItemHeadPortrait, focusItemIntroduce, focusItemName);
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the first missing view into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
