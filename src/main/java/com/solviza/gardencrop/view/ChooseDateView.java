/*
 * Labeled row that shows a date and lets the user pick one. init binds the child views, makes the
 * row clickable and takes the current Calendar as the picker's starting point. A click builds the
 * DatePickerDialog on first use and reuses it afterward. A chosen date is formatted as zero-padded
 * year-month-day, stored in date and shown. It is also passed to the optional listener with a
 * 1-based month.
 */
package com.solviza.gardencrop.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.utils.DateUtil;
import com.solviza.base.view.ViewBase;
import com.solviza.gardencrop.R;

import java.util.Calendar;
import java.util.Date;

public class ChooseDateView extends ViewBase implements View.OnClickListener {
    private LinearLayout llItem;
    private ImageView ivRight;
    private TextView tvName;
    private TextView tvDate;
    private View line;
    /**
     * Set only by the picker: it stays null until a date is chosen, and setTvDate or setDateNow
     * never change it.
     */
    String date;

    public String getDate() {
        return date;
    }

    private DatePickerDialog datePickerDialog;
    /**
     * Read only when the dialog is first built; its year, month and day become the dialog's
     * initial date.
     */
    private Calendar         calendar;

    public LinearLayout getLlItem() {
        return llItem;
    }

    public TextView getTvName() {
        return tvName;
    }

    public void setTvName(String name) {
        this.tvName.setText(name);
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public void setTvDate(String date) {
        this.tvDate.setText(date);
    }

    public void setDateNow(){
        tvDate.setText(DateUtil.getYMD(new Date()));

    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public View getLine() {
        return line;
    }

    public ChooseDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getViewId() {
        return R.layout.choose_date_view;
    }

    @Override
    public void init() {
        llItem = (LinearLayout) findViewById(R.id.ll_item);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvDate = (TextView) findViewById(R.id.tv_date);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        line = findViewById(R.id.line);

        llItem.setOnClickListener(this);

        calendar = Calendar.getInstance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_item:
                showDatePickerDialog();
                break;
        }
    }

    public void showDatePickerDialog() {
        // Built once and reused, so calendar supplies the initial date only the first time.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog
                    .OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    date = formatDateYMD(year, month, dayOfMonth);
                    tvDate.setText(date);
                    if (dateChooseListener != null) {
                        // Calendar months are 0-based, so the listener gets month + 1, while date
                        // already holds the padded 1-based month.
                        dateChooseListener.chooseDate(date, year, month + 1, dayOfMonth);
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        datePickerDialog.show();
    }

    public static String formatDateYMD(int year, int month, int dayOfMonth) {
        // month arrives 0-based from DatePicker. For example, (123, 2, 9) gives "123-03-09"; the
        // year is never padded.
        return year + "-" + addZero(month + 1 + "") + "-" + addZero(dayOfMonth + "");
    }

    public static String addZero(String number) {
        // Pads only one-character strings: "9" becomes "09" and "12" is unchanged.
        return number.length() == 1 ? "0" + number : number;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Clicks are handled on llItem, not on this view, so the row must be toggled too.
        llItem.setEnabled(enabled);
    }

    /**
     * Optional; when null, the picker skips the callback.
     */
    public DateChooseListener dateChooseListener;

    public void setOnDateChooseListener(DateChooseListener dateChooseListener) {
        this.dateChooseListener = dateChooseListener;
    }

    public interface DateChooseListener {
        void chooseDate(String date, int year, int month, int day);
    }
}
