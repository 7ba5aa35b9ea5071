/*
 * Describes one analytics event as a name, a parameter map and a list of destinations it should
 * reach. The name and provider list are fixed at construction, but the params map can be swapped
 * through its setter. FirebaseTracker reads the providers to decide whether to forward the event.
 */
package app.analytics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import nz.co.zenteto.analytics.AnalyticsDestination;

public abstract class AnalyticsEvent {
    private final String eventName;
    /**
     * Not final, so setParams$app_component_3_46_53_hmsRelease can replace the whole map after
     * construction.
     */
    private Map<String, Object> params;
    private final List<AnalyticsDestination> providers;

    public AnalyticsEvent(String eventName, Map<String, Object> params, List<? extends AnalyticsDestination> providers) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(providers, "providers");
        this.eventName = eventName;
        this.params = params;
        this.providers = (List<AnalyticsDestination>) providers;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final Map<String, Object> getParams$app_component_3_46_53_hmsRelease() {
        return this.params;
    }

    public final List<AnalyticsDestination> getProviders() {
        return this.providers;
    }

    public final void setParams$app_component_3_46_53_hmsRelease(Map<String, Object> map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.params = map;
    }

    /**
     * Fills in defaults from the mask bits: bit 2 gives a new empty LinkedHashMap for params, and
     * bit 4 gives a one-element list of ANALYTICS_FIREBASE for providers. For example, mask 6
     * replaces both arguments, while mask 0 keeps the ones passed in.
     */
    public AnalyticsEvent(String eventName, Map params, List providers, int mask, DefaultConstructorMarker marker) {
        this(eventName, (mask & 2) != 0 ? new LinkedHashMap() : params, (mask & 4) != 0 ? CollectionsKt.listOf(AnalyticsDestination.ANALYTICS_FIREBASE) : providers);
    }
}
