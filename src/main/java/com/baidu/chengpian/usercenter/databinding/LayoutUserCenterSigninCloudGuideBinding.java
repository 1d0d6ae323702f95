/*
 * Turns the sign-in and cloud-space guide layout into an object whose fields hold its views.
 * inflate builds the view tree from layout_user_center_signin_cloud_guide and passes the root to
 * bind. bind finds eleven required children by id and hands them, with the root, to the
 * constructor, which stores them. Every method and the constructor first ask the static $ic; when
 * it gives a result, that result is used and the code below is skipped. On the plain path, bind
 * returns a binding built from all eleven views or throws naming the first one it could not find.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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

public final class LayoutUserCenterSigninCloudGuideBinding implements ViewBinding {

    /**
     * When non-null, the constructor, getRoot, both inflate overloads and bind pass their
     * arguments to it before doing their own work. When it is null, the plain code always runs.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Top view of the layout. bind casts whatever view it is given to LinearLayout, so a layout
     * whose root is another type fails there with ClassCastException.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public RelativeLayout bgCloudSpaceProgressbar;

    @NonNull
    public CardView cloudCard;

    @NonNull
    public WKTextView cloudSpaceAccount;

    @NonNull
    public WKTextView cloudSpacePercent;

    @NonNull
    public WKImageView cloudSpaceProgressbar;

    @NonNull
    public WKTextView signInBtn;

    @NonNull
    public CardView signInCard;

    @NonNull
    public WKTextView signInSubtitle;

    @NonNull
    public WKTextView signInTitle;

    @NonNull
    public WKTextView signWkBeansTv;

    @NonNull
    public WKImageView ucAccountWkBeansIcon;

    public LayoutUserCenterSigninCloudGuideBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bgCloudSpaceProgressbar, @NonNull CardView cloudCard,
            @NonNull WKTextView cloudSpaceAccount, @NonNull WKTextView cloudSpacePercent,
            @NonNull WKImageView cloudSpaceProgressbar, @NonNull WKTextView signInBtn,
            @NonNull CardView signInCard, @NonNull WKTextView signInSubtitle, @NonNull WKTextView signInTitle,
            @NonNull WKTextView signWkBeansTv, @NonNull WKImageView ucAccountWkBeansIcon) {
        // All twelve arguments are packed into an array in parameter order for $ic. If $ic sets
        // bit 0 of the returned flag, it runs the body itself and the constructor returns before
        // assigning any field.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[12];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = bgCloudSpaceProgressbar;
            args[2] = cloudCard;
            args[3] = cloudSpaceAccount;
            args[4] = cloudSpacePercent;
            args[5] = cloudSpaceProgressbar;
            args[6] = signInBtn;
            args[7] = signInCard;
            args[8] = signInSubtitle;
            args[9] = signInTitle;
            args[10] = signWkBeansTv;
            args[11] = ucAccountWkBeansIcon;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int secondBit = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Plain path: each field takes its argument unchanged, and the constructor makes no null
        // checks despite the annotations.
        this.rootView = rootView;
        this.bgCloudSpaceProgressbar = bgCloudSpaceProgressbar;
        this.cloudCard = cloudCard;
        this.cloudSpaceAccount = cloudSpaceAccount;
        this.cloudSpacePercent = cloudSpacePercent;
        this.cloudSpaceProgressbar = cloudSpaceProgressbar;
        this.signInBtn = signInBtn;
        this.signInCard = signInCard;
        this.signInSubtitle = signInSubtitle;
        this.signInTitle = signInTitle;
        this.signWkBeansTv = signWkBeansTv;
        this.ucAccountWkBeansIcon = ucAccountWkBeansIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // A non-null result from $ic replaces the stored root. Otherwise the root handed to the
        // constructor by bind is returned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (LinearLayout) result.objValue;
            }
        }
        return rootView;
    }

    @NonNull
    public static LayoutUserCenterSigninCloudGuideBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (LayoutUserCenterSigninCloudGuideBinding) result.objValue;
            }
        }
        // Passing no parent means the root gets no layout parameters from a parent and is left
        // detached, ready for the caller to add wherever needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserCenterSigninCloudGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (LayoutUserCenterSigninCloudGuideBinding) result.objValue;
            }
        }
        // Inflation never attaches here, so this call returns the new root rather than the parent,
        // and bind gets the layout's own root. The parent, when given, still lets the root's
        // layout attributes be resolved against it.
        View root = inflater.inflate(R.layout.layout_user_center_signin_cloud_guide, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly
        // after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserCenterSigninCloudGuideBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (LayoutUserCenterSigninCloudGuideBinding) result.objValue;
            }
        }
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Because id is set before each lookup, the code after the block can name the failing
        // view. For example, if cloud_card is absent, the break happens while id holds
        // R.id.cloud_card, and the exception names that id even when later views are absent too.
        missingId: {
            id = R.id.bg_cloud_space_progressbar;
            // The search runs through the views under rootView. A view with a matching id but a
            // different class would fail the assignment's cast instead of yielding null.
            RelativeLayout bgCloudSpaceProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (bgCloudSpaceProgressbar == null) {
                break missingId;
            }

            id = R.id.cloud_card;
            CardView cloudCard = ViewBindings.findChildViewById(rootView, id);
            if (cloudCard == null) {
                break missingId;
            }

            id = R.id.cloud_space_account;
            WKTextView cloudSpaceAccount = ViewBindings.findChildViewById(rootView, id);
            if (cloudSpaceAccount == null) {
                break missingId;
            }

            id = R.id.cloud_space_percent;
            WKTextView cloudSpacePercent = ViewBindings.findChildViewById(rootView, id);
            if (cloudSpacePercent == null) {
                break missingId;
            }

            id = R.id.cloud_space_progressbar;
            WKImageView cloudSpaceProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (cloudSpaceProgressbar == null) {
                break missingId;
            }

            id = R.id.sign_in_btn;
            WKTextView signInBtn = ViewBindings.findChildViewById(rootView, id);
            if (signInBtn == null) {
                break missingId;
            }

            id = R.id.sign_in_card;
            CardView signInCard = ViewBindings.findChildViewById(rootView, id);
            if (signInCard == null) {
                break missingId;
            }

            id = R.id.sign_in_subtitle;
            WKTextView signInSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (signInSubtitle == null) {
                break missingId;
            }

            id = R.id.sign_in_title;
            WKTextView signInTitle = ViewBindings.findChildViewById(rootView, id);
            if (signInTitle == null) {
                break missingId;
            }

            id = R.id.sign_wk_beans_tv;
            WKTextView signWkBeansTv = ViewBindings.findChildViewById(rootView, id);
            if (signWkBeansTv == null) {
                break missingId;
            }

            id = R.id.uc_account_wk_beans_icon;
            WKImageView ucAccountWkBeansIcon = ViewBindings.findChildViewById(rootView, id);
            if (ucAccountWkBeansIcon == null) {
                break missingId;
            }

            // This is reached only when all eleven lookups found a view. The root cast is the last
            // check that can still fail.
            return new LayoutUserCenterSigninCloudGuideBinding((LinearLayout) rootView, bgCloudSpaceProgressbar,
                    cloudCard, cloudSpaceAccount, cloudSpacePercent, cloudSpaceProgressbar, signInBtn, signInCard,
                    signInSubtitle, signInTitle, signWkBeansTv, ucAccountWkBeansIcon);
        }
        // getResourceName turns the numeric id into its full resource name for the message. The
        // failure is reported as a NullPointerException even though nothing null was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
