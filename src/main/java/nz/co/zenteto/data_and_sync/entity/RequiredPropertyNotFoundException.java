/*
 * A checked exception whose message names the missing property after a fixed prefix.
 */
package nz.co.zenteto.data_and_sync.entity;

/**
 * Thrown when an entry lacks a property its item needs.
 */
public class RequiredPropertyNotFoundException extends Exception {

    public RequiredPropertyNotFoundException(String property) {
        super("Required property not found: " + property);
    }
}
