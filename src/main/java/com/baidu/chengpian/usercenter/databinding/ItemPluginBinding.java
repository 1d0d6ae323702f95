/*
 * Gives typed access to a list item layout with a RelativeLayout root that holds a button, an
 * image view, a nested RelativeLayout and four text views. inflate creates the view tree and
 * passes it to bind, or a caller can hand an existing view to bind directly. bind must find all
 * seven children before it builds an instance, and a single absent id stops it with a
 * NullPointerException naming that id. getRoot then returns the same view that bind received.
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

import com.baidu.chengpian.base.view.widget.WKButton;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.usercenter.R;

public final class ItemPluginBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootLayout;

    @NonNull
    public WKButton btnPluginOperate;

    @NonNull
    public WKImageView icPlugin;

    @NonNull
    public RelativeLayout layoutPluginInfo;

    @NonNull
    public WKTextView txtPluginDesc;

    @NonNull
    public WKTextView txtPluginInstallState;

    @NonNull
    public WKTextView txtPluginName;

    @NonNull
    public WKTextView txtPluginSize;

    @NonNull
    public static ItemPluginBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means nothing is attached and no layout params come from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPluginBinding inflate(@NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps the returned view as the item's own
        // root, while the parent still shapes its layout params; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_plugin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // This is the exact view handed to bind, typed as RelativeLayout because bind casts it to
        // that type.
        return rootLayout;
    }

    public ItemPluginBinding(@NonNull RelativeLayout rootLayout, @NonNull WKButton btnPluginOperate,
                             @NonNull WKImageView icPlugin, @NonNull RelativeLayout layoutPluginInfo,
                             @NonNull WKTextView txtPluginDesc, @NonNull WKTextView txtPluginInstallState,
                             @NonNull WKTextView txtPluginName, @NonNull WKTextView txtPluginSize) {
        // The constructor only assigns and does no null checks, so code that calls it outside bind
        // must supply every view itself.
        this.rootLayout = rootLayout;
        this.btnPluginOperate = btnPluginOperate;
        this.icPlugin = icPlugin;
        this.layoutPluginInfo = layoutPluginInfo;
        this.txtPluginDesc = txtPluginDesc;
        this.txtPluginInstallState = txtPluginInstallState;
        this.txtPluginName = txtPluginName;
        this.txtPluginSize = txtPluginSize;
    }

    @NonNull
    public static ItemPluginBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then holds the missing view's id.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and the first absent id wins: with both the button and
            // the icon missing, the exception names btn_plugin_operate.
            id = R.id.btn_plugin_operate;
            WKButton btnPluginOperate = ViewBindings.findChildViewById(rootView, id);
            if (btnPluginOperate == null) {
                break missingId;
            }

            id = R.id.ic_plugin;
            WKImageView icPlugin = ViewBindings.findChildViewById(rootView, id);
            if (icPlugin == null) {
                break missingId;
            }

            id = R.id.layout_plugin_info;
            RelativeLayout layoutPluginInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPluginInfo == null) {
                break missingId;
            }

            id = R.id.txt_plugin_desc;
            WKTextView txtPluginDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtPluginDesc == null) {
                break missingId;
            }

            id = R.id.txt_plugin_install_state;
            WKTextView txtPluginInstallState = ViewBindings.findChildViewById(rootView, id);
            if (txtPluginInstallState == null) {
                break missingId;
            }

            id = R.id.txt_plugin_name;
            WKTextView txtPluginName = ViewBindings.findChildViewById(rootView, id);
            if (txtPluginName == null) {
                break missingId;
            }

            id = R.id.txt_plugin_size;
            WKTextView txtPluginSize = ViewBindings.findChildViewById(rootView, id);
            if (txtPluginSize == null) {
                break missingId;
            }

            // The cast comes after all seven lookups, so a root of another type with complete
            // children throws ClassCastException instead.
            return new ItemPluginBinding((RelativeLayout) rootView, btnPluginOperate, icPlugin,
                    layoutPluginInfo, txtPluginDesc, txtPluginInstallState, txtPluginName,
                    txtPluginSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName yields the full package:type/entry form, for example ending in
        // id/txt_plugin_size when only the last lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
