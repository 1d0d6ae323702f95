/*
 * Shows a reader header strip with a title, a clock and a battery gauge, and keeps the clock and
 * gauge current from system broadcasts. Each constructor normally ends in init(), which inflates
 * the layout, looks up the three child views and starts a PhoneStateManager that listens for
 * TIME_TICK and BATTERY_CHANGED. PhoneStateListener receives those events and calls back through
 * the public static bridge methods, which forward to the private setters. The last battery level
 * is kept in batteryLevel so refreshBackground can redraw the gauge in the current theme colors.
 * Listening stops on detach, and removePhoneListener both stops the manager and drops it.
 */
package com.baidu.chengpian.bdreader.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import readertheme.BackgroundColorProvider;
import com.baidu.bdlayout.ui.widget.YueduText;
import com.baidu.chengpian.bdreader.ui.manager.PhoneStateManager;
import com.baidu.chengpian.reader.R;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import session.ReaderSession;
import theme.ThemeManager;

public class BDReaderHeaderView extends FrameLayout {
    /**
     * The constructors and instance methods check this shared interceptor, but the static bridges
     * do not; while it is null, every checked body runs as written.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Last level delivered by a BATTERY_CHANGED event, and negative while charging. It stays 0
     * until the first event arrives, so calling refreshBackground before then draws a gauge with
     * zero progress.
     */
    public float batteryLevel;
    /**
     * These three views are assigned only in init(), so they stay null when a constructor hands
     * its body to the interceptor and returns before calling init().
     */
    public ProgressBar batteryProgress;
    /**
     * This is null after removePhoneListener, and both removePhoneListener and
     * onDetachedFromWindow check for that before using it.
     */
    public PhoneStateManager phoneStateManager;
    public YueduText timeView;
    public YueduText titleView;

    /**
     * Offers construction to the interceptor first. If the interceptor sets bit 1 of the flag, it
     * runs the body and init() is skipped; otherwise the view inflates its children and starts
     * listening.
     */
    public BDReaderHeaderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet, i};
            interceptable.invokeUnInit(65538, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                // A Titan hotfix has taken over the constructor body
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        init();
    }

    /**
     * These public static bridges let PhoneStateListener reach the private setters and the
     * batteryLevel field from outside the class. They forward the call directly, with no
     * interceptor check.
     */
    public static void applyBatteryProgress(BDReaderHeaderView bDReaderHeaderView, float f) {
        bDReaderHeaderView.setBatteryProgress(f);
    }

    public static void applyTimeText(BDReaderHeaderView bDReaderHeaderView, CharSequence charSequence) {
        bDReaderHeaderView.setTimeText(charSequence);
    }

    public static float getBatteryLevel(BDReaderHeaderView bDReaderHeaderView) {
        return bDReaderHeaderView.batteryLevel;
    }

    private void init() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65543, this) == null) {
            // When MagiRain.interceptMethod returns true, doElseIfBody runs instead and the method
            // returns early. Every instance method below follows the same pattern, so here nothing
            // is inflated and no listening starts.
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/BDReaderHeaderView", "init", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Inflating with this view as the root attaches the layout's views to this FrameLayout
            // and returns this view, so the findViewById lookups search the new children.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.bdreader_header_view, this);
            this.titleView = (YueduText) inflate.findViewById(R.id.bdreader_title_textview);
            this.timeView = (YueduText) inflate.findViewById(R.id.bdreader_time_textview);
            this.batteryProgress = (ProgressBar) inflate.findViewById(R.id.bdreader_battery_progressbar);
            // The listener holds this view and routes both actions back into it. The actions and
            // the listener are set on the manager before startListening is called.
            PhoneStateManager phoneStateManager = new PhoneStateManager(getContext());
            this.phoneStateManager = phoneStateManager;
            phoneStateManager.addIntentAction("android.intent.action.TIME_TICK");
            this.phoneStateManager.addIntentAction("android.intent.action.BATTERY_CHANGED");
            this.phoneStateManager.addOnPhoneStateChangedListener(new PhoneStateListener(this));
            this.phoneStateManager.startListening();
        }
    }

    /**
     * Stores the level and returns it unchanged. PhoneStateListener stores the level first and
     * then reads it back through getBatteryLevel before applying it.
     */
    public static float setBatteryLevel(BDReaderHeaderView bDReaderHeaderView, float f) {
        bDReaderHeaderView.batteryLevel = f;
        return f;
    }

    /**
     * Chooses three drawables for the current look: a background used while charging, a background
     * used otherwise, and the progress fill. Night mode takes precedence over the theme index.
     */
    private void setBatteryProgress(float f) {
        // Whatever their names, these locals hold the charging background, the normal background
        // and the progress fill for whichever look is chosen.
        int bdreader_battery_charge_night;
        int bdreader_battery_night;
        int color;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeF(65544, this, f) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Float.valueOf(f)}, "com/baidu/chengpian/bdreader/ui/BDReaderHeaderView", "setBatteryProgress", "V", "F")) {
                MagiRain.doElseIfBody();
                return;
            }
            Resources resources = getResources();
            if (ReaderThemeConfig.nightMode) {
                bdreader_battery_charge_night = R.drawable.bdreader_battery_charge_night;
                bdreader_battery_night = R.drawable.bdreader_battery_night;
                color = R.drawable.bdreader_battery_drawable_night;
            } else {
                // Theme index 1 picks the yellow set, 2 pink, 3 green and 4 black. Any other
                // index, such as 0 or 5, falls through to the white set.
                int b = ThemeManager.getInstance().getThemeIndex();
                if (b == 1) {
                    bdreader_battery_charge_night = R.drawable.bdreader_battery_charge_yellow;
                    bdreader_battery_night = R.drawable.bdreader_battery_yellow;
                    color = R.drawable.bdreader_battery_drawable_yellow;
                } else if (b == 2) {
                    bdreader_battery_charge_night = R.drawable.bdreader_battery_charge_pink;
                    bdreader_battery_night = R.drawable.bdreader_battery_pink;
                    color = R.drawable.bdreader_battery_drawable_pink;
                } else if (b == 3) {
                    bdreader_battery_charge_night = R.drawable.bdreader_battery_charge_green;
                    bdreader_battery_night = R.drawable.bdreader_battery_green;
                    color = R.drawable.bdreader_battery_drawable_green;
                } else if (b != 4) {
                    bdreader_battery_charge_night = R.drawable.bdreader_battery_charge_white;
                    bdreader_battery_night = R.drawable.bdreader_battery_white;
                    color = R.drawable.bdreader_battery_drawable_white;
                } else {
                    bdreader_battery_charge_night = R.drawable.bdreader_battery_charge_black;
                    bdreader_battery_night = R.drawable.bdreader_battery_black;
                    color = R.drawable.bdreader_battery_drawable_black;
                }
            }
            Drawable batteryDrawable = resources.getDrawable(color);
            // A negative level means the battery is charging
            if (f < 0.0f) {
                // While charging, the fill is removed and the progress value is left as it was, so
                // the bar shows the charging background with no fill.
                this.batteryProgress.setBackgroundResource(bdreader_battery_charge_night);
                this.batteryProgress.setProgressDrawable(null);
                return;
            }
            this.batteryProgress.setBackgroundResource(bdreader_battery_night);
            this.batteryProgress.setProgressDrawable(batteryDrawable);
            // The cast truncates toward zero, so a level of 57.8 sets progress 57. This code does
            // not set the bar's maximum.
            this.batteryProgress.setProgress((int) f);
        }
    }

    private void setTimeText(CharSequence charSequence) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65545, this, charSequence) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{charSequence}, "com/baidu/chengpian/bdreader/ui/BDReaderHeaderView", "setTimeText", "V", "Ljava/lang/CharSequence;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.timeView.setText(charSequence);
        }
    }

    public void refreshBackground() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/BDReaderHeaderView", "refreshBackground", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // In xreader mode its own background color is used; otherwise BackgroundColorProvider
            // supplies the color resource.
            setBackgroundColor(ReaderSession.xreaderMode ? getResources().getColor(R.color.reader_xreader_background) : getResources().getColor(BackgroundColorProvider.getBackgroundColorRes()));
            // Re-applying the stored level redraws the gauge with the drawables for the current
            // night mode or theme index, without waiting for the next battery event.
            setBatteryProgress(this.batteryLevel);
        }
    }

    public void removePhoneListener() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/BDReaderHeaderView", "removePhoneListener", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Stopping the manager and then clearing the field makes repeated calls, and any later
            // onDetachedFromWindow, skip the manager entirely.
            PhoneStateManager phoneStateManager = this.phoneStateManager;
            if (phoneStateManager != null) {
                phoneStateManager.stopListening();
                this.phoneStateManager = null;
            }
        }
    }

    public void resetTypeface() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/BDReaderHeaderView", "resetTypeface", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.titleView.setNormalText();
            this.timeView.setNormalText();
        }
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/BDReaderHeaderView", "onDetachedFromWindow", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Unlike removePhoneListener, this stops the manager but keeps it, so the field is
            // still non-null after detaching.
            super.onDetachedFromWindow();
            PhoneStateManager phoneStateManager = this.phoneStateManager;
            if (phoneStateManager != null) {
                phoneStateManager.stopListening();
            }
        }
    }

    public void setTextColor(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048580, this, i) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(i)}, "com/baidu/chengpian/bdreader/ui/BDReaderHeaderView", "setTextColor", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Title and clock are set to the same color here; the battery gauge is left alone and
            // takes its look from setBatteryProgress.
            this.titleView.setTextColor(i);
            this.timeView.setTextColor(i);
        }
    }

    /**
     * Only the title changes here; the clock text comes from TIME_TICK events through
     * applyTimeText.
     */
    public void setTitleText(CharSequence charSequence) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, charSequence) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{charSequence}, "com/baidu/chengpian/bdreader/ui/BDReaderHeaderView", "setTitleText", "V", "Ljava/lang/CharSequence;")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.titleView.setText(charSequence);
        }
    }

    /**
     * Same interceptor check as the three-argument constructor, under its own id and with only
     * this overload's arguments.
     */
    public BDReaderHeaderView(Context context) {
        super(context);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        init();
    }

    /**
     * Same interceptor check as the three-argument constructor, under its own id and with only
     * this overload's arguments.
     */
    public BDReaderHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attributeSet};
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        init();
    }
}
