/*
 * Shows one table of the current book in a full-screen web view and closes when the table is
 * tapped. The launcher packs table data, md5, sign, bucket number and file index into intent
 * extras, which getExtraData reads back. initViews loads a bundled HTML page, and its finish
 * callback starts StyleLoader in the background. StyleLoader reads the rtcs JSON for styles and
 * works out tableDir, then StyleInjector calls the page's window.buildDiv on the main thread with
 * every value encoded as a JavaScript literal.
 */
package com.baidu.chengpian.bdreader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.baidu.bdlayout.layout.entity.WKBook;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;

import ReaderServices.MainThreadHandler;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import component.toolkit.utils.FileUtils;

import book.BookManager;

import state.ReaderState;

import java.io.File;
import java.util.Map;

public class ReaderTableActivity extends BaseActivity implements TableWebView.LoadJSListener {
    public TableWebView webView;
    public String tableData;
    public String tableMd5;
    public String tableSign;
    public int bucketNumber;
    public int fileIndex;
    /**
     * style, baseStyle and tableDir are written on a background thread and read on the main
     * thread; they stay empty strings when nothing overwrites them.
     */
    public String style = "";
    public String baseStyle = "";
    public String tableDir = "";

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_reader_table;
    }

    @Override
    public void initViews() {
        super.initViews();

        RelativeLayout tableWebViewLayout = findViewById(R.id.table_web_view_layout);
        View headerHolder = findViewById(R.id.table_header_holder);
        // The header spacer takes the status bar height only when that height is positive;
        // otherwise the layout's own height stays.
        if (DensityUtils2.getStatusBarHeight(getApplicationContext()) > 0) {
            int navHeight = DensityUtils2.getStatusBarHeight(getApplicationContext());
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerHolder.getLayoutParams();
            layoutParams.height = navHeight;
        }
        webView = new TableWebView(this, this);
        RelativeLayout.LayoutParams WvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(WvLp);
        tableWebViewLayout.addView(webView);

        // Loading this page leads to onPageFinished, so table content is injected only after the
        // page that defines buildDiv exists.
        webView.loadUrl("file:///android_asset/table_button/tableButton.html");
    }

    @Override
    public void onTableParams(Map<String, String> params) {

    }

    @Override
    public void onTableTap() {
        finish();
    }

    @Override
    public void onPageFinished(WebView webView) {
        // File reads and JSON parsing run off the main thread.
        MainThreadHandler.runInBackground(new StyleLoader());
    }

    @Override
    public void getExtraData(Intent intent) {
        tableData = intent.getStringExtra("table_data");
        tableMd5 = intent.getStringExtra("table_md5");
        tableSign = intent.getStringExtra("table_sign");
        // Missing extras default to bucket 1 and file 1.
        bucketNumber = intent.getIntExtra("table_bucket_number", 1);
        fileIndex = intent.getIntExtra("table_file_index", 1);
    }

    // Type 1 or a book without a local path is read online; type 0 is always local.
    private boolean isOnlineReading(WenkuBook book) {
        // For example, mType 2 with an empty mPath reads online, while mType 2 with a path reads
        // locally.
        return !(book.mType == 0 || (book.mType != 1 && !TextUtils.isEmpty(book.mPath)));
    }

    private String readLocalRtcsContent(WenkuBook wenkuBook) {
        // With fileIndex 3 this reads <mPath>/rtcs/3.json.
        String rtcsContent = FileUtils.readFile(wenkuBook.mPath + File.separator + "rtcs" + File.separator + fileIndex + ".json");
        return rtcsContent;
    }

    private String readOnlineRtcsContent(WenkuBook wenkuBook) {
        // Online files sit under the reader's rtcs directory, then the book's mWkId, then
        // <fileIndex>.json.
        String content = FileUtils.readFile(ReaderSettings.getReaderDirByType("rtcs") + File.separator + wenkuBook.mWkId + File.separator + fileIndex + ".json");
        return content;
    }

    /**
     * Quotes the value as a JSON string literal and escapes U+2028 and U+2029, which older
     * JavaScript treats as line breaks inside string literals.
     */
    private static String toJsString(String value) {
        return JSON.toJSONString(value)
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Text that parses as JSON is embedded as that value, so {"a":1} becomes an object literal;
     * text such as abc fails to parse and is embedded as a quoted string.
     */
    private static String toJsValue(String json) {
        Object value;
        try {
            value = JSON.parse(json);
        } catch (Exception e) {
            value = json;
        }
        return JSON.toJSONString(value)
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    public static void startReaderTableActivity(Context context, String data, String md5, String sign, int bucketNumber, int fileIndex) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ReaderTableActivity.class);
        intent.putExtra("table_data", data);
        intent.putExtra("table_md5", md5);
        intent.putExtra("table_sign", sign);
        intent.putExtra("table_bucket_number", bucketNumber);
        intent.putExtra("table_file_index", fileIndex);
        DeviceUtils.prepareStartIntent(intent, context);
        context.startActivity(intent);
    }

    private class StyleLoader implements Runnable {

        @Override
        public void run() {
            WenkuBook book = BookManager.getInstance().getCurrentBook();
            // With no current book nothing is injected and the page stays as loaded.
            if (book == null) return;

            String rtcsContent = "";
            if (isOnlineReading(book)) {
                rtcsContent = readOnlineRtcsContent(book);
            } else {
                rtcsContent = readLocalRtcsContent(book);
            }

            try {
                // A missing or malformed file throws here, so style and baseStyle keep their
                // earlier values.
                style = JSON.parseObject(rtcsContent).getString("style");
                baseStyle = JSON.parseObject(rtcsContent).getString("baseStyle");
            } catch (Exception e) {
                e.printStackTrace();
            }

            WKBook state = ReaderState.currentWkBook;
            // Injection happens only when the current WKBook has a prefix URI.
            if (state != null && state.mFilePreUri != null) {
                if (state.mFilePreUri.startsWith("file://")) {
                    tableDir = ReaderState.currentWkBook.mFilePreUri;
                    tableDir = tableDir.replace("file://", "table://") + File.separator;
                }
                // WebView calls must run on the main thread, hence the hand-off.
                MainThreadHandler.runOnMainThread(new StyleInjector());
            }
        }
    }

    private class StyleInjector implements Runnable {

        @Override
        public void run() {
            // Empty tableData means there is nothing to draw, so no script runs.
            if (!TextUtils.isEmpty(tableData) && webView != null) {
                // String.valueOf turns a null md5, sign or dir into the text null. bucketNumber is
                // passed as a quoted string, followed by an empty string and the constant 1.
                String json_data = "javascript:window.buildDiv("
                        + toJsValue(tableData) + ", "
                        + toJsValue(style) + ", "
                        + toJsValue(baseStyle) + ", "
                        + toJsString(String.valueOf(tableMd5)) + ", "
                        + toJsString(String.valueOf(tableSign)) + ", '"
                        + bucketNumber + "', '', "
                        + toJsString(String.valueOf(tableDir)) + ", "
                        + "1);";

                webView.loadUrl(json_data);
            }
        }
    }
}
