package com.telravia.mobile.model.call

/**
 * Where the transcription of a call record stands.
 */
enum class TranscriptStatus {
    IN_PROGRESS,
    READY,
    ERROR,
}
