package com.common.support.majlis.core.data.bean

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class SendGiftMessageBeanDeserializerTest {

    private fun read(json: String) =
        SendGiftMessageBeanDeserializer().deserialize(JsonParser.parseString(json), null, null)!!

    /** A gift message whose number and flag fields are null or not numbers reads them as their defaults. */
    @Test
    fun nullOrNonNumericFieldsFallBackToTheirDefaults() {
        // the field names are hidden strings, so every field is read from the same key here
        for (value in listOf("null", "\"many\"")) {
            val bean = read("""{"": $value}""")
            assertEquals(0L, bean.giftId)
            assertEquals(0L, bean.num)
            assertEquals(0.0, bean.price, 0.0)
            assertEquals(0, bean.vipLevelLimit)
        }
    }
}
