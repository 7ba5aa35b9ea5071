/*
 * Runs execute with the current thread renamed to this task's name, then restores the thread's
 * previous name.
 */
package okhttp;

public abstract class NamedRunnable implements Runnable {
    protected final String name;

    public NamedRunnable(String format, Object... args) {
        // The name is formatted once, at construction, from a format string and its arguments.
        this.name = okhttp3.internal.Util.format(format, args);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.name);
        try {
            this.execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    protected abstract void execute();
}
