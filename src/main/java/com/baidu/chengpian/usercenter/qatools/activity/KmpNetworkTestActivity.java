package com.baidu.chengpian.usercenter.qatools.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * KMP network test page: sends a GET, a form POST or a JSON POST through {@link KmpNetworkHelper}
 * to the URL typed in, with "key=value" lines as parameters, and shows each answer.
 */
public class KmpNetworkTestActivity extends Activity {

    public EditText urlEdit;
    public EditText paramsEdit;
    public TextView getResultView;
    public TextView postResultView;
    public TextView postJsonResultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        urlEdit = new EditText(this);
        urlEdit.setHint("URL");
        root.addView(urlEdit);
        paramsEdit = new EditText(this);
        paramsEdit.setHint("key=value, one a line");
        paramsEdit.setMinLines(3);
        root.addView(paramsEdit);

        Button getButton = new Button(this);
        getButton.setText("GET");
        getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUrl()) {
                    getResultView.setText("…");
                    KmpNetworkHelper.INSTANCE.get(url(), params(), new KmpNetworkGetResultListener(KmpNetworkTestActivity.this));
                }
            }
        });
        root.addView(getButton);
        getResultView = new TextView(this);
        root.addView(getResultView);

        Button postButton = new Button(this);
        postButton.setText("POST");
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUrl()) {
                    postResultView.setText("…");
                    KmpNetworkHelper.INSTANCE.post(url(), params(), new KmpNetworkPostResultListener(KmpNetworkTestActivity.this));
                }
            }
        });
        root.addView(postButton);
        postResultView = new TextView(this);
        root.addView(postResultView);

        Button postJsonButton = new Button(this);
        postJsonButton.setText("POST JSON");
        postJsonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkUrl()) {
                    postJsonResultView.setText("…");
                    KmpNetworkHelper.INSTANCE.postJson(url(), params(),
                            new KmpNetworkPostJsonResultListener(KmpNetworkTestActivity.this));
                }
            }
        });
        root.addView(postJsonButton);
        postJsonResultView = new TextView(this);
        root.addView(postJsonResultView);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
    }

    public String url() {
        return urlEdit.getText().toString().trim();
    }

    public boolean checkUrl() {
        if (TextUtils.isEmpty(url())) {
            urlEdit.setError("URL?");
            return false;
        }
        return true;
    }

    /** The "key=value" lines of the parameter field; lines without "=" are left out. */
    public Map<String, Object> params() {
        Map<String, Object> params = new LinkedHashMap<>();
        for (String line : paramsEdit.getText().toString().split("\n")) {
            int index = line.indexOf('=');
            if (index > 0) {
                params.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
            }
        }
        return params;
    }

    public static void bridgeShowGetResult(KmpNetworkTestActivity activity, String result) {
        activity.getResultView.setText(result);
    }

    public static void bridgeShowPostResult(KmpNetworkTestActivity activity, String result) {
        activity.postResultView.setText(result);
    }

    public static void bridgeShowPostJsonResult(KmpNetworkTestActivity activity, String result) {
        activity.postJsonResultView.setText(result);
    }
}
