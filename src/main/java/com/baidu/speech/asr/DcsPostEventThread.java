/*
 * Queues DCS events and sends them one at a time to the speech event manager from a single
 * background worker. It also routes the server's "dcs.partial" replies back to the listener
 * registered with each event. The pending-event list and the per-message input-stream map are
 * static and shared, and both are guarded by locking the list. sendEventStatus acts as a gate: the
 * worker sends the head of the list only when the status is not POSTING, and postEventCallBack
 * sets it to POSTFINISH when a reply ends a request. getInstance starts the worker; reset stops
 * it, closes queued streams and clears state so a later getInstance builds a new one.
 */
package com.baidu.speech.asr;

import android.text.TextUtils;

import com.baidu.speech.IEventListener;
import com.baidu.speech.SpeechConstant;
import com.baidu.speech.SpeechEventManager;
import com.baidu.speech.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class DcsPostEventThread implements Runnable {
    public static final String TAG = "DcsPostEventThread";

    /**
     * One queued request: its message id, a params map turned into JSON at send time, an optional
     * payload, and the listener that receives the replies for that id.
     */
    public static class DCSEvents {

        public String messageId;
        public HashMap paramsMap;
        public byte[] data;
        public IEventListener listener;

        /**
         * Only the payload is copied, so later writes to the caller's array do not change what
         * gets sent; a null payload stays null. The params map and listener are kept by reference.
         */
        public void setParam(String messageId, HashMap paramsMap, byte[] data,
                      IEventListener listener) {
            this.messageId = messageId;
            this.paramsMap = paramsMap;
            this.listener = listener;
            if (data != null) {
                this.data = new byte[data.length];
                System.arraycopy(data, 0, this.data, 0, data.length);
            } else {
                this.data = null;
            }
        }
    }

    /**
     * Pending events in send order; the head is the request currently in flight and stays here
     * until a reply removes it. This list is also the lock for mDcsInputStream.
     */
    public static ArrayList<DCSEvents> mDCSEvents = new ArrayList<DCSEvents>();
    /**
     * Streams keyed by message id; in stream mode the worker reads the head event's stream and
     * sends its content as data chunks.
     */
    public static Map<String, InputStream> mDcsInputStream = new HashMap<String, InputStream>();
    /**
     * The three status values plus the current status; any value other than POSTING lets the
     * worker send the next head event.
     */
    public static int EVENT_STATUS_START = 0, EVENT_STATUS_POSTING = 1,
            EVENT_STATUS_POSTFINISH = 2, sendEventStatus = EVENT_STATUS_START;
    public static DcsPostEventThread mThread = null;
    public long lastSendMsgTime;
    public static boolean isStream = false;
    public static boolean isExit;
    /**
     * One worker thread runs the run loop submitted by the constructor.
     */
    public static ExecutorService mThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Receives server replies. The params JSON decides the path: a non-zero errorCode goes to the
     * error path, isEnd completes the request, and anything else is a partial result for the event
     * with the same id.
     */
    public static IEventListener mDcsEventsListener = new IEventListener() {

        @Override
        public void onEvent(String name, String params, byte[] data, int offset, int length) {
            if (name.equals("dcs.partial")) {
                try {
                    JSONObject object = new JSONObject(params);
                    int errorCode = object.optInt("errorCode", -1);
                    String dcsMessageId = object.optString("dcsMessageid", "");
                    // A missing errorCode reads as -1, so a reply without one also takes the error
                    // path; with errorDomain 100 that fails every pending event.
                    if (errorCode != 0) {
                        postEventCallBack(dcsMessageId, name, params, data, offset, length, true,
                                object.optInt("errorDomain"), object.optInt("errorCode"));// Dcs返回异常
                    } else if (object.optBoolean("isEnd", false)) {
                        postEventCallBack(dcsMessageId, name, params, data, offset, length);
                    } else {
                        // Partial results leave the event queued, so later replies for the same id
                        // still find its listener.
                        synchronized (mDCSEvents) {
                            if (!TextUtils.isEmpty(dcsMessageId)) {
                                for (int j = 0; j < mDCSEvents.size(); j++) {
                                    DCSEvents events = mDCSEvents.get(j);
                                    IEventListener listener = events.listener;
                                    LogUtil.d(TAG, "lists.size()=" + mDCSEvents.size());
                                    if (dcsMessageId.equals(events.messageId)) {
                                        listener.onEvent(name, params, data, offset, length);
                                        LogUtil.d(TAG,
                                                "mDcsEventsListener,lists.size()2="
                                                        + mDCSEvents.size());
                                        break;
                                    }
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * isExit is cleared before the loop is submitted, so run does not stop at once after an
     * earlier reset.
     */
    private DcsPostEventThread() {
        isExit = false;
        mThreadExecutor.execute(this);
    }

    public static void postEventCallBack(
            String dcsMessageId, String name, String params, byte[] data,
            int offset, int length) {
        postEventCallBack(dcsMessageId, name, params, data, offset, length, false, 0, 0);
    }

    /**
     * Completes the request whose id matches dcsMessageId by walking the queue from the head and
     * removing events until it reaches that id.
     */
    public static void postEventCallBack(
            String dcsMessageId, String name,
            String params, byte[] data, int offset, int length,
            boolean useError, int errorDomain, int errorCode) {
        synchronized (mDCSEvents) {
            // Error domain 100: report the error to every pending event and drop them all
            if (useError && errorDomain == 100) {
                for (int i = 0; i < mDCSEvents.size(); i++) {
                    mDCSEvents.get(i).listener.onEvent(name, params, null, 0, 0);
                }
                sendEventStatus = EVENT_STATUS_POSTFINISH;//重置状态值，确保可以重新发送事件
                mDCSEvents.clear();
                mDcsInputStream.clear();
                return;
            }
            // Events ahead of the match get a synthesized client error (-1000, domain -100)
            // carrying their own id. Example: with queue [A,B,C] and a reply for B, A is removed
            // and gets the error, B is removed and gets the real params, and C stays queued.
            String tmpparams = params;
            if (!TextUtils.isEmpty(dcsMessageId)) {
                DCSEvents events = new DCSEvents();
                for (int j = 0; j < mDCSEvents.size(); j++) {
                    events.setParam(
                            mDCSEvents.get(j).messageId,
                            mDCSEvents.get(j).paramsMap,
                            mDCSEvents.get(j).data,
                            mDCSEvents.get(j).listener);
                    IEventListener listener = events.listener;
                    // Decrementing j after removal keeps the index at the new head, so no event is
                    // skipped.
                    mDCSEvents.remove(j--);
                    // This removes the stream of the replied id, not of the event just dropped.
                    mDcsInputStream.remove(dcsMessageId);
                    if (dcsMessageId.equals(events.messageId)) {
                        listener.onEvent(name, params, data, offset, length);
                        LogUtil.d(TAG, "postEventCallBack, lists.size()2="
                                + mDCSEvents.size());
                        break;
                    } else {
                        tmpparams = "{\"errorCode\":-1000,\"errorDesc\":\"Client error: -1000\",\"dcsMessageid\":\""
                                + events.messageId + "\",\"errorDomain\":-100}";
                        listener.onEvent(name, tmpparams, data, offset, length);
                        LogUtil.w(TAG, "客户端异常造成请求堆积");
                    }
                }
            }
            // Set even when the id is empty or matches nothing, so the worker still moves on to
            // the next event.
            sendEventStatus = EVENT_STATUS_POSTFINISH;
        }
    }

    public static void reset() {
        // The run loop sees this flag at its next check, within about 100 ms, and exits.
        isExit = true;
        synchronized (mDCSEvents) {
            if (mDcsInputStream.size() > 0) {
                for (InputStream inputStream : mDcsInputStream.values()) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            mDCSEvents.clear();
            mDcsInputStream.clear();
        }
        // START lets a newly created worker send straight away.
        sendEventStatus = EVENT_STATUS_START;
        mThread = null;
    }

    /**
     * Creating the instance also starts the worker through the constructor.
     */
    public static DcsPostEventThread getInstance() {
        if (mThread == null) {
            mThread = new DcsPostEventThread();
        }
        return mThread;
    }

    @Override
    public void run() {
        Thread.currentThread().setName("sdk_dcsp_process");
        while (!isExit) {
            DCSEvents events;
            synchronized (mDCSEvents) {
                if (mDCSEvents.size() > 0) {
                    LogUtil.d(TAG, "DcsPostEventThread run， mDCSEvents.size()="
                            + mDCSEvents.size() + ", sendEventStatus=" + sendEventStatus);
                }
                // Sends only the head event and only when no post is outstanding; the event stays
                // in the list until postEventCallBack removes it.
                if (SpeechEventManager.getEventManager() != null && mDCSEvents.size() > 0 &&
                        sendEventStatus != EVENT_STATUS_POSTING &&
                        SpeechEventManager.getEventManager() != null) {
                    events = mDCSEvents.get(0);
                    try {
                        // In stream mode, eventpost.start carries the payload, then the stream
                        // content follows as eventpost.data chunks; a missing or empty stream
                        // sends a single eventpost.data with null data.
                        if (isStream) {
                            SpeechEventManager.getEventManager()
                                    .send("eventpost.start",
                                            new JSONObject(events.paramsMap).toString(), events.data, 0,
                                            0);
                            InputStream tmpIs = mDcsInputStream.get(events.messageId);
                            if (mDcsInputStream.size() > 10) {
                                new StringBuilder().append("mDcsInputStream.size:")
                                        .append(mDcsInputStream.size());
                            }
                            if (tmpIs != null) {
                                byte[] tmpdata = getByteDataByStream(tmpIs);
                                if (tmpdata != null && tmpdata.length != 0) {
                                    // Send the stream content in chunks of DCS_EVENT_DATA_LEN bytes
                                    int offset = 0, send_len = 0;
                                    byte send_data[] = new byte[SpeechConstant.DCS_EVENT_DATA_LEN];
                                    while (offset < tmpdata.length) {
                                        // Example with chunk size L and 2.5L bytes: two full
                                        // chunks go through the reused buffer, then the last 0.5L
                                        // bytes go into a new array of exactly that size.
                                        send_len = tmpdata.length - offset >= SpeechConstant.DCS_EVENT_DATA_LEN ?
                                                SpeechConstant.DCS_EVENT_DATA_LEN : tmpdata.length - offset;
                                        if (tmpdata.length - offset >= SpeechConstant.DCS_EVENT_DATA_LEN) {
                                            System.arraycopy(tmpdata, offset, send_data, 0, SpeechConstant.DCS_EVENT_DATA_LEN);
                                        } else {
                                            send_data = new byte[send_len];
                                            System.arraycopy(tmpdata, offset, send_data, 0, tmpdata.length - offset);
                                        }
                                        LogUtil.d(TAG, "third data len" + send_len);
                                        // The offset always advances by a full chunk, so after the
                                        // short last chunk it passes the length and the loop ends.
                                        offset += SpeechConstant.DCS_EVENT_DATA_LEN;
                                        if (SpeechEventManager.getEventManager() != null) {
                                            SpeechEventManager.getEventManager()
                                                    .send("eventpost.data",
                                                            new JSONObject(events.paramsMap).toString(),
                                                            send_data,
                                                            0,
                                                            0);
                                        }
                                    }
                                } else if (SpeechEventManager.getEventManager() != null) {
                                    SpeechEventManager.getEventManager()
                                            .send("eventpost.data",
                                                    new JSONObject(events.paramsMap).toString(), null, 0, 0);
                                }
                                // getByteDataByStream has already closed this stream, so only the
                                // map entry remains to drop.
                                mDcsInputStream.remove(events.messageId);
                                LogUtil.d(TAG, "mDcsInputStream.size:" + mDcsInputStream.size());
                            } else {
                                SpeechEventManager.getEventManager()
                                        .send("eventpost.data",
                                                new JSONObject(events.paramsMap).toString(), null, 0, 0);
                            }
                        } else {
                            SpeechEventManager.getEventManager()
                                    .send("eventpost.start",
                                            new JSONObject(events.paramsMap).toString(), events.data,
                                            0, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set even when sending threw, so the queue waits for a reply or the stall
                    // rule below before sending again.
                    sendEventStatus = EVENT_STATUS_POSTING;
                    lastSendMsgTime = System.currentTimeMillis();
                }
                // Stall recovery: if more than 60 s have passed since the last send and at least
                // 20 events are queued, the status returns to START and the still-queued head is
                // sent again. Example: 21 events and 61 s of silence lead to a resend.
                if (System.currentTimeMillis() - lastSendMsgTime > 60 * 1000
                        && mDCSEvents.size() >= 20) {
                    sendEventStatus = EVENT_STATUS_START;
                    LogUtil.d(TAG, "DcsPostEventThread run2， mDCSEvents.size()="
                            + mDCSEvents.size() + ", sendEventStatus=" + sendEventStatus);
                }
            }
            try {
                // Polls every 100 ms; the lock is released before sleeping so callbacks can run.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the whole stream in 4096-byte blocks and then closes it. A read error keeps the bytes
     * read so far, and an empty stream gives an empty array.
     */
    public static byte[] getByteDataByStream(InputStream mInputStream) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int len = 0;
        byte data[] = new byte[4096];
        try {
            while ((len = mInputStream.read(data)) != -1) {
                bos.write(data, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte result[] = null;
        try {
            result = bos.toByteArray();
            mInputStream.close();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

}
