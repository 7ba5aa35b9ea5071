/*
 * Contract for turning a Rollbar payload Data object into a string.
 */
package app.logging;

import com.rollbar.api.payload.data.Data;

public interface PayloadFormatter {
  String format(Data data);
}
