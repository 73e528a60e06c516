/*
 * Holds one piece of text tagged with its language, built directly or from a long-link LangText
 * message.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor

data class LanguageTextModel(
    val languageType:LanguageType,
    val text:String
){
    /**
     * The raw lang field is mapped to a LanguageType through TypeConstructor.
     */
    constructor(text: LongLinkClientProto.LangText):this(
        languageType = TypeConstructor.createLanguageType(text.lang),
        text = text.text)
}
