/*
 * Holds the integer id of the install button; the private constructor blocks instances.
 */
package com.baidu.chengpian.titanservicecomponent;

public final class R$id {
   public static int btn_install = 2131362315;
   
   private R$id() {
   }
}
