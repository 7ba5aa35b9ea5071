package time.clock;

import b8.a_2;

public class SystemTimeProvider implements a_2<Long> {

    @Override
    public Long a() {
        // Wall-clock milliseconds since the Unix epoch; the value moves if the device clock is
        // changed.
        return System.currentTimeMillis();
    }
}
