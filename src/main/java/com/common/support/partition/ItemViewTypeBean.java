package com.common.support.partition;

/**
 * The view type of one item of a partition. Holders of a repeated type are recycled between
 * partitions of that type; a holder of a type that is not repeated stays with its partition.
 */
public class ItemViewTypeBean {

    private int itemViewType;

    private boolean repeat;

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }
}
