/*
 * Runs a worker loop that sends queued dcs events one at a time through its own EventManager. run
 * takes a permit from statusQueue, then the next DcsEvent from the shared queue. It sends
 * "eventpost.start" with the event's params, then the stream's bytes as one or more
 * "eventpost.data" sends. The next permit comes from postEventCallBack when the EventManager
 * reports back through mDcsEventsListener, which also forwards the result to the event's own
 * listener. The constructor seeds one permit so the first event can start without a callback.
 */
package com.baidu.speech.postevent;

import com.baidu.speech.EventManager;
import com.baidu.speech.IEventListener;
import com.baidu.speech.SpeechConstant;
import com.baidu.speech.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * Event请求线程
 */
public class DcsPostEventTask implements Runnable{
    public static final String TAG = DcsPostEventTask.class.getSimpleName();
    /**dcs队列资源*/
    public BlockingQueue<DcsEvent> queue;
    /**dcs管理进程*/
    public EventManager dcsEventManager;
    /**存储DcsEvent队列对象*/
    public DcsEvent dCSEvent= new DcsEvent();

    /**状态队列，控制何时处理下一个事件*/
    public BlockingQueue<Integer> statusQueue = new LinkedBlockingQueue<Integer>();

    /**
     * 创建新的post请求线程*/
    public DcsPostEventTask(BlockingQueue queue,EventManager eventManagerDcs){
        this.dcsEventManager = eventManagerDcs;
        this.queue = queue;
        try {
            // Without this seed, run would block forever on its first take.
            statusQueue.put(1);// 初始化时允许开始一个任务
        } catch (InterruptedException e) {

            e.printStackTrace();
        }
    }



    /**
     * post event
     * @param data
     */
    final void postEventCallBack(String name, String errorMessage, String subErrorMessage, byte[] data, int length, int gramCount) {
        // The extra arguments are set to false, 0 and 0.
        postEventCallBack(name, errorMessage, subErrorMessage, data, length, gramCount, false, 0, 0);
    }




    /**
     *
     * post event
     * @param data
     */
    final void postEventCallBack(String name, String errorMessage, String subErrorMessage, byte[] data, int length, int gramCount, boolean isLongSpeech, int workAlivingType, int lastWorkType) {
        // A permit is returned whenever there is a current event, with or without a listener. With
        // a callback arriving while dCSEvent is null, run keeps waiting. Each callback adds one
        // permit, so several callbacks for one event let several later events start.
        if (dCSEvent!=null) {

            // The event listener receives errorMessage in its first argument and subErrorMessage
            // in its second. Through mDcsEventsListener, the second is always "".
            if (dCSEvent.listener != null) {
                dCSEvent.listener.onEvent(errorMessage, subErrorMessage, data, length, gramCount);
            }
            LogUtil.d(TAG, "postEventCallBack"+subErrorMessage+"===="+dcsEventManager);
            try {
                statusQueue.put(1);// 释放一个状态，允许处理下一个事件
            } catch (Exception e) {
                LogUtil.e(TAG, "callback exception" +e.getMessage());
                e.printStackTrace();
            }
        }
        LogUtil.d(TAG, "postEventCallBackstatusQueue"+statusQueue.size());
    }

    /**
     * Reads the whole stream into memory in 4096-byte chunks and closes it. If a read throws, the
     * bytes read before the failure are returned.
     */
    private byte[] getByteDataByStream(InputStream data) {
        ByteArrayOutputStream jpgData = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            for (int offset; (offset = data.read(buf)) != -1;) {
                jpgData.write(buf, 0, offset);
            }
        } catch (IOException e) {

            e.printStackTrace();
        }

        byte[] imgByte = null;
        try {
            imgByte = jpgData.toByteArray();
            data.close();
            jpgData.close();
        } catch (IOException e) {

            e.printStackTrace();
        }
        return imgByte;
    }

    /**
     * Registered on dcsEventManager by DcsPostEventManager. Every callback from that manager goes
     * through postEventCallBack and so adds a permit.
     */
    public IEventListener mDcsEventsListener = new IEventListener() {

        @Override
        public void onEvent(String name, String errorMessage, byte[] data, int length, int gramCount) {
            postEventCallBack(name, errorMessage, "", data, length, gramCount);
        }
    };


    @Override
    public void run() {
        Thread.currentThread().setName("sdk_dcsp_process");
        try {
            while (true) {
                //等待可用状态后再处理下一个事件
                LogUtil.d(TAG, "run take status"+statusQueue.size());
                try {
                // Blocks until a callback or the constructor has supplied a permit. An interrupt
                // from shutdownNow makes take throw, and the worker ends.
                statusQueue.take();
                } catch (Exception e) {
                    e.printStackTrace();
                    return ;
                }
                // reset
                dCSEvent = null;
                if(dcsEventManager != null){
                    LogUtil.d(TAG, "queue.size()="+queue.size()+"eventManagerDcs:===="+dcsEventManager);
                    if (dcsEventManager != null) {
                        try {
                            // Blocks on the shared queue. Whichever worker holding a permit takes
                            // first gets the event.
                            dCSEvent = queue.take();
                            LogUtil.d(TAG, "take event messageid:" + dCSEvent.messageId);
                            // The start request carries the params as JSON and no data. Every data
                            // send repeats the same params.
                            try {
                                //普通dcs,发送event请求
                                dcsEventManager.send("eventpost.start", new JSONObject(dCSEvent.paramsMap).toString(),
                                        null, 0, 0);
                                InputStream stream = dCSEvent.dataStream;
                                if(stream != null){

                                    byte[] data = getByteDataByStream(stream);
                                    // An empty stream is handled like a missing one: a single data
                                    // send with null bytes.
                                    if(data != null && data.length != 0){
                                    // Reused for every full-size chunk. The last, shorter chunk
                                    // gets its own exact-size array, so no stale bytes are sent.
                                    byte[]mData = new byte[SpeechConstant.DCS_EVENT_DATA_LEN];
                                    //数据大于单包长度需要分包
                                        int index = 0;
                                        // Splits the data into chunks of DCS_EVENT_DATA_LEN,
                                        // called L here. For 2L + 10 bytes, index goes 0, L, 2L
                                        // and sends L, L and 10 bytes. It stops at 3L, giving
                                        // three data sends.
                                        while(index <data.length) {
                                            int len = 0;
                                            if(data.length - index >= SpeechConstant.DCS_EVENT_DATA_LEN) {
                                                len = SpeechConstant.DCS_EVENT_DATA_LEN;
                                            } else {
                                                len = data.length - index;
                                            }
                                            if(data.length - index >= SpeechConstant.DCS_EVENT_DATA_LEN) {
                                                System.arraycopy(data, index, mData, 0, SpeechConstant.DCS_EVENT_DATA_LEN);

                                            } else {
                                                mData = new byte[len];
                                                System.arraycopy(data, index, mData, 0, (data.length - index));
                                            }
                                            // Always advances by a full L, even after the shorter
                                            // last chunk, which still ends the loop because index
                                            // passes data.length.
                                            index = index + SpeechConstant.DCS_EVENT_DATA_LEN;
                                            LogUtil.d(TAG, "third data len"+len);
                                            if (dcsEventManager != null) {
                                                //普通dcs,发送数据
                                                dcsEventManager.send("eventpost.data", new JSONObject(dCSEvent.paramsMap).toString(),
                                                        mData, 0, 0);
                                            }
                                        }


                                    } else {
                                        if (dcsEventManager != null) {
                                            LogUtil.e(TAG, "post event no data");
                                            //普通dcs,发送数据
                                            dcsEventManager.send("eventpost.data", new JSONObject(dCSEvent.paramsMap).toString(),
                                                    null, 0, 0);
                                        }
                                    }
                                } else {
                                    if (dcsEventManager != null) {
                                        //普通dcs,发送数据
                                        dcsEventManager.send("eventpost.data", new JSONObject(dCSEvent.paramsMap).toString(),
                                                null, 0, 0);
                                    }
                                }

                            } catch (Exception e) {
                                // A failed send is only logged. The loop then waits for a permit
                                // again, and only a callback supplies one.
                                LogUtil.d(TAG, "exception" +e.getMessage());
                                e.printStackTrace();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed or interrupted queue take ends the worker.
                            return ;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any other exception also ends the worker for good. Its thread is not restarted here.
            LogUtil.e(TAG, "run Exception：" +e.getMessage());
            e.printStackTrace();
            return ;
        }
    }


}
