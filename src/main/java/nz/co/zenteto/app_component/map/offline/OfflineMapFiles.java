/*
 * File operations for offline maps. FileActionTask runs a move or a recursive delete off the main
 * thread and reports a Result to an optional ResultCallback. Callers choose the action with
 * prepareDelete or prepareMove before executing the task. A move copies the file into
 * "<destination>/map" in 1 KB chunks and then deletes the source, and it succeeds only if that
 * final delete does.
 */
package nz.co.zenteto.app_component.map.offline;

import android.os.AsyncTask;

import app.dao.FileFactory;
import app.state.Result;
import app.state.ResultCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class OfflineMapFiles {

    static boolean moveFileToDirectory(File pFile, String pToLocation) {
        return copyFileAndDelete(pFile, pToLocation);
    }

    /**
     * Does nothing when the file is absent, and the outcome of delete is not reported.
     */
    public static void deleteFile(String pLocation) {
        File mapFile = FileFactory.createFile(pLocation);
        if (mapFile.exists()) {
            mapFile.delete();
        }
    }

    /**
     * Works depth first, because File.delete fails on a directory that still has entries. It stops
     * at the first entry that cannot be deleted and returns false, leaving later entries in place.
     */
    private static boolean deleteRecursively(File pFolder) {

        if (pFolder.isDirectory()) {
            for (File f : pFolder.listFiles()) {
                if (!deleteRecursively(f)) return false; // contents can't be deleted
            }
        }

        return pFolder.delete();
    }

    private static boolean copyFileAndDelete(File pSourceFile, String pDestinationFolder) {
        String sourceFilename = pSourceFile.getName();
        // The map folder is appended here, so a destination of "/storage/sd" writes
        // "/storage/sd/map/<name>.map".
        String destDir = pDestinationFolder + OfflineMapChecker.mapFolder;

        try {
            File destFile = new File(destDir);

            if (!destFile.exists()) {

                destFile.mkdirs();

            }
            InputStream in = new FileInputStream(pSourceFile);
            OutputStream out = new FileOutputStream(destDir + File.separator + sourceFilename);


            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

            in.close();
            out.flush();
            out.close();

            // The source is deleted only after the whole copy finished without an exception. Any
            // exception returns false and leaves the source in place.
            return pSourceFile.delete();

        } catch (FileNotFoundException fnfe1) {
            fnfe1.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static class FileActionTask extends AsyncTask<Void, Integer, Result> {

        private enum FileAction {
            ACTION_DELETE,
            ACTION_MOVE
        }

        private ResultCallback listener;
        private File file;
        private String destination;
        private FileAction action;

        public FileActionTask(ResultCallback pListener) {
            listener = pListener;
        }

        public void prepareDelete(File pFile) {
            action = FileAction.ACTION_DELETE;
            file = pFile;
        }

        public void prepareMove(File pSource, String pDestination) {
            action = FileAction.ACTION_MOVE;
            destination = pDestination;
            file = pSource;
        }

        /**
         * The result starts incomplete, so a task started without a prepare call reports false.
         */
        @Override
        protected Result doInBackground(Void... voids) {
            Result result = new Result();
            result.setComplete(false);
            if (action == FileAction.ACTION_MOVE) {
                result.setComplete(moveFileToDirectory(file, destination));
            } else if (action == FileAction.ACTION_DELETE) {
                result.setComplete(deleteRecursively(file));
            }
            return result;
        }

        @Override
        protected void onPostExecute(Result pResult) {
            // The callback is optional; without one the result is dropped.
            if (listener != null) {
                listener.onResult(pResult);
            }
            super.onPostExecute(pResult);
        }

    }

}
