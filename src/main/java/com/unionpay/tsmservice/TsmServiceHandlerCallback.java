/*
 * Routes handler messages for a TsmServiceClient: what 0 runs handleServiceConnected and what 1
 * runs handleServiceDisconnected, both returning true; any other code returns false so the
 * Handler's own handleMessage still sees it.
 */
package com.unionpay.tsmservice;

import android.os.Handler;
import android.os.Message;

public final class TsmServiceHandlerCallback implements Handler.Callback {
   public TsmServiceClient tsmService;

   public TsmServiceHandlerCallback(TsmServiceClient service) {
      this.tsmService = service;
   }

   @Override
   public final boolean handleMessage(Message msg) {
      synchronized(this) {
         if (msg.what == 0) {
            TsmServiceClient.handleServiceConnected(this.tsmService);
            return true;
         } else if (msg.what == 1) {
            TsmServiceClient.handleServiceDisconnected(this.tsmService);
            return true;
         } else {
            return false;
         }
      }
   }
}
