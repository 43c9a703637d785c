package com.telravia.mobile.data.webservice.mg

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The chat gateway's file transfers: uploads of chat attachments and downloads of their contents. */
interface MGTransferService {

    /** Uploads [file] as an attachment of kind [type]; the answer is the file's JSON (id, caption, size, url). */
    @Multipart
    @POST("files/upload")
    suspend fun upload(@Part file: MultipartBody.Part, @Part("type") type: RequestBody): ResponseBody

    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
