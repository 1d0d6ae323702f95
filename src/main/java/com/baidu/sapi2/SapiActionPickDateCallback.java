/*
 * Converts the date chosen in an Android date picker into a digit string. After stamping the
 * command's end time, it hands that string to the web page's pending prompt.
 */
package com.baidu.sapi2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class SapiActionPickDateCallback implements DatePickerDialog.OnDateSetListener {
    public final SapiJsInterpreters.SapiActionPickDate date;
    public final SapiWebView.Command command;
    
    public SapiActionPickDateCallback(final SapiJsInterpreters.SapiActionPickDate date, final SapiWebView.Command command) {
        super();
        this.date = date;
        this.command = command;
    }
    
    @Override
    public void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
        // month is zero-based; result is formatted as yyyyMMdd
        final String dateString = year + String.format("%02d", month + 1) + String.format("%02d", dayOfMonth);
        // Padding keeps the length fixed: a month value of 0 and a day of 7 become "01" and "07".
        this.command.setEndTime();
        this.date.interpreters.jsCallBacks.promptResult.confirm(dateString);
    }
}
