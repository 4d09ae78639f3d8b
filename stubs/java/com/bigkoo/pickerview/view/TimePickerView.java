package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for com.bigkoo.pickerview's TimePickerView: a dialog with cancel and confirm over a
 * year, month and day picker. Confirm hands the chosen date to the select listener.
 */
public class TimePickerView {
    private final Dialog dialog;
    private final LinearLayout container;
    private final DatePicker picker;
    private View clickView;

    public TimePickerView(final TimePickerBuilder builder) {
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xffffffff);
        LinearLayout buttons = new LinearLayout(builder.context);
        TextView cancel = button(buttons, "取消");
        TextView confirm = button(buttons, "确定");
        picker = new DatePicker(builder.context, null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        Calendar today = Calendar.getInstance();
        picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    if (builder.changeListener != null) {
                        builder.changeListener.onTimeSelectChanged(getDate());
                    }
                });
        container.addView(buttons);
        container.addView(picker);
        FrameLayout root = new FrameLayout(builder.context);
        root.addView(container);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> {
            if (builder.cancelListener != null) {
                builder.cancelListener.onClick(v);
            }
            dialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            // Unlike the picker library, which skips this call when no select listener is set,
            // this stub calls the listener without checking it for null.
            builder.selectListener.onTimeSelect(getDate(), clickView);
            dialog.dismiss();
        });
    }

    private static TextView button(LinearLayout bar, String text) {
        TextView button = new TextView(bar.getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, 32, 0, 32);
        bar.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
        return button;
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTime();
    }

    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
