/*
 * Runs a looper thread that owns the DecodeHandler. The constructor merges the caller's hints with
 * the possible formats and character set into an EnumMap. run() prepares the looper, builds the
 * handler on this thread and then opens a latch. getHandler() waits on that latch, so callers do
 * not read the field before run has set it. release() tears down the handler and drops the
 * references.
 */
package com.baidu.chengpian.qrcodeservicecomponent.zxing;

import android.os.Handler;
import android.os.Looper;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public DecodeHandler handler;
    /**
     * Counted down once in run(); getHandler waits on it.
     */
    public CountDownLatch handlerInitLatch = new CountDownLatch(1);
    /**
     * The hints map is reachable only through this weak reference, so it may be collected; in that
     * case DecodeHandler receives null and builds a fresh map.
     */
    public WeakReference<Map<DecodeHintType, Object>> hintsRef;
    public WeakReference<CaptureActivity> activityRef;

    public DecodeThread(CaptureActivity captureActivity, Collection<BarcodeFormat> collection, Map<DecodeHintType, ?> map, String characterSet) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{captureActivity, collection, map, characterSet};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        EnumMap<DecodeHintType, Object> enumMap = new EnumMap<>(DecodeHintType.class);
        if (map != null) {
            enumMap.putAll(map);
        }
        // A null or empty format list is replaced with all formats in
        // BarcodeFormats.defaultFormats and extraFormats.
        if (collection == null || collection.isEmpty()) {
            collection = EnumSet.noneOf(BarcodeFormat.class);
            collection.addAll(BarcodeFormats.defaultFormats);
            collection.addAll(BarcodeFormats.extraFormats);
        }
        enumMap.put(DecodeHintType.POSSIBLE_FORMATS, collection);
        // A character set given here is overwritten with utf-8 when DecodeHandler adds its own
        // hints to this same map.
        if (characterSet != null) {
            enumMap.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        this.activityRef = new WeakReference<>(captureActivity);
        this.hintsRef = new WeakReference<>(enumMap);
    }

    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // handler must already exist, meaning run() has passed the latch; otherwise this
            // throws NullPointerException. The looper is not stopped here; that happens through
            // the handler's quit message.
            this.handler.release();
            WeakReference<CaptureActivity> weakReference = this.activityRef;
            if (weakReference != null) {
                weakReference.clear();
            }
            WeakReference<Map<DecodeHintType, Object>> reference = this.hintsRef;
            if (reference != null) {
                reference.clear();
            }
            this.activityRef = null;
            this.hintsRef = null;
            this.handler = null;
        }
    }

    public Handler getHandler() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (Handler) invokeV.objValue;
        }
        try {
            // Waits until run() has built the handler; an interrupt ends the wait early and the
            // method may then return null.
            this.handlerInitLatch.await();
        } catch (InterruptedException ignored) {
        }
        return this.handler;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            Looper.prepare();
            if (this.activityRef != null && this.hintsRef != null) {
                // The handler is created here rather than in the constructor, so it binds to this
                // thread's looper.
                this.handler = new DecodeHandler(this.activityRef.get(), this.hintsRef.get());
            }
            // The latch opens before loop() blocks, whether or not a handler was built.
            this.handlerInitLatch.countDown();
            Looper.loop();
        }
    }
}
