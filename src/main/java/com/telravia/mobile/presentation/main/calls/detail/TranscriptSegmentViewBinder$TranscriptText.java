package com.telravia.mobile.presentation.main.calls.detail;

/**
 * The change payload of a transcript segment row (PeriodGroupViewBinder, mode 2): only the
 * segment's text and its search highlight are drawn again, not its time label.
 */
public final class TranscriptSegmentViewBinder$TranscriptText {
    public static final TranscriptSegmentViewBinder$TranscriptText INSTANCE = new TranscriptSegmentViewBinder$TranscriptText();

    private TranscriptSegmentViewBinder$TranscriptText() {
    }
}
