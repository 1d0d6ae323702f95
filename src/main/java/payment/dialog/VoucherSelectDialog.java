/*
 * Shows a full-width, animated dialog anchored at the bottom of the screen that holds a
 * VoucherShowWidget and links it to a VoucherSelectPresenter. Callers construct it, may pass
 * payment parameters through forwardVoucherParams, and then call showVoucherList. That call opens
 * the dialog only for a non-empty voucher list and fills the widget. Callbacks that carry data
 * (loaded list, selection, loading state) update the widget, while user actions (use, count
 * change, refresh, login, close) go to the presenter. The presenter is set as the view on each
 * show and cleared in dismissVoucherDialog. Each method first hands the call to the static
 * Interceptable when one is set, and runs its own body only when that returns null.
 */
package payment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import cashier.PayDispatcher;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.paymentmodule.R;
import com.baidu.chengpian.paymentmodule.model.bean.VoucherEntity;
import com.baidu.chengpian.paymentmodule.view.listener.VoucherWidgetClickListener;
import com.baidu.chengpian.paymentmodule.view.widget.VoucherShowWidget;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.voucher5.VoucherSelectPresenter;
import voucher2.VoucherList;
import voucher3.VoucherListener;

import java.util.List;

public class VoucherSelectDialog implements VoucherListener, VoucherWidgetClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Activity activity;
    public AlertDialog.Builder builder;
    public Dialog dialog;
    public VoucherSelectPresenter presenter;
    public Window window;
    public VoucherShowWidget widget;

    /**
     * Builds nothing when the activity is null or finishing. In that case the dialog, widget and
     * presenter stay null, and showVoucherDialog and dismissVoucherDialog do nothing.
     */
    public VoucherSelectDialog(Activity activity, String str) {
        // When an Interceptable is set and bit 1 of the returned flag is on, it runs the body in
        // place of this constructor.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = activity;
            args[1] = str;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        if (activity != null && !activity.isFinishing()) {
            // Exceptions are swallowed, so fields set before the failing step stay set and the
            // rest stay null.
            try {
                this.activity = activity;
                this.builder = new AlertDialog.Builder(this.activity);
                this.dialog = this.builder.create();
                this.dialog.setOwnerActivity(this.activity);
                this.window = this.dialog.getWindow();
                Display defaultDisplay = this.window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = this.window.getAttributes();
                // For example, on a display 720 pixels wide the dialog becomes 720 pixels wide.
                attributes.width = defaultDisplay.getWidth();
                this.window.setAttributes(attributes);
                this.window.setWindowAnimations(R.style.payment_dialog_anim_style);
                // Together with the animation style, the dialog slides in at the bottom edge at full width.
                this.window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // Returning here leaves the widget and presenter null, so forwarded parameters,
                // clicks and voucher data are all dropped.
                if (getInflater() == null) {
                    return;
                }
                this.widget = new VoucherShowWidget(this.activity);
                this.dialog.setOnKeyListener(new KeyListener(this));
                // The presenter receives this dialog and the caller's string. Its view is set
                // again each time showVoucherDialog runs.
                this.presenter = new VoucherSelectPresenter(this, str);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onVoucherSelected(String str, VoucherEntity voucherEntity) {
        Interceptable interceptable = $ic;
        // Pushes the chosen voucher, together with its string key, into the widget. The call is
        // ignored when there is no widget.
        if ((interceptable == null || interceptable.invokeLL(1048576, this, str, voucherEntity) == null) && this.widget != null) {
            this.widget.setSelectedVoucher(str, voucherEntity);
        }
    }

    @Override
    public void onVoucherUse() {
        Interceptable interceptable = $ic;
        // Forwards to presenter.refreshVouchers. A null presenter means construction stopped
        // early, and the call is dropped.
        if ((interceptable == null || interceptable.invokeV(1048577, this) == null) && this.presenter != null) {
            this.presenter.refreshVouchers();
        }
    }

    @Override
    public void onVouchersLoaded(List<VoucherEntity> list) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048578, this, list) == null) && this.widget != null) {
            this.widget.initVoucherListData(list);
        }
    }

    @Override
    public void onVoucherCountChanged(int i) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeI(1048579, this, i) == null) && this.presenter != null) {
            // The count value is passed unchanged to selectVoucher.
            this.presenter.selectVoucher(i);
        }
    }

    @Override
    public void onLoadingChanged(boolean z) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeZ(1048580, this, z) == null) && this.widget != null) {
            // The loading flag is handed directly to the widget's showVoucherList.
            this.widget.showVoucherList(z);
        }
    }

    /**
     * Clears the presenter's view before dismissing. showVoucherDialog sets it again, so the same
     * dialog object can be shown more than once.
     */
    public void dismissVoucherDialog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            if (this.presenter != null) {
                this.presenter.setView(null);
            }
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }
    }

    @Override
    public void onVoucherClose() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            // A close from the widget follows the same clear-then-dismiss path.
            dismissVoucherDialog();
        }
    }

    @Override
    public void onVoucherRefresh() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(1048582, this) == null) && this.presenter != null) {
            // A refresh click is mapped to presenter.toggleState.
            this.presenter.toggleState();
        }
    }

    @Override
    public void onVoucherLogin(Activity activity) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048583, this, activity) == null) && this.presenter != null) {
            // The activity supplied by the widget, not the dialog's own field, is handed to
            // startPay.
            this.presenter.startPay(activity);
        }
    }

    public LayoutInflater getInflater() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns null when the activity is null, which the constructor treats as a reason to stop
        // before creating the widget.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048585, this)) == null) ? this.activity == null ? null : this.activity.getLayoutInflater() : (LayoutInflater) invokeV.objValue;
    }

    public void forwardVoucherParams(String str, String str2, String str3, String str4, String str5, String str6, PayDispatcher payDispatcher) {
        Interceptable interceptable = $ic;
        // The six strings and the dispatcher pass through in the same order. Calls made when the
        // presenter is null are dropped.
        if ((interceptable == null || interceptable.invokeCommon(1048586, this, new Object[]{str, str2, str3, str4, str5, str6, payDispatcher}) == null) && this.presenter != null) {
            this.presenter.setPayParams(str, str2, str3, str4, str5, str6, payDispatcher);
        }
    }

    public void showVoucherDialog() {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(1048588, this) == null) && this.dialog != null) {
            // Calls show() before setting the presenter's view and the content view. The window is
            // then fetched again and its width reset to the display width, as in the constructor.
            this.dialog.show();
            if (this.presenter != null) {
                this.presenter.setView(this);
            }
            if (this.widget != null) {
                this.dialog.setContentView(this.widget);
            }
            this.window = this.dialog.getWindow();
            Display defaultDisplay = this.window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = this.window.getAttributes();
            attributes.width = defaultDisplay.getWidth();
            this.window.setAttributes(attributes);
        }
    }

    /**
     * voucherList itself must be non-null, but its vouchers list may be null or empty, and then
     * nothing is shown and no event is sent. For example, a list of three vouchers opens the
     * dialog, records one show event, gives the list to the presenter and initializes the widget
     * with it.
     */
    public void showVoucherList(VoucherList voucherList) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048587, this, voucherList) == null) {
            List<VoucherEntity> list = voucherList.vouchers;
            if (list != null && list.size() > 0) {
                showVoucherDialog();
                BdStatisticsService.getInstance().sendEvent("voucher_select_dialog_show", "act_id", 5461);
                if (this.presenter != null && this.widget != null) {
                    // The presenter receives the data before initData asks it for
                    // getSelectedVoucher, so keep this order.
                    this.presenter.setVoucherData(voucherList);
                    this.widget.setVoucherWidgetClickListener(this);
                    this.widget.initData(voucherList, this.presenter.getSelectedVoucher());
                }
            }
        }
    }

    /**
     * Handles the back key (KeyEvent.KEYCODE_BACK, value 4) by dismissing the dialog directly.
     * Every key is consumed by returning true.
     */
    public static class KeyListener implements DialogInterface.OnKeyListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public VoucherSelectDialog owner;

        public KeyListener(VoucherSelectDialog voucherSelectDialog) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] args = new Object[1];
                context.initArgs = args;
                args[0] = voucherSelectDialog;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.owner = voucherSelectDialog;
        }

        @Override // android.content.DialogInterface.OnKeyListener
        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
            InterceptResult invokeLIL;
            Interceptable interceptable = $ic;
            // A non-null result from the Interceptable supplies the answer and skips the handling
            // below.
            if (interceptable != null && (invokeLIL = interceptable.invokeLIL(1048576, this, dialogInterface, i, keyEvent)) != null) {
                return invokeLIL.booleanValue;
            }
            if (i == 4) {
                this.owner.dialog.dismiss();
            }
            return true;
        }
    }
}
