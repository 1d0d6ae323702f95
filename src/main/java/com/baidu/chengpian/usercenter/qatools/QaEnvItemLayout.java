/*
 * Renders one QA environment row: a title, the current address, a spinner of Base64-decoded
 * candidate addresses, and a text field with an apply button. setData must run after construction
 * to fill the spinner and set the default address and type. Spinner picks, the Done action and the
 * apply button all write into applyEnvTv, which getApplayEnv later reads back, falling back to
 * defaultUrl when it is empty.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.usercenter.R;

import java.util.ArrayList;
import java.util.List;

public class QaEnvItemLayout extends RelativeLayout implements View.OnClickListener {

    public WKTextView envTitle;
    public WKTextView currentEnvTv;
    public Spinner envSpinner;
    public WKTextView applyEnvTv;
    public EditText applyEnvEt;
    public View applyEnvBt;
    public View applyEnvEtContainer;

    public String defaultUrl;
    public static final String TYPE_NA_SERVER_ENV = "na_server";
    public static final String TYPE_H5_ENV = "tanbi";
    public static final String TYPE_PASS_ENV = "pass";
    public static final String TYPE_WALLET_ENV = "wallet";

    /**
     * Set by setData; TYPE_NA_SERVER_ENV adds the trailing slash in getApplayEnv and its own
     * prefilled edit text, while TYPE_H5_ENV prefills the edit text with defaultUrl.
     */
    public String envType;
    public Context context;

    /**
     * Field initializers run after super() and before the constructor calls initView, so both
     * listeners exist when initView attaches them to applyEnvEt.
     */
    public View.OnTouchListener mOnTouchListener = new TouchListener(this);
    public TextView.OnEditorActionListener mOnEditorActionListener = new EditorActionListener(this);

    public QaEnvItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public QaEnvItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Accessors used by the input listeners.
     */
    public static WKTextView getApplyEnvTv(QaEnvItemLayout layout) {
        return layout.applyEnvTv;
    }

    public static EditText getApplyEnvEt(QaEnvItemLayout layout) {
        return layout.applyEnvEt;
    }

    /**
     * The click handler casts context to Activity, so this view must be created with an Activity
     * context.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.activity_qa_item_tools, this);
        this.context = context;
        envTitle = (WKTextView) findViewById(R.id.env_title);
        currentEnvTv = (WKTextView) findViewById(R.id.h5_url_current_env_tv);
        envSpinner = (Spinner) findViewById(R.id.h5_env_spnner);
        applyEnvTv = (WKTextView) findViewById(R.id.h5_url_applay_env_tv);
        applyEnvEt = (EditText) findViewById(R.id.h5_url_applay_env_et);
        applyEnvEtContainer = findViewById(R.id.h5_applay_env_et);
        applyEnvBt = findViewById(R.id.h5_applay_env_bt);
        applyEnvEt.setOnEditorActionListener(mOnEditorActionListener);
        applyEnvEt.setOnTouchListener(mOnTouchListener);
        applyEnvBt.setOnClickListener(this);
    }


    /**
     * Reads the applied address from applyEnvTv, never from the edit field, so typed text counts
     * only after Done or the apply button has copied it.
     */
    public String getApplayEnv() {
        String url;
        if (!TextUtils.isEmpty(applyEnvTv.getText())) {
            url = applyEnvTv.getText().toString();
            LogUtils2.log("----config-env--url:" + url);
            // Example: for TYPE_NA_SERVER_ENV, "abc:8080" becomes "abc:8080/" while "abc/" is
            // kept.
            if (TYPE_NA_SERVER_ENV.equals(envType) && !"/".equals(url.substring(url.length() - 1))) {
                url += "/";
            }
            LogUtils2.log("----config-env--url2:" + url);
        } else {
            url = defaultUrl;
        }
        // Overwrites the suffixed text that setData placed in currentEnvTv.
        currentEnvTv.setText(url);
        return url;
    }

    /**
     * 生成Spinner对象
     */
    public void setData(String envTitle, String defaultUrl, List<String> data, String envType) {
        final List<String> values = decodeBase64List(data);
        this.envType = envType;
        this.defaultUrl = defaultUrl;
        this.envTitle.setText(envTitle);
        this.currentEnvTv.setText(defaultUrl + " (当前地址)");

        if (TYPE_NA_SERVER_ENV.equals(this.envType)) {
            this.applyEnvEt.setText("http://qa-env-test.example:");
        } else if (TYPE_H5_ENV.equals(this.envType)) {
            this.applyEnvEt.setText(defaultUrl);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context,
                android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        envSpinner.setAdapter(adapter);
        envSpinner.setOnItemSelectedListener(new SpinnerListener());
        envSpinner.setAdapter(adapter);
        // Selecting the entry equal to defaultUrl makes SpinnerListener copy it into applyEnvTv;
        // with duplicate entries each match is selected in turn, so the last one stays selected.
        for (int i = 0; i < values.size(); i++) {
            if (defaultUrl.equals(values.get(i))) {
                envSpinner.setSelection(i, true);
            }
        }
    }

    /**
     * Decodes each entry with Base64.DEFAULT into a String in the platform charset, keeping order;
     * an empty list yields an empty list.
     */
    public final List<String> decodeBase64List(List<String> data) {
        List<String> envList = new ArrayList<>();
        for (String encoded : data) {
            envList.add(new String(Base64.decode(encoded, Base64.DEFAULT)));
        }
        return envList;
    }

    public class SpinnerListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String url = parent.getItemAtPosition(position).toString();
            // Empty entries are ignored so a blank item never clears the address already applied.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            applyEnvTv.setText(url);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Uses the focused view's window token; does nothing when no view has focus or the token or
     * service is missing.
     */
    public static void hideInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        if (v != null) {
            IBinder binder = v.getWindowToken();
            if (imm != null && binder != null) {
                imm.hideSoftInputFromWindow(binder, 0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the apply button is handled: its trimmed text becomes the applied address, then the
        // keyboard and cursor hide until the next touch.
        if (v.getId() == R.id.h5_applay_env_bt) {
            applyEnvTv.setText(applyEnvEt.getText().toString().trim());
            hideInputMethod((Activity) context);
            hideInputExecute();
        }
    }

    public void hideInputExecute() {
        if (applyEnvEt.isCursorVisible()) {
            applyEnvEt.setCursorVisible(false);
        }

    }

    /**
     * Runs on each touch-down on the edit field: restores the cursor, focuses the field, then asks
     * for the keyboard.
     */
    public void showInputMethod() {
        if (applyEnvEt != null) {
            applyEnvEt.setCursorVisible(true);
            applyEnvEt.requestFocus();
            // 显示软键盘
            InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMgr != null) {
                inputMgr.showSoftInput(applyEnvEt, 0);
            }
        }
    }


    /**
     * Leaves only the title, current address and spinner for choosing an address.
     */
    public void hideET() {
        applyEnvEtContainer.setVisibility(GONE);
        applyEnvEt.setVisibility(GONE);
        applyEnvBt.setVisibility(GONE);
    }
}
