package com.telravia.mobile.presentation.app

import androidx.paging.PageEvent
import androidx.paging.PagingData
import androidx.paging.SimpleProducerScopeImpl
import androidx.paging.multicast.ChannelManager
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.SendChannel

/*
 * The library half of the merged SwitchingFlowCollector: the paging, multicast and Firebase sessions
 * collectors that the optimizer folded into it (classIds 1-7) and its paging constructor. They
 * reach library internals (SimpleProducerScopeImpl, ChannelManager, SessionDatastoreImpl) and
 * helpers no app file declares (HistoryCollection, PageEventFlowCollector, RetryHolder,
 * CollectFromHolder, CollectionJob); no app code uses these ids, so this file stays off the build.
 */

/**
 * Uses classId 0, so every emission goes straight to send on the given scope.
 */
fun <T> SwitchingFlowCollector(channel: SimpleProducerScopeImpl<T>) = SwitchingFlowCollector<T>(0, channel)

internal suspend fun <T> SwitchingFlowCollector<T>.emitLibrary(value: T) {
        when (classId) {
            1 -> {
                val (index, value) = value as IndexedValue<T>
                (channel as HistoryCollection).run {
                    // The index is recorded before the send, so it already names this element
                    // while send is suspended.
                    lastReceivedHistoryIndex.element = index
                    thisSimpleChannelFlow.channel.send(value)
                }
            }
            2 -> (channel as SimpleProducerScopeImpl<PagingData<*>>).channel.send(value as PagingData<*>)
            3 -> {
                // A closed downstream channel is swallowed here, so an emission after the consumer
                // has gone ends quietly instead of failing the upstream collection; any other
                // exception still propagates.
                try {
                    (channel as PageEventFlowCollector).cancelableChannelFlow.channel.send(value as PageEvent<*>)
                } catch (ignored: ClosedSendChannelException) {
                } // ignore
            }
            // offer never suspends and its result is ignored, so a retry signal the channel cannot
            // take is lost rather than waited for.
            4 -> (channel as RetryHolder).retryChannel.offer(value as Unit)
            5 -> {
                with(channel as CollectFromHolder) {
                    // collectFromLambda runs on owner.mainDispatcher and emit waits for it to
                    // return, so page events are handled one at a time and in order.
                    withContext(owner.mainDispatcher) {
                        collectFromLambda(value as PageEvent<*>, null, this@SwitchingFlowCollector)
                    }
                }
            }
            6 -> {
                // Every value goes upstream with its own deferred, and emit waits on it, so the
                // next value is not emitted until the receiver completes this one; if it never
                // does, this collector stays suspended.
                val result = CompletableDeferred<Any?>()
                (channel as CollectionJob).owner.sendUpsteamMessage(ChannelManager.Message.Dispatch.Value(value,
                    result))
                result.await()
            }
            7 -> {
                (channel as SessionDatastoreImpl).currentSessionFromDatastore.set(value as FirebaseSessionsData)
            }
        }
}
