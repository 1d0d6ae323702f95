/*
 * Gives typed access to the layout_red_tip_dialog layout: a RelativeLayout root, exposed both as
 * rootLayout and as messageLayoutRoot, holding a nested RelativeLayout and four WKTextViews.
 * inflate inflates the layout and passes the root to bind; bind can also be called directly on an
 * inflated view. bind resolves the five children by id and throws with the resource name of the
 * first one absent. Every method defers first to the static Titan hook and returns its result when
 * the hook yields one; otherwise it runs the plain body.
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
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class LayoutRedTipDialogBinding implements ViewBinding {
    // Titan hotfix hook; when set, calls may be redirected to a patch
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips it; it is not read or written here.
     */
    public transient FieldHolder $fh;
    @NonNull
    public RelativeLayout rootLayout;
    @NonNull
    public RelativeLayout dialogMessage;
    @NonNull
    public WKTextView leftText;
    @NonNull
    public RelativeLayout messageLayoutRoot;
    @NonNull
    public WKTextView messageSubText;
    @NonNull
    public WKTextView messageText;
    @NonNull
    public WKTextView rightText;
    /**
     * No null checks are done here; bind supplies non-null views, with rootLayout and
     * messageLayoutRoot being the same object. If the hook sets bit 1 of context.flag, the patched
     * body takes over and every field stays null unless the patch assigns it.
     */
    public LayoutRedTipDialogBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout dialogMessage, @NonNull WKTextView leftText, @NonNull RelativeLayout messageLayoutRoot, @NonNull WKTextView messageSubText, @NonNull WKTextView messageText, @NonNull WKTextView rightText
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[7];
            context.initArgs = args;
            args[0] = rootLayout;
            args[1] = dialogMessage;
            args[2] = leftText;
            args[3] = messageLayoutRoot;
            args[4] = messageSubText;
            args[5] = messageText;
            args[6] = rightText;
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
        this.dialogMessage = dialogMessage;
        this.leftText = leftText;
        this.messageLayoutRoot = messageLayoutRoot;
        this.messageSubText = messageSubText;
        this.messageText = messageText;
        this.rightText = rightText;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (RelativeLayout) result.objValue;
            }
        }
        return rootLayout;
    }
    @NonNull
    public static LayoutRedTipDialogBinding inflate(@NonNull LayoutInflater inflater
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (LayoutRedTipDialogBinding) result.objValue;
            }
        }
        return inflate(inflater, null, false);
    }
    @NonNull
    public static LayoutRedTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (LayoutRedTipDialogBinding) result.objValue;
            }
        }
        // attachToRoot is always false, so the layout's root is returned rather than parent.
        // parent still lends its layout params.
        View root = inflater.inflate(R.layout.layout_red_tip_dialog, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static LayoutRedTipDialogBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (LayoutRedTipDialogBinding) result.objValue;
            }
        }
        // id is updated before every lookup, so a break leaves it naming the view that was not
        // found.
        int id;
        missingId: {
            // The order is dialog_message, left_text, message_sub_text, message_text, right_text,
            // and the first miss ends the search. For example, if left_text and right_text are
            // both absent, the message names left_text.
            id = R.id.dialog_message;
            RelativeLayout dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }
            id = R.id.left_text;
            WKTextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }
            // messageLayoutRoot is the root itself, not a lookup. This cast comes after the first
            // two lookups, so a non-RelativeLayout root only throws ClassCastException once those
            // two views have been found.
            RelativeLayout messageLayoutRoot = (RelativeLayout) rootView;
            id = R.id.message_sub_text;
            WKTextView messageSubText = ViewBindings.findChildViewById(rootView, id);
            if (messageSubText == null) {
                break missingId;
            }
            id = R.id.message_text;
            WKTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.right_text;
            WKTextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }
            return new LayoutRedTipDialogBinding((RelativeLayout) rootView, dialogMessage, leftText,
                    messageLayoutRoot, messageSubText, messageText, rightText
                    );
        }
        // Only a break leads here; getResourceName maps the leftover id to its full resource name
        // for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
