package com.telravia.core.android.recyclerview.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands each page set of this flow to [adapter] while [owner] lives; a newer page set drops the
 * submission of the older one still running.
 */
fun <T : Any> Flow<PagingData<T>>.collectLatest(owner: LifecycleOwner, adapter: PagingDataAdapter<Any, *>) {
    owner.lifecycleScope.launch {
        @Suppress("UNCHECKED_CAST")
        collectLatest { adapter.submitData(it as PagingData<Any>) }
    }
}

/** Runs [block] each time a refresh of this adapter has finished loading, while [owner] lives. */
fun PagingDataAdapter<*, *>.doAfterRefresh(owner: LifecycleOwner, block: () -> Unit) {
    owner.lifecycleScope.launch {
        var isRefreshing = false
        loadStateFlow.collect { states ->
            when (states.refresh) {
                is LoadState.Loading -> isRefreshing = true
                is LoadState.NotLoading -> if (isRefreshing) {
                    isRefreshing = false
                    block()
                }
                is LoadState.Error -> isRefreshing = false
            }
        }
    }
}

/** Brings [recyclerView] back to its first row after each finished refresh of this adapter. */
fun PagingDataAdapter<*, *>.doAfterRefresh(owner: LifecycleOwner, recyclerView: RecyclerView) =
    doAfterRefresh(owner) { recyclerView.scrollToPosition(0) }

/**
 * The item class a view binder class names as the first type argument of [ViewBindingViewBinder],
 * or null when the binder is declared without type arguments (a raw Java binder).
 */
internal fun viewBinderItemClass(binderClass: Class<*>): Class<*>? {
    var type: java.lang.reflect.Type? = binderClass.genericSuperclass
    while (!(type is java.lang.reflect.ParameterizedType && type.rawType == ViewBindingViewBinder::class.java)) {
        val superclass = (if (type is java.lang.reflect.ParameterizedType) type.rawType else type) as? Class<*>
            ?: return null
        if (superclass == ViewBindingViewBinder::class.java || superclass == Any::class.java) return null
        type = superclass.genericSuperclass
    }
    val itemType = type.actualTypeArguments[0]
    return (if (itemType is java.lang.reflect.ParameterizedType) itemType.rawType else itemType) as? Class<*>
}

/**
 * A paging adapter drawing each item with the first of these view binders whose item class the
 * item is an instance of; a binder that names no item class (or [Any]) takes every item the
 * binders before it did not, so list it last.
 */
fun List<ViewBindingViewBinder<*, *>>.toPagingAdapter(): CompositePagingDataAdapter {
    val binders = toList()
    val itemClasses = binders.map { viewBinderItemClass(it.javaClass) ?: Any::class.java }
    val resolved = ConcurrentHashMap<Class<*>, ViewBindingViewBinder<Any, ViewBinding>>()
    @Suppress("UNCHECKED_CAST")
    return CompositePagingDataAdapter(ViewBinders({ item ->
        resolved.getOrPut(item.javaClass) {
            val index = itemClasses.indexOfFirst { it.isInstance(item) }
            require(index >= 0) { "No view binder for ${item.javaClass.name}" }
            binders[index] as ViewBindingViewBinder<Any, ViewBinding>
        }
    }, binders as List<ViewBindingViewBinder<Any, ViewBinding>>))
}
