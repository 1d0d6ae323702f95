package app.qrcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.zxing.Result;

import java.net.URLEncoder;

import scan.ScanResult;

/**
 * The actions offered for one scanned code: searching for it, sharing it, or opening it.
 */
public abstract class ProductActionMenu {
    public static final String SEARCH_URL = "https://www.baidu.com/s?wd=";

    private final Activity activity;
    private final ScanResult product;
    private final Result rawResult;
    private AlertDialog dialog;

    public ProductActionMenu(Activity activity, ScanResult product, Result rawResult) {
        this.activity = activity;
        this.product = product;
        this.rawResult = rawResult;
    }

    public abstract void onActionSelected(int index);

    public Activity getActivity() {
        return activity;
    }

    public ScanResult getProduct() {
        return product;
    }

    public Result getRawResult() {
        return rawResult;
    }

    public CharSequence getResultText() {
        return product.getText();
    }

    /**
     * Lists the actions under the given labels; choosing one runs onActionSelected with its index.
     */
    public void show(int[] labels) {
        dismiss();
        CharSequence[] items = new CharSequence[labels.length];
        for (int i = 0; i < labels.length; i++) {
            items[i] = activity.getString(labels[i]);
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(product.getText())
                .setItems(items, (d, which) -> onActionSelected(which))
                .show();
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public void webSearch(String query) {
        openUrl(buildCustomSearchUrl(query));
    }

    public void shareByEmail(String contents) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_TEXT, contents);
        launchIntent(intent);
    }

    public void shareBySms(String contents) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", contents);
        launchIntent(intent);
    }

    public void openUrl(String url) {
        if (url == null) {
            return;
        }
        launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public String buildCustomSearchUrl(String text) {
        try {
            return SEARCH_URL + URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return SEARCH_URL + text;
        }
    }

    public void launchIntent(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
