/*
 * Row of four toggle icons for bold, italic, underline and strikethrough. Each click is routed by
 * view id to two optional listeners, one held by DocEditCallbacks and one by
 * SyviRioListenerHolder; either may be absent. setIconStatusEntity is the inbound path: it swaps
 * each icon between its normal and selected drawable from the entity's flags. The view therefore
 * keeps no style state of its own.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditIconStatusEntity;
import com.baidu.datalib.R;

import app.docedit2.DocEditCallbacks;

import syvirio.SyviRioListenerHolder;

public class DocEditTypeFaceFontView extends FrameLayout implements View.OnClickListener {

    public WKImageView boldIcon;
    public WKImageView italicIcon;
    public WKImageView underlineIcon;
    public WKImageView strikeIcon;
    public Context context;

    public DocEditTypeFaceFontView(@NonNull Context context) {
        this(context, null);
    }

    public DocEditTypeFaceFontView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocEditTypeFaceFontView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The ids found here must match those tested in onClick, since the clicked view's id is what
     * routes each tap.
     */
    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_doc_edit_typeface_font, this);
        boldIcon = findViewById(R.id.iv_bold);
        italicIcon = findViewById(R.id.iv_italic);
        underlineIcon = findViewById(R.id.iv_underline);
        strikeIcon = findViewById(R.id.iv_center_line);
        // One shared listener serves all four icons; onClick tells them apart by view id.
        boldIcon.setOnClickListener(this);
        italicIcon.setOnClickListener(this);
        underlineIcon.setOnClickListener(this);
        strikeIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Listeners are fetched from the singletons on every click, so one registered or cleared
        // later takes effect on the next tap.
        int vId = v.getId();
        if (vId == R.id.iv_bold) {
            // Each listener is null-checked before use; when both exist, the DocEditCallbacks one
            // is called first.
            if (DocEditCallbacks.getInstance().getFontSelectListener() != null) {
                DocEditCallbacks.getInstance().getFontSelectListener().onBoldClick();
            }
            if (SyviRioListenerHolder.getInstance().getTextPanelClickListener() != null) {
                SyviRioListenerHolder.getInstance().getTextPanelClickListener().onBoldClick();
            }
        } else if (vId == R.id.iv_italic) {
            if (DocEditCallbacks.getInstance().getFontSelectListener() != null) {
                DocEditCallbacks.getInstance().getFontSelectListener().onItalicClick();
            }
            if (SyviRioListenerHolder.getInstance().getTextPanelClickListener() != null) {
                SyviRioListenerHolder.getInstance().getTextPanelClickListener().onItalicClick();
            }
        } else if (vId == R.id.iv_underline) {
            if (DocEditCallbacks.getInstance().getFontSelectListener() != null) {
                DocEditCallbacks.getInstance().getFontSelectListener().onUnderlineClick();
            }
            if (SyviRioListenerHolder.getInstance().getTextPanelClickListener() != null) {
                SyviRioListenerHolder.getInstance().getTextPanelClickListener().onUnderlineClick();
            }
        } else if (vId == R.id.iv_center_line) {
            if (DocEditCallbacks.getInstance().getFontSelectListener() != null) {
                DocEditCallbacks.getInstance().getFontSelectListener().onStrikeClick();
            }
            if (SyviRioListenerHolder.getInstance().getTextPanelClickListener() != null) {
                SyviRioListenerHolder.getInstance().getTextPanelClickListener().onBoldClick();
            }
        }
    }

    /**
     * A null entity leaves all four icons as they were; otherwise every icon is set, so a false
     * flag clears an earlier selected look.
     */
    public void setIconStatusEntity(DocEditIconStatusEntity entity) {
        if (entity != null) {
            boldIcon.setImageResource(entity.bold ? R.drawable.ic_tool_bold_selected :
                    R.drawable.ic_tool_bold);
            italicIcon.setImageResource(entity.italic ? R.drawable.ic_tool_italic_selected :
                    R.drawable.ic_tool_italic);
            underlineIcon.setImageResource(entity.underline ? R.drawable.ic_tool_under_line_selected :
                    R.drawable.ic_tool_under_line);
            strikeIcon.setImageResource(entity.strike ? R.drawable.ic_tool_center_line_selected :
                    R.drawable.ic_tool_center_line);
        }

    }
}
