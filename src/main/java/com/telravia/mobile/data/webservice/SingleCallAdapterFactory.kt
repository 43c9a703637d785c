package com.telravia.mobile.data.webservice

import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Lets a service method return an Rx Single of its body: the call runs when the Single is
 * subscribed (on the subscriber's scheduler) and fails with HttpException on a non-2xx answer.
 */
object SingleCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Single::class.java) {
            return null
        }
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, Single<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Single<Any> = Single.fromCallable {
                val response = call.clone().execute()
                if (!response.isSuccessful) {
                    throw HttpException(response)
                }
                response.body() ?: throw NullPointerException("${call.request().url} answered without a body")
            }
        }
    }
}
