/*
 * Forwards Android bind and unbind callbacks to a TsmServiceClient: it records the connected flag
 * and the ITsmService proxy, then posts message 0 on connect or 1 on disconnect to the client's
 * handler.
 */
package com.unionpay.tsmservice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class TsmServiceConnection implements ServiceConnection {
   public TsmServiceClient tsmService;

   public TsmServiceConnection(TsmServiceClient service) {
      this.tsmService = service;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder service) {
      synchronized(this) {
         // State is set before the message is sent, so the handler code sees the updated flag and
         // proxy.
         TsmServiceClient.setConnected(this.tsmService, true);
         TsmServiceClient.setService(this.tsmService, ITsmService.Stub.asInterface(service));
         TsmServiceClient.getHandler(this.tsmService).sendEmptyMessage(0);
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      synchronized(this) {
         TsmServiceClient.setConnected(this.tsmService, false);
         TsmServiceClient.setService(this.tsmService, (ITsmService)null);
         TsmServiceClient.getHandler(this.tsmService).sendEmptyMessage(1);
      }
   }
}
