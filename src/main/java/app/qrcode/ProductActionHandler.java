/*
 * Product action menu for a scan result that maps a selected menu index to web search, email
 * share, SMS share or a custom product search. The static initializer fills the label table unless
 * a Titan class-init interceptor takes over. Construction routes through interceptInit, so a
 * hotfix can replace the superclass arguments and the constructor body. onActionSelected can
 * likewise be fully replaced when $ic returns a non-null result.
 */
package app.qrcode;

import android.app.Activity;

import com.baidu.chengpian.qrcodeservicecomponent.R;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.zxing.Result;

import scan.ScanResult;

public final class ProductActionHandler extends ProductActionMenu {

    /**
     * Button labels in menu order: entry i matches case i in onActionSelected, so reordering one
     * requires reordering the other.
     */
    public static int[] actionLabels;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-2007208529, "Lvb/c;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // When flag bit 1 is set, the interceptor owns class init and its post-clinit hook
                // runs instead, so actionLabels is not assigned on this branch.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-2007208529, "Lvb/c;");
                } else {
                    actionLabels = new int[]{R.string.button_web_search, R.string.button_share_by_email,
                            R.string.button_share_by_sms, R.string.button_custom_product_search};
                }
            } else {
                actionLabels = new int[]{R.string.button_web_search, R.string.button_share_by_email,
                        R.string.button_share_by_sms, R.string.button_custom_product_search};
            }
        } else {
            actionLabels = new int[]{R.string.button_web_search, R.string.button_share_by_email,
                    R.string.button_share_by_sms, R.string.button_custom_product_search};
        }
    }

    public ProductActionHandler(Activity activity,
                                ScanResult scan,
                                Result handler) {
        // interceptInit must run before super(), and Java only allows that inside an argument
        // expression, hence the delegating constructor.
        this(interceptInit(activity, scan, handler), activity, scan, handler);
    }

    // A non-null context means the hotfix supplied the superclass arguments and runs the body itself
    private ProductActionHandler(InitContext context,
                                 Activity activity,
                                 ScanResult scan,
                                 Result handler) {
        // With a context, each superclass argument comes from callArgs in the same order as the
        // public constructor's parameters: activity, scan, handler.
        super(context != null ? (Activity) context.callArgs[0] : activity,
                context != null ? (ScanResult) context.callArgs[1] : scan,
                context != null ? (Result) context.callArgs[2] : handler);
        if (context != null) {
            context.thisArg = this;
            $ic.invokeInitBody(65537, context);
        }
    }

    /**
     * Returns a context only when the interceptor sets flag bit 1. Otherwise it returns null, and
     * the caller's own arguments and plain constructor path are used.
     */
    private static InitContext interceptInit(Activity activity, ScanResult scan, Result handler) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{activity, scan, handler};
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                return context;
            }
        }
        return null;
    }

    @Override
    public void onActionSelected(int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048576, this, index) != null) {
            return;
        }
        // The product text is read for every index. An index outside 0 to 3 matches no case and
        // does nothing.
        String contents = getProduct().getText();
        switch(index) {
        case 0:
            webSearch(contents);
            break;
        case 1:
            shareByEmail(contents);
            break;
        case 2:
            shareBySms(contents);
            break;
        case 3:
            // Only index 3 turns the text into a URL before opening it; the other cases pass the
            // raw text through.
            openUrl(buildCustomSearchUrl(contents));
            break;
        }
    }

}
