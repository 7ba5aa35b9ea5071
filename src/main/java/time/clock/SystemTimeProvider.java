/*
 * Supplies Rollbar with the current wall-clock time in epoch milliseconds.
 */
package time.clock;

import com.rollbar.notifier.provider.Provider;

public class SystemTimeProvider implements Provider<Long> {

    @Override
    public Long provide() {
        return System.currentTimeMillis();
    }
}
