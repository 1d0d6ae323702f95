/*
 * Binds the dialog_share_models_login layout, whose root is a CardView, to eleven child views.
 * These are a close image, a circular head image, four other-login images, two relative layouts
 * and three text views. inflate builds the tree and hands the root to bind. bind looks the
 * children up one at a time in a fixed order, stops at the first that is missing, and otherwise
 * passes all of them with the root to the constructor. Like every method here, both steps first
 * offer the call to the static $ic interceptor, and a non-null result from it replaces the
 * method's own work.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class DialogShareModelsLoginBinding implements ViewBinding {
    /**
     * Shared across the class; a null value means no method is intercepted.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public CardView root;
    @NonNull
    public ImageView ivClose;
    @NonNull
    public CircleImageView ivHead;
    @NonNull
    public ImageView ivOtherLoginPhone;
    @NonNull
    public ImageView ivOtherLoginQq;
    @NonNull
    public ImageView ivOtherLoginWechat;
    @NonNull
    public ImageView ivOtherLoginWeibo;
    @NonNull
    public RelativeLayout rlAccount;
    @NonNull
    public RelativeLayout rlOtherTitle;
    @NonNull
    public TextView tvDesc;
    @NonNull
    public TextView tvTitle;
    @NonNull
    public TextView tvUserName;

    @NonNull
    public static DialogShareModelsLoginBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (DialogShareModelsLoginBinding) result.objValue;
            }
        }
        // Same as calling the three-argument form with a null parent and no attaching; the dialog
        // root then has no parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareModelsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (DialogShareModelsLoginBinding) result.objValue;
            }
        }
        // attachToParent is always false for the inflater itself; the view is added to parent only
        // afterwards, and only when the flag is true. Setting the flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_share_models_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (CardView) result.objValue;
            }
        }
        // Returns the CardView captured by bind, the same object that was inflated or passed in.
        return this.root;
    }

    public DialogShareModelsLoginBinding(@NonNull CardView root, @NonNull ImageView ivClose, @NonNull CircleImageView ivHead, @NonNull ImageView ivOtherLoginPhone, @NonNull ImageView ivOtherLoginQq, @NonNull ImageView ivOtherLoginWechat, @NonNull ImageView ivOtherLoginWeibo, @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlOtherTitle, @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The array follows the constructor's parameter order, so the interceptor sees root at
            // index 0 through tvUserName at index 11; reordering parameters means reordering these
            // slots.
            Object[] args = new Object[12];
            context.initArgs = args;
            args[0] = root;
            args[1] = ivClose;
            args[2] = ivHead;
            args[3] = ivOtherLoginPhone;
            args[4] = ivOtherLoginQq;
            args[5] = ivOtherLoginWechat;
            args[6] = ivOtherLoginWeibo;
            args[7] = rlAccount;
            args[8] = rlOtherTitle;
            args[9] = tvDesc;
            args[10] = tvTitle;
            args[11] = tvUserName;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor sets bit 1 of the flag, it has run the body itself, and none of
            // the twelve fields below is assigned by this constructor.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.root = root;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.ivOtherLoginPhone = ivOtherLoginPhone;
        this.ivOtherLoginQq = ivOtherLoginQq;
        this.ivOtherLoginWechat = ivOtherLoginWechat;
        this.ivOtherLoginWeibo = ivOtherLoginWeibo;
        this.rlAccount = rlAccount;
        this.rlOtherTitle = rlOtherTitle;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static DialogShareModelsLoginBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (DialogShareModelsLoginBinding) result.objValue;
            }
        }
        // Each lookup overwrites id before it runs, so the exception names the first view that is
        // missing. For example, if everything up to iv_other_login_weibo is found but rl_account
        // is not, id is R.id.rl_account, and rl_other_title, tv_desc, tv_title and tv_user_name
        // are never searched.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.iv_head;
            // Each cast assumes the view with that ID has the matching type; a different widget
            // under the same ID throws ClassCastException rather than returning null.
            CircleImageView ivHead = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHead != null) {
                id = R.id.iv_other_login_phone;
                ImageView ivOtherLoginPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivOtherLoginPhone != null) {
                    id = R.id.iv_other_login_qq;
                    ImageView ivOtherLoginQq = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivOtherLoginQq != null) {
                        id = R.id.iv_other_login_wechat;
                        ImageView ivOtherLoginWechat = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivOtherLoginWechat != null) {
                            id = R.id.iv_other_login_weibo;
                            ImageView ivOtherLoginWeibo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivOtherLoginWeibo != null) {
                                id = R.id.rl_account;
                                RelativeLayout rlAccount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (rlAccount != null) {
                                    id = R.id.rl_other_title;
                                    RelativeLayout rlOtherTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (rlOtherTitle != null) {
                                        id = R.id.tv_desc;
                                        TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvDesc != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                id = R.id.tv_user_name;
                                                TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvUserName != null) {
                                                    // Only reached when all eleven lookups succeed;
                                                    // rootView must be a CardView or this cast fails.
                                                    return new DialogShareModelsLoginBinding((CardView) rootView, ivClose, ivHead, ivOtherLoginPhone, ivOtherLoginQq, ivOtherLoginWechat, ivOtherLoginWeibo, rlAccount, rlOtherTitle, tvDesc, tvTitle, tvUserName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id into its resource name so the message identifies
        // the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
