/*
 * Shows a full-width popup whose tip text and button label come from a bottom-bar config bean.
 * Tapping anywhere on the container reports that bean's operation and name to the listener. When
 * the bean is null or a field is empty, the layout's own text is kept.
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

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.model.bean.AiDocEditAiConfigEntity;
import com.baidu.datalib.R;

public class DocEditCommonAiTipPopupWindow extends PopupWindow {
    public AiDocEditAiConfigEntity.BottomBarBean bottomBar;
    public DocEditCommonAiTipPopupWindowListener listener;
    public WKTextView tipButton, tipText;
    public Context context;
    public View popContainer;

    public interface DocEditCommonAiTipPopupWindowListener {
        void onTipAction(String operation, String name);
    }

    public DocEditCommonAiTipPopupWindow(Context context, AiDocEditAiConfigEntity.BottomBarBean tipData,DocEditCommonAiTipPopupWindowListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.bottomBar = tipData;
        initView();
    }

    /**
     * Runs once from the constructor, after bottomBar and listener are assigned, because it reads
     * both.
     */
    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_doc_edit_ai_guide_popup, null);
        popContainer = contentView.findViewById(R.id.pop_container);
        tipText = contentView.findViewById(R.id.tv_ai_tip);
        tipButton = contentView.findViewById(R.id.tv_ai_tip_btn);
        if (bottomBar != null && !TextUtils.isEmpty(bottomBar.button)) {
            tipButton.setText(bottomBar.button);
        }
        if (bottomBar != null && !TextUtils.isEmpty(bottomBar.name)) {
            tipText.setText(bottomBar.name);
        }
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a background drawable for outside touches to dismiss it, so a
        // transparent one is set together with setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        // The click is bound to the whole container, not only tipButton, so a tap on the text also
        // triggers the action.
        popContainer.setOnClickListener(new TipButtonClickListener());
    }

    public class TipButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Needs both a listener and a bean, otherwise the tap does nothing.
            if (listener != null && bottomBar != null) {
                listener.onTipAction(bottomBar.operation, bottomBar.name);
            }
        }
    }
}
