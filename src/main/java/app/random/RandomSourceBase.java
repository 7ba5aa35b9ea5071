/*
 * nextBits returns a full 32-bit int from Random.nextInt and asks getRandom on every call, so a
 * subclass may hand out a per-thread instance.
 */
package app.random;

import java.util.Random;

/**
 * A RandomSource that takes its bits from a java.util.Random that the subclass supplies.
 */
public abstract class RandomSourceBase extends RandomSource {

    public abstract Random getRandom();

    @Override
    public int nextBits() {
        return getRandom().nextInt();
    }
}
