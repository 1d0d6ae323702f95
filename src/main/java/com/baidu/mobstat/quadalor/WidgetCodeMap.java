/*
 * Keeps a lookup from Android widget simple class names (such as "TextView") to two-character
 * codes (such as "T5"), filled once when the eagerly created singleton is constructed.
 * populateCodes registers each pair through putCode inside its own try, so an entry whose class
 * cannot be resolved is skipped and passed to reportError. reportError writes it as a warning
 * through FullTraceLogger when that logger is enabled. getCode is the read side and returns null
 * for names never registered. As in the logger classes, a static Titan interceptor may answer any
 * method or take over construction, in which case the local map is not built.
 */
package com.baidu.mobstat.quadalor;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.webkit.WebViewFragment;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.VideoView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;
import java.util.Locale;

public class WidgetCodeMap {
    /**
     * Set by the static initializer; when it is non-null, each method asks it first, and a
     * non-null result replaces the local body.
     */
    public static Interceptable $ic = null;
    /**
     * Set once by the static initializer; getInstance returns it when no interceptor answers.
     */
    public static WidgetCodeMap instance;
    public transient FieldHolder $fh;
    /**
     * Keys are simple class names without a package, and values are the upper-cased codes; the map
     * is created in the constructor before anything is added.
     */
    public HashMap<String, String> codes;

    // Maps widget simple class names to short type codes; only filled once while empty.
    private void populateCodes() {
        Interceptable interceptable = $ic;
        // The size check means a repeat call adds nothing, even if some entries failed the first
        // time. It sits outside every try, so codes must already exist.
        if ((interceptable == null || interceptable.invokeV(65541, this) == null) && this.codes.size() == 0) {
            // Each entry has its own try because resolving a class literal or name can throw, for
            // example NoClassDefFoundError when a library class is absent. Catching Throwable lets
            // the remaining entries still register.
            try {
                // The code letter is the initial of the simple name, and the digit counts entries
                // sharing that letter in registration order, as with A0, A1 and A2 here; each code
                // appears once in the table.
                putCode(AutoCompleteTextView.class.getSimpleName(), "A0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ActionBar.class.getSimpleName(), "A1");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(AlertDialog.class.getSimpleName(), "A2");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(Button.class.getSimpleName(), "B0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(CheckBox.class.getSimpleName(), "C0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(CheckedTextView.class.getSimpleName(), "C1");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                // Looked up by name through reflection because it is not a public platform class;
                // where the name cannot be found, Class.forName throws ClassNotFoundException and
                // D0 is skipped.
                putCode(Class.forName("com.android.internal.policy.DecorView").getSimpleName(), "D0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(DrawerLayout.class.getSimpleName(), "D1");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(EditText.class.getSimpleName(), "E0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ExpandableListView.class.getSimpleName(), "E1");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(FrameLayout.class.getSimpleName(), "F0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                // This is the androidx Fragment; since keys are simple names, any class named
                // Fragment shares F1 on lookup.
                putCode(Fragment.class.getSimpleName(), "F1");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(Gallery.class.getSimpleName(), "G0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(GridView.class.getSimpleName(), "G1");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(HorizontalScrollView.class.getSimpleName(), "H0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ImageButton.class.getSimpleName(), "I0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ImageSwitcher.class.getSimpleName(), "I1");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ImageView.class.getSimpleName(), "I2");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(LinearLayout.class.getSimpleName(), "L0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ListView.class.getSimpleName(), "L1");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ListFragment.class.getSimpleName(), "L2");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(MultiAutoCompleteTextView.class.getSimpleName(), "M0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(NestedScrollView.class.getSimpleName(), "N0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ProgressBar.class.getSimpleName(), "P0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                // R digits follow registration order, not alphabetical order: RelativeLayout (R3)
                // is registered before RecyclerView (R4).
                putCode(RadioButton.class.getSimpleName(), "R0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(RadioGroup.class.getSimpleName(), "R1");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(RatingBar.class.getSimpleName(), "R2");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(RelativeLayout.class.getSimpleName(), "R3");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(RecyclerView.class.getSimpleName(), "R4");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ScrollView.class.getSimpleName(), "S0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                // This is the androidx SearchView; a platform widget with the same simple name
                // would receive the same S1 code on lookup.
                putCode(SearchView.class.getSimpleName(), "S1");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(SeekBar.class.getSimpleName(), "S2");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(Spinner.class.getSimpleName(), "S3");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(Switch.class.getSimpleName(), "S4");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(SurfaceView.class.getSimpleName(), "S5");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                // SwipeRefreshLayout, like NestedScrollView, DrawerLayout, RecyclerView and
                // ViewPager, comes from an androidx library; each is resolved through its class
                // literal inside its own try.
                putCode(SwipeRefreshLayout.class.getSimpleName(), "S6");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(TabHost.class.getSimpleName(), "T0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(TableLayout.class.getSimpleName(), "T1");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(TableRow.class.getSimpleName(), "T2");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(TabWidget.class.getSimpleName(), "T3");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(TextSwitcher.class.getSimpleName(), "T4");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(TextView.class.getSimpleName(), "T5");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                // Toast and AlertDialog are not View subclasses, yet they share this table with
                // the widgets.
                putCode(Toast.class.getSimpleName(), "T6");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ToggleButton.class.getSimpleName(), "T7");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(TextureView.class.getSimpleName(), "T8");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                // T9 uses the last single digit available for the letter T.
                putCode(Toolbar.class.getSimpleName(), "T9");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                // View and ViewGroup are matched only by their exact simple names, not as base
                // classes of the other widgets.
                putCode(View.class.getSimpleName(), "V0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ViewGroup.class.getSimpleName(), "V1");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ViewStub.class.getSimpleName(), "V2");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(VideoView.class.getSimpleName(), "V3");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ViewSwitcher.class.getSimpleName(), "V4");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ViewFlipper.class.getSimpleName(), "V5");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                putCode(ViewPager.class.getSimpleName(), "V6");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                // WebView and WebViewFragment (W1) are separate keys even though one name begins
                // with the other, because lookup compares whole strings.
                putCode(WebView.class.getSimpleName(), "W0");
            } catch (Throwable e) {
                reportError(e);
            }
            try {
                // This is the final entry; after it, the map holds every pair whose class
                // resolved.
                putCode(WebViewFragment.class.getSimpleName(), "W1");
            } catch (Throwable e) {
                reportError(e);
            }
        }
    }

    /**
     * Exact-match lookup: getCode("TextView") gives "T5", while a subclass with its own simple
     * name gives null. A null argument also gives null, since null and empty keys are never
     * stored.
     */
    public String getCode(String name) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // An interceptor result replaces the table lookup entirely.
            InterceptResult result = interceptable.invokeL(1048576, this, name);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return this.codes.get(name);
    }

    private void putCode(String name, String code) {
        Interceptable interceptable = $ic;
        // Null or empty names are rejected and an existing key is never overwritten, so the first
        // code registered for a simple name wins.
        if ((interceptable == null || interceptable.invokeLL(65539, this, name, code) == null) && !TextUtils.isEmpty(name) && !this.codes.containsKey(name)) {
            // Locale.ENGLISH keeps the upper-casing independent of the device locale; the codes
            // passed here are already upper case, so they are stored unchanged.
            this.codes.put(name, code.toUpperCase(Locale.ENGLISH));
        }
    }

    // The Titan hotfix runtime may take over class initialization.
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1455169196, "Lcom/baidu/mobstat/quadalor/f;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1455169196, "Lcom/baidu/mobstat/quadalor/f;");
                        // Skips creating the instance, so the map is not built locally and
                        // getInstance depends on the interceptor.
                        break init;
                    }
                }
            }
            // Constructing here runs populateCodes during class initialization, so the table is
            // complete before getInstance first returns.
            instance = new WidgetCodeMap();
        }
    }

    /**
     * When the interceptor sets bit 1 in the context flag, it runs the constructor body itself,
     * and neither the map nor its entries are created here.
     */
    private WidgetCodeMap() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Must come before populateCodes, whose size() check runs outside any try.
        this.codes = new HashMap<>();
        populateCodes();
    }

    /**
     * Logs only error.toString(), which holds the class name and message but not the stack trace.
     * isLoggable is checked here and again inside the logger's own write path.
     */
    private void reportError(Throwable error) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(65540, this, error) == null) && FullTraceLogger.getInstance().isLoggable()) {
            // Uses warn priority 5, so AbstractLogger.minLevel must also be at or below 5 for it
            // to print.
            FullTraceLogger.getInstance().logWarn(error.toString());
        }
    }

    public static WidgetCodeMap getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (WidgetCodeMap) result.objValue;
            }
        }
        // Returns the instance built during class initialization when no interceptor answers.
        return instance;
    }
}
