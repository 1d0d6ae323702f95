/*
 * Small static helpers for the SDK: choosing a device id, URL encoding, locale-fixed formatting,
 * Base64, and detecting whether the caller is inside Application.onCreate. getDeviceId is the only
 * stateful helper; it reads and writes a source flag through SessionPrefs.
 */
package com.baidu.mobads.action.util;

import android.content.Context;
import android.util.Base64;

import com.baidu.mobads.action.config.AppConfigManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class EncodeUtils2 {

   /**
    * Source 1 uses only the fallback id. Source 2 tries the primary id and drops to 1 when it is
    * null. Any other value tries the primary id, then stores 2 on success or 1 otherwise. Once 1
    * is stored, the primary id is never asked again.
    */
   public static String getDeviceId(Context context) {
      String deviceId = null;
      // The stored source decides which id is tried first; the fallback source is remembered once used.
      switch(SessionPrefs.getCuidSource(context)) {
         case 1:
            deviceId = AppConfigManager.getFallbackDeviceId(context);
            break;
         case 2:
            deviceId = AppConfigManager.getPrimaryDeviceId(context);
            if (deviceId != null) {
               break;
            }
            deviceId = AppConfigManager.getFallbackDeviceId(context);
            SessionPrefs.setCuidSource(context, 1);
            break;
         default:
            deviceId = AppConfigManager.getPrimaryDeviceId(context);
            if (deviceId != null) {
               SessionPrefs.setCuidSource(context, 2);
               break;
            }
            deviceId = AppConfigManager.getFallbackDeviceId(context);
            SessionPrefs.setCuidSource(context, 1);
      }

      return deviceId;
   }

   /**
    * Returns the raw string when the charset name is unknown; spaces encode as '+', as URLEncoder
    * does.
    */
   public static String urlEncode(String s, String encoding) {
      try {
         return URLEncoder.encode(s, encoding);
      } catch (UnsupportedEncodingException e) {
         return s;
      }
   }

   /**
    * Locale.US keeps digits and decimal separators the same whatever the device locale is.
    */
   public static String format(String pattern, Object... args) {
      return String.format(Locale.US, pattern, args);
   }

   public static String base64Encode(byte[] bytes) {
      // The output has no line breaks.
      return Base64.encodeToString(bytes, Base64.NO_WRAP);
   }

   /**
    * Walks the current stack looking for the framework frame that runs Application.onCreate, so
    * any method deeper in that call chain returns true.
    */
   public static boolean isCalledFromAppOnCreate() {
      StackTraceElement[] stackElements = (new Throwable()).getStackTrace();
      StackTraceElement[] elements = stackElements;
      int length = stackElements.length;

      for(int i = 0; i < length; ++i) {
         StackTraceElement stackTraceElement = elements[i];
         if (stackTraceElement.getClassName().equals("android.app.Instrumentation") && stackTraceElement.getMethodName().equals("callApplicationOnCreate")) {
            return true;
         }
      }

      return false;
   }

   public static byte[] base64Decode(String base64String) {
      return Base64.decode(base64String, Base64.NO_WRAP);
   }

   public static String urlEncodeUtf8(String s) {
      return urlEncode(s, "UTF-8");
   }

   /**
    * Whitespace-only strings count as blank.
    */
   public static boolean isBlank(String s) {
      return s == null || s.trim().length() == 0;
   }
}
