/*
 * A `ParentJob` that can also report the `CancellationException` describing its cancellation.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ParentJob;

public interface JobWithCancellation extends ParentJob {

    CancellationException getCancellationException();
}
