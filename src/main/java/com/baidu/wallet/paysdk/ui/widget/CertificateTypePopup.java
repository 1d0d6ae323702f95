/*
 * Shows a full-width popup that lists certificate types, one tappable row per entry, and reports
 * the chosen entry to a listener. The constructor inflates the dialog layout through initView.
 * showCertificateTypes fills the row container, and showAtBottom displays the window. Tapping a
 * row notifies the listener given to setListener and then dismisses the popup; the close icon only
 * dismisses it. Each method first offers the call to the static $ic interceptor and runs its own
 * body only when there is no interceptor or it returns null.
 */
package com.baidu.wallet.paysdk.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.datamodel.GetCardInfoResponse;
import com.baidu.walletsdk.pay.R;
import com.quadalor.apollon.utils.ResUtils;
import com.quadalor.wallet.utils.AccessibilityUtils;

public class CertificateTypePopup extends PopupWindow {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    public ImageView closeButton;
    public LinearLayout contentLayout;
    /**
     * Rows read this at click time through getListener, so a listener set after the rows are built
     * still receives taps. While it is null, a tap only dismisses the popup.
     */
    public OnItemClickListener2 listener;
    public View rootView;

    public interface OnItemClickListener2 {
        void onItemClick(View view, GetCardInfoResponse.CertificateTypeInfo certificateTypeInfo, int i);
    }

    /**
     * Static accessor that ItemClickListener uses to read the current listener of the popup it
     * belongs to.
     */
    public static OnItemClickListener2 getListener(CertificateTypePopup popup) {
        return popup.listener;
    }

    public CertificateTypePopup(Context context) {
        super(context);
        // A Titan patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // With a null context nothing is inflated, and rootView, contentLayout and closeButton
        // stay null.
        if (context != null) {
            this.context = context;
            initView();
        }
    }

    public void setListener(OnItemClickListener2 onItemClickListener2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, onItemClickListener2) == null) {
            this.listener = onItemClickListener2;
        }
    }

    /**
     * Removes the rows and drops the stored context and callback, so the popup no longer keeps
     * them reachable.
     */
    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (this.contentLayout != null) {
                this.contentLayout.removeAllViews();
            }
            this.context = null;
            this.listener = null;
        }
    }

    private void initView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65538, this) == null) {
            this.rootView = LayoutInflater.from(this.context).inflate(R.layout.wallet_base_new_certificate_type_dialog, null);
            this.contentLayout = (LinearLayout) this.rootView.findViewById(R.id.lin_certificate_type_content);
            this.closeButton = (ImageView) this.rootView.findViewById(R.id.iv_certificate_type_close);
            setTouchable(true);
            setFocusable(true);
            // With focusable set above, the window is told about touches that land outside it
            // instead of ignoring them.
            setOutsideTouchable(true);
            // The width comes from the default display in pixels, so the popup spans the screen
            // horizontally.
            setWidth(((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getWidth());
            setBackgroundDrawable(null);
            // The close icon dismisses the popup without calling the item listener.
            this.closeButton.setOnClickListener(new CloseListener(this));
            setContentView(this.rootView);
        }
    }

    public void showCertificateTypes(final GetCardInfoResponse.CertificateTypeInfo[] showCertificateTypesInfos) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, showCertificateTypesInfos) == null) {
            // Old rows are removed first, so each call replaces the list rather than adding to it;
            // a null or empty array leaves the container empty.
            this.contentLayout.removeAllViews();
            if (showCertificateTypesInfos != null && showCertificateTypesInfos.length > 0) {
                for (int i = 0; i < showCertificateTypesInfos.length; i++) {
                    View inflate = LayoutInflater.from(this.context).inflate(R.layout.wallet_base_new_certificate_type_item, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.tv_certificate_type);
                    View line = inflate.findViewById(R.id.view_certificate_type_line);
                    textView.setText(showCertificateTypesInfos[i].description);
                    // The accessibility description puts a fixed label before the entry's
                    // description. The role description below is read from the
                    // wallet_access_button string resource.
                    inflate.setContentDescription("证件类型选择，" + showCertificateTypesInfos[i].description);
                    AccessibilityUtils.changeRoleDescription(inflate, ResUtils.getString(this.context, "wallet_access_button"));
                    // The last item has no divider below it
                    if (i == showCertificateTypesInfos.length - 1) {
                        line.setVisibility(View.GONE);
                    }
                    this.contentLayout.addView(inflate);
                    // Each row's listener captures the whole array and its own index. For example,
                    // tapping the second of three rows reports infos[1] with position 1.
                    inflate.setOnClickListener(new ItemClickListener(this, showCertificateTypesInfos, i));
                }
            }
        }
    }

    public void showAtBottom(View dropView) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, dropView) == null) {
            // Pins the popup to the screen bottom. dropView only supplies the window to attach to.
            showAtLocation(dropView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Handler for the close icon; it keeps the popup and dismisses it on any click.
     */
    public static class CloseListener implements View.OnClickListener {
        public CertificateTypePopup popup;

        public CloseListener(CertificateTypePopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            popup.dismiss();
        }
    }

    /**
     * Handler for one row. It keeps the array and index it was built with, not a copy of the
     * entry.
     */
    public static class ItemClickListener implements View.OnClickListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public CertificateTypePopup popup;
        public GetCardInfoResponse.CertificateTypeInfo[] infos;
        public int position;

        public ItemClickListener(CertificateTypePopup popup, GetCardInfoResponse.CertificateTypeInfo[] infos, int position) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                initContext.initArgs = new Object[]{popup, infos, position};
                interceptable.invokeUnInit(65536, initContext);
                if ((initContext.flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                    return;
                }
            }
            this.popup = popup;
            this.infos = infos;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
                // The listener is optional. The popup is dismissed after the callback, or on its
                // own when no listener is set.
                if (CertificateTypePopup.getListener(popup) != null) {
                    CertificateTypePopup.getListener(popup).onItemClick(v, infos[position], position);
                }
                popup.dismiss();
            }
        }
    }
}
