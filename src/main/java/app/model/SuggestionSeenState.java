/*
 * Pairs a suggestion id with its seen flag and activation time in final fields set once; without
 * equals or hashCode, instances compare by identity.
 */
package app.model;

import java.util.Date;

/**
 * Whether the user has seen a suggestion, and when it was last activated.
 */
public final class SuggestionSeenState {

    private final long id;
    private final boolean seen;
    /**
     * Stored as given; the constructor does not check it for null.
     */
    private final Date dateActivated;

    public SuggestionSeenState(long id, boolean seen, Date dateActivated) {
        this.id = id;
        this.seen = seen;
        this.dateActivated = dateActivated;
    }

    public long getId() {
        return id;
    }

    public boolean isSeen() {
        return seen;
    }

    public Date getDateActivated() {
        return dateActivated;
    }
}
