package com.telravia.mobile.data.webservice.graphql.mutation.input

import com.telravia.mobile.model.other.AttachEntity

/**
 * Attaches files to the [entity] [entityId]. [files] holds one null per file: the files travel as
 * the parts of a multipart request that the request's map puts in their place.
 */
class UploadAttachmentInput(
    val entity: AttachEntity,
    val entityId: String,
    val files: List<Any?>,
)
