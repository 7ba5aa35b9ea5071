/*
 * Subclasses may override defaultRandom; the base version creates a new ThreadLocalRandomSource on
 * each call rather than sharing one.
 */
package app.platform;

import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;

/**
 * What the running platform provides; app.common.MapBaseActivity is the variant that uses the
 * JDK's own thread-local random.
 */
public class BasePlatform {

    /**
     * Without a platform variant, each thread keeps its own java.util.Random.
     */
    public RandomSource defaultRandom() {
        return new ThreadLocalRandomSource();
    }
}
