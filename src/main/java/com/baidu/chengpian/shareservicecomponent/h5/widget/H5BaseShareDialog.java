/*
 * Provides the shared behaviour of bottom-anchored share dialogs: a subclass supplies a layout and
 * its view setup, and onCreate inflates the layout, makes the window full-width at the bottom,
 * then calls initViews. The bean's two platform lists are filtered into a top row, which keeps
 * types whose handler reports the app installed, and a bottom row, which keeps types the handler
 * supports. A chosen type is written into the bean, announced to the share listener, passed to the
 * share controller and then to community sharing. Item clicks pass through an analytics wrapper,
 * and show logs a separate exposure act.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.share3.BaseShareHandler;
import app.share4.H5ShareController;
import app.util5.PrefsStore;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import share4.CommunityShare;
import stats2.ProtocolManager;

import java.util.ArrayList;
import java.util.List;

public abstract class H5BaseShareDialog extends Dialog {

    public H5ShareBean mShareBean;
    public Activity mContext;
    public ShareListener mShareListener;
    public OnShareItemClickListener mOnItemClickListener;

    /**
     * Delegates with no share listener; handleShareItemClick null-checks it before use.
     */
    public H5BaseShareDialog(@NonNull Activity context, @NonNull H5ShareBean shareBean) {
        this(context, shareBean, null);
    }

    public H5BaseShareDialog(@NonNull Activity context, @NonNull H5ShareBean shareBean, @Nullable ShareListener shareListener) {
        // Falls back to the catalogueDialog theme when no theme is given.
        this(context, shareBean, shareListener, R.style.catalogueDialog);
    }

    public H5BaseShareDialog(@NonNull Activity context, @NonNull H5ShareBean shareBean, @Nullable ShareListener shareListener, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        this.mShareBean = shareBean;
        this.mShareListener = shareListener;
    }


    @LayoutRes
    public abstract int getLayoutResId();

    public void initViews() {
    }


    public void setOnItemClickListener(OnShareItemClickListener onItemClickListener) {
        // Wraps the listener so every item click is also logged, even when the given listener is
        // null; calling this again replaces the earlier wrapper.
        mOnItemClickListener = new ItemClickAnalyticsListener(onItemClickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        configDialogWindowAttributes();
        // Runs last because subclasses look up views from the layout set above.
        initViews();
    }

    public void configDialogWindowAttributes() {
        // Any exception while configuring the window is swallowed, so the dialog keeps its theme
        // defaults.
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            // Without a window, the cancel settings above still apply but sizing and animation are
            // skipped.
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.catalogueDialogAnimStyle);
        } catch (Exception e) {
        }

    }

    @NonNull
    public List<Integer> getDirectTypeListTop() {
        // Keeps the order of mShareBean.platform; a null list gives an empty result, and a type
        // with no handler is dropped because checkInstall returns false for it.
        List<Integer> directTypeList = new ArrayList<>();
        List<Integer> shareIndex = mShareBean.platform;
        if (shareIndex != null) {
            for (Integer index : shareIndex) {
                if (checkInstall(index)) {
                    directTypeList.add(index);
                }
            }
        }
        return directTypeList;
    }

    @NonNull
    public List<Integer> getDirectTypeListBottom() {
        // Unlike the top row, a type with no handler is kept here because isShareTypeEnabled
        // defaults to true; null or empty input gives an empty list.
        List<Integer> directTypeList = new ArrayList<>();
        List<Integer> shareIndex2 = mShareBean.platformSecond;
        if (shareIndex2 != null && !shareIndex2.isEmpty()) {
            for (Integer index : shareIndex2) {
                if (isShareTypeEnabled(index))
                    directTypeList.add(index);
            }
        }
        return directTypeList;
    }


    public boolean checkInstall(int directType) {
        // A new handler is created for each check, so building a row costs one createShareExecutor
        // call per listed type.
        BaseShareHandler baseShareHandler = H5ShareController.createShareExecutor(directType, mContext);
        if (baseShareHandler != null) {
            return baseShareHandler.isAppInstalled(mContext);
        }
        return false;
    }

    public final boolean isShareTypeEnabled(int directType) {
        BaseShareHandler baseShareHandler = H5ShareController.createShareExecutor(directType, mContext);
        if (baseShareHandler != null) {
            return baseShareHandler.isSupportedType(directType);
        }
        return true;
    }

    public void handleShareItemClick(int directType) {
        // Zero and negative types, such as -1, leave the bean untouched and start no share.
        if (directType > 0) {
            // The bean is updated before the listener and controller run, so both see the chosen
            // type.
            mShareBean.directType = directType;
            if (mShareListener != null) {
                mShareListener.onPlatformSwitch(directType);
            }
            H5ShareController.getInstance().startShareFlow(mContext, mShareBean,
                    mShareListener);
            CommunityShare.shareToCommunity(mShareBean);
        }
    }

    public void saveShareToCommunitySwitch() {
        // Stores the current community choice under a fixed preference key, which overwrites any
        // earlier value.
        PrefsStore.getInstance().commitBoolean("key_common_share_community_switch", mShareBean.selectExtraShareToCommunity);
    }

    @Override
    public void show() {
        // If super.show throws, the exposure act is not logged and the error only goes to the log.
        try {
            super.show();
            ProtocolManager.getInstance().getLogger().addAct("10289",
                    "act_id", "10289",
                    "source", mShareBean.source,
                    "type", WKConfig.getInstance().jumpLevel,
                    "ext", mShareBean.ext
            );
        } catch (Exception e) {
            LogUtils2.log("H5BaseShareDialog show e:" + e);
        }
    }


    // Forwards the item click and reports it.
    public class ItemClickAnalyticsListener implements OnShareItemClickListener {
        public OnShareItemClickListener listener;
        public ItemClickAnalyticsListener(OnShareItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemClick(final int directType) {
            if(listener != null) {
                // The wrapped listener runs first, so the logged directType is whatever that
                // listener left in the bean, which can differ from the clicked type.
                listener.onItemClick(directType);
            }
            ProtocolManager.getInstance().getLogger().addAct("10290",
                    "act_id", "10290",
                    "source", mShareBean.source,
                    "directType", mShareBean.directType,
                    "contentType", mShareBean.contentType,
                    "type", WKConfig.getInstance().jumpLevel,
                    "extraShareToCommunity", mShareBean.selectExtraShareToCommunity ? 1 : 0,
                    "ext", mShareBean.ext);
        }
    }

    /**
     * Receives the platform type of a clicked share item.
     */
    public interface OnShareItemClickListener {
        void onItemClick(final int directType);
    }
}
