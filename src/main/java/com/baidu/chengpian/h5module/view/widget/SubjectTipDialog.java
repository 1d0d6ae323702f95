/*
 * Shows a dialog where the user ticks subjects in a three-column grid or types a free-text
 * subject, then submits or closes. The ticked subjects live in selectedSubjects, which the grid
 * item listeners, the text watcher and the submit handler all share. Each of them turns the submit
 * button on or off through setButtonsEnabled. Typed text is filtered by stripSymbols on every
 * change. onCreate must run first, because it binds the views that setupList, the watcher and the
 * listeners use.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKButton;
import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import stats2.ProtocolManager;

public class SubjectTipDialog extends Dialog {

    /**
     * Grid labels in display order; a tap stores these exact strings in selectedSubjects, so
     * submitted entries come from this array.
     */
    public static String[] subjects = new String[]{"考研", "初中", "小学", "外语", "财会", "建筑", "公务员", "计算机", "医药卫生"};

    public WKEditText inputEditText;
    public WKButton submitButton;
    public WKButton closeButton;
    public RecyclerView recyclerView;

    /**
     * Subjects ticked in the grid, in the order they were ticked; an entry is added on select and
     * removed on deselect.
     */
    public List<String> selectedSubjects = new ArrayList<>();

    /**
     * Handles the submit and close buttons; any other view id only unregisters the watcher and
     * dismisses.
     */
    private class DialogClickListener implements View.OnClickListener {

        private final SubjectTipDialog dialog;

        public DialogClickListener(SubjectTipDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.submit) {
                final String inputText = inputEditText.getText().toString();
                // Submitting needs at least one ticked subject or non-empty text; otherwise the
                // click does nothing and the dialog stays open.
                if (selectedSubjects.size() <= 0 && TextUtils.isEmpty(inputText)) {
                    return;
                } else {
                    // Joins the ticked subjects with commas and no trailing comma, e.g. 初中 then 外语
                    // gives "初中,外语"; with none ticked this field is empty.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < selectedSubjects.size(); i++) {
                        builder.append(selectedSubjects.get(i));
                        if (i < selectedSubjects.size() - 1) {
                            builder.append(",");
                        }
                    }
                    // The joined subjects and the raw typed text go out as two separate fields of
                    // one event.
                    BdStatisticsService.getInstance().sendEvent("submit_subjects", "act_id", 5429, "type", builder.toString(), "type1", inputText);
                    WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "感谢提交");
                    // The watcher is unregistered on every dismiss path, so it no longer reacts to
                    // this EditText.
                    inputEditText.removeTextChangedListener(textWatcher);
                    dialog.dismiss();
                }
            } else if (viewId == R.id.close) {
                BdStatisticsService.getInstance().sendEvent("subject_dialog_close", "act_id", 5451);
                inputEditText.removeTextChangedListener(textWatcher);
                dialog.dismiss();
            } else {
                inputEditText.removeTextChangedListener(textWatcher);
                dialog.dismiss();
            }
        }
    }

    public View.OnClickListener clickListener = new DialogClickListener(this);

    /**
     * Tracks whether the has-text background is shown, so the drawable is swapped only when that
     * state flips.
     */
    public boolean hasInput;

    private class InputTextWatcher implements TextWatcher {

        private final SubjectTipDialog dialog;

        public InputTextWatcher(SubjectTipDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Reads the whole current text, not just the changed range, and filters all of it.
            String text = inputEditText.getText().toString();

            String result;
            try {
                result = stripSymbols(text);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // An empty filtered result returns before any rewrite or background change.
            if (TextUtils.isEmpty(result)) {
                return;
            }

            int length = result.length();

            // setText calls this watcher again; on that pass the text already equals its filtered
            // form, so the rewrite stops after one round. Example: typing "a!" gives result "a",
            // the field becomes "a" and the cursor goes to 1.
            if (!text.equals(result)) {
                //edittext文字改变
                inputEditText.setText(result);
                //光标默认在最后
                inputEditText.setSelection(length);
            }


            // The first non-empty filtered text switches the field to the has-text background.
            if (length > 0 && !hasInput) {
                hasInput = true;
                inputEditText.setBackgroundResource(R.drawable.subject_tip_dialog_edit_contain_text_background);
            } else if (length <= 0 && hasInput) {
                hasInput = false;
                inputEditText.setBackgroundResource(R.drawable.subject_tip_dialog_edit_background);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after onTextChanged, so it sees any rewritten text; submit is enabled when
            // there is text or at least one ticked subject, matching the submit handler's check.
            if (TextUtils.isEmpty(inputEditText.getText().toString()) && selectedSubjects.size() <= 0) {
                setButtonsEnabled(false);
            } else {
                setButtonsEnabled(true);
            }
        }
    }

    public TextWatcher textWatcher = new InputTextWatcher(this);

    public SubjectTipDialog(@NonNull Context context) {
        super(context);
    }

    public SubjectTipDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    /**
     * Uses submitButton, so it needs onCreate to have bound the views first.
     */
    public final void setButtonsEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        submitButton.setClickable(enabled);
    }

    public final void setupList() {
        // Three cells per row with vertical scrolling, so the nine subjects fill three rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);
        final SubjectAdapter adapter = new SubjectAdapter(subjects);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Submit starts disabled because nothing is ticked or typed yet.
        setButtonsEnabled(false);
        // Sent from setupList, which onCreate calls, so the show event is counted once per
        // onCreate.
        BdStatisticsService.getInstance().sendEvent("subject_dialog_show", "act_id", 5450);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_tip_dialog_layout);
        inputEditText = (WKEditText) findViewById(R.id.et);
        submitButton = (WKButton) findViewById(R.id.submit);
        closeButton = (WKButton) findViewById(R.id.close);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        submitButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        inputEditText.addTextChangedListener(textWatcher);
        // Taps outside the window do not cancel the dialog.
        setCanceledOnTouchOutside(false);
        setupList();
    }

    // Keeps only Latin letters, digits and CJK characters
    public final String stripSymbols(String input) throws PatternSyntaxException {
        // The class matches any single character outside ASCII letters, digits and U+4E00..U+9FA5,
        // and each match is replaced with nothing. Example: "C++ 考研!" becomes "C考研".
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(input);
        return m.replaceAll("").trim();
    }

    /**
     * Binds each subject string to a grid cell and toggles that cell's selection on tap.
     */
    public class SubjectAdapter extends RecyclerView.Adapter<SubjectViewHolder> {

        public String[] subjects;

        public SubjectAdapter(String[] subjects) {
            this.subjects = subjects;
            notifyDataSetChanged();
        }

        @Override
        public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_tip_dialog_item_layout, parent, false);
            return new SubjectViewHolder(rootView);
        }

        /**
         * The selected flag and text colour live on the cell's TextView; the subject string is
         * added to or removed from selectedSubjects to match.
         */
        private class SubjectItemClickListener implements View.OnClickListener {

            private final SubjectAdapter adapter;
            private final SubjectViewHolder viewHolder;
            private final int position;

            public SubjectItemClickListener(SubjectAdapter adapter, SubjectViewHolder viewHolder, int position) {
                this.adapter = adapter;
                this.viewHolder = viewHolder;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                if (viewHolder.nameText.isSelected()) {
                    viewHolder.nameText.setSelected(false);
                    viewHolder.nameText.setTextColor(Color.parseColor("#222222"));
                    selectedSubjects.remove(adapter.subjects[position]);
                    // Deselecting the last ticked subject disables submit.
                    if (selectedSubjects.size() <= 0) {
                        setButtonsEnabled(false);
                    }
                } else {
                    viewHolder.nameText.setSelected(true);
                    viewHolder.nameText.setTextColor(Color.parseColor("#1cb584"));
                    selectedSubjects.add(adapter.subjects[position]);
                    // Any tick enables submit.
                    setButtonsEnabled(true);
                }
            }
        }

        @Override
        public void onBindViewHolder(SubjectViewHolder viewHolder, int position) {
            if (viewHolder == null) {
                return;
            }
            viewHolder.nameText.setText(subjects[position]);
            // A new listener on each bind captures this position, so the cell adds or removes the
            // subject it currently shows.
            viewHolder.rootView.setOnClickListener(new SubjectItemClickListener(this, viewHolder, position));
        }

        @Override
        public int getItemCount() {
            return subjects.length;
        }
    }

    /**
     * Caches the cell root, which receives taps, and the subject label.
     */
    public static class SubjectViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public WKTextView nameText;

        public SubjectViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            nameText = (WKTextView) rootView.findViewById(R.id.subject_name);
        }
    }
}
