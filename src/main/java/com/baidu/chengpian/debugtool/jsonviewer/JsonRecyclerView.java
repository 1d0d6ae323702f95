package com.baidu.chengpian.debugtool.jsonviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows a JSON text as a tree: one row per member, objects and arrays fold and unfold on a tap, and
 * with scaling on a pinch changes the text size.
 */
public class JsonRecyclerView extends RecyclerView {

    public static final float MIN_TEXT_SIZE = 8f;
    public static final float MAX_TEXT_SIZE = 30f;

    /** One member of the JSON tree. */
    public static class Node {
        public final String key;
        public final Object value;
        public final int depth;
        public final List<Node> children = new ArrayList<>();
        public boolean expanded = true;

        public Node(String key, Object value, int depth) {
            this.key = key;
            this.value = value;
            this.depth = depth;
        }

        public boolean isContainer() {
            return value instanceof JSONObject || value instanceof JSONArray;
        }
    }

    public final List<Node> mRoots = new ArrayList<>();
    public final List<Node> mVisible = new ArrayList<>();
    public float mTextSize = 14f;
    public boolean mScaleEnable;
    public final ScaleGestureDetector mScaleDetector;
    public final JsonAdapter mAdapter = new JsonAdapter();

    public JsonRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public JsonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JsonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mAdapter);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setTextSize(mTextSize * detector.getScaleFactor());
                return true;
            }
        });
    }

    /** Parses the text and shows it unfolded; text that is no JSON is shown as one row. */
    public void bindJson(String json) {
        mRoots.clear();
        Object value;
        try {
            value = new JSONTokener(json == null ? "" : json.trim()).nextValue();
        } catch (Exception e) {
            value = json;
        }
        mRoots.add(build(null, value, 0));
        refresh();
    }

    public Node build(String key, Object value, int depth) {
        Node node = new Node(key, value, depth);
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                node.children.add(build(name, object.opt(name), depth + 1));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                node.children.add(build(String.valueOf(i), array.opt(i), depth + 1));
            }
        }
        return node;
    }

    public void setTextSize(float sizeSp) {
        mTextSize = Math.max(MIN_TEXT_SIZE, Math.min(MAX_TEXT_SIZE, sizeSp));
        mAdapter.notifyDataSetChanged();
    }

    public void setScaleEnable(boolean enable) {
        mScaleEnable = enable;
    }

    public void expandAll() {
        setExpanded(mRoots, true);
        refresh();
    }

    public void collapseAll() {
        setExpanded(mRoots, false);
        // The top level stays open, so the first members remain visible.
        for (Node root : mRoots) {
            root.expanded = true;
        }
        refresh();
    }

    public void setExpanded(List<Node> nodes, boolean expanded) {
        for (Node node : nodes) {
            node.expanded = expanded;
            setExpanded(node.children, expanded);
        }
    }

    public void refresh() {
        mVisible.clear();
        for (Node root : mRoots) {
            addVisible(root);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void addVisible(Node node) {
        mVisible.add(node);
        if (node.expanded) {
            for (Node child : node.children) {
                addVisible(child);
            }
        }
    }

    public static String describe(Node node) {
        StringBuilder text = new StringBuilder();
        if (node.key != null) {
            text.append('"').append(node.key).append("\": ");
        }
        if (node.value instanceof JSONObject) {
            text.append(node.expanded ? "{" : "{…} (" + node.children.size() + ")");
        } else if (node.value instanceof JSONArray) {
            text.append(node.expanded ? "[" : "[…] (" + node.children.size() + ")");
        } else if (node.value instanceof String) {
            text.append('"').append(node.value).append('"');
        } else {
            text.append(node.value == null || node.value == JSONObject.NULL ? "null" : String.valueOf(node.value));
        }
        return text.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mScaleEnable && e.getPointerCount() > 1) {
            mScaleDetector.onTouchEvent(e);
            return true;
        }
        return super.onTouchEvent(e);
    }

    public class JsonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Node node = mVisible.get(position);
            TextView textView = (TextView) holder.itemView;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            int indent = (int) (node.depth * mTextSize * getResources().getDisplayMetrics().density);
            textView.setPadding(indent, 0, 0, 0);
            textView.setText(describe(node));
            textView.setTextColor(node.isContainer() ? Color.parseColor("#1E90FF") : Color.DKGRAY);
            textView.setOnClickListener(node.isContainer() ? new OnClickListener() {
                @Override
                public void onClick(View v) {
                    node.expanded = !node.expanded;
                    refresh();
                }
            } : null);
        }

        @Override
        public int getItemCount() {
            return mVisible.size();
        }
    }
}
