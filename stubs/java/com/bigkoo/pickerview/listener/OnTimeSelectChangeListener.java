package com.bigkoo.pickerview.listener;

import java.util.Date;

/**
 * Stand-in for com.bigkoo.pickerview: told each date the wheels turn to.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
