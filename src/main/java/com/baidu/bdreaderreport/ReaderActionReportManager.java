/*
 * Keeps a small persisted history of reader actions per opened document and turns today's entries
 * into a report JSON. getInstance must be called first: it creates the singleton and restores the
 * shared static stack from preferences under one key. pushAction opens a record for a document,
 * recordAction flags actions on the newest record, and saveStack writes the stack back under the
 * same key. Changes made without calling saveStack are lost when the process ends.
 */
package com.baidu.bdreaderreport;

import com.alibaba.fastjson.annotation.JSONField;

import component.toolkit.utils.App;
import component.toolkit.utils.DateUtils;

import ReaderServices.PreferenceHelper;

import java.io.Serializable;
import java.util.Stack;

import account.AccountManager;

import org.json.JSONObject;

public class ReaderActionReportManager {

    public static ReaderActionReportManager instance;
    /**
     * Static and shared by all callers; it stays null until getInstance runs, so the null checks
     * in the other methods cover use before initialisation.
     */
    public static Stack<ReaderActionHistoryModel> historyStack;

    public static ReaderActionReportManager getInstance() {
        // The class lock makes the singleton and its restored stack get created together exactly
        // once, even under concurrent first calls.
        synchronized (ReaderActionReportManager.class) {
            if (instance == null) {
                instance = new ReaderActionReportManager();
                historyStack = ReaderServices.PreferenceHelper.getInstance(App.getInstance().app).getObject("key_reader_action_report_stack", Stack.class);
                if (historyStack == null) {
                    historyStack = new Stack<ReaderActionHistoryModel>();
                }
            }
        }
        return instance;
    }

    // Pushes a new history entry, keeping at most the three most recent ones
    public void pushAction(String docId) {
        ReaderActionHistoryModel model = new ReaderActionHistoryModel();
        model.docId = docId;
        model.time = System.currentTimeMillis();
        if (historyStack != null) {
            historyStack.push(model);
            if (historyStack.size() > 3) {
                // Stack extends Vector, so index 0 is the oldest entry; after pushing A, B, C, D,
                // entry A is dropped.
                historyStack.remove(0);
            }
        }
    }

    // Marks the action identified by key on the most recent history entry
    public void recordAction(String docId, String key, String value) {
        if (historyStack != null && historyStack.size() > 0) {
            ReaderActionHistoryModel model = historyStack.get(historyStack.size() - 1);
            // The timestamp is refreshed even for an unrecognised key, which moves the entry into
            // today's report window.
            model.time = System.currentTimeMillis();
            if (key.equals("1")) {
                model.click6969 = "1";
            } else if (key.equals("2")) {
                model.click6888 = "1";
            } else if (key.equals("3")) {
                model.click6320 = "1";
            } else if (key.equals("4")) {
                model.click5052 = "1";
            } else if (key.equals("5")) {
                model.click6972 = "1";
            } else if (key.equals("6")) {
                // Only key "6" stores the caller's value; the other known keys just set their flag
                // to "1".
                model.duration5817 = value;
            } else if (key.equals("7")) {
                model.click6323 = "1";
            }
        }
    }

    public void saveStack() {
        ReaderServices.PreferenceHelper.getInstance(App.getInstance().app).putObject("key_reader_action_report_stack", historyStack);
    }

    // Only entries from today are reported, keyed by their position from the top of the stack
    public String getReportJson() {
        // An empty string comes back only when the stack is missing; with no entries from today
        // the result is "{}".
        if (historyStack == null) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            int size = historyStack.size();
            for (int i = 0; i < size; i++) {
                ReaderActionHistoryModel model = historyStack.get(i);
                if (!DateUtils.isSameDate(System.currentTimeMillis(), model.time)) {
                    continue;
                }
                JSONObject obj = toJsonObject(model);
                // With size 3, index 2 becomes firstFromLastKey, index 1 secondFromLastKey and
                // index 0 thirdFromLastKey.
                if (i == size - 1) {
                    jsonObject.put("firstFromLastKey", obj);
                } else if (i == size - 2) {
                    jsonObject.put("secondFromLastKey", obj);
                } else if (i == size - 3) {
                    jsonObject.put("thirdFromLastKey", obj);
                }
            }
        } catch (Exception e) {

        }
        return jsonObject.toString();
    }

    public JSONObject toJsonObject(ReaderActionHistoryModel model) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("docId", model.docId);
            // If reading the user id throws, the exception is printed and the object is returned
            // holding only the fields put so far.
            obj.put("uid", AccountManager.getInstance().getUserInfo().getUid());
            obj.put("6969", model.click6969);
            obj.put("6888", model.click6888);
            obj.put("6320", model.click6320);
            obj.put("5052", model.click5052);
            obj.put("6972", model.click6972);
            obj.put("5817", model.duration5817);
            obj.put("6323", model.click6323);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * The JSONField names equal the field names, so the persisted form and these fields stay in
     * step; every flag starts as the string "0".
     */
    public static class ReaderActionHistoryModel implements Serializable {
        public static final long serialVersionUID = 6066590808351527778L;
        @JSONField(name = "docId")
        public String docId = "";
        @JSONField(name = "time")
        public long time;
        @JSONField(name = "click6969")
        public String click6969 = "0";
        @JSONField(name = "click6888")
        public String click6888 = "0";
        @JSONField(name = "click6320")
        public String click6320 = "0";
        @JSONField(name = "click5052")
        public String click5052 = "0";
        @JSONField(name = "click6972")
        public String click6972 = "0";
        @JSONField(name = "duration5817")
        public String duration5817 = "0";
        @JSONField(name = "click6323")
        public String click6323 = "0";
    }

    /**
     * Private so that instances come only from getInstance, which also loads the stack.
     */
    private ReaderActionReportManager() {

    }
}
