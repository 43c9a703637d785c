/*
 * Checks how FileItemInfo derives a display suffix and a type class from a file caption. One
 * helper builds every case with the same chat, message, size, address and transfer status, so only
 * the caption decides the outcome.
 */
package com.telravia.mobile.presentation.main.chats

import org.robolectric.RuntimeEnvironment
import com.telravia.mobile.model.mg.chat.file.MessageFileItem
import com.telravia.mobile.model.mg.download.TransferStatus
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.main.chats.items.FileItemInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner

/** CH9: how a chat file is labelled and classed for display. */
@RunWith(AppTestRunner::class)
class ChatFileRulesTest {

    @Before
    fun setUp() {
        // Sets the app's static application to Robolectric's before each test, so the FileItemInfo
        // objects built afterwards run with it in place.
        App.APPLICATION = RuntimeEnvironment.getApplication()
    }

    /**
     * Only the caption varies between cases. Every other argument is fixed, so a change in suffix
     * or type can come from the caption alone.
     */
    private fun info(caption: String?) = FileItemInfo(
        "chat", "message", false,
        MessageFileItem("file", "file", caption, 2048, "https://mg.localhost/file"),
        TransferStatus.NotTransferred,
    )

    @Test
    fun ch9FileIsClassedByTheExtensionAfterItsLastDot() {
        // The caption has two dots, and the suffix comes from the part after the last one:
        // "report.v2.pdf" gives "PDF", upper-cased, not "V2.PDF".
        val pdf = info("report.v2.pdf")
        assertEquals("PDF", pdf.suffix)
        assertEquals(FileItemInfo.Type.DOCS, pdf.type)

        // An OGG file counts as playable audio although it is no audio item.
        val ogg = info("voice.ogg")
        assertTrue(ogg.isPlayableAudio)
    }

    @Test
    fun ch9LongOrMissingExtensionGivesAPlainFile() {
        // The part after the last dot here is the eight letters of "markdown", and the test
        // expects it to fall back to "FILE" and the FILES type.
        assertEquals("FILE", info("notes.v1.markdown").suffix)
        assertEquals(FileItemInfo.Type.FILES, info("notes.v1.markdown").type)
        // A null caption gives the same "FILE" suffix.
        assertEquals("FILE", info(null).suffix)
    }
}
