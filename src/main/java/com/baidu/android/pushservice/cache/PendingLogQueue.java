/*
 * Buffers log strings in two concurrent queues, primary and secondary, behind a lazily created
 * singleton, and drains them in tab-joined batches of at most three. Producers call addPrimary or
 * addSecondary, and either call drops the entry while PushConfig.disabled is set. A consumer can
 * check hasPending and then call pollBatch, while clearAll empties both queues. Each method first
 * offers its call to the static $ic hook, and a non-null result from the hook replaces the
 * method's own body.
 */
package com.baidu.android.pushservice.cache;

import com.baidu.android.pushservice.PushConfig;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.ConcurrentLinkedQueue;

public class PendingLogQueue {
    public static Interceptable $ic;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built queue to
     * other threads.
     */
    public static volatile PendingLogQueue instance;
    public transient FieldHolder $fh;
    /**
     * Entries here go into a batch before any secondaryQueue entries.
     */
    public ConcurrentLinkedQueue<String> primaryQueue;
    public ConcurrentLinkedQueue<String> secondaryQueue;

    public static PendingLogQueue getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65537, null)) != null) {
            return (PendingLogQueue) invokeV.objValue;
        }
        // The unsynchronized check skips the lock once the instance exists, and the second check
        // under the class lock stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (PendingLogQueue.class) {
                if (instance == null) {
                    instance = new PendingLogQueue();
                }
            }
        }
        return instance;
    }

    public String pollBatch() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (String) invokeV.objValue;
        }
        // The sizes are snapshots taken under this lock, so entries added afterwards wait for the
        // next call. With both queues empty the result is an empty string.
        synchronized (this) {
            StringBuilder sb = new StringBuilder();
            int size = this.primaryQueue.size();
            int secondarySize = this.secondaryQueue.size();
            int i = 0;
            // Takes up to three entries, preferring the primary queue; an exception ends the batch early
            try {
                int count = 0;
                if (size >= 3) {
                    for (int index = 0; index < 3; index++) {
                        sb.append(this.primaryQueue.poll());
                        sb.append("\t");
                        count++;
                    }
                }
                // With fewer than three primary entries, all of them are taken and secondary
                // entries fill the batch up to three. For example, primary 1 and secondary 5 gives
                // one primary entry and two secondary entries.
                if (size > 0 && size < 3) {
                    if (secondarySize > 0) {
                        for (int index = 0; index < size; index++) {
                            sb.append(this.primaryQueue.poll());
                            sb.append("\t");
                            count++;
                        }
                        for (int index = 0; index < secondarySize && count < 3; index++) {
                            sb.append(this.secondaryQueue.poll());
                            sb.append("\t");
                            count++;
                        }
                    } else {
                        // The secondary queue is empty, so the batch holds only the one or two
                        // primary entries.
                        for (int index = 0; index < size; index++) {
                            sb.append(this.primaryQueue.poll());
                            sb.append("\t");
                        }
                    }
                }
                // The primary queue was empty at the snapshot, so up to three secondary entries
                // are taken. For example, secondary 2 gives both entries.
                if (size == 0 && secondarySize > 0) {
                    while (i < 3 && i < secondarySize) {
                        sb.append(this.secondaryQueue.poll());
                        sb.append("\t");
                        i++;
                    }
                }
                // Every append adds a tab after its entry, so dropping the final tab leaves the
                // entries separated by single tabs with no trailing tab.
                if (sb.toString().endsWith("\t")) {
                    sb.setLength(sb.length() - 1);
                }
            } catch (Exception unused) {
            }
            return sb.toString();
        }
    }

    public PendingLogQueue() {
        Interceptable interceptable = $ic;
        // When the hook sets bit 1 of the init flag, construction is handed to the hook and the
        // queues are not created here.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.primaryQueue = new ConcurrentLinkedQueue<>();
        this.secondaryQueue = new ConcurrentLinkedQueue<>();
    }

    public void addPrimary(String log) {
        Interceptable interceptable = $ic;
        // The entry is dropped when PushConfig.disabled is true or when the hook handles the call.
        if ((interceptable == null || interceptable.invokeL(1048576, this, log) == null) && !PushConfig.disabled) {
            this.primaryQueue.add(log);
        }
    }

    public void addSecondary(String log) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048578, this, log) == null) && !PushConfig.disabled) {
            this.secondaryQueue.add(log);
        }
    }

    public void clearAll() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            this.primaryQueue.clear();
            this.secondaryQueue.clear();
        }
    }

    public boolean hasPending() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // True when either queue holds at least one entry.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048580, this)) == null) ? this.primaryQueue.size() > 0 || this.secondaryQueue.size() > 0 : invokeV.booleanValue;
    }
}
