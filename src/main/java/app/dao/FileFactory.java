/*
 * Wraps the File constructor in a static method; the file is not created on disk.
 */
package app.dao;

import java.io.File;

public class FileFactory {
    public static File createFile(String path) {
        return new File(path);
    }
}
