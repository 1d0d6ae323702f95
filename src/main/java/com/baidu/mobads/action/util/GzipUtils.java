/*
 * Gzip-compresses a byte array in memory for callers that need a compressed payload.
 */
package com.baidu.mobads.action.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
   public GzipUtils() {
   }

   public static byte[] compress(byte[] data) {
      byte[] b = null;
      // Null or empty input is returned as the same reference, uncompressed.
      if (data != null && data.length != 0) {
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         GZIPOutputStream gzip = null;

         try {
            gzip = new GZIPOutputStream(out);
            gzip.write(data);
            // finish writes the gzip trailer, so toByteArray must come after it; any failure
            // leaves the result null.
            gzip.finish();
            b = out.toByteArray();
         } catch (Exception e) {
            Logger2.logInfo(e.getMessage());
         } finally {
            try {
               if (gzip != null) {
                  gzip.close();
               }

               out.close();
            } catch (Exception closeException) {
               Logger2.logInfo(closeException.getMessage());
            }

         }

         return b;
      } else {
         return data;
      }
   }
}
