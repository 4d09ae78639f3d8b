package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for com.bigkoo.pickerview: told the chosen date on confirm, with the view that opened
 * the picker.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
