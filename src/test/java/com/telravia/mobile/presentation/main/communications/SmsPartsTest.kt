/*
 * Checks the pair SmsParts.count returns for a text: how many SMS it takes and how many characters
 * each one holds. The texts cover GSM 7-bit and UCS-2.
 */
package com.telravia.mobile.presentation.main.communications

import com.telravia.mobile.presentation.main.communications.edit.sms.SmsParts
import org.junit.Assert.assertEquals
import org.junit.Test

/** CM1: how many SMS the editor says a message takes (GSM 7-bit against UCS-2, split sizes). */
class SmsPartsTest {

    @Test
    fun `CM1 a GSM message fills 160 characters, then splits into parts of 153`() {
        assertEquals(1 to 160, SmsParts.count("a".repeat(160)))
        assertEquals(2 to 153, SmsParts.count("a".repeat(161)))
        // 307 characters need three parts of 153, since two parts hold only 306.
        assertEquals(3 to 153, SmsParts.count("a".repeat(307)))
    }

    @Test
    fun `CM1 extended GSM characters count twice`() {
        // The 159 characters plus 2 for the euro sign make 161, which is past 160, so the text
        // splits.
        assertEquals(2 to 153, SmsParts.count("a".repeat(159) + "€"))
    }

    @Test
    fun `CM1 any other character makes the message UCS-2 - 70 in one SMS, 67 per part`() {
        assertEquals(1 to 70, SmsParts.count("Привет"))
        assertEquals(2 to 67, SmsParts.count("я".repeat(71)))
    }
}
