/*
 * Carries a location and two flags to location observers; the location is final, the flags can be
 * changed, and priority is always -1.
 */
package app.core;

import android.location.Location;

public final class LocationSnapshot {
  public final Location location;
  public final int priority;
  public boolean serviceEnabled;
  public boolean permissionGranted;

  public LocationSnapshot(boolean serviceEnabled, boolean permissionGranted, Location location) {
    this.priority = -1;
    this.serviceEnabled = serviceEnabled;
    this.permissionGranted = permissionGranted;
    this.location = location;
  }
}
