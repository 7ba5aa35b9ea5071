/*
 * Merges two LiveData streams into a stream of pairs. Whenever either source emits, a new Pair is
 * published holding that value and the other source's current value, which is null until that
 * source has one.
 */
package app.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class CombinedLiveData<F, S> extends MediatorLiveData<Pair<? extends F, ? extends S>> {

    public CombinedLiveData(LiveData<F> firstLiveData, LiveData<S> secondLiveData) {

        CombinedLiveData<F , S> combined = this;

        // Passing the same LiveData for both sources makes the second addSource throw, since
        // MediatorLiveData rejects one source with two observers.
        addSource(firstLiveData,(f)->combineWithSecond(combined , secondLiveData ,f));
        addSource(secondLiveData, (s)->combineWithFirst(combined ,firstLiveData, s));
    }

    private static final void combineWithSecond(CombinedLiveData $this, LiveData $secondLiveData, Object f) {
        $this.setValue(TuplesKt.to(f, $secondLiveData.getValue()));
    }

    private static final void combineWithFirst(CombinedLiveData $this, LiveData $firstLiveData, Object s) {
        $this.setValue(TuplesKt.to($firstLiveData.getValue(), s));
    }
}
