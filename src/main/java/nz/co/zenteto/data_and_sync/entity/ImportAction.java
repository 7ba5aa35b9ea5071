/*
 * Lists the create, change and remove actions a synced item can carry.
 */
package nz.co.zenteto.data_and_sync.entity;

/**
 * What a poll item asks the client to do with its stored copy.
 */
public enum ImportAction {
    NEW,
    UPDATE,
    DELETE
}
