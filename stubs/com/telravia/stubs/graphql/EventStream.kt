// Part of the stand-in servers (see README "Stand-ins"): the events a stand-in publishes (a chat's
// new message and the like), handed to every open subscription as a reactive-streams Publisher,
// which graphql-java turns into subscription results.
package com.telravia.stubs.graphql

import java.util.concurrent.CopyOnWriteArrayList
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class EventStream {
    private val subscriptions = CopyOnWriteArrayList<Sink>()

    /** A publisher of the events that pass the filter, from now on. */
    fun publisher(filter: (Map<String, Any?>) -> Boolean = { true }): Publisher<Map<String, Any?>> =
        Publisher { subscriber -> Sink(subscriber, filter).also { subscriptions += it; subscriber.onSubscribe(it) } }

    fun publish(event: Map<String, Any?>) {
        subscriptions.forEach { it.offer(event) }
    }

    private inner class Sink(
        private val subscriber: Subscriber<in Map<String, Any?>>,
        private val filter: (Map<String, Any?>) -> Boolean,
    ) : Subscription {
        private val pending = ArrayDeque<Map<String, Any?>>()
        private var demand = 0L
        private var cancelled = false

        fun offer(event: Map<String, Any?>) {
            if (filter(event)) {
                synchronized(this) { pending.addLast(event) }
                drain()
            }
        }

        override fun request(n: Long) {
            synchronized(this) { demand = if (Long.MAX_VALUE - demand < n) Long.MAX_VALUE else demand + n }
            drain()
        }

        override fun cancel() {
            cancelled = true
            subscriptions.remove(this)
        }

        private fun drain() {
            while (true) {
                val next = synchronized(this) {
                    if (cancelled || demand == 0L || pending.isEmpty()) return
                    demand--
                    pending.removeFirst()
                }
                subscriber.onNext(next)
            }
        }
    }
}
