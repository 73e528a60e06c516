package com.common.support.majlis.db.pay;

/**
 * 支付接口
 */
public interface PayStorage extends PayRoom {
}
