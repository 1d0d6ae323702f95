/*
 * Keeps two use counters, each with a timestamp, in a memory-mapped file shared through TagFileIo.
 * incrementCount takes the static lock and records the current time. decrementCount lowers the
 * count and releases that lock. The two isActive checks report whether a counter has reached
 * maxCount within expireMs of its timestamp, and they zero a counter whose window has passed.
 */
package app.tagcache;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

// File layout: primary count at 0 with its timestamp at 4, secondary count at 12 with its timestamp at 16.
public class TagCounter {

  /**
   * Held from incrementCount until decrementCount, so calls must be paired on the same thread,
   * because a ReentrantLock can only be released by its owner.
   */
  public static ReentrantLock lock = new ReentrantLock();
  public static ReentrantLock auxLock = new ReentrantLock();
    
  // Releases the lock taken by incrementCount.
  public static void decrementCount(Context ctx) {
    try {
      byte[] cntBytes = new byte[4];
      ByteBuffer cntBuf = TagFileIo.mapTagFile(ctx,0, 4);
      if (cntBuf != null) {
        cntBuf.get(cntBytes);
      }
      // The count is floored at 0, so an extra decrement never makes it negative.
      int cnt = Math.max(TagFileIo.bytesToInt(cntBytes) - 1, 0);
      cntBuf = TagFileIo.mapTagFile(ctx,0, 4);
      if (cntBuf != null) {
        cntBuf.put(TagFileIo.intToBytes(cnt));
      }
      if (TagConfig.debugLogging) {
    	  new StringBuilder().append("sub cnt: ").append(cnt);
      }
    } finally {
      lock.unlock();
    }
  }
    
  // Takes the lock; it is released by decrementCount.
  public static void incrementCount(Context ctx) {
    // The lock is not released here; decrementCount does that in its finally block.
    lock.lock();
    long ts = System.currentTimeMillis();
    byte[] cntBytes = new byte[4];
    ByteBuffer cntBuf = TagFileIo.mapTagFile(ctx,0, 4);
    if (cntBuf != null) {
      cntBuf.get(cntBytes);
    }
    int cnt = TagFileIo.bytesToInt(cntBytes) + 1;
    // Maps 12 bytes so that the 4-byte count and the 8-byte timestamp at offset 4 are written in
    // one pass.
    cntBuf = TagFileIo.mapTagFile(ctx,0, 12);
    if (cntBuf != null) {
      cntBuf.put(TagFileIo.intToBytes(cnt));
      cntBuf.put(TagFileIo.longToBytes(ts));
    }
    if (TagConfig.debugLogging) {
    	new StringBuilder().append("add cnt: ").append(cnt);
    }
  }
  
  public static boolean isActiveSecondary(Context ctx) {
    byte[] cntBytes = new byte[4];
    ByteBuffer cntBuf = TagFileIo.mapTagFile(ctx,12, 4);
    if (cntBuf != null) {
      cntBuf.get(cntBytes);
    }
    int cnt = TagFileIo.bytesToInt(cntBytes);
    byte[] tsBytes = new byte[8];
    ByteBuffer tsBuf = TagFileIo.mapTagFile(ctx,16, 8);
    if (tsBuf != null) {
      tsBuf.get(tsBytes);
    }
    long ts = TagFileIo.bytesToLong(tsBytes);
    long newTs = System.currentTimeMillis();
    // With maxCount 2, a count of 2 and a timestamp one hour old, this returns true. The same
    // count with a 49-hour-old timestamp falls through to the reset.
    if (cnt >= TagConfig.maxCount && newTs - ts < TagConfig.expireMs) {
      return true;
    }
    // Only the count is zeroed and the old timestamp is kept, so later checks still see the window
    // as expired.
    if (newTs - ts >= TagConfig.expireMs) {
      cntBuf = TagFileIo.mapTagFile(ctx,12, 4);
      if (cntBuf != null) {
        cntBuf.put(TagFileIo.intToBytes(0));
      }
    }
    return false;
  }
  
  public static boolean isActivePrimary(Context ctx) {
    byte[] cntBytes = new byte[4];
    ByteBuffer cntBuf = TagFileIo.mapTagFile(ctx,0, 4);
    if (cntBuf != null) {
      cntBuf.get(cntBytes);
    } 
    int cnt = TagFileIo.bytesToInt(cntBytes);
    byte[] tsBytes = new byte[8];
    ByteBuffer tsBuf = TagFileIo.mapTagFile(ctx,4, 8);
    if (tsBuf != null) {
      tsBuf.get(tsBytes);
    }
    long ts = TagFileIo.bytesToLong(tsBytes);
    long newTs = System.currentTimeMillis();
    // If mapping fails, both arrays stay zero, so the count reads 0 and the check returns false.
    if (cnt >= TagConfig.maxCount && newTs - ts < TagConfig.expireMs){
      return true;
    }
    if (newTs - ts >= TagConfig.expireMs) {
      cntBuf = TagFileIo.mapTagFile(ctx,0, 4);
      if (cntBuf != null) {
        cntBuf.put(TagFileIo.intToBytes(0));
      }
    }
    return false;
  }

}
