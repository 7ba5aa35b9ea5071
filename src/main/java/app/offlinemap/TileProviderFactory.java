/*
 * Chooses the map tile source according to whether offline region data exists, and reports whether
 * offline maps are present. Creating the factory initialises the mapsforge graphics factory with
 * the application context.
 */
package app.offlinemap;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.maps.model.TileProvider;

import org.mapsforge.map.android.graphics.AndroidGraphicFactory;

import app.offline.OfflineRegionDao;
import app.offline.OfflineTileProvider;

import nz.co.zenteto.app_component.map.offline.OfflineMapChecker;


public final class TileProviderFactory {

  private final Context context;

  public TileProviderFactory(final Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    // The mapsforge renderer of offline map files draws through this factory.
    AndroidGraphicFactory.createInstance((Application) context.getApplicationContext());
  }

  public final boolean hasOfflineMap() {
    return new OfflineMapChecker().hasMaps(context);
  }

  public final boolean usesGoogleMaps() {
    return OfflineRegionDao.hasOfflineMaps(context);
  }

  public final TileProvider createTileProvider() {
    // With offline region data the app.offline provider is used; otherwise the other
    // OfflineTileProvider that shares its simple name is used.
    return OfflineRegionDao.hasOfflineMaps(context) ? new OfflineTileProvider(context) : new nz.co.zenteto.app_component.map.offline.OfflineTileProvider(context);
  }
}
