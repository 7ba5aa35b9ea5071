/*
 * Keeps no state: each nextBits call looks up the calling thread's ThreadLocalRandom, so one
 * instance can be shared across threads.
 */
package app.random.impl;

import java.util.concurrent.ThreadLocalRandom;

import app.random.RandomSource;

/**
 * Random bits from the JDK's ThreadLocalRandom of the calling thread.
 */
public final class DefaultRandomSource extends RandomSource {

    @Override
    public int nextBits() {
        return ThreadLocalRandom.current().nextInt();
    }
}
