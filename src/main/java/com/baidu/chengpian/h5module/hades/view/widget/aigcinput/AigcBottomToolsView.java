/*
 * Shows a three-column grid of chat tools beneath an AIGC input box. Every constructor chains to
 * the four-argument one, which calls initViews. initViews reads the tool list once through
 * getTools and hands it to a single AigcBottomToolsAdapter. getTools filters the tool list in
 * WKConfig by Android version and falls back to two built-in entries when nothing passes. The
 * style and click setters only forward to that adapter, so later changes to WKConfig are not
 * picked up by an existing view.
 */
package com.baidu.chengpian.h5module.hades.view.widget.aigcinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.aigcinput.adapter.AigcBottomToolsAdapter;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;

import java.util.ArrayList;
import java.util.List;

import app.renbetor.H5PageLoader;

public class AigcBottomToolsView extends FrameLayout {
    /**
     * The adapter compares item identifiers with TOOL_IDENTIFIER_WORD2PPT to decide whether the
     * new badge depends on a stored click flag.
     */
    public static final String TOOL_IDENTIFIER_WORD2PPT = "wordToPpt";
    public static final String TOOL_IDENTIFIER_UPLOAD_BACKUPS = "uploadBackups";

    public RecyclerView recyclerView;
    public AigcBottomToolsAdapter adapter;


    public AigcBottomToolsView(@NonNull Context context) {
        this(context, null);
    }

    public AigcBottomToolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AigcBottomToolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AigcBottomToolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Builds a new list on each call and keeps the configured order. Null entries and tools whose
     * androidVersions fail H5PageLoader.isVersionMatched are dropped.
     */
    private List<WkSulaAigc8220Bean.ChatToolItem> getTools() {

        List<WkSulaAigc8220Bean.ChatToolItem> list = new ArrayList<>();
        List<WkSulaAigc8220Bean.ChatToolItem> chatTools = WKConfig.getInstance().chatTools;


        if (chatTools != null) {
            for (WkSulaAigc8220Bean.ChatToolItem tool : chatTools) {
                if (tool != null && H5PageLoader.isVersionMatched(tool.androidVersions)) {
                    list.add(tool);
                }
            }
        }

        // Fall back to the built-in tools when none are configured for this version
        if (list.isEmpty()) {
            WkSulaAigc8220Bean.ChatToolItem word2ppt = new WkSulaAigc8220Bean.ChatToolItem();
            word2ppt.identifier = TOOL_IDENTIFIER_WORD2PPT;
            word2ppt.icon = "https://cdn.example/v1/na/app/ic_aigc_chat_word_ppt-1694695129596.webp";
            word2ppt.router = "bdchengpian://chengpian/operation?type=173&is_need_login=true&pageFrom=aigc_chat";
            word2ppt.title = "Word生成PPT";
            word2ppt.newbadge = true;
            list.add(word2ppt);


            // This built-in entry sets no router and no badge flag, unlike the Word-to-PPT entry
            // above.
            WkSulaAigc8220Bean.ChatToolItem uploadBackups = new WkSulaAigc8220Bean.ChatToolItem();
            uploadBackups.identifier = TOOL_IDENTIFIER_UPLOAD_BACKUPS;
            uploadBackups.icon = "https://cdn.example/v1/na/app/ic_aigc_chat_upload_backups-1694701301829.webp";
            uploadBackups.title = "本地文件";
            list.add(uploadBackups);
        }
        return list;
    }

    /**
     * Inflating with this view as parent attaches the layout as its children, which findViewById
     * then relies on. With three columns the two fallback tools fill one row and leave the third
     * cell empty.
     */
    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_aigc_bottom_tools, this);
        recyclerView = findViewById(R.id.rv_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new AigcBottomToolsAdapter(getTools());
        recyclerView.setAdapter(adapter);
    }

    /**
     * The adapter reads the flag only when a row is bound, so rows already on screen keep their
     * look until they are rebound.
     */
    public void setNeedShowNewStyle(boolean needShowNewStyle) {
        if (adapter != null) {
            adapter.setNeedShowNewStyle(needShowNewStyle);
        }
    }

    /**
     * The adapter reads the listener when a tap happens, so a listener set after rows are bound
     * still receives their clicks.
     */
    public void setOnItemClickListener(AigcBottomToolsAdapter.OnItemClickListener onItemClickListener) {
        if (adapter != null) {
            adapter.setOnItemClickListener(onItemClickListener);
        }
    }


}
