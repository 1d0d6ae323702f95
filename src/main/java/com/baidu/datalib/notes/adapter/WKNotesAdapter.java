/*
 * Shows a list of notes in a RecyclerView, one row per NoteItemEntity, with a checkbox, content,
 * time and source. The adapter holds the list and a shared edit-mode flag. Each bind pushes that
 * flag, the row position and the item-change listener into NoteItemViewHolder, which fills the
 * views and attaches fresh click handlers. Checkbox changes go back out through
 * OnNoteItemChangeListener with the bound position, while taps on content, time and source open
 * the note editor or ask for login, and skip the editor while edit mode is on. Switching edit mode
 * or replacing the list rebinds every row.
 */
package com.baidu.datalib.notes.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.list.entity.NotesResponse;
import com.baidu.datalib.notes.WKDataLibNotesActivity;
import com.baidu.datalib.notes.WKDataLibNotesEditActivity;

import app.account.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

import listeners.CheckBoxClickListener;
import app.notes.listeners.NoteCheckListener;
import app.notes.listeners.NoteClickListener;
import app.notes.listeners.NoteEditListener;
import app.notes.listeners.NoteDeleteListener;

/**
 * Implements the notes activity's editor-mode callback, so the activity can switch all rows
 * between browse and edit mode.
 */
public class WKNotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements WKDataLibNotesActivity.OnEditorModeChangeListener {
    /**
     * Taken from the parent in onCreateViewHolder and passed to every bind; it stays null until
     * the first holder is created.
     */
    public Context context;
    /**
     * Copied into each holder on bind, and holders read only their own copy, so a change reaches a
     * row only after it is rebound.
     */
    public boolean editMode;
    public OnNoteItemChangeListener listener;
    /**
     * Owned by the adapter: setNoteEntities copies items into it rather than keeping the caller's
     * list.
     */
    public List<NotesResponse.NoteItemEntity> noteEntities = new ArrayList<>();

    public WKNotesAdapter(@NonNull OnNoteItemChangeListener listener) {
        this.listener = listener;
    }

    public static void openDocument(NotesResponse.NoteItemEntity noteEntity) {
        launchDocument(noteEntity);
    }

    public static void launchDocument(@NonNull NotesResponse.NoteItemEntity noteEntity) {
        // Does nothing for notes that belong to a document.
    }

    @Override
    public int getItemCount() {
        return noteEntities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NoteItemViewHolder) {
            NoteItemViewHolder noteItemViewHolder = (NoteItemViewHolder) holder;
            // All three setters run before bindNote, so the handlers attached there see the
            // current mode, position and callback.
            noteItemViewHolder.setEditMode(editMode);
            // The position is captured here, so if rows move without a rebind, notifyItemChecked
            // reports the old index.
            noteItemViewHolder.setPosition(position);
            noteItemViewHolder.setListener(listener);
            noteItemViewHolder.bindNote(noteEntities.get(position), context);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Keeps the parent's context for later binds, which use it to start the editor and the
        // login flow.
        context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.view_data_lib_note_item, parent, false);
        return new NoteItemViewHolder(itemView);
    }

    @Override
    public void onEditorModeChanged(boolean editorMode) {
        this.editMode = editorMode;
        // A full refresh rebinds every visible row, which is the only way holders pick up the new
        // mode.
        notifyDataSetChanged();
    }

    public void setNoteEntities(List<NotesResponse.NoteItemEntity> entityList) {
        // Clear comes before addAll, so a null entityList makes addAll throw after the old items
        // are already gone.
        noteEntities.clear();
        noteEntities.addAll(entityList);
        notifyDataSetChanged();
    }


    /**
     * Receives a row's bound adapter position and the new checked state of its checkbox.
     */
    public interface OnNoteItemChangeListener {
        void onItemCheckedChanged(int position, boolean isChecked);
    }

    public static class NoteItemViewHolder extends RecyclerView.ViewHolder {
        public WKCheckBox checkBox;
        public WKTextView timeView;
        public WKTextView sourceView;
        public WKTextView contentView;
        public boolean editMode;
        public int position;
        public OnNoteItemChangeListener listener;

        public NoteItemViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.wtv_note_content);
            timeView = itemView.findViewById(R.id.wtv_time);
            sourceView = itemView.findViewById(R.id.wtv_source);
            checkBox = itemView.findViewById(R.id.wcb_edit);
        }


        /**
         * These static helpers only forward to the matching instance method on the given holder,
         * or to the stat report.
         */
        public static void onCheckedChanged(NoteItemViewHolder noteItemViewHolder, CompoundButton buttonView, boolean isChecked) {
            noteItemViewHolder.notifyItemChecked(buttonView, isChecked);
        }

        public static void onCheckBoxClick(View v) {
            reportCheckBoxStat(v);
        }

        public static void reportCheckBoxStat(View v) {
            // Logs the checkbox event together with the page-type string for value 4.
            BdStatisticsService.getInstance().logEventWithParams("7022", "act_id", "7022",
                    "type", WkDataLibFolderDetailActivity.getPageTypeStr(4));
        }

        public static void onContentClick(NoteItemViewHolder noteItemViewHolder, Context context,
                                           NotesResponse.NoteItemEntity noteEntity, View view) {
            noteItemViewHolder.openNoteEditor(context, noteEntity, view);
        }

        public static void onSourceClick(NoteItemViewHolder noteItemViewHolder, NotesResponse.NoteItemEntity noteEntity, Context context, View view) {
            noteItemViewHolder.openBlankNoteEditor(noteEntity, context, view);
        }

        public static void onTimeClick(NoteItemViewHolder noteItemViewHolder, NotesResponse.NoteItemEntity noteEntity, Context context, View view) {
            noteItemViewHolder.openDocumentOrEditor(noteEntity, context, view);
        }

        public void bindNote(NotesResponse.NoteItemEntity noteEntity, Context context) {
            // A non-empty h5Content always takes priority over the plain content field.
            if (!TextUtils.isEmpty(noteEntity.h5Content)) {
                try {
                    SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(noteEntity.h5Content));
                    // Html.fromHtml ends block elements such as paragraphs with line breaks, so
                    // the last two characters are cut: "<p>hi</p>" renders as "hi\n\n" (length 4),
                    // and delete(2, 4) leaves "hi".
                    SpannableStringBuilder trimmed = builder.delete(builder.length() - 2, builder.length());
                    contentView.setText(trimmed);
                } catch (Exception exception) {
                    contentView.setText(Html.fromHtml(noteEntity.h5Content));
                }
            } else {
                if (TextUtils.isEmpty(noteEntity.content)) {
                    // Clears the text explicitly so a recycled row does not keep the previous
                    // note's content.
                    contentView.setText("");
                } else {
                    contentView.setText(noteEntity.content);
                }
            }
            timeView.setText(noteEntity.time);
            // A non-empty docId marks a note tied to a document and shows its title; any other
            // note gets a fixed self-created label.
            if (!TextUtils.isEmpty(noteEntity.docId)) {
                sourceView.setText(noteEntity.docTitle);
            } else {
                sourceView.setText("自建笔记");
            }

            // Runs before the new check listener is attached, so the listener left by this row's
            // previous bind is still in place when the state changes.
            checkBox.setChecked(noteEntity.isChecked);
            //设置监听
            checkBox.setOnClickListener(new CheckBoxClickListener());
            checkBox.setOnCheckedChangeListener(new NoteCheckListener(this));
            contentView.setOnClickListener(new NoteClickListener(this, context, noteEntity));
            sourceView.setOnClickListener(new NoteEditListener(this, noteEntity, context));
            timeView.setOnClickListener(new NoteDeleteListener(this, noteEntity, context));
            // Logs once per bind, so a note that scrolls back into view logs again.
            BdStatisticsService.getInstance().logEvent("7507");
        }

        /**
         * Does nothing without a listener, and reports the position stored at the last bind, not a
         * live adapter position.
         */
        public final void notifyItemChecked(CompoundButton buttonView, boolean isChecked) {
            if (listener != null) {
                listener.onItemCheckedChanged(position, isChecked);
            }
        }

        public final void openNoteEditor(Context context, NotesResponse.NoteItemEntity
                noteEntity, View view) {
            // Returns before logging when ClickUtils3 reports a quick repeat tap, so a double tap
            // logs and navigates once.
            if (ClickUtils3.isQuickDoubleTap()) return;
            BdStatisticsService.getInstance().logEvent("7508");
            // The login check comes before the edit-mode check, so a logged-out user is sent to
            // login even while the list is in edit mode.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) context);
                return;
            }
            if (!editMode) {
                WKDataLibNotesEditActivity.start(context, noteEntity.noteId);
            }
        }

        /**
         * Notes with a docId go to openDocument without a login check, and only notes without one
         * need login before the editor opens.
         */
        public final void openDocumentOrEditor(final NotesResponse.NoteItemEntity noteEntity, Context context, View view) {
            if (ClickUtils3.isQuickDoubleTap()) return;
            if (!editMode) {
                if (!TextUtils.isEmpty(noteEntity.docId)) {
                    openDocument(noteEntity);
                } else {
                    if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                        ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) context);
                        return;
                    }
                    WKDataLibNotesEditActivity.start(context, noteEntity.noteId);
                }
            }
        }

        /**
         * Acts only on notes without a docId and outside edit mode, and unlike the other two
         * handlers it has no repeat-tap guard.
         */
        public final void openBlankNoteEditor(NotesResponse.NoteItemEntity noteEntity, Context context, View view) {
            if (!editMode) {
                if (TextUtils.isEmpty(noteEntity.docId)) {
                    if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                        ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) context);
                        return;
                    }
                    WKDataLibNotesEditActivity.start(context, noteEntity.noteId);
                }
            }
        }

        public void setEditMode(boolean editMode) {
            this.editMode = editMode;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setListener(OnNoteItemChangeListener listener) {
            this.listener = listener;
        }
    }
}
