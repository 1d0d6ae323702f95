/*
 * Static logging entry points for the utilities, with a public debugEnabled switch that logDebug
 * and logError check before touching the message.
 */
package com.baidu.mobads.action.util;

import android.text.TextUtils;

public class Logger2 {
   public static boolean debugEnabled = false;

   // Log output is disabled; each method only checks the message.
   public static void logDebug(String message) {
      if (debugEnabled) {
         TextUtils.isEmpty(message);
      }

   }

   public static void logInfo(String message) {
      TextUtils.isEmpty(message);
   }

   public static void logWarn(String message) {
      TextUtils.isEmpty(message);
   }

   public static void logError(String message) {
      if (debugEnabled) {
         TextUtils.isEmpty(message);
      }

   }
}
