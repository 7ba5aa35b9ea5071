/*
 * Lists offline maps in a ListView built in code, with a status line above it. showMaps rebuilds
 * two parallel lists: the row objects in rows and their labels in the adapter. It builds them from
 * the files on disk and from the available list that CountryMapLoadTask fills through
 * onMapsLoaded. A click is handled by the row object's type: an installed file is deleted together
 * with its database record, and an offered map is queued for FileDownloaderService.
 * DownloadReceiverHelper, registered in onCreate and unregistered in onDestroy, reports download
 * stages through the DownloadListener methods, which update the status line and refresh the list
 * when a map completes.
 */
package nz.co.zenteto.app_component.map.offline;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import activity.BaseActivity;
import app.config.AppPrefs;
import app.download.DownloadItem;
import app.download.DownloadReceiverHelper;
import app.offlinemap.MapDownloadReceiver;
import app.offlinemap.OfflineMap;
import app.offlinemap.OfflineMapDao;
import app.state.Result;
import nz.co.zenteto.app_component.map.offline.filedownloader.FileDownloaderService;
import storage.StorageUtils;

/**
 * Offline maps: the maps installed on the device (tap to delete) and those the file server offers
 * for the supported countries (tap to download and unpack, in FileDownloaderService). The list
 * follows the download broadcasts.
 */
public class OfflineMapSettingsActivity extends BaseActivity
        implements CountryMapLoadTask.MapsLoadedListener, DownloadReceiverHelper.DownloadListener {

    /**
     * Holds MapFileInfo and OfflineMap objects at the same index as their labels in the adapter,
     * so a click position maps straight to its row.
     */
    private final List<Object> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView status;
    private DownloadReceiverHelper downloads;
    /**
     * Empty until the server list arrives, so the first showMaps lists installed maps only.
     */
    private List<OfflineMap> available = new ArrayList<>();

    public static Bundle createArguments() {
        return new Bundle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        // 16 dp in pixels; at density 2.0 this is 32.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        status.setPadding(padding, padding, padding, padding);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onRowClicked(rows.get(position)));
        content.addView(status);
        // Zero height with weight 1 lets the list take all the space left below the status line.
        content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        setTitle("Offline maps");

        downloads = new DownloadReceiverHelper(this, this);
        downloads.register();
        status.setText("Loading maps…");
        // Shows the installed maps at once instead of waiting for the load task.
        showMaps();
        new CountryMapLoadTask(this, this).execute();
    }

    @Override
    protected void onDestroy() {
        downloads.unregister();
        super.onDestroy();
    }

    @Override
    public void onMapsLoaded(Result<List<OfflineMap>> result) {
        // A null value becomes an empty list; a value that came with an incomplete result is still
        // listed.
        available = result.getValue() == null ? new ArrayList<>() : result.getValue();
        status.setText(result.isComplete() ? "Tap a map to download it, an installed map to delete it."
                : "The list of maps could not be loaded.");
        showMaps();
    }

    /** Installed files first, then the offered maps not installed yet. */
    private void showMaps() {
        rows.clear();
        List<String> labels = new ArrayList<>();
        List<String> installedNames = new ArrayList<>();
        for (OfflineMapChecker.MapFileInfo info : new OfflineMapChecker().getMapFiles(this, true)) {
            rows.add(info);
            labels.add(info.getCountry() + " (" + info.getName() + ") — installed, tap to delete");
            // Installed maps are matched to offers by comparing the file's country with the
            // offer's name, as exact strings.
            installedNames.add(info.getCountry());
        }
        for (OfflineMap map : available) {
            if (!installedNames.contains(map.getName())) {
                rows.add(map);
                // Locale.ROOT keeps a dot as the decimal separator; a size of 12.36 shows as "12.4
                // MB".
                labels.add(String.format(Locale.ROOT, "%s — download %.1f MB", map.getName(), map.getDownloadSize()));
            }
        }
        adapter.clear();
        adapter.addAll(labels);
    }

    private void onRowClicked(Object row) {
        if (row instanceof OfflineMapChecker.MapFileInfo) {
            OfflineMapChecker.MapFileInfo info = (OfflineMapChecker.MapFileInfo) row;
            try {
                File file = info.getFile();
                OfflineMapFiles.deleteFile(file.getPath());
                // The record is found by the file's name, not its path.
                new OfflineMapDao(this).deleteByFileName(file.getName());
            } catch (FileNotFoundException ignored) {
                // already gone
            }
            // Runs even when the file was already gone, so the row disappears.
            showMaps();
        } else {
            // rows only ever holds these two types, so anything else here is an offered map.
            download((OfflineMap) row);
        }
    }

    private void download(OfflineMap map) {
        // No screen chooses a storage volume yet: maps go to the first volume (internal storage).
        if (AppPrefs.getMapStorageLocation(this).isEmpty()) {
            AppPrefs.setMapStorageLocation(this, StorageUtils.getAllStorageVolumes(this).get(0).getPath());
        }
        String folder = OfflineMapChecker.getMapDirectory(this);
        DownloadItem<OfflineMap, MapDownloadReceiver> item = new DownloadItem<>(map, map.getName(), map.getUrl());
        item.setFolder(folder);
        item.setPath(folder);
        // The receiver is built with a Handler on the main looper, the thread that owns the views.
        item.setReceiver(new MapDownloadReceiver(new Handler(Looper.getMainLooper())));
        ArrayList<DownloadItem> items = new ArrayList<>();
        items.add(item);
        Intent intent = new Intent(this, FileDownloaderService.class);
        // The service reads the list from this extra key.
        intent.putParcelableArrayListExtra("download_details", items);
        startService(intent);
        status.setText("Downloading " + map.getName() + "…");
    }

    @Override
    public void onDownloadStarted(DownloadItem item) {
        status.setText("Downloading " + item.getType() + " " + item.getProgressText());
    }

    @Override
    public void onDownloadProgress(DownloadItem item) {
        status.setText("Downloading " + item.getType() + " " + item.getProgressText());
    }

    @Override
    public void onDownloadUnpack(DownloadItem item) {
        status.setText("Unpacking " + item.getType());
    }

    @Override
    public void onDownloadCompleted(DownloadItem item) {
        status.setText(item.getType() + " is ready.");
        // The refresh moves the new map from the offered part of the list to the installed part.
        showMaps();
    }

    @Override
    public void onDownloadFailed(DownloadItem item) {
        // No refresh on failure, so the map stays offered.
        status.setText(item.getType() + " could not be downloaded.");
    }
}
