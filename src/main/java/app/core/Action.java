/*
 * Declares a single operation with no arguments and no result, run through execute.
 */
package app.core;

public interface Action {
    void execute();
}
