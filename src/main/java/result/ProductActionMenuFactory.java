package result;

import android.app.Activity;

import com.google.zxing.Result;

import app.qrcode.ProductActionHandler;
import app.qrcode.ProductActionMenu;
import scan.ScanResult;

/**
 * Builds the action menu for a decoded code.
 */
public final class ProductActionMenuFactory {

    private ProductActionMenuFactory() {
    }

    public static ProductActionMenu create(Activity activity, Result rawResult) {
        return new ProductActionHandler(activity, new ScanResult(rawResult.getText()), rawResult);
    }
}
