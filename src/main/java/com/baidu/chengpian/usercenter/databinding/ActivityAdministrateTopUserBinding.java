/*
 * Binds the activity_administrate_top_user layout to one object: a RelativeLayout root and seven
 * children, including a nested RelativeLayout, two LinearLayouts, a Button, a WKTextView and two
 * TextViews. The two inflate methods inflate the layout, optionally attach it, and pass the root
 * to bind. bind resolves the seven IDs in order and calls the constructor once all are present,
 * and getRoot hands back that same root. Every method and the constructor first consult the shared
 * static $ic, whose non-null result replaces the normal path.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class ActivityAdministrateTopUserBinding implements ViewBinding {
    /**
     * Static and shared by all instances and the static factories; null leaves every method on its
     * normal path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @NonNull
    public LinearLayout administrateStatusBar;
    @NonNull
    public Button btnLoginControl;
    /**
     * A second RelativeLayout, separate from rootView; bind fills it from rl_account_card.
     */
    @NonNull
    public RelativeLayout rlAccountCard;
    /**
     * Filled from rl_account_card_bottomview through a LinearLayout cast, so the layout must
     * declare that type under that ID.
     */
    @NonNull
    public LinearLayout rlAccountCardBottomview;
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public WKTextView tvAwardGet;
    @NonNull
    public TextView tvTipTxt;
    @NonNull
    public TextView tvYhTxt;

    /**
     * Detached inflation; same as inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityAdministrateTopUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (!(interceptable == null || (invokeL = interceptable.invokeL(65538, null, layoutInflater)) == null)) ? (ActivityAdministrateTopUserBinding) invokeL.objValue : inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false; otherwise addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityAdministrateTopUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLZ = interceptable.invokeLLZ(65539, null, layoutInflater, viewGroup, attachToParent)) != null) {
            return (ActivityAdministrateTopUserBinding) invokeLLZ.objValue;
        }
        // attachToRoot is false so the root is returned, not the parent; the explicit addView
        // below does the attaching before bind validates the children.
        View inflate = layoutInflater.inflate(R.layout.activity_administrate_top_user, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns rootView unless the interceptor supplies a non-null result, which is cast to
     * RelativeLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (!(interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null)) ? (RelativeLayout) invokeV.objValue : this.rootView;
    }

    /**
     * Several parameters share a type (two RelativeLayouts, two LinearLayouts, two TextViews), so
     * only the positional order in bind's call maps each view to its field; swapping two of the
     * same type would still compile.
     */
    public ActivityAdministrateTopUserBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout linearLayout2, @NonNull WKTextView wKTextView, @NonNull TextView textView, @NonNull TextView textView2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook: a patch may replace the constructor body
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {relativeLayout, linearLayout, button, relativeLayout2, linearLayout2, wKTextView, textView, textView2};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 set means invokeInitBody takes over and none of the eight assignments below
            // run.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.rootView = relativeLayout;
        this.administrateStatusBar = linearLayout;
        this.btnLoginControl = button;
        this.rlAccountCard = relativeLayout2;
        this.rlAccountCardBottomview = linearLayout2;
        this.tvAwardGet = wKTextView;
        this.tvTipTxt = textView;
        this.tvYhTxt = textView2;
    }

    /**
     * IDs are resolved in the order administrate_status_bar, btn_login_control, rl_account_card,
     * rl_account_card_bottomview, tv_award_get, tv_tip_txt, tv_yh_txt. For example, if only
     * tv_yh_txt is absent, six lookups succeed, no instance is built, and the exception names
     * tv_yh_txt.
     */
    @NonNull
    public static ActivityAdministrateTopUserBinding bind(@NonNull View view) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, view)) != null) {
            return (ActivityAdministrateTopUserBinding) invokeL.objValue;
        }
        int id = R.id.administrate_status_bar;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.btn_login_control;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.rl_account_card;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    id = R.id.rl_account_card_bottomview;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout2 != null) {
                        id = R.id.tv_award_get;
                        WKTextView wKTextView = (WKTextView) ViewBindings.findChildViewById(view, id);
                        if (wKTextView != null) {
                            id = R.id.tv_tip_txt;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.tv_yh_txt;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    // The root is cast to RelativeLayout only after all seven
                                    // children are found; another root type throws
                                    // ClassCastException instead of the missing-view error.
                                    return new ActivityAdministrateTopUserBinding((RelativeLayout) view, linearLayout, button, relativeLayout, linearLayout2, wKTextView, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still set to that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
