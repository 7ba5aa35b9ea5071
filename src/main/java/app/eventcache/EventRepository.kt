/*
 * Reports whether an id has any published events or articles, caching that answer through
 * EventCache. While the cache is expired, the fetched events and articles are joined, filtered to
 * published and their non-emptiness saved and emitted; otherwise the cached answer is emitted.
 */
package app.eventcache

import android.content.SharedPreferences
import api.EventsRemoteDataSource
import resource.Resource
import app.context.CollectionExtensionsKt.concatLists
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import network2.performGetOperationFlow
import nz.co.zenteto.app_component.profile.events.model.Event
import nz.co.zenteto.app_component.profile.events.model.EventStatus

class EventRepository(
    private val remoteDataSource: EventsRemoteDataSource,
    private val prefs: SharedPreferences
) {

    /**
     * Wraps the remote call so results arrive as Resource values.
     */
    private fun getEventsFlow(eventId: Long): Flow<Resource<Event>> {
        return performGetOperationFlow {
            remoteDataSource.getEvents(eventId)
        }
    }

    fun hasValidEvents(eventId: Long): Flow<Boolean> {
        return flow {
            val eventCache = EventCache(prefs, eventId)

            if (eventCache.isExpired()) {
                getEventsFlow(eventId)
                    //Get published events and articles transform into list
                    .map { resource ->
                        concatLists(
                            resource.data?.data?.poi?.events,
                            resource.data?.data?.poi?.articles
                        ).filter { it.status == EventStatus.published }
                    }
                    .catch { exception ->
                        emit(false)
                    }
                    .collect {
                        // Saving before emitting keeps the cache updated even if the collector
                        // stops after this value; on failure this is skipped, so nothing is
                        // cached.
                        eventCache.saveResult(it.isNotEmpty())
                        emit(it.isNotEmpty())
                    }
            } else {
                // Not expired, so no network call is made.
                emit(eventCache.getCacheResult())
            }
        }
    }
}
