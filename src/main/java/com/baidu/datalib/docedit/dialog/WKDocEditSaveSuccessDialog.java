/*
 * Shows a bottom-anchored, full-width dialog after a document is saved, with the document's type
 * icon and title and three conversion options whose icons, labels and backgrounds depend on the
 * file extension and night mode. The constructor only stores the activity and book. The first show
 * runs onCreate, which sets up the window, inflates the layout and calls initViews. initViews
 * binds views and calls setNightModel, which fills the conversion options once rootView exists.
 * Any click on a registered view dismisses the dialog.
 */
package com.baidu.datalib.docedit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.R;

public class WKDocEditSaveSuccessDialog extends Dialog implements View.OnClickListener {

    /**
     * The constructor casts its context to Activity, so passing a non-Activity context throws
     * ClassCastException; it is used here only as the context for the file-type icon.
     */
    public Activity activity;
    public View rootView;
    public View contentLayout;
    public ImageView closeButton;
    public WKImageView coverImage;
    public WKTextView titleText;
    public TextView descText;
    /**
     * Defaults to false until setNightModel is called; updateConvertOptions reads it to choose the
     * night or light background for all three slots.
     */
    public boolean nightMode;
    /**
     * Its extension picks the cover icon and the conversion branch, and its title fills the title
     * text.
     */
    public WenkuBook book;
    /**
     * Slot 1 shows the document's own format, slot 2 shows PDF (or Word when the document is
     * already a PDF), and slot 3 always shows the picture option.
     */
    public RelativeLayout convertItemLayout1;
    public ImageView convertItemIcon1;
    public TextView convertItemText1;
    public RelativeLayout convertItemLayout2;
    public ImageView convertItemIcon2;
    public TextView convertItemText2;
    public RelativeLayout convertItemLayout3;
    public ImageView convertItemIcon3;
    public TextView convertItemText3;
    public ConstraintLayout shareLayout;

    /**
     * Views are not inflated yet, so nothing can be bound here; binding waits for onCreate.
     */
    public WKDocEditSaveSuccessDialog(@NonNull Context context, @NonNull WenkuBook wenkuBook) {
        super(context,com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        activity = (Activity)context;
        book = wenkuBook;

    }

    /**
     * Must run after setContentView, otherwise every findViewById returns null and the
     * setOnClickListener calls below throw NullPointerException.
     */
    public final void initViews() {

        // rootView has to be assigned before the setNightModel call below, because that method
        // returns early while rootView is null.
        rootView = findViewById(R.id.vip_doc_template_root);
        contentLayout = findViewById(R.id.vip_doc_layout_content_rel);
        closeButton = findViewById(R.id.vip_doc_template_close);
        coverImage = findViewById(R.id.vip_doc_temp_cover);
        titleText = findViewById(R.id.vip_doc_template_title_tv);
        descText = findViewById(R.id.vip_doc_template_desc);

        /* convert options */
        RelativeLayout convertLayout = findViewById(R.id.vip_doc_convert_rl);

        convertItemLayout1 = findViewById(R.id.vip_doc_convert_content1);
        convertItemIcon1 = findViewById(R.id.vip_doc_convert_content_icon1);
        convertItemText1 = findViewById(R.id.vip_doc_convert_content_text1);

        convertItemLayout2 = findViewById(R.id.vip_doc_convert_content2);
        convertItemIcon2 = findViewById(R.id.vip_doc_convert_content_icon2);
        convertItemText2 = findViewById(R.id.vip_doc_convert_content_text2);

        convertItemLayout3 = findViewById(R.id.vip_doc_convert_content3);
        convertItemIcon3 = findViewById(R.id.vip_doc_convert_content_icon3);
        convertItemText3 = findViewById(R.id.vip_doc_convert_content_text3);



        // Each view registered with this listener routes to onClick, which closes the dialog.
        descText.setOnClickListener(this);

        closeButton.setOnClickListener(this);
        convertItemLayout1.setOnClickListener(this);
        convertItemLayout2.setOnClickListener(this);
        convertItemLayout3.setOnClickListener(this);

        findViewById(R.id.cl_view_data_lib).setOnClickListener(this);

        ClickUtils3.setTouchAlphaFeedback(closeButton);

        // Re-applies a flag that may have been set before the dialog was shown; because rootView
        // is now bound, this call also fills the conversion slots.
        setNightModel(nightMode);

        // 分享区域
        shareLayout = findViewById(R.id.cl_view_data_lib_share);
        shareLayout.setOnClickListener(this);

        // The constructor parameter is marked NonNull, but the field is public and can be
        // reassigned, so this check guards the cover and title.
        if(book != null){
            // The cover comes from the extension's default file icon, not from a loaded image.
            coverImage.setImageDrawable(FileTypeUtils.getDefaultFileIcon(book.mExtName, activity));
            titleText.setText(book.mTitle);
        }

    }

    /**
     * Matching uses case-sensitive equals on mExtName, so "PDF" or a null extension matches no
     * branch, and the slots keep their layout defaults; the two events on the first lines are
     * still sent. The argument must be non-null; setNightModel passes it only after its own null
     * check.
     */
    public final void updateConvertOptions(WenkuBook wenkuBook){
        // These two events fire on every call, so each setNightModel call after inflation sends
        // them again.
        BdStatisticsService.getInstance().trackAction("7150");
        BdStatisticsService.getInstance().sendEvent("7054", "act_id", "7054");
        // Example: "pdf" gives slots PDF, Word, picture; "docx" gives Word, PDF, picture.
        if("pdf".equals(wenkuBook.mExtName)){
            // All three slots always share one background; only the drawable differs between night
            // and light mode.
            if(nightMode){
                convertItemLayout1.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
                convertItemLayout2.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
                convertItemLayout3.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
            }else{
                convertItemLayout1.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));
                convertItemLayout2.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));
                convertItemLayout3.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));
            }
            convertItemIcon1.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_pdf));
            convertItemIcon2.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_word));
            convertItemIcon3.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_picture));

            convertItemText1.setText("PDF");
            convertItemText2.setText("Word");
            convertItemText3.setText("长图");

            // Each matched branch ends with exactly three trackAction calls, made after its slots
            // are filled.
            BdStatisticsService.getInstance().trackAction("7082");
            BdStatisticsService.getInstance().trackAction("7080");
            BdStatisticsService.getInstance().trackAction("7088");
        }else if("doc".equals(wenkuBook.mExtName) || "docx".equals(wenkuBook.mExtName) || "wps".equals(wenkuBook.mExtName)){
            if(nightMode){
                convertItemLayout1.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
                convertItemLayout2.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
                convertItemLayout3.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
            }else{
                convertItemLayout1.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));
                convertItemLayout2.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));
                convertItemLayout3.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));
            }
            convertItemIcon1.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_word));
            convertItemIcon2.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_pdf));
            convertItemIcon3.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_picture));

            convertItemText1.setText("Word");
            convertItemText2.setText("PDF");
            convertItemText3.setText("长图");

            BdStatisticsService.getInstance().trackAction("7080");
            BdStatisticsService.getInstance().trackAction("7082");
            BdStatisticsService.getInstance().trackAction("7088");
        }else if("ppt".equals(wenkuBook.mExtName) || "pptx".equals(wenkuBook.mExtName)){
            if(nightMode){
                convertItemLayout1.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
                convertItemLayout2.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
                convertItemLayout3.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
            }else{
                convertItemLayout1.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));
                convertItemLayout2.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));
                convertItemLayout3.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));
            }
            convertItemIcon1.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_ppt));
            convertItemIcon2.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_pdf));
            convertItemIcon3.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_picture));

            convertItemText1.setText("PPT");
            convertItemText2.setText("PDF");
            convertItemText3.setText("长图");

            BdStatisticsService.getInstance().trackAction("7084");
            BdStatisticsService.getInstance().trackAction("7082");
            BdStatisticsService.getInstance().trackAction("7088");
        }else if("xls".equals(wenkuBook.mExtName) || "xlsx".equals(wenkuBook.mExtName)){
            if(nightMode){
                convertItemLayout1.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
                convertItemLayout2.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
                convertItemLayout3.setBackground(getContext().getDrawable(R.drawable.bg_convert_night));
            }else{
                convertItemLayout1.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));
                convertItemLayout2.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));
                convertItemLayout3.setBackground(getContext().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_f5f5f5_8));
            }
            convertItemIcon1.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_excel));
            convertItemIcon2.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_pdf));
            convertItemIcon3.setImageDrawable(getContext().getDrawable(R.drawable.icon_convert_to_picture));

            convertItemText1.setText("Excel");
            convertItemText2.setText("PDF");
            convertItemText3.setText("长图");

            BdStatisticsService.getInstance().trackAction("7086");
            BdStatisticsService.getInstance().trackAction("7082");
            BdStatisticsService.getInstance().trackAction("7088");
        }

    }

    /**
     * Any Throwable from the platform dismiss is caught here, so callers such as onClick never
     * receive an exception from closing.
     */
    @Override
    public void dismiss() {

        try{
            super.dismiss();
        }catch(Throwable throwable){

        }
    }

    /**
     * The result ignores which view was clicked; every registered view, including the share area
     * and convert slots, just closes the dialog.
     */
    @Override
    public void onClick(View view) {

        view.getId();

        dismiss();
    }

    /**
     * Window animation and bottom gravity are set before the layout is inflated, and initViews
     * runs only after setContentView so its lookups find the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.dialog_anim_style);
        window.setGravity(Gravity.BOTTOM);
        // Tapping outside the dialog cancels it.
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.view_edit_doc_save_success);

        initViews();
    }

    public void setListener(SaveSuccessListener saveSuccessListener) {
    }

    /**
     * Safe to call before the dialog is shown: the flag is stored, and the early return skips view
     * updates until initViews calls this again. After inflation, each call refreshes the
     * conversion slots for the current book.
     */
    public void setNightModel(boolean nightMode){
        this.nightMode = nightMode;
        if(rootView == null){
            return;
        }

        if(book != null){
            updateConvertOptions(book);
        }
    }

    /**
     * super.show triggers onCreate on the first show, so the window and views exist before the
     * width change. Setting width to MATCH_PARENT after showing makes the dialog span the screen.
     * The tracking event is sent only if show did not throw; exceptions are caught and printed.
     */
    public void showDialog() {
        try {
            super.show();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
            BdStatisticsService.getInstance().trackAction("7782");
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    public interface SaveSuccessListener{

    }
}
