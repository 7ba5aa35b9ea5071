/*
 * Handles the result of an offline map download. For result code 0 it reads the DownloadItem from
 * the bundle, copies its path into the OfflineMap it was started from, stores that map through
 * OfflineMapDao and logs two analytics events. Other result codes are ignored.
 */
package app.offlinemap;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsEvents;
import app.download.DownloadItem;

import nz.co.zenteto.GeoZoneApplication;

@SuppressLint("ParcelCreator")
public class MapDownloadReceiver extends ResultReceiver {

  /**
   * When a handler is given, results are delivered on that handler's thread.
   */
  public MapDownloadReceiver(Handler handler) {
    super(handler);
  }

  @Override
  protected void onReceiveResult(int resultCode, Bundle resultData) {
    super.onReceiveResult(resultCode, resultData);
    if (resultCode == 0) {

      DownloadItem downloadItem = resultData.getParcelable("downloader_result_key");
      // The item's source must be an OfflineMap, or this cast throws.
      OfflineMap offlineMap = (OfflineMap) downloadItem.getSource();
      offlineMap.setPath(downloadItem.getPath());
      offlineMap.setFileName(downloadItem.getErrorMessage());

      //saving new  map to db
      OfflineMapDao dao = new OfflineMapDao(GeoZoneApplication.getContext());
      dao.insert(offlineMap);

      //logging with firebase
      AnalyticsEvents.logMapName(GeoZoneApplication.getContext(), "offline_map_downloaded", downloadItem.getType());
      Bundle bundle = new Bundle();
      bundle.putString("map_name", downloadItem.getType());
      bundle.putString("category", "map");
      FirebaseAnalytics.getInstance(GeoZoneApplication.getContext()).logEvent("map_offline_downloaded", bundle);
    }
  }
}
