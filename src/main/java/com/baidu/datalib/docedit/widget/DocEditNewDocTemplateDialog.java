/*
 * Bottom-anchored dialog listing template areas the user can pick to start a new document.
 * onCreate sets the content layout, builds the RecyclerView whose adapter reports clicks through
 * TemplateItemClickForwarder, and then configures the window. A pick dismisses the dialog before
 * the caller's listener runs. Touches outside the dialog do not cancel it; they reach the optional
 * outside-touch listener and still pass through to whatever lies behind.
 */
package com.baidu.datalib.docedit.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.adapter.DocEditNewDocTemplateAdapter;

import java.util.List;

/**
 * 对外可用的可使用的模板列表
 */
public class DocEditNewDocTemplateDialog extends Dialog {

    public Context context;
    public List<WkSulaAppVerticalAreaConfBean.VerticalArea> areas;

    public RecyclerView recyclerView;
    public DocEditNewDocTemplateAdapter adapter;

    public DocEditNewDocTemplateAdapter.OnItemClickListener itemClickListener;
    /**
     * Created with the dialog and handed to the adapter. It reads itemClickListener at click time,
     * so the public listener can be set before or after the dialog is shown.
     */
    public DocEditNewDocTemplateAdapter.OnItemClickListener internalItemClickListener = new TemplateItemClickForwarder(this);

    public OnWatchOutsideTouchListener watchOutsideTouchListener;

    /**
     * The list is stored as given and is only bound to the adapter when onCreate runs on first
     * show.
     */
    public DocEditNewDocTemplateDialog(@NonNull Context context, @NonNull List<WkSulaAppVerticalAreaConfBean.VerticalArea> list) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.Transparent0);
        this.context = context;
        this.areas = list;
    }

    /**
     * 设定所有的参数
     *
     * <p>
     * 1. 指定cancelable属性 <br>
     * 2. 指定cancelable on touch outside 属性 <br>
     * 3. 指定 WindowManager.LayoutParams 相关属性 <br>
     */
    public final void setupWindow() {
        try {
            // 指定cancellable属性
            setCancelable(true);
            // The back key still cancels, but an outside tap does not, because outside taps go to
            // the outside-touch listener instead.
            setCanceledOnTouchOutside(false);

            // 指定windowManager属性
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Assignment replaces any flags already set. NOT_TOUCH_MODAL lets touches outside the
            // window reach the windows behind it, and WATCH_OUTSIDE_TOUCH makes the system deliver
            // ACTION_OUTSIDE to onTouchEvent.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;

            Window window = getWindow();
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.dialog_tools_bottom_anim);
        } catch (Exception e) {
            // A failure is only printed, and any settings after the failing step are not applied.
            e.printStackTrace();
        }

    }

    public final void initRecyclerView(@NonNull Context context) {
        recyclerView = findViewById(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Items come from the areas captured in the constructor; clicks go to the internal
        // forwarder, not straight to the caller.
        adapter = new DocEditNewDocTemplateAdapter(areas, this.internalItemClickListener);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Order matters: the layout must be set before initRecyclerView looks up the list view, which
     * would otherwise be null, and the window is configured last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 指定Dialog的布局
        setContentView(R.layout.dialog_doc_edit_preset_prompt);

        // 初始化RecyclerView
        initRecyclerView(this.context);

        // 指定Dialog相关属性
        setupWindow();
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Outside touches are reported without being consumed; the return value always comes from
        // the superclass.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            if (watchOutsideTouchListener != null) {
                watchOutsideTouchListener.onTouchOutside(event);
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnItemClickListener(@NonNull DocEditNewDocTemplateAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnWatchOutsideTouchListener(@NonNull OnWatchOutsideTouchListener listener) {
        this.watchOutsideTouchListener = listener;
    }

    /**
     * 外部视图监听
     */
    public interface OnWatchOutsideTouchListener {
        void onTouchOutside(@NonNull MotionEvent event);
    }
}
