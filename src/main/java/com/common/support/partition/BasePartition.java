package com.common.support.partition;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One partition of a {@link BasePartitionAdapter}: it shows one bean of the adapter's data as
 * one or more items. The adapter gives it its bean, the bean's index in the data (position) and
 * the bean's partition type (positionType), then asks {@link #getItemSize()} for its items.
 * Positions passed to the item methods are adapter positions.
 */
public abstract class BasePartition<T> {

    private final Context context;

    private T data;

    private int position;

    private int positionType;

    /** One entry per item the partition shows; filled by {@link #getItemSize()}. */
    protected final List<Integer> mItemList = new ArrayList<>();

    public BasePartition(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public T getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public int getPositionType() {
        return positionType;
    }

    void bind(T data, int position, int positionType) {
        this.data = data;
        this.position = position;
        this.positionType = positionType;
        mItemList.clear();
        getItemSize();
    }

    int itemCount() {
        return mItemList.size();
    }

    public abstract ItemViewTypeBean getItemViewTypeBean(int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Adds the partition's items to {@link #mItemList}: one item by default. */
    public void getItemSize() {
        mItemList.add(position);
    }

    /** The span of an item in a grid; 0 or less takes the adapter's default. */
    public int getSpanSize(int position) {
        return 0;
    }
}
