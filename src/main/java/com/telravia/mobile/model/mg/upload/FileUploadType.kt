package com.telravia.mobile.model.mg.upload

/**
 * Kind of a file uploaded to the chat gateway.
 */
enum class FileUploadType {
    FILE,
    IMAGE,
    AUDIO,
}
