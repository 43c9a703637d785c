package com.telravia.mobile.data.webservice.graphql.mutation.input

/** Deletes the attachment [id]. */
class DeleteAttachmentInput(val id: String)
