/*
 * Callback that receives the point of interest whose list row was tapped.
 */
package poilist;

import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;

public interface PoiClickListener {
    void onPoiClick(PointOfInterest poi);
}
