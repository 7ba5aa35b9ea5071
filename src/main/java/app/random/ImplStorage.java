/*
 * Package-private, so only classes in app.random can use it; initialValue runs once per thread.
 */
package app.random;

import java.util.Random;

/**
 * One java.util.Random per thread, made on the thread's first use.
 */
final class ImplStorage extends ThreadLocal<Random> {

    @Override
    protected Random initialValue() {
        return new Random();
    }
}
