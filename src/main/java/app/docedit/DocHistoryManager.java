/*
 * Keeps a process-wide, most-recent-first list of ViewHistoryBase records for opened documents and
 * keeps it in step with the screens held by ActivityStackManager. A record matches another when
 * their titles are equal and non-empty, or their extras are equal and non-empty; against screens,
 * title is compared with mDocId and extra with mActivityUniqueIdentifier. Adding a record moves it
 * to the front and can close duplicate screens of the same document. removeRecord also closes that
 * document's screens, choosing PPT preview or editor pages by status. Every add or remove that
 * changes the list posts event 285 so observers can reload; updateRecord does not.
 */
package app.docedit;

import android.app.Activity;
import android.text.TextUtils;

import app.database.tables.ViewHistoryBase;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.hades.view.activity.PPTPreviewActivity;
import com.baidu.chengpian.h5module.hades.view.activity.PPTPreviewV2Activity;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.docedit.dialog.WKDocEditHistoryActivity;
import com.baidu.datalib.mindmap.activity.WkMindMapActivity;

import app.util5.ActivityStackManager;

import java.util.ArrayList;
import java.util.Stack;

public class DocHistoryManager {

    /**
     * Shared instance, null until getInstance first runs.
     */
    public static DocHistoryManager instance;

    /**
     * Index 0 is the most recent record. getRecords hands out this very list, so changes made
     * through it post no event.
     */
    public ArrayList<ViewHistoryBase> docs = new ArrayList<>();

    /**
     * Static, so the counter is shared by every DocHistoryManager object, not just the singleton.
     */
    public static int activityCounter = 0;

    public DocHistoryManager() {

    }

    public static DocHistoryManager getInstance() {
        // Locks on the class so that two first calls racing each other still create only one
        // instance.
        synchronized (DocHistoryManager.class) {
            if (instance == null) {
                instance = new DocHistoryManager();
            }
            return instance;
        }
    }

    public String newActivityName() {
        // Post-increment: the first call returns "Activity0", the next "Activity1"; the counter is
        // not guarded by any lock.
        return "Activity" + activityCounter++;
    }

    public void addRecord(ViewHistoryBase record, boolean closeActivity) {
        // A null record is ignored without posting an event.
        if (record == null) {
            return;
        }

        ViewHistoryBase existedRecord = null;
        // Stops at the first matching entry; further entries that also match stay in the list.
        for (ViewHistoryBase view : docs) {
            if (((!TextUtils.isEmpty(view.title) && !TextUtils.isEmpty(record.title) && view.title.equals(record.title))|| (
                    !TextUtils.isEmpty(view.extra) && !TextUtils.isEmpty(record.extra) && view.extra.equals(record.extra) ))) {
                existedRecord = view;
                // Receives the stored entry, not the new record, so its title and status decide
                // which screens are counted and closed; this runs before the list changes.
                if (closeActivity) {
                    // 如果已经打开两个以上相同的文档，则关闭之前打开的文档
                    closeDuplicateActivities(existedRecord);
                }
                break;
            }
        }
        if(existedRecord != null){
            if (docs.size() > 0) {
                if (docs.contains(existedRecord)) {
                    docs.remove(existedRecord);
                }
            }
        }
        // Inserted at the front even when nothing matched. Example: docs [A, B] where B has the
        // same title as record gives [record, A].
        docs.add(0, record);
        postUpdateEvent();
    }

    public void addRecordCapped(ViewHistoryBase record, boolean closeActivity,int customSize) {
        if (record == null) {
            return;
        }

        ViewHistoryBase existedRecord = null;
        for (ViewHistoryBase view : docs) {
            if (((!TextUtils.isEmpty(view.title) && !TextUtils.isEmpty(record.title) && view.title.equals(record.title))|| (
                    !TextUtils.isEmpty(view.extra) && !TextUtils.isEmpty(record.extra) && view.extra.equals(record.extra) ))) {
                existedRecord = view;
                if (closeActivity) {
                    // 如果已经打开两个以上相同的文档，则关闭之前打开的文档
                    closeDuplicateActivities(existedRecord);
                }
                break;
            }
        }
        if(existedRecord != null){
            if (docs.size() > 0) {
                if (docs.contains(existedRecord)) {
                    docs.remove(existedRecord);
                }
            }
        }
        docs.add(0, record);
        // Trims at most one element, always the last. Example: customSize 3, three entries, no
        // match: the insert makes 4 and the oldest is dropped, leaving 3.
        if(docs.size() > customSize){
            docs.remove(docs.size() - 1);
        }
        postUpdateEvent();
    }

    // 从第一个相同文档的编辑页开始关闭其后的页面，直到下一个文档编辑页；末尾的PPT预览页保留
    public final void closeDocEditActivities(ViewHistoryBase doc) {
        // The matched editor itself is closed too, and WKDocEditHistoryActivity screens are never
        // collected. Any exception is printed and swallowed; screens already finished stay
        // finished.
        try {
            ArrayList<Activity> closeList = new ArrayList<>();
            Stack<Activity> activityStack = ActivityStackManager.getInstance().getActivityStack();
            boolean findActivity = false;
            int findCount = 0;
            if(activityStack != null && activityStack.size() > 0) {
                for (int i=0; i < activityStack.size(); i++) {
                    Activity activity =  activityStack.get(i);
                    if(activity instanceof WKDocEditActivity){
                        WKDocEditActivity pdfActivity = (WKDocEditActivity) activity;
                        if((!TextUtils.isEmpty(pdfActivity.mDocId) && !TextUtils.isEmpty(doc.title) && pdfActivity.mDocId.equals(doc.title))
                                || (!TextUtils.isEmpty(pdfActivity.mActivityUniqueIdentifier) && !TextUtils.isEmpty(doc.extra) && pdfActivity.mActivityUniqueIdentifier.equals(doc.extra))){
                            findActivity = true;
                        }
                        // findActivity stays true after the first match, so every later
                        // WKDocEditActivity, whatever its document, raises findCount. Example:
                        // stack [Home, Edit(d1), Viewer, Edit(d2)] with doc d1 collects [Edit(d1),
                        // Viewer] and stops at Edit(d2).
                        if(findActivity){
                            findCount++;
                        }
                    }
                    // Screens before the first match still see findCount 0 and are never
                    // collected.
                    if(findCount == 1 && !(activity instanceof WKDocEditHistoryActivity)){
                        closeList.add(activity);
                    } else if(findCount == 2){
                        break;
                    }
                }

                if (closeList.size() > 0) {
                    for(int i=0; i<closeList.size(); i++){
                        Activity obj = closeList.get(i);
                       // The trailing preview is kept only when findCount is still 1, meaning the
                       // scan reached the stack's end; after a break at 2 it is closed like the
                       // others.
                       if(findCount == 1 && i == closeList.size()-1 && (obj instanceof PPTPreviewActivity || obj instanceof PPTPreviewV2Activity ) ) {
                           continue;
                       }
                        // Dropped from the manager's stack before finish so later stack scans no
                        // longer see it.
                        activityStack.remove(obj);
                        obj.finish();
                    }
                    // Runs only when something was closed; it re-inits the listener of an editor
                    // screen that is still unfinished.
                    refreshDocEditListener();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches by extra only and picks only entries whose title is empty. With no break, the last
     * such entry in the list wins; no screens are closed.
     */
    public void removeUnsavedRecord(ViewHistoryBase doc) {
        if (doc == null) {
            return;
        }

        ViewHistoryBase targetRecord = null;
        for (ViewHistoryBase view : docs) {
            if (((!TextUtils.isEmpty(view.extra) && !TextUtils.isEmpty(doc.extra) && view.extra.equals(doc.extra)))) {
                if(TextUtils.isEmpty(view.title)){
                    targetRecord = view;
                }
            }
        }

        if (targetRecord != null) {
            if (docs.size() > 0) {
                if (docs.contains(targetRecord)) {
                    docs.remove(targetRecord);
                    postUpdateEvent();
                }
            }
        }
    }

    /**
     * Closes screens using the argument's title, extra and status rather than the stored entry's.
     * Status 1 goes to closePptActivity, and any other status goes to closeDocEditActivities.
     */
    public void removeRecord(ViewHistoryBase doc) {
        if (doc == null) {
            return;
        }

        ViewHistoryBase targetRecord = null;
        for (ViewHistoryBase view : docs) {
            if ((!TextUtils.isEmpty(view.title) && !TextUtils.isEmpty(doc.title) && view.title.equals(doc.title))|| (
                    !TextUtils.isEmpty(view.extra) && !TextUtils.isEmpty(doc.extra) && view.extra.equals(doc.extra) )) {
                if(doc.status == 1){
                    closePptActivity(doc);
                } else {
                    closeDocEditActivities(doc);
                }

                targetRecord = view;
                // Screens are closed before the list entry is removed, and only for the first
                // match.
                break;
            }
        }

        if (targetRecord != null) {
            if (docs.size() > 0) {
                if (docs.contains(targetRecord)) {
                    docs.remove(targetRecord);
                    postUpdateEvent();
                }
            }
        }
    }

    // 关闭栈中第一个相同文档的思维导图页面
    public final void closeMindMapActivity(ViewHistoryBase doc) {
        try {
            // Nothing to close without a title; mind-map screens are matched on mDocId alone.
            if(doc == null || TextUtils.isEmpty(doc.title) ){
                return;
            }
            Stack<Activity> activityStack = ActivityStackManager.getInstance().getActivityStack();
            boolean findActivity;
            if(activityStack != null && activityStack.size() > 0) {
                for (int i=0; i < activityStack.size(); i++) {
                    findActivity = false;
                    Activity activity =  activityStack.get(i);
                    if(activity instanceof WkMindMapActivity) {
                        WkMindMapActivity mindMapActivity = (WkMindMapActivity) activity;
                        if(doc.title.equals(mindMapActivity.mDocId)){
                            findActivity = true;
                        }
                        if(findActivity) {
                            activityStack.remove(activity);
                            activity.finish();
                            // The break is needed because the stack was just modified inside an
                            // index loop; only the lowest-index match is closed.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关闭栈中第一个相同文档的PPT预览页面
    public final void closePptActivity(ViewHistoryBase doc) {
        try {
            if(doc == null || TextUtils.isEmpty(doc.title) ){
                return;
            }
            Stack<Activity> activityStack = ActivityStackManager.getInstance().getActivityStack();
            boolean findActivity;
            if(activityStack != null && activityStack.size() > 0) {
                // Both preview classes are checked; only the lowest-index screen whose mDocId
                // equals the title is removed and finished.
                for (int i=0; i < activityStack.size(); i++) {
                    findActivity = false;
                    Activity activity =  activityStack.get(i);
                    if(activity instanceof PPTPreviewActivity) {
                        PPTPreviewActivity pptPreviewActivity = (PPTPreviewActivity) activity;
                        if(doc.title.equals(pptPreviewActivity.mDocId)){
                            findActivity= true;
                        }
                    } else if(activity instanceof PPTPreviewV2Activity) {
                        PPTPreviewV2Activity pptPreviewActivity = (PPTPreviewV2Activity) activity;
                        if(doc.title.equals(pptPreviewActivity.mDocId)){
                            findActivity= true;
                        }
                    }
                    if(findActivity) {
                        activityStack.remove(activity);
                        activity.finish();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on extra alone and has no break, so the last matching entry is removed; no screens
     * are closed.
     */
    public void removeRecordByUniqueId(ViewHistoryBase doc) {
        if (doc == null) {
            return;
        }

        ViewHistoryBase targetRecord = null;
        for (ViewHistoryBase view : docs) {
            if ((!TextUtils.isEmpty(view.extra) && !TextUtils.isEmpty(doc.extra) && view.extra.equals(doc.extra))) {
                targetRecord = view;
            }
        }

        if (targetRecord != null) {
            if (docs.size() > 0) {
                if (docs.contains(targetRecord)) {
                    docs.remove(targetRecord);
                    postUpdateEvent();
                }
            }
        }
    }

    // 如果已经打开两个以上相同的文档，则关闭之前打开的文档
    public final void closeDuplicateActivities(ViewHistoryBase doc) {
        Stack<Activity> activityStack = ActivityStackManager.getInstance().getActivityStack();
        // With two or fewer screens on the stack nothing is counted or closed.
        if(activityStack == null || activityStack.size() <=2){
            return;
        }
        int docEditCount = 0;
        int pptPreviewCount = 0;
        int mindMapCount = 0;
        // Counts screens of each kind whose mDocId equals doc.title. Editor counting ignores
        // extra, unlike closeDocEditActivities.
        for(int i=0;i<activityStack.size();i++){
            Activity activity = activityStack.get(i);
            if(activity instanceof WKDocEditActivity) {
                WKDocEditActivity pdfActivity = (WKDocEditActivity) activity;
                boolean findActivity = false;
                if(!TextUtils.isEmpty(pdfActivity.mDocId) && !TextUtils.isEmpty(doc.title) && pdfActivity.mDocId.equals(doc.title)){
                    findActivity = true;
                }
                if(findActivity) {
                    docEditCount++;
                }
            } else if(activity instanceof PPTPreviewActivity) {
                PPTPreviewActivity pptPreviewActivity = (PPTPreviewActivity) activity;
                if(!TextUtils.isEmpty(pptPreviewActivity.mDocId)&& !TextUtils.isEmpty(doc.title)&&doc.title.equals(pptPreviewActivity.mDocId)){
                    pptPreviewCount++;
                }
            } else if(activity instanceof PPTPreviewV2Activity) {
                PPTPreviewV2Activity pptPreviewActivity = (PPTPreviewV2Activity) activity;
                if(!TextUtils.isEmpty(pptPreviewActivity.mDocId)&& !TextUtils.isEmpty(doc.title)&&doc.title.equals(pptPreviewActivity.mDocId)){
                    pptPreviewCount++;
                }
            } else if(activity instanceof WkMindMapActivity) {
                WkMindMapActivity mindMapActivity = (WkMindMapActivity) activity;
                if(!TextUtils.isEmpty(mindMapActivity.mDocId)&& !TextUtils.isEmpty(doc.title)&& doc.title.equals(mindMapActivity.mDocId)){
                    mindMapCount++;
                }
            }
        }
        // 按文档类型关闭重复打开的页面
        if(doc.status == 1){//ppt
            if(pptPreviewCount > 1){
                closePptActivity(doc);
            }
        } else if (doc.status == 2){//思维导图
            if(mindMapCount > 1){
                closeMindMapActivity(doc);
            }
        } else {//文档
            if(docEditCount > 1){
                closeDocEditActivities(doc);
            }
        }
    }

    public ArrayList<ViewHistoryBase> getRecords() {
        // Returns the live list, not a copy.
        return docs;
    }

    public final void postUpdateEvent() {
        // Event id 285 with a null payload, sent through the shared EventDispatcher after each
        // list change.
        Event event = new Event(285, null);
        EventDispatcher.getInstance().sendEvent(event);
    }

    //更新listener
    public final void refreshDocEditListener() {
        // The instanceof test also covers a null result.
        Activity activity = ActivityStackManager.getInstance().findUnfinishedActivity(WKDocEditActivity.class);
        if ((activity != null) && (activity instanceof WKDocEditActivity)) {
            WKDocEditActivity wkDocEditActivity = (WKDocEditActivity) activity;
            wkDocEditActivity.initListener();
        }
    }


    /**
     * Updates every entry sharing doc's extra, not just the first. Empty fields in doc leave
     * stored values as they are, and a new title also clears selected. No event is posted, so
     * observers are not told.
     */
    public void updateRecord(ViewHistoryBase doc) {
        if (doc == null) {
            return;
        }

        for (ViewHistoryBase view : docs) {
            if ((!TextUtils.isEmpty(view.extra) && !TextUtils.isEmpty(doc.extra) && view.extra.equals(doc.extra))) {
                if (!TextUtils.isEmpty(doc.title)) {
                    view.selected=false;
                    view.title = doc.title;
                }
                if (!TextUtils.isEmpty(doc.url)) {
                    view.url = doc.url;
                }
                if (!TextUtils.isEmpty(doc.docId)) {
                    view.docId = doc.docId;
                }
            }
        }
    }
}
