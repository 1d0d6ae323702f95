package com.baidu.chengpian.usercenter.qatools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.wktools.smallflow.SmallFlowConfigActivity;
import com.baidu.chengpian.usercenter.databinding.ActivityQaDebugToolPasteboardBinding;
import com.baidu.chengpian.usercenter.qatools.adapter.WKClearCacheAdapterDelegate;
import com.baidu.chengpian.usercenter.qatools.delegateadapter.AdapterDelegate;
import com.baidu.chengpian.usercenter.qatools.delegateadapter.AdapterDelegateManager;
import com.baidu.chengpian.usercenter.qatools.entity.WKPasteboardItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.debug.DebugMenuData;

/**
 * One list screen of the QA debug tools, chosen by type: 1 the cache folders (each can be
 * cleared), 2 the clipboard history. Type 3 opens the small-flow config and type 4 the KMP network
 * page instead.
 */
public class WKDebugToolCommonActivity extends Activity {

    public static final String EXTRA_TYPE = "debug_tool_type";
    public static final String EXTRA_TITLE = "debug_tool_title";
    public static final int TYPE_CLEAR_CACHE = 1;
    public static final int TYPE_PASTEBOARD = 2;
    public static final int TYPE_SMALL_FLOW = 3;
    public static final int TYPE_KMP_NETWORK = 4;

    public int type;
    public DebugMenuData menuData;
    public DelegateListAdapter adapter;

    public static void startDebugToolActivity(Context context, int type, String title) {
        Intent intent;
        if (type == TYPE_SMALL_FLOW) {
            intent = new Intent(context, SmallFlowConfigActivity.class);
        } else if (type == TYPE_KMP_NETWORK) {
            intent = new Intent(context, KmpNetworkTestActivity.class);
        } else {
            intent = new Intent(context, WKDebugToolCommonActivity.class);
            intent.putExtra(EXTRA_TYPE, type);
            intent.putExtra(EXTRA_TITLE, title);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_CLEAR_CACHE);
        menuData = new DebugMenuData(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(getIntent().getStringExtra(EXTRA_TITLE));
        titleView.setTextSize(18);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        root.addView(titleView);

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AdapterDelegateManager manager = new AdapterDelegateManager(false);
        if (type == TYPE_PASTEBOARD) {
            manager.addDelegate(new PasteboardDelegate());
        } else {
            WKClearCacheAdapterDelegate clearCacheDelegate = new WKClearCacheAdapterDelegate();
            clearCacheDelegate.setOnItemClickListener(new WKClearCacheAdapterDelegate.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    loadItems();
                }
            });
            manager.addDelegate(clearCacheDelegate);
        }
        adapter = new DelegateListAdapter(manager);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        loadItems();
    }

    public void loadItems() {
        List<Object> items = new ArrayList<>();
        if (type == TYPE_PASTEBOARD) {
            List<WKPasteboardItem> history = menuData.getPasteboardItems();
            if (history != null) {
                items.addAll(history);
            }
        } else {
            items.addAll(menuData.getCachePaths());
        }
        adapter.setItems(items);
    }

    /** A list whose rows are made by the delegate registered for each item's class. */
    public static class DelegateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final AdapterDelegateManager manager;
        public final List<Object> items = new ArrayList<>();

        public DelegateListAdapter(AdapterDelegateManager manager) {
            this.manager = manager;
        }

        public void setItems(List<Object> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return manager.getItemViewType(position, items.get(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return manager.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            manager.onBindViewHolder(holder, position, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** A row of the clipboard history: the text and when it was copied. */
    public static class PasteboardDelegate extends AdapterDelegate<WKPasteboardItem, RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
            ActivityQaDebugToolPasteboardBinding binding = ActivityQaDebugToolPasteboardBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new PasteboardViewHolder(binding);
        }

        @Override
        public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, WKPasteboardItem item) {
            if (holder instanceof PasteboardViewHolder) {
                ActivityQaDebugToolPasteboardBinding binding = ((PasteboardViewHolder) holder).binding;
                binding.tvPasteboardContent.setText(item.pasteboard);
                binding.tvPasteboardTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(new Date(item.timestamp)));
            }
        }
    }

    public static class PasteboardViewHolder extends RecyclerView.ViewHolder {
        public final ActivityQaDebugToolPasteboardBinding binding;

        public PasteboardViewHolder(ActivityQaDebugToolPasteboardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
