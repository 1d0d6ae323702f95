/*
 * Holds the integer id of the hot-fix test screen layout; it cannot be instantiated.
 */
package com.baidu.chengpian.titanservicecomponent;

public final class R$layout {
   public static int activity_hot_fix_test = 2131558497;
   
   private R$layout() {
   }
}
