/*
 * Wraps the inflated activity_notification_setting layout in a typed holder for a title bar View
 * plus four groups of children. Each group is a LinearLayout, a WKTextView and a ToggleButton, for
 * contentsubscribe, signin, total and viptask. The inflate overloads end in bind, which looks up
 * all thirteen children in a fixed order, builds the binding only if every one is found, and
 * otherwise throws naming the first missing one. The constructor and every method first ask the
 * static $ic, and a non-null answer from it replaces the code that follows.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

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

/**
 * Holds the views of R.layout.activity_notification_setting. bind either fills all thirteen child
 * fields or throws, so a binding it returns never has a null view.
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
    // Titan hot-fix hook; when set, a patch may take over any method below
    public static Interceptable $ic;
    /**
     * Per-instance holder that sits beside $ic; no code in this class reads or writes it.
     */
    public transient FieldHolder $fh;
    /**
     * The contentsubscribe group comes first in bind's lookup order: its LinearLayout, then its
     * WKTextView, then its ToggleButton.
     */
    @NonNull
    public LinearLayout contentsubscribePushItemSwitch;
    @NonNull
    public WKTextView contentsubscribePushItemText;
    @NonNull
    public ToggleButton contentsubscribePushSwitch;
    /**
     * The signin group is looked up fourth to sixth, with the LinearLayout before the ToggleButton
     * and the text view last, unlike the other groups, where the text view comes second.
     */
    @NonNull
    public LinearLayout signinPushItemSwitch;
    @NonNull
    public ToggleButton signinPushSwitch;
    @NonNull
    public WKTextView signinPushText;
    /**
     * Root of the inflated layout, a LinearLayout here; bind casts the view it receives to this
     * type.
     */
    @NonNull
    public LinearLayout rootView;
    /**
     * Looked up seventh, between the signin and total groups, so a missing title bar hides any
     * later missing views from the error message.
     */
    @NonNull
    public View titleBar;
    /**
     * The total group is looked up eighth to tenth, in the order LinearLayout, title WKTextView,
     * ToggleButton.
     */
    @NonNull
    public LinearLayout totalPushItemSwitch;
    @NonNull
    public WKTextView totalPushItemTitle;
    @NonNull
    public ToggleButton totalPushSwitch;
    /**
     * The viptask group is looked up last, eleventh to thirteenth; only when its ToggleButton is
     * found does bind build the binding.
     */
    @NonNull
    public LinearLayout viptaskPushItemSwitch;
    @NonNull
    public WKTextView viptaskPushItemText;
    @NonNull
    public ToggleButton viptaskPushSwitch;

    /**
     * The parameter order is the one bind passes views in, and it differs from the field
     * declaration order: titleBar comes after the signin group. The args array copies this
     * parameter order, so adding a view means changing the array size, every later index, this
     * signature and bind's constructor call together.
     */
    public ActivityNotificationSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentsubscribePushItemSwitch, @NonNull WKTextView contentsubscribePushItemText, @NonNull ToggleButton contentsubscribePushSwitch, @NonNull LinearLayout signinPushItemSwitch, @NonNull ToggleButton signinPushSwitch, @NonNull WKTextView signinPushText, @NonNull View titleBar, @NonNull LinearLayout totalPushItemSwitch, @NonNull WKTextView totalPushItemTitle, @NonNull ToggleButton totalPushSwitch, @NonNull LinearLayout viptaskPushItemSwitch, @NonNull WKTextView viptaskPushItemText, @NonNull ToggleButton viptaskPushSwitch) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Fourteen slots, one per constructor parameter: the root plus the thirteen children.
            Object[] args = new Object[14];
            context.initArgs = args;
            args[0] = rootView;
            args[1] = contentsubscribePushItemSwitch;
            args[2] = contentsubscribePushItemText;
            args[3] = contentsubscribePushSwitch;
            args[4] = signinPushItemSwitch;
            args[5] = signinPushSwitch;
            args[6] = signinPushText;
            // Index 7 follows the parameter order, so the interceptor sees titleBar between
            // signinPushText and totalPushItemSwitch.
            args[7] = titleBar;
            args[8] = totalPushItemSwitch;
            args[9] = totalPushItemTitle;
            args[10] = totalPushSwitch;
            args[11] = viptaskPushItemSwitch;
            args[12] = viptaskPushItemText;
            args[13] = viptaskPushSwitch;
            // The interceptor may set context.flag here; while bit 1 stays clear, the constructor
            // goes on to its own fourteen assignments.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 set, invokeInitBody runs with this object under the same key 65536 and
            // the constructor returns, so none of the fields below are assigned.
            if ((flag & 1) != 0) {
                int superFlags = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.rootView = rootView;
        this.contentsubscribePushItemSwitch = contentsubscribePushItemSwitch;
        this.contentsubscribePushItemText = contentsubscribePushItemText;
        this.contentsubscribePushSwitch = contentsubscribePushSwitch;
        this.signinPushItemSwitch = signinPushItemSwitch;
        this.signinPushSwitch = signinPushSwitch;
        this.signinPushText = signinPushText;
        this.titleBar = titleBar;
        this.totalPushItemSwitch = totalPushItemSwitch;
        this.totalPushItemTitle = totalPushItemTitle;
        this.totalPushSwitch = totalPushSwitch;
        this.viptaskPushItemSwitch = viptaskPushItemSwitch;
        this.viptaskPushItemText = viptaskPushItemText;
        this.viptaskPushSwitch = viptaskPushSwitch;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only a non-null InterceptResult overrides; otherwise the LinearLayout root stored by
            // the constructor is returned.
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (LinearLayout) result.objValue;
            }
        }
        return this.rootView;
    }

    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ActivityNotificationSettingBinding) result.objValue;
            }
        }
        // Delegates with a null parent and attachToParent false, so the root comes back detached
        // and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ActivityNotificationSettingBinding) result.objValue;
            }
        }
        // Inflating with false returns the inflated root rather than the parent, which bind needs.
        // A non-null parent still provides layout params for the root's layout_ attributes.
        View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
        // Attaching with a null parent throws NullPointerException from addView, so a true flag
        // needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ActivityNotificationSettingBinding) result.objValue;
            }
        }
        // Each lookup sits inside the success branch of the one before, so at most one else branch
        // runs. For example, with all views present except total_push_switch, the first nine
        // lookups succeed, id becomes totalPushSwitchId, and the three viptask lookups are
        // skipped.
        int id = R.id.contentsubscribe_push_item_switch;
        LinearLayout contentsubscribePushItemSwitch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentsubscribePushItemSwitch != null) {
            int contentsubscribePushItemTextId = R.id.contentsubscribe_push_item_text;
            WKTextView contentsubscribePushItemText = (WKTextView) ViewBindings.findChildViewById(rootView, contentsubscribePushItemTextId);
            if (contentsubscribePushItemText != null) {
                int contentsubscribePushSwitchId = R.id.contentsubscribe_push_switch;
                ToggleButton contentsubscribePushSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, contentsubscribePushSwitchId);
                if (contentsubscribePushSwitch != null) {
                    int signinPushItemSwitchId = R.id.signin_push_item_switch;
                    LinearLayout signinPushItemSwitch = (LinearLayout) ViewBindings.findChildViewById(rootView, signinPushItemSwitchId);
                    if (signinPushItemSwitch != null) {
                        int signinPushSwitchId = R.id.signin_push_switch;
                        ToggleButton signinPushSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, signinPushSwitchId);
                        if (signinPushSwitch != null) {
                            int signinPushTextId = R.id.signin_push_text;
                            WKTextView signinPushText = (WKTextView) ViewBindings.findChildViewById(rootView, signinPushTextId);
                            if (signinPushText != null) {
                                int titleBarId = R.id.title_bar;
                                View titleBar = ViewBindings.findChildViewById(rootView, titleBarId);
                                if (titleBar != null) {
                                    int totalPushItemSwitchId = R.id.total_push_item_switch;
                                    LinearLayout totalPushItemSwitch = (LinearLayout) ViewBindings.findChildViewById(rootView, totalPushItemSwitchId);
                                    if (totalPushItemSwitch != null) {
                                        int totalPushItemTitleId = R.id.total_push_item_title;
                                        WKTextView totalPushItemTitle = (WKTextView) ViewBindings.findChildViewById(rootView, totalPushItemTitleId);
                                        if (totalPushItemTitle != null) {
                                            int totalPushSwitchId = R.id.total_push_switch;
                                            ToggleButton totalPushSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, totalPushSwitchId);
                                            if (totalPushSwitch != null) {
                                                int viptaskPushItemSwitchId = R.id.viptask_push_item_switch;
                                                LinearLayout viptaskPushItemSwitch = (LinearLayout) ViewBindings.findChildViewById(rootView, viptaskPushItemSwitchId);
                                                if (viptaskPushItemSwitch != null) {
                                                    int viptaskPushItemTextId = R.id.viptask_push_item_text;
                                                    WKTextView viptaskPushItemText = (WKTextView) ViewBindings.findChildViewById(rootView, viptaskPushItemTextId);
                                                    if (viptaskPushItemText != null) {
                                                        int viptaskPushSwitchId = R.id.viptask_push_switch;
                                                        ToggleButton viptaskPushSwitch = (ToggleButton) ViewBindings.findChildViewById(rootView, viptaskPushSwitchId);
                                                        if (viptaskPushSwitch != null) {
                                                            // Reached only when all thirteen children were
                                                            // found. The root cast assumes the layout's top view
                                                            // is a LinearLayout; otherwise a ClassCastException
                                                            // is thrown here.
                                                            return new ActivityNotificationSettingBinding((LinearLayout) rootView, contentsubscribePushItemSwitch, contentsubscribePushItemText, contentsubscribePushSwitch, signinPushItemSwitch, signinPushSwitch, signinPushText, titleBar, totalPushItemSwitch, totalPushItemTitle, totalPushSwitch, viptaskPushItemSwitch, viptaskPushItemText, viptaskPushSwitch);
                                                        }
                                                        // Each else branch records which lookup failed. For
                                                        // example, a missing signinPushSwitch sets id to
                                                        // signinPushSwitchId, and the eight lookups after it never run.
                                                        id = viptaskPushSwitchId;
                                                    } else {
                                                        id = viptaskPushItemTextId;
                                                    }
                                                } else {
                                                    id = viptaskPushItemSwitchId;
                                                }
                                            } else {
                                                id = totalPushSwitchId;
                                            }
                                        } else {
                                            id = totalPushItemTitleId;
                                        }
                                    } else {
                                        id = totalPushItemSwitchId;
                                    }
                                } else {
                                    id = titleBarId;
                                }
                            } else {
                                id = signinPushTextId;
                            }
                        } else {
                            id = signinPushSwitchId;
                        }
                    } else {
                        id = signinPushItemSwitchId;
                    }
                } else {
                    id = contentsubscribePushSwitchId;
                }
            } else {
                id = contentsubscribePushItemTextId;
            }
        }
        // The numeric ID of the first missing view becomes its resource name for the message, so
        // the error points at a specific view ID rather than at a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
