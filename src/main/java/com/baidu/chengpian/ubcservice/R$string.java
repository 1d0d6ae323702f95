/*
 * Holds the integer id of the app_name string; it cannot be instantiated.
 */
package com.baidu.chengpian.ubcservice;

public final class R$string {
   public static int app_name = 2131755248;
   
   private R$string() {
   }
}
