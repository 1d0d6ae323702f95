/*
 * Maps a numeric notification type to the matching BaseNotification subclass, passing the type on
 * as the notification id and the style string unchanged.
 */
package com.baidu.android.pushservice.notification;

import android.content.Context;

public class NotificationFactory {
  public BaseNotification createNotification(Context routeTag, int type, String appStyle) {
    BaseNotification notification = null;
    // Only codes 100 to 104, 109 and 200 are handled; any other type falls through and the method
    // returns null, so callers must check the result.
    switch (type) {
      case 100:
        notification = new TextNotification(routeTag, type, appStyle);
        break;
      case 101:
        notification = new ButtonNotification(routeTag, type, appStyle);
        break;
      case 102:
        notification = new BigImageNotification(routeTag, type, appStyle);
        break;
      case 103:
        notification = new ProgressNotification(routeTag, type, appStyle);
        break;
      case 104:
        notification = new PayCardNotification(routeTag, type, appStyle);
        break;
      case 109:
        notification = new ExpandableNotification(routeTag, type, appStyle);
        break;
      case 200:
        notification = new CustomNotification(routeTag, type, appStyle);
        break;
    }
    return notification;
  }
}
