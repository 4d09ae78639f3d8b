package com.always.library.View.LrRecycleview.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in for com.always.library's LRecyclerView: a RecyclerView whose pull-to-refresh and
 * load-more can be switched off. This stand-in has neither, so both are always off.
 */
public class LRecyclerView extends RecyclerView {
    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreEnable(boolean enabled) {
    }

    public void setRefreshEnabled(boolean enabled) {
    }
}
