/*
 * Shows a disclaimer popup with a title and one or more paragraphs, all read from the fragment
 * arguments. onCreate reads the arguments, onCreateView sets up the window, inflates the layout
 * and builds a TextView for each paragraph, and onStart sizes the window. The arguments must
 * already be set when the fragment is created, because the views are filled only once, in
 * onCreateView.
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import component.toolkit.utils.ScreenUtils;

import java.util.ArrayList;

import stats2.ProtocolManager;

public class AigcChatDisclaimerDialog extends DialogFragment {
    public TextView titleView;
    public LinearLayout contentLayout;
    public ImageView closeButton;
    public String title;
    public ArrayList<String> contents;

    public AigcChatDisclaimerDialog() {
    }

    /**
     * requestWindowFeature has to be called before content is added, which is why onCreateView
     * calls this first. The transparent ColorDrawable background lets only the layout's own
     * background show.
     */
    public final void setupWindow() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and contents stay null: the title view gets null text and no
        // paragraphs are added.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("extra_title");
            contents = bundle.getStringArrayList("extra_contents");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setupWindow();
        View view = inflater.inflate(R.layout.dialog_aigc_chat_disclaimer, container);
        titleView = view.findViewById(R.id.title);
        contentLayout = view.findViewById(R.id.content_layout);
        closeButton = view.findViewById(R.id.close_btn);
        titleView.setText(title);
        // Both the close button and a tap outside (set in setupWindow) dismiss the dialog.
        closeButton.setOnClickListener(v -> closeDialog(v));
        populateContents();
        return view;
    }

    public final void closeDialog(View v) {
        dismiss();
    }

    public final void populateContents() {
        // A null or empty list adds nothing, leaving the content layout as inflated.
        if (contents != null && contents.size() > 0) {
            for (int i = 0; i < contents.size(); i++) {
                // Paragraph views are built with the application context from the host provider,
                // not with this dialog's activity.
                TextView tv = new TextView(
                        ProtocolManager.getInstance().getHostProvider().getAppContext().getApplicationContext());
                tv.setText(contents.get(i));
                tv.setTextColor(Color.parseColor("#1F1F1F"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                // 7dp is added to every line's spacing while the multiplier of 1 keeps normal line
                // height.
                tv.setLineSpacing(DeviceUtils2.dpToPxGlobal(7), 1f);
                tv.setIncludeFontPadding(false);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // A lone paragraph is centered; with two or more, each keeps the TextView's
                // default alignment.
                if (contents.size() == 1) {
                    tv.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                // Paragraphs after the first get a 7dp top margin, so three paragraphs give two
                // gaps and nothing above the first.
                if (i > 0) {
                    lp.topMargin = DeviceUtils2.dpToPxGlobal(7);
                }
                tv.setLayoutParams(lp);
                contentLayout.addView(tv);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is 83% of the screen, truncated: 1080px gives 896px. The height follows the
        // content.
        getDialog().getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
