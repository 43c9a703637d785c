package com.telravia.mobile.model.filter

/**
 * Whether customers with files (and attachments) are listed.
 */
enum class AttachmentGroup {
    WITH_FILES_AND_ATTACHMENTS,
    WITH_FILES,
    NO_FILES,
}
