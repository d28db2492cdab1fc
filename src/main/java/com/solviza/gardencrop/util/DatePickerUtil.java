/*
 * Opens a platform date or time dialog preset to the current moment and passes the chosen value to
 * the listener as formatted text; cancelling calls nothing.
 */
package com.solviza.gardencrop.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.solviza.gardencrop.interfac.ChooseDateListener;
import com.solviza.gardencrop.interfac.ChooseTimeListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date ("yyyy-MM-dd") and time ("HH:mm:ss") pickers, starting at now.
 */
public class DatePickerUtil {

    public static void chooseDate(Context context, final ChooseDateListener listener) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    // The picker's month is zero-based, so it is raised by one: month 0 and day 5
                    // become "-01-05". The fixed locale keeps the digit formatting independent of
                    // the device.
                    listener.chooseDate(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void chooseTime(Context context, final ChooseTimeListener listener) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (listener != null) {
                    // The dialog picks only hour and minute, so seconds are always 00: 9 and 5
                    // give "09:05:00". The true argument below selects the 24-hour dial.
                    listener.chooseTime(String.format(Locale.CHINA, "%02d:%02d:00", hourOfDay, minute));
                }
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }
}
