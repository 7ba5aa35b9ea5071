/*
 * Receives point-of-interest taps on a whole row or on its map button.
 */
package app.poi;

import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;

public interface PoiClickListener {

  void onPoiSelected(PointOfInterest poi);

  void onPoiInfoRequested(PointOfInterest poi);
}
