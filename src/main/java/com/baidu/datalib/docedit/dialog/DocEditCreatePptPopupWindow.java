/*
 * Shows a wrap-content popup whose text comes from the global WKConfig wordToPpt tips. setModified
 * swaps in a fixed prompt and records a flag. A tap on the popup passes that flag to the listener,
 * which decides what to do.
 */
package com.baidu.datalib.docedit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.datalib.R;

public class DocEditCreatePptPopupWindow extends PopupWindow {

    public Context context;
    public DocEditCreatePptPopupWindowListener listener;
    public TextView tipText;
    public boolean modified;

    /**
     * Relies on tipText, which the constructor sets through initView. With false, the config tip
     * is restored only when it exists and is non-empty, otherwise the fixed prompt stays.
     */
    public void setModified(boolean modified) {
        this.modified = modified;
        if (modified) {
            tipText.setText("修改后，请重新生成PPT");
        } else if (WKConfig.getInstance().wordToPpt != null && !TextUtils.isEmpty(WKConfig.getInstance().wordToPpt.wordToPPTTips)) {
            tipText.setText(WKConfig.getInstance().wordToPpt.wordToPPTTips);
        }
    }

    public interface DocEditCreatePptPopupWindowListener {
        void onPptTipClick(boolean modified);
    }

    public DocEditCreatePptPopupWindow(Context context, DocEditCreatePptPopupWindowListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }

    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_doc_edit_create_ppt_popup, null);
        tipText = contentView.findViewById(R.id.text_view);
        if (WKConfig.getInstance().wordToPpt != null && !TextUtils.isEmpty(WKConfig.getInstance().wordToPpt.wordToPPTTips)) {
            tipText.setText(WKConfig.getInstance().wordToPpt.wordToPPTTips);
        }
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The whole content view takes taps, and the popup does not dismiss itself here.
        contentView.setOnClickListener(new PptPopupClickListener());
    }

    public class PptPopupClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Passes the flag as it is at tap time, so a later setModified call changes what
                // the next tap reports.
                listener.onPptTipClick(modified);
            }
        }
    }
}
