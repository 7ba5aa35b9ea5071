/*
 * A fixed-capacity FIFO queue that discards its oldest entries to make room, instead of blocking
 * or rejecting new ones.
 */
package app.util;

import java.util.concurrent.ArrayBlockingQueue;

public final class BoundedQueue<E> {
    private ArrayBlockingQueue<E> queue;

    public BoundedQueue(int size) {
        queue = new ArrayBlockingQueue<>(size);
    }

    public final void addDroppingOldest(E element) {
        // offer fails only when the queue is full, and each poll frees one slot. With capacity 2
        // holding [a, b], adding c leaves [b, c].
        while (!queue.offer(element)) {
            queue.poll();
        }
    }

    public final E removeNext() {
        return queue.poll();
    }
}
