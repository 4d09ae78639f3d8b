package com.always.library.Adapter.recycleAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.always.library.Adapter.recycleAdapter.base.ViewHolder;

/**
 * Stand-in for com.always.library's RCommonAdapter: every item inflates one layout and is filled
 * by convert.
 */
public abstract class RCommonAdapter<T> extends RMultiItemTypeAdapter<T> {
    private final int layoutId;

    public RCommonAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }
}
