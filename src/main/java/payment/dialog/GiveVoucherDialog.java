/*
 * Wraps a centered, full-width AlertDialog around a GiveVoucherWidget built from a VoucherDetail,
 * and passes the widget's give and cancel actions to an outside GiveVoucherWidgetListener before
 * closing. The constructor builds the dialog and connects the widget and three nested dialog
 * listeners. showDialog then shows the dialog, sets the widget as its content and starts the
 * countdown. The nested listeners reach the outside listener through the static getListener
 * accessor, and they stop the countdown when the dialog is cancelled or dismissed. Each method
 * other than getListener first hands the call to the static Interceptable when one is set, and
 * runs its own body only when that returns null.
 */
package payment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.paymentmodule.view.listener.GiveVoucherWidgetListener;
import com.baidu.chengpian.paymentmodule.view.widget.GiveVoucherWidget;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import voucher2.VoucherDetail;

public class GiveVoucherDialog implements GiveVoucherWidgetListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Activity activity;
    public AlertDialog.Builder builder;
    public Dialog dialog;
    /**
     * The outside receiver of give and cancel events, set through setListener. It stays null until
     * then, and every caller skips it while it is null.
     */
    public GiveVoucherWidgetListener listener;
    /**
     * Stays null when construction stopped early or threw, and every use checks for null before
     * calling it.
     */
    public volatile GiveVoucherWidget widget;
    public Window window;

    /**
     * Builds the dialog only when getVipCashierRecall() is not 2 and the activity exists and is
     * not finishing. Otherwise every field stays null, and showDialog and dismissDialog do
     * nothing.
     */
    public GiveVoucherDialog(Activity activity, VoucherDetail voucherDetail) {
        // When an Interceptable is installed it is told about the construction. If it sets bit 1
        // of the returned flag, it runs the body in place of this one and the rest of the
        // constructor is skipped.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = activity;
            args[1] = voucherDetail;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        if (WKConfig.getInstance().getVipCashierRecall() != 2 && activity != null && !activity.isFinishing()) {
            // Any exception is swallowed, so the object can end up with only some fields set.
            // Later methods guard against a null dialog and a null widget for this reason.
            try {
                this.activity = activity;
                this.builder = new AlertDialog.Builder(this.activity);
                this.dialog = this.builder.create();
                this.dialog.setOwnerActivity(this.activity);
                this.window = this.dialog.getWindow();
                // Returning here leaves the widget null and sets no key, cancel or dismiss
                // listeners.
                if (this.window == null) {
                    return;
                }
                // Color 0 is fully transparent, so the dialog frame draws nothing behind the
                // widget.
                this.window.setBackgroundDrawable(new ColorDrawable(0));
                Display defaultDisplay = this.window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = this.window.getAttributes();
                // The width is set to the full display width, for example 1080 pixels on a screen
                // 1080 pixels wide, in place of the default dialog width.
                attributes.width = defaultDisplay.getWidth();
                this.window.setAttributes(attributes);
                this.window.setGravity(Gravity.CENTER);
                // The same early return applies here: no inflater means no widget and no dialog
                // listeners.
                if (this.activity.getLayoutInflater() == null) {
                    return;
                }
                this.widget = new GiveVoucherWidget(this.activity, voucherDetail);
                // Registering this object sends the widget's give and cancel actions back to
                // onGiveVoucher and onCancel below.
                this.widget.setGiveVoucherWidgetListener(this);
                this.dialog.setOnKeyListener(new KeyListener(this));
                // Touching outside the dialog cancels it. That runs CancelListener and then,
                // because an Android cancel also dismisses, DismissListener, so stopCountDown is
                // called twice on this path.
                this.dialog.setCanceledOnTouchOutside(true);
                this.dialog.setOnCancelListener(new CancelListener(this));
                this.dialog.setOnDismissListener(new DismissListener(this));
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Static accessor that the nested listener classes use to read the outside listener. It does
     * not consult the Interceptable.
     */
    public static GiveVoucherWidgetListener getListener(GiveVoucherDialog giveVoucherDialog) {
        return giveVoucherDialog.listener;
    }

    @Override // com.baidu.chengpian.paymentmodule.view.listener.GiveVoucherWidgetListener
    public void onGiveVoucher() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (this.listener != null) {
                this.listener.onGiveVoucher();
            }
            dismissDialog();
        }
    }

    /**
     * Skips the dismiss when the owning activity is finishing, while a null activity does not
     * block it. Dismissing fires DismissListener, which stops the countdown.
     */
    public void dismissDialog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            Activity activity = this.activity;
            if (activity != null && activity.isFinishing()) {
                return;
            }
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public void setListener(GiveVoucherWidgetListener giveVoucherWidgetListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, giveVoucherWidgetListener) == null) {
            this.listener = giveVoucherWidgetListener;
        }
    }

    /**
     * Sets the content view only after show(), and starts the countdown only when the widget
     * exists. The window is then fetched again and its width reset to the display width, as in the
     * constructor.
     */
    public void showDialog() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.show();
                if (this.widget != null) {
                    this.dialog.setContentView(this.widget);
                    this.widget.startCountDown();
                }
                this.window = this.dialog.getWindow();
                Display defaultDisplay = this.window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = this.window.getAttributes();
                attributes.width = defaultDisplay.getWidth();
                this.window.setAttributes(attributes);
            }
        }
    }

    @Override // com.baidu.chengpian.paymentmodule.view.listener.GiveVoucherWidgetListener
    public void onCancel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            if (this.listener != null) {
                this.listener.onCancel();
            }
            dismissDialog();
        }
    }

    /**
     * Runs only when the dialog is cancelled, for example by a touch outside it. A plain dismiss
     * does not trigger it.
     */
    public static class CancelListener implements DialogInterface.OnCancelListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public GiveVoucherDialog owner;

        public CancelListener(GiveVoucherDialog giveVoucherDialog) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] args = new Object[1];
                context.initArgs = args;
                args[0] = giveVoucherDialog;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.owner = giveVoucherDialog;
        }

        @Override // android.content.DialogInterface.OnCancelListener
        public void onCancel(DialogInterface dialogInterface) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, dialogInterface) == null) {
                // Logs a fixed message, then notifies the outside listener and stops the widget's
                // countdown.
                LogUtils2.log("代金券弹窗取消");
                if (GiveVoucherDialog.getListener(this.owner) != null) {
                    GiveVoucherDialog.getListener(this.owner).onCancel();
                }
                if (this.owner.widget != null) {
                    this.owner.widget.stopCountDown();
                }
            }
        }
    }

    /**
     * Handles the back key (KeyEvent.KEYCODE_BACK, value 4) by dismissing the dialog and reporting
     * a cancel. It returns true for every key, so the dialog's own key handling never runs.
     */
    public static class KeyListener implements DialogInterface.OnKeyListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public GiveVoucherDialog owner;

        public KeyListener(GiveVoucherDialog giveVoucherDialog) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] args = new Object[1];
                context.initArgs = args;
                args[0] = giveVoucherDialog;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.owner = giveVoucherDialog;
        }

        @Override // android.content.DialogInterface.OnKeyListener
        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
            InterceptResult invokeLIL;
            Interceptable interceptable = $ic;
            // A non-null result from the Interceptable supplies the return value in place of the
            // key handling below.
            if (interceptable == null || (invokeLIL = interceptable.invokeLIL(1048576, this, dialogInterface, i, keyEvent)) == null) {
                if (i == 4) {
                    // Uses dismiss rather than cancel, so CancelListener is skipped and onCancel
                    // is sent only from here, while DismissListener still stops the countdown.
                    this.owner.dialog.dismiss();
                    if (GiveVoucherDialog.getListener(this.owner) != null) {
                        GiveVoucherDialog.getListener(this.owner).onCancel();
                    }
                }
                return true;
            }
            return invokeLIL.booleanValue;
        }
    }

    /**
     * Stops the countdown on every dismissal path: give, widget cancel, back key, outside touch
     * and dismissDialog.
     */
    public static class DismissListener implements DialogInterface.OnDismissListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public GiveVoucherDialog owner;

        public DismissListener(GiveVoucherDialog giveVoucherDialog) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                Object[] args = new Object[1];
                context.initArgs = args;
                args[0] = giveVoucherDialog;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.owner = giveVoucherDialog;
        }

        @Override // android.content.DialogInterface.OnDismissListener
        public void onDismiss(DialogInterface dialogInterface) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048576, this, dialogInterface) == null) {
                if (this.owner.widget != null) {
                    this.owner.widget.stopCountDown();
                }
            }
        }
    }
}
