/*
 * Gives typed access to the twenty-eight views of the QA debug layout: the ScrollView root plus
 * twenty-seven required children found by id. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up every child in one fixed sequence and
 * stops at the first missing id with a NullPointerException that names it; otherwise it calls the
 * constructor, and getRoot returns the root stored there. Every entry point first offers the call
 * to the static $ic interceptor and runs its own body only when none is set or the interceptor
 * declines.
 */
package com.baidu.chengpian.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * QA debug layout.
 * <p>
 * activity_qa_debug_layout.xml
 */
public final class ActivityQaDebugLayoutBinding implements ViewBinding {

    // Titan hook: when set, a patch may take over any method of this class.
    public static Interceptable $ic;

    /**
     * Transient, so Java serialization leaves it out of the serialized form.
     */
    public transient FieldHolder $fh;

    /**
     * bind fills this by casting the inflated root, so the layout's top element has to be a
     * ScrollView, or bind ends with ClassCastException.
     */
    @NonNull
    public ScrollView rootScrollView;

    /**
     * Fields, constructor parameters and the lookups in bind all follow the same order, sorted by
     * id name. Keeping the three in step keeps the initArgs indices and the constructor call in
     * bind lined up.
     */
    @NonNull
    public Button applyEnvBt;

    /**
     * Each typed field gets its type from the local it is assigned to in bind. The generic lookup
     * casts unchecked, so a view of another class under the same id fails there with
     * ClassCastException, not with the missing-view message.
     */
    @NonNull
    public WKEditText h5Et;

    @NonNull
    public WKTextView h5Tv;

    @NonNull
    public WKTextView h5UrlOne;

    @NonNull
    public WKTextView h5UrlTips;

    @NonNull
    public WKTextView h5UrlTwo;

    /**
     * offlineSwitch, preloadSwitch and walletDebugSwitch are plain android.widget.Switch views;
     * this class only stores them and sets no listener or checked state.
     */
    @NonNull
    public Switch offlineSwitch;

    @NonNull
    public WKTextView passTv;

    @NonNull
    public Switch preloadSwitch;

    /**
     * Its id is R.id.radioGroup, the only camel-case id here. In the id-name ordering the capital
     * G sorts before the underscore, which is why it is looked up ahead of radio_offline.
     */
    @NonNull
    public RadioGroup radioGroup;

    @NonNull
    public RadioButton radioOffline;

    @NonNull
    public RadioButton radioOnline;

    /**
     * rbDefault through rbTest are five RadioButtons looked up one after another; bind does not
     * check which RadioGroup holds them.
     */
    @NonNull
    public RadioButton rbDefault;

    @NonNull
    public RadioButton rbEditPage;

    @NonNull
    public RadioButton rbOnline;

    @NonNull
    public RadioButton rbReadPage;

    @NonNull
    public RadioButton rbTest;

    @NonNull
    public RadioGroup rgToReadPage;

    @NonNull
    public RadioGroup rgYixinHost;

    /**
     * Only located by bind; nothing in this class gives it an adapter or a layout manager.
     */
    @NonNull
    public RecyclerView rvRecyclerView;

    /**
     * serverEt, serverTv and the three serverUrl views match the h5 group's types one for one: an
     * edit field followed by four WKTextViews.
     */
    @NonNull
    public WKEditText serverEt;

    @NonNull
    public WKTextView serverTv;

    @NonNull
    public WKTextView serverUrlOne;

    @NonNull
    public WKTextView serverUrlTips;

    @NonNull
    public WKTextView serverUrlTwo;

    /**
     * Typed as a plain View, so any widget with id title_bar satisfies bind and no cast can fail
     * for it.
     */
    @NonNull
    public View titleBar;

    @NonNull
    public Switch walletDebugSwitch;

    @NonNull
    public static ActivityQaDebugLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A non-null interceptor result is returned as the binding and skips the body; a null
        // result falls through to the normal inflate.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, inflater);
            if (result != null) {
                return (ActivityQaDebugLayoutBinding) result.objValue;
            }
        }
        // With a null parent and no attach, the root's layout_ attributes have no parent to build
        // layout params from.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityQaDebugLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65539, null, inflater, parent, attachToParent);
            if (result != null) {
                return (ActivityQaDebugLayoutBinding) result.objValue;
            }
        }
        // The layout is inflated detached, with parent passed only to build layout params.
        // Attaching is a separate step below, so bind always gets the layout root rather than the
        // parent. A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_qa_debug_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if any child is missing, so a layout edit that drops or renames an id
        // surfaces on the first inflate.
        return bind(root);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Unless the interceptor supplies a view, this returns the ScrollView stored by the
        // constructor.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (ScrollView) result.objValue;
            }
        }
        return rootScrollView;
    }

    public ActivityQaDebugLayoutBinding(
            @NonNull ScrollView rootScrollView,
            @NonNull Button applyEnvBt,
            @NonNull WKEditText h5Et,
            @NonNull WKTextView h5Tv,
            @NonNull WKTextView h5UrlOne,
            @NonNull WKTextView h5UrlTips,
            @NonNull WKTextView h5UrlTwo,
            @NonNull Switch offlineSwitch,
            @NonNull WKTextView passTv,
            @NonNull Switch preloadSwitch,
            @NonNull RadioGroup radioGroup,
            @NonNull RadioButton radioOffline,
            @NonNull RadioButton radioOnline,
            @NonNull RadioButton rbDefault,
            @NonNull RadioButton rbEditPage,
            @NonNull RadioButton rbOnline,
            @NonNull RadioButton rbReadPage,
            @NonNull RadioButton rbTest,
            @NonNull RadioGroup rgToReadPage,
            @NonNull RadioGroup rgYixinHost,
            @NonNull RecyclerView rvRecyclerView,
            @NonNull WKEditText serverEt,
            @NonNull WKTextView serverTv,
            @NonNull WKTextView serverUrlOne,
            @NonNull WKTextView serverUrlTips,
            @NonNull WKTextView serverUrlTwo,
            @NonNull View titleBar,
            @NonNull Switch walletDebugSwitch) {
        // With an interceptor set, all 28 arguments are copied in parameter order into initArgs
        // before invokeUnInit. If it sets the lowest bit of flag, invokeInitBody runs on this
        // object and the constructor returns, so this code assigns none of the fields below.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The array size and indices must match the parameter list: inserting a view in the
            // middle shifts every later index a patch would read.
            Object[] args = new Object[28];
            context.initArgs = args;
            args[0] = rootScrollView;
            args[1] = applyEnvBt;
            args[2] = h5Et;
            args[3] = h5Tv;
            args[4] = h5UrlOne;
            args[5] = h5UrlTips;
            args[6] = h5UrlTwo;
            args[7] = offlineSwitch;
            args[8] = passTv;
            args[9] = preloadSwitch;
            args[10] = radioGroup;
            args[11] = radioOffline;
            args[12] = radioOnline;
            args[13] = rbDefault;
            args[14] = rbEditPage;
            args[15] = rbOnline;
            args[16] = rbReadPage;
            args[17] = rbTest;
            args[18] = rgToReadPage;
            args[19] = rgYixinHost;
            args[20] = rvRecyclerView;
            args[21] = serverEt;
            args[22] = serverTv;
            args[23] = serverUrlOne;
            args[24] = serverUrlTips;
            args[25] = serverUrlTwo;
            args[26] = titleBar;
            args[27] = walletDebugSwitch;
            // The packed arguments are handed over first; flag is read only after this call has
            // set it.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // On the plain path each field takes its argument unchanged; no null check is made here.
        this.rootScrollView = rootScrollView;
        this.applyEnvBt = applyEnvBt;
        this.h5Et = h5Et;
        this.h5Tv = h5Tv;
        this.h5UrlOne = h5UrlOne;
        this.h5UrlTips = h5UrlTips;
        this.h5UrlTwo = h5UrlTwo;
        this.offlineSwitch = offlineSwitch;
        this.passTv = passTv;
        this.preloadSwitch = preloadSwitch;
        this.radioGroup = radioGroup;
        this.radioOffline = radioOffline;
        this.radioOnline = radioOnline;
        this.rbDefault = rbDefault;
        this.rbEditPage = rbEditPage;
        this.rbOnline = rbOnline;
        this.rbReadPage = rbReadPage;
        this.rbTest = rbTest;
        this.rgToReadPage = rgToReadPage;
        this.rgYixinHost = rgYixinHost;
        this.rvRecyclerView = rvRecyclerView;
        this.serverEt = serverEt;
        this.serverTv = serverTv;
        this.serverUrlOne = serverUrlOne;
        this.serverUrlTips = serverUrlTips;
        this.serverUrlTwo = serverUrlTwo;
        this.titleBar = titleBar;
        this.walletDebugSwitch = walletDebugSwitch;
    }

    @NonNull
    public static ActivityQaDebugLayoutBinding bind(@NonNull View rootView) {
        // As in inflate, a non-null interceptor result stands in for the whole lookup chain.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, rootView);
            if (result != null) {
                return (ActivityQaDebugLayoutBinding) result.objValue;
            }
        }
        // id is reassigned before each lookup, so when the chain breaks it still holds the id that
        // was not found.
        int id;
        id = R.id.apply_env_bt;
        // Each lookup runs only after the previous one succeeded, and the first null ends the
        // chain. Example: if apply_env_bt and h5_et are found but h5_tv is missing, id is
        // R.id.h5_tv, the remaining 24 ids are never looked up, and the exception names h5_tv
        // only.
        Button applyEnvBt = ViewBindings.findChildViewById(rootView, id);
        if (applyEnvBt != null) {
            id = R.id.h5_et;
            WKEditText h5Et = ViewBindings.findChildViewById(rootView, id);
            if (h5Et != null) {
                id = R.id.h5_tv;
                WKTextView h5Tv = ViewBindings.findChildViewById(rootView, id);
                if (h5Tv != null) {
                    id = R.id.h5_url_one;
                    WKTextView h5UrlOne = ViewBindings.findChildViewById(rootView, id);
                    if (h5UrlOne != null) {
                        id = R.id.h5_url_tips;
                        WKTextView h5UrlTips = ViewBindings.findChildViewById(rootView, id);
                        if (h5UrlTips != null) {
                            id = R.id.h5_url_two;
                            WKTextView h5UrlTwo = ViewBindings.findChildViewById(rootView, id);
                            if (h5UrlTwo != null) {
                                id = R.id.offline_switch;
                                Switch offlineSwitch = ViewBindings.findChildViewById(rootView, id);
                                if (offlineSwitch != null) {
                                    id = R.id.pass_tv;
                                    WKTextView passTv = ViewBindings.findChildViewById(rootView, id);
                                    if (passTv != null) {
                                        id = R.id.preload_switch;
                                        Switch preloadSwitch = ViewBindings.findChildViewById(rootView, id);
                                        if (preloadSwitch != null) {
                                            id = R.id.radioGroup;
                                            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
                                            if (radioGroup != null) {
                                                id = R.id.radio_offline;
                                                RadioButton radioOffline = ViewBindings.findChildViewById(rootView, id);
                                                if (radioOffline != null) {
                                                    id = R.id.radio_online;
                                                    RadioButton radioOnline = ViewBindings.findChildViewById(rootView, id);
                                                    if (radioOnline != null) {
                                                        id = R.id.rb_default;
                                                        RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
                                                        if (rbDefault != null) {
                                                            id = R.id.rb_edit_page;
                                                            RadioButton rbEditPage = ViewBindings.findChildViewById(rootView, id);
                                                            if (rbEditPage != null) {
                                                                id = R.id.rb_online;
                                                                RadioButton rbOnline = ViewBindings.findChildViewById(rootView, id);
                                                                if (rbOnline != null) {
                                                                    id = R.id.rb_read_page;
                                                                    RadioButton rbReadPage = ViewBindings.findChildViewById(rootView, id);
                                                                    if (rbReadPage != null) {
                                                                        id = R.id.rb_test;
                                                                        RadioButton rbTest = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rbTest != null) {
                                                                            id = R.id.rg_to_read_page;
                                                                            RadioGroup rgToReadPage = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rgToReadPage != null) {
                                                                                id = R.id.rg_yixin_host;
                                                                                RadioGroup rgYixinHost = ViewBindings.findChildViewById(rootView, id);
                                                                                if (rgYixinHost != null) {
                                                                                    id = R.id.rv_recycler_view;
                                                                                    RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rvRecyclerView != null) {
                                                                                        id = R.id.server_et;
                                                                                        WKEditText serverEt = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (serverEt != null) {
                                                                                            id = R.id.server_tv;
                                                                                            WKTextView serverTv = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (serverTv != null) {
                                                                                                id = R.id.server_url_one;
                                                                                                WKTextView serverUrlOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (serverUrlOne != null) {
                                                                                                    id = R.id.server_url_tips;
                                                                                                    WKTextView serverUrlTips = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (serverUrlTips != null) {
                                                                                                        id = R.id.server_url_two;
                                                                                                        WKTextView serverUrlTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (serverUrlTwo != null) {
                                                                                                            id = R.id.title_bar;
                                                                                                            View titleBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (titleBar != null) {
                                                                                                                // This is the last check; once it passes, all 27
                                                                                                                // children are non-null and the binding can be
                                                                                                                // built.
                                                                                                                id = R.id.wallet_debug_switch;
                                                                                                                Switch walletDebugSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (walletDebugSwitch != null) {
                                                                                                                    // The cast to ScrollView comes only after every
                                                                                                                    // child lookup passed, so a wrong root type is
                                                                                                                    // reported by ClassCastException here rather than by
                                                                                                                    // the message below.
                                                                                                                    return new ActivityQaDebugLayoutBinding((ScrollView) rootView,
                                                                                                                            applyEnvBt, h5Et, h5Tv, h5UrlOne, h5UrlTips, h5UrlTwo,
                                                                                                                            offlineSwitch, passTv, preloadSwitch, radioGroup, radioOffline,
                                                                                                                            radioOnline, rbDefault, rbEditPage, rbOnline, rbReadPage, rbTest,
                                                                                                                            rgToReadPage, rgYixinHost, rvRecyclerView, serverEt, serverTv,
                                                                                                                            serverUrlOne, serverUrlTips, serverUrlTwo, titleBar, walletDebugSwitch);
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
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the saved id into its
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
