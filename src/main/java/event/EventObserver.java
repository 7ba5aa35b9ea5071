package event;

import androidx.lifecycle.Observer;

import e9.a0_2;

import app.functional.l_2;

/**
 * Passes each event's content to the callback only on its first read, so a redelivered event is
 * skipped. Null content is never passed on.
 */
public final class EventObserver<T> implements Observer<Event2<? extends T>> {

    private final l_2<T, a0_2> onEventUnhandledContent;

    public EventObserver(l_2<? super T, a0_2> onEventUnhandledContent) {
        this.onEventUnhandledContent = (l_2<T, a0_2>) onEventUnhandledContent;
    }

    @Override
    public void onChanged(Event2<? extends T> event) {
        if (event == null) {
            return;
        }
        T contentOrNull = event.getContentIfNotHandled();
        if (contentOrNull != null) {
            this.onEventUnhandledContent.m(contentOrNull);
        }
    }
}
