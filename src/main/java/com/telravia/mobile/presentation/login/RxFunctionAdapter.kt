/*
 * Wraps one Kotlin function so it can be passed where RxJava expects a Function or Consumer, or
 * where Play services expects an OnSuccessListener. accept and onSuccess invoke the function and
 * discard its result. apply invokes it and casts the result to a type selected by id.
 */
package com.telravia.mobile.presentation.login

import com.google.android.gms.tasks.OnSuccessListener
import com.telravia.mobile.domain.interactor.order.`GetStatusDataUseCase$Result`
import com.telravia.mobile.domain.interactor.product.GetProductAndOfferUseCaseResult
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

class RxFunctionAdapter(
    private val id: Int,
    private val function: Function1<Any?, Any?>
): Function<Any, Any>, Consumer<Any?>, OnSuccessListener<Any?> {
    override fun accept(value: Any?): Unit {
        function.invoke(value)
    }

    override fun apply(value: Any): Any {
        // Ids 1 to 4 expect a List, 5 a Pair, 6 a status result, 8 and 9 a product result, and 7
        // or any other id a Single. A result of a different type throws ClassCastException.
        return when (this.id) {
            1 -> function.invoke(value) as List<*>
            2 -> function.invoke(value) as List<*>
            3 -> function.invoke(value) as List<*>
            4 -> function.invoke(value) as List<*>
            5 -> function.invoke(value) as Pair<*, *>
            6 -> function.invoke(value) as `GetStatusDataUseCase$Result`
            7 -> function.invoke(value) as Single<*>
            8 -> function.invoke(value) as GetProductAndOfferUseCaseResult
            9 -> function.invoke(value) as GetProductAndOfferUseCaseResult
            else -> function.invoke(value) as Single<*>
        }
    }

    override fun onSuccess(value: Any?): Unit {
        function.invoke(value)
    }
}
