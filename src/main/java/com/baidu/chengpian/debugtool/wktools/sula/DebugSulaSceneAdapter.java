/*
 * Shows one row per DebugSulaSceneEntity, pairing a read-only release id with an editable debug
 * id. Each view holder remembers the entity it is bound to. Its TextWatcher copies every text
 * change into that entity, so the caller's list is updated in place as the user types. A long
 * press fills the field with the release id, and the clear icon empties it. Both work by setting
 * text, which also passes through the watcher.
 */
package com.baidu.chengpian.debugtool.wktools.sula;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;

import java.util.List;

public class DebugSulaSceneAdapter extends RecyclerView.Adapter<DebugSulaSceneAdapter.DebugSulaSceneViewHolder> {

    public List<DebugSulaSceneEntity> mList;

    public DebugSulaSceneAdapter(List<DebugSulaSceneEntity> list) {
        // Keeps the caller's list rather than a copy, so entity edits are seen by the caller.
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DebugSulaSceneViewHolder holder, int position) {
        DebugSulaSceneEntity entity = mList.get(position);
        // Must come before the setText calls below, because the watcher fires on setText and
        // writes into holder.entity. Setting it later would push this row's text into the entity a
        // recycled holder showed before.
        holder.entity = entity;
        holder.mTvReleaseId.setText(entity.releaseId);
        // A null debugId shows as empty text, and the watcher then stores "" in it.
        holder.mEtDebugId.setText(holder.entity.debugId);
    }

    @NonNull
    @Override
    public DebugSulaSceneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_debug_sula_scene, null);
        return new DebugSulaSceneViewHolder(inflate);
    }

    public class DebugSulaSceneViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvReleaseId;
        public EditText mEtDebugId;
        public DebugSulaSceneEntity entity;
        public ImageView mIvClear;

        public DebugSulaSceneViewHolder(View view) {
            super(view);
            mTvReleaseId = view.findViewById(R.id.tv_release_id);
            mEtDebugId = view.findViewById(R.id.et_debug_id);
            // Long press copies the release id into the debug id field
            mEtDebugId.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String releaseId = mTvReleaseId.getText().toString();
                    mEtDebugId.setText(releaseId);
                    // Moves the cursor to the end of the copied id; returning true consumes the
                    // long press.
                    mEtDebugId.setSelection(releaseId.length());
                    return true;
                }
            });
            mEtDebugId.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Null only before the holder's first bind.
                    if (entity != null) {
                        entity.debugId = s.toString();
                    }
                }
            });
            mIvClear = view.findViewById(R.id.iv_clear);
            mIvClear.setOnClickListener(new ClearTextClickListener(this));
        }

        private class ClearTextClickListener implements View.OnClickListener {

            private DebugSulaSceneViewHolder mDebugSulaSceneViewHolder;

            ClearTextClickListener(DebugSulaSceneViewHolder debugSulaSceneViewHolder) {
                this.mDebugSulaSceneViewHolder = debugSulaSceneViewHolder;
            }

            @Override
            public void onClick(View view) {
                clearDebugId(this.mDebugSulaSceneViewHolder, view);
            }
        }

        private void clearDebugId(DebugSulaSceneViewHolder target, View view) {
            target.clearText(view);
        }

        private void clearText(View v) {
            // Passes through the TextWatcher, so the bound entity's debugId becomes "".
            mEtDebugId.setText("");
        }
    }
}
