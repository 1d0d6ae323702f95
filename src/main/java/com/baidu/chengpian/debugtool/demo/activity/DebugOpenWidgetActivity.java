package com.baidu.chengpian.debugtool.demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.chengpian.wkappwidgetbusiness.provider.ImageCarouselWidgetProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Debug screen for the image carousel widget: chooses the images it shows (preset URLs, custom URLs
 * or pictures from the gallery) and how often it switches.
 */
public class DebugOpenWidgetActivity extends Activity {

    public static final int REQUEST_PICK_IMAGE = 1001;

    public final List<String> customUrls = new ArrayList<>();
    public final List<String> galleryPaths = new ArrayList<>();
    public LinearLayout customUrlContainer;
    public LinearLayout galleryPathContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        RadioGroup sourceGroup = new RadioGroup(this);
        sourceGroup.setOrientation(RadioGroup.HORIZONTAL);
        RadioButton networkButton = new RadioButton(this);
        networkButton.setId(View.generateViewId());
        networkButton.setText("网络图片");
        RadioButton galleryButton = new RadioButton(this);
        galleryButton.setId(View.generateViewId());
        galleryButton.setText("相册图片");
        sourceGroup.addView(networkButton);
        sourceGroup.addView(galleryButton);
        root.addView(sourceGroup);

        LinearLayout networkPanel = new LinearLayout(this);
        networkPanel.setOrientation(LinearLayout.VERTICAL);
        Button presetButton = new Button(this);
        presetButton.setText("使用默认图片");
        presetButton.setOnClickListener(new ArrayClickListener(this, ImageCarouselWidgetProvider.defaultUrls));
        networkPanel.addView(presetButton);
        EditText urlEdit = new EditText(this);
        urlEdit.setHint("图片地址");
        urlEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        networkPanel.addView(urlEdit);
        Button addUrlButton = new Button(this);
        addUrlButton.setText("添加地址");
        addUrlButton.setOnClickListener(new EditTextClickListener(this, urlEdit));
        networkPanel.addView(addUrlButton);
        customUrlContainer = new LinearLayout(this);
        customUrlContainer.setOrientation(LinearLayout.VERTICAL);
        networkPanel.addView(customUrlContainer);
        root.addView(networkPanel);

        LinearLayout galleryPanel = new LinearLayout(this);
        galleryPanel.setOrientation(LinearLayout.VERTICAL);
        galleryPanel.setVisibility(View.GONE);
        Button pickButton = new Button(this);
        pickButton.setText("选择图片");
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        });
        galleryPanel.addView(pickButton);
        galleryPathContainer = new LinearLayout(this);
        galleryPathContainer.setOrientation(LinearLayout.VERTICAL);
        galleryPanel.addView(galleryPathContainer);
        root.addView(galleryPanel);

        sourceGroup.setOnCheckedChangeListener(new ViewCheckedChangeListener(networkPanel, galleryPanel));
        sourceGroup.check(networkButton.getId());

        long interval = ImageCarouselWidgetProvider.getIntervalMs(this);
        EditText intervalEdit = new EditText(this);
        intervalEdit.setHint("切换间隔（秒）");
        intervalEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        intervalEdit.setText(String.valueOf(interval / 1000));
        root.addView(intervalEdit);
        Button intervalButton = new Button(this);
        intervalButton.setText("应用间隔");
        intervalButton.setOnClickListener(new EditValueClickListener(this, intervalEdit, interval));
        root.addView(intervalButton);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        String path = uri.toString();
        if (galleryPaths.contains(path)) {
            return;
        }
        galleryPaths.add(path);
        addRow(galleryPathContainer, path, new LabelClickListener(this, path, galleryPathContainer));
        applyUrls(galleryPaths);
    }

    public final void addRow(LinearLayout container, String text, View.OnClickListener removeListener) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView label = new TextView(this);
        label.setText(text);
        row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button remove = new Button(this);
        remove.setText("移除");
        remove.setOnClickListener(removeListener);
        row.addView(remove);
        container.addView(row);
    }

    public final void applyUrls(List<String> urls) {
        ImageCarouselWidgetProvider.setCustomUrls(this, urls.toArray(new String[0]));
    }

    /** Removes the row that holds the clicked button from the container. */
    public static void removeRow(LinearLayout container, View clicked) {
        View row = clicked;
        while (row != null && row.getParent() != container) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        if (row != null) {
            container.removeView(row);
        }
    }

    public static void onApplyImageUrlsClicked(DebugOpenWidgetActivity activity, String[] items, View v) {
        activity.customUrls.clear();
        activity.customUrls.addAll(Arrays.asList(items));
        activity.customUrlContainer.removeAllViews();
        for (String url : items) {
            activity.addRow(activity.customUrlContainer, url,
                    new OpenWidgetClickListener(activity, url, activity.customUrlContainer));
        }
        activity.applyUrls(activity.customUrls);
        Toast.makeText(activity, "已应用 " + items.length + " 张图片", Toast.LENGTH_SHORT).show();
    }

    public static void onAddCustomUrlClicked(DebugOpenWidgetActivity activity, EditText editText, View v) {
        String url = editText.getText().toString().trim();
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "请输入图片地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!activity.customUrls.contains(url)) {
            activity.customUrls.add(url);
            activity.addRow(activity.customUrlContainer, url,
                    new OpenWidgetClickListener(activity, url, activity.customUrlContainer));
            activity.applyUrls(activity.customUrls);
        }
        editText.setText("");
    }

    public static void onApplyIntervalClicked(DebugOpenWidgetActivity activity, EditText editText, long time, View v) {
        long ms = time;
        String text = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            try {
                ms = Long.parseLong(text) * 1000L;
            } catch (NumberFormatException e) {
                Toast.makeText(activity, "不是数字：" + text, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ImageCarouselWidgetProvider.setIntervalMs(activity, ms);
        Toast.makeText(activity, "切换间隔 " + ms + " 毫秒", Toast.LENGTH_SHORT).show();
    }

    public static void onRemoveGalleryPathRowClicked(DebugOpenWidgetActivity activity, String label,
                                                     LinearLayout container, View v) {
        activity.galleryPaths.remove(label);
        removeRow(container, v);
        activity.applyUrls(activity.galleryPaths);
    }

    public static void onRemoveCustomUrlRowClicked(DebugOpenWidgetActivity activity, String text,
                                                   LinearLayout container, View v) {
        activity.customUrls.remove(text);
        removeRow(container, v);
        activity.applyUrls(activity.customUrls);
    }

    /** Shows the first panel when the group's first button is checked, else the second. */
    public static void onImageSourceChanged(View firstView, View secondView, RadioGroup group, int checkedId) {
        boolean first = group.getChildCount() > 0 && group.getChildAt(0).getId() == checkedId;
        firstView.setVisibility(first ? View.VISIBLE : View.GONE);
        secondView.setVisibility(first ? View.GONE : View.VISIBLE);
    }
}
