/*
 * Plain data class holding a message's content: text, link and image fields. It is not a table of
 * its own and is stored inside DBChatMessageEntity.msgInfo.
 */
package com.common.support.majlis.db.chat.entity

import androidx.annotation.Keep

@Keep
data class DBChatMsgInfoEntity(
    val msgType: Int,       //类型
    val title: String,       //标题
    val content: String,     //内容
    val sendTime: Long,      //时间戳
    val hrefContent: String, //跳转内容
    val hrefUrl: String,     //跳转url
    val hrefColor: String,   //跳转内容颜色
    val imgUrl: String,      //图片url
    val imgWidth: Int,       //图片宽度
    val imgHeight: Int,      //图片高度
) {
    companion object {
        /**
         * Builds an instance with every number zero and every string empty; being internal, it is
         * callable only within this module.
         */
        internal fun createDefault(): DBChatMsgInfoEntity {
            return DBChatMsgInfoEntity(
                0, "", "", 0, "",
                "", "", "", 0, 0
            )
        }
    }
}
