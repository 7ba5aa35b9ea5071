/*
 * Passes each Event2's content to the callback at most once, since getContentIfNotHandled marks
 * the event handled; null events and null content are skipped.
 */
package event;

import androidx.lifecycle.Observer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class EventObserver<T> implements Observer<Event2<? extends T>> {

    private final Function1<T, Unit> onEventUnhandledContent;

    public EventObserver(Function1<? super T, Unit> onEventUnhandledContent) {
        // The unchecked cast holds because a function that accepts any supertype of T also accepts
        // T.
        this.onEventUnhandledContent = (Function1<T, Unit>) onEventUnhandledContent;
    }

    @Override
    public void onChanged(Event2<? extends T> event) {
        if (event == null) {
            return;
        }
        T contentOrNull = event.getContentIfNotHandled();
        if (contentOrNull != null) {
            this.onEventUnhandledContent.invoke(contentOrNull);
        }
    }
}
