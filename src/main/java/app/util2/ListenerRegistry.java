/*
 * A class with only a public no-argument constructor, which creates a CopyOnWriteArrayList.
 */
package app.util2;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    public ListenerRegistry() {
        new CopyOnWriteArrayList<>();
    }
}
