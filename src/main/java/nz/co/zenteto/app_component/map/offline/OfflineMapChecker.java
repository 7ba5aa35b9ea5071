/*
 * Finds Mapsforge .map files on the device and wraps each one in a MapFileInfo that pairs it with
 * a name from the stored offline-map records. findMapFiles scans the "/map" folder under every
 * storage volume. getMapFiles builds the MapFileInfo array and keeps it per instance, and hasMaps
 * answers from that array. getMapDirectory returns the map folder in the preferred storage
 * location and creates it when missing.
 */
package nz.co.zenteto.app_component.map.offline;

import android.content.Context;
import android.util.Log;

import app.config.AppPrefs;
import app.offlinemap.OfflineMap;
import app.offlinemap.OfflineMapDao;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nz.co.zenteto.GeoZoneApplication;
import nz.co.zenteto.app_component.map.offline.storage.StorageVolume;

import storage.StorageUtils;

public class OfflineMapChecker {

    /**
     * OfflineMapFiles appends the same folder when moving maps, so moved files land where this
     * scan looks.
     */
    public static String mapFolder = "/map";


    private static Set<File> findMapFiles(Context context){
        // The set holds each path once, because File equality compares paths.
        Set<File> result = new HashSet<>();

        List<StorageVolume> storages = StorageUtils.getAllStorageVolumes(context);

        for (int i = 0; i < storages.size(); i++) {
            // add all files with .map extension in all storage directories
            File file = new File(storages.get(i).getPath()+mapFolder+File.separator);
            // Volumes without a map folder are skipped.
            if (file.exists()) {
                result.addAll(OfflineMapChecker.listMapFiles(file));
            }
        }

        return result;
    }

    public static String getMapDirectory(Context context) {

        String path = AppPrefs.getMapStorageLocation(context) + mapFolder;
        File dir = new File(path);
        if (!dir.exists())
            dir.mkdirs();

        return path;
    }


    private static Collection<? extends File> listMapFiles(File pDir) {
        ArrayList<File> list = new ArrayList<>();
        File[] mapFiles = pDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {

                // The extension match ignores case, so "city.MAP" is accepted as well as
                // "city.map".
                return pathname.getName().toLowerCase().endsWith(".map");
            }
        });
        // listFiles returns null when the path is not a readable directory; the list then stays
        // empty.
        if (mapFiles!=null) {
            Collections.addAll(list, mapFiles);
        }
        return list;
    }


    /**
     * The cache belongs to each instance, so a new OfflineMapChecker always scans again.
     */
    private MapFileInfo[] cachedFiles = null;

    public MapFileInfo[] getMapFiles(Context context, boolean forceReload){

        // An empty cache counts as not loaded, so while no maps exist every call rescans the
        // storage.
        if(forceReload || cachedFiles == null || cachedFiles.length == 0) {

            Set<File> mapFiles = findMapFiles(context);
            MapFileInfo [] files = new MapFileInfo[mapFiles.size()];
            int i =0;

            // HashSet iteration order is unspecified, so array order can differ between scans.
            for (File file : mapFiles) {
                files[i] = new MapFileInfo(file);
                i++;
            }

            if (mapFiles.size() == 0) {
                Log.d("Mapsforgetileprovider", "No Mapsforge files found");
            } else {
                Log.d("Mapsforgetieprovider", "Loaded "+mapFiles.size()+" map files");
            }
            cachedFiles=files;
        }

        return cachedFiles;
    }

    public boolean hasMaps(Context context) {
        return getMapFiles(context, false).length > 0;
    }

    public static class MapFileInfo {
        private File file;
        protected String country;

        public MapFileInfo(File pFile) {
            file = pFile;
            // The record is looked up by bare file name through the application context. A file
            // with no record gets country "NA"; otherwise country takes the record's name.
            OfflineMap map = new OfflineMapDao(GeoZoneApplication.getContext()).findByFileName(pFile.getName());
            if (map == null) {
                country = "NA";
            } else {
                country = map.getName();
                map.getMapId();
            }
        }

        /**
         * Leaves file and country unset.
         */
        public MapFileInfo() {
        }

        /**
         * Throws if the file has been removed since the scan.
         */
        public File getFile() throws FileNotFoundException {
            if (!file.exists()) {
                throw new FileNotFoundException();
            }

            return file;
        }

        public String getName() {
            return file.getName();
        }

        public String getCountry() {
            return country;
        }

        public StorageVolume getStorage(Context pContext) {
            return StorageUtils.getStorageVolume(pContext, file);
        }
    }
}
