package com.common.support.partition;

/**
 * A bean shown by one partition of a {@link BasePartitionAdapter}. Its partition type picks the
 * partition that shows it.
 */
public interface IPartitionBean {

    int getPartitionType();
}
