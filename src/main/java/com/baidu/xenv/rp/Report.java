/*
 * Singleton facade that reporting callers use through the application context. Each method either
 * calls ReportUtil or ReportManager directly, or posts a Message with a request code to the
 * manager's worker handler and returns at once. Every method catches any Throwable, reads
 * ErrorCodes.code and discards the failure, so callers never see an exception. An instance can
 * only come from getInstance, because the constructor is private.
 */
package com.baidu.xenv.rp;

import android.content.Context;
import android.os.Message;

import model.ReportRecord;

import app.support.ReportUtil;
import app.support.ReportManager;
import errors.ErrorCodes;

public class Report {
  public Context context;

  private Report(Context context) {
    // The long-lived singleton keeps the application context, not the caller's context, so it
    // holds no reference to a shorter-lived component.
    this.context = context.getApplicationContext();
  }

  public static Report instance1;

  public static Report getInstance(Context context) {
    // Locking on the class makes concurrent first calls create a single instance. Later calls
    // return that instance and ignore the context they pass.
    synchronized (Report.class) {
      if (instance1 == null) {
        instance1 = new Report(context);
      }

      return instance1;
    }

  }

  public void fr() {
    try {
      ReportManager manager = ReportManager.getInstance(this.context);
      // request code 9 is handled on the report worker's handler
      Message message = new Message();
      message.what = 9;
      // The request only goes into the handler's queue, so fr returns before code 9 is handled on
      // the worker's thread.
      manager.worker.handler.sendMessage(message);
    } catch (Throwable ignore) {
      int errcode = ErrorCodes.code;
    }
  }

  public void i(String value1, String value2,
                String value3, String value4, String value5) {

    try {
      // The last argument is fixed at false on this path.
      ReportUtil.recordInfo(this.context, value1, value2, value3, value4, value5, false);
    } catch (Throwable ignore) {
      int errcode = ErrorCodes.code;

    }

  }

  public void n() {
    try {
      ReportManager manager = ReportManager.getInstance(this.context);
      // request code 6 is handled on the report worker's handler
      Message message = new Message();
      message.what = 6;
      manager.worker.handler.sendMessage(message);
    } catch (Throwable ignore) {
      int errcode = ErrorCodes.code;
    }
  }

  public void r(boolean flag) {
    try {
      ReportManager.getInstance(this.context).sync();
    } catch (Throwable ignore) {
      int errcode = ErrorCodes.code;
    }
  }

  public void s(String data) {
    // The flag comes from ReportUtil.defaultFlag, so this overload behaves like s(data,
    // defaultFlag).
    s(data, ReportUtil.defaultFlag());
  }

  public void s(String data,
                boolean flag) {

    try {
      Context appContext = this.context;
      try {
        // The record is parsed first. If parsing throws, the inner catch ends the call and nothing
        // is submitted.
        ReportRecord record = ReportUtil.parseRecord(data);
        ReportManager.getInstance(appContext).submit(record, flag);
      } catch (Throwable ignore) {
        int errcode = ErrorCodes.code;
      }
    } catch (Throwable ignore) {
      int errcode = ErrorCodes.code;

    }

  }

  public void sr(String data) {
    try {
      ReportManager manager = ReportManager.getInstance(this.context);
      // request code 11 carries the string as the message payload
      Message message = new Message();
      message.what = 11;
      // The handler reads the string from obj when it handles code 11. A null data value is posted
      // unchanged.
      message.obj = data;
      manager.worker.handler.sendMessage(message);
    } catch (Throwable ignore) {
      int errcode = ErrorCodes.code;
    }
  }

  public void w(String data) {
    try {
      ReportUtil.writeLog(this.context, data);
    } catch (Throwable ignore) {
      int errcode = ErrorCodes.code;
    }
  }
}
