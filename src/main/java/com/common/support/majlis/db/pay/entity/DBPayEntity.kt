/*
 * Room row of the pay_info table, one per payment order, keyed by its creation timestamp. The four
 * columns marked as added in version 2 declare SQL default values, so when such a column is added
 * to rows already stored, those rows still get a value.
 */
package com.common.support.majlis.db.pay.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "pay_info")
data class DBPayEntity(
    @PrimaryKey val timestamp: Long,   //创建时间戳
    val payType: Int,                  //支付渠道
    val thirdId: String,               //商品id
    val orderNum: String,              //订单号
    val token: String,                 //支付凭证
    val price: String,                 //价格
    val huaweiSite: Int,
    val country: String,               //国家码
    val payIp: String,
    val deviceId: String,
    //以下为版本2新增
    @ColumnInfo(defaultValue = "0") val isConsumed: Boolean,        //是否已消耗
    @ColumnInfo(defaultValue = "0") val historyProcessCount: Int,   //补单处理次数
    @ColumnInfo(defaultValue = "") val googleOrderId: String,
    @ColumnInfo(defaultValue = "") val extraInfo: String
)
