/*
 * Copies, moves, appends and deletes files with FileChannel transfers, and reports failure as a
 * false return instead of an exception. Callers pass either plain File objects or FileRef pairs of
 * directory and name. moveFile chains validation, copyFileRef and deleteFile, so a move is a copy
 * followed by deleting the source. Failures are logged through Logger, which prints them only in
 * verbose mode, and some are also passed to the registry's reporter.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class FileUtils {
   public static boolean copyFile(File in, File out) {
      FileChannel inChannel = null;
      FileChannel outChannel = null;

      try {
         // Any exception in this block, including one from a null parent directory, lands in the
         // catch and yields false.
         out.getParentFile().mkdirs();
         out.delete();
         out.createNewFile();
         inChannel = (new FileInputStream(in)).getChannel();
         outChannel = (new FileOutputStream(out)).getChannel();
         // Transfers the whole source in one call, writing from position 0 of the target, with the
         // count taken from the source length.
         outChannel.transferFrom(inChannel, 0L, inChannel.size());
         return true;
      } catch (Exception e) {
         Logger.logWithLevel(6, "FileProcessor", "Copy file failed. " + e.getMessage());
         return false;
      } finally {
         // Both channels are closed whether or not the copy succeeded; either one is still null if
         // opening failed before it was assigned.
         IoUtils.closeQuietly(inChannel);
         IoUtils.closeQuietly(outChannel);
      }
   }

   public static boolean deleteFile(FileRef ref) {
      File file = new File(ref.directory, ref.name);
      boolean status = file.delete();
      if(!status) {
         // A failed delete is only passed to the reporter; the caller still receives false.
         ComponentRegistry.getInstance().reporter.d("Fail to delete file: " + ref.toString());
      }

      return status;
   }

   public static boolean moveFile(FileRef inRef, FileRef outRef) {
      // Each step runs only if the previous one returned true: refs, then paths, then the copy,
      // then deleting the source. If the copy succeeds but the delete fails, the result is false
      // and the copied file stays at the target.
      return !FileValidator.validateRefs(inRef, outRef)?false:(!FileValidator.validatePaths(inRef.directory, inRef.name, outRef.directory, outRef.name)?false:(!copyFileRef(inRef, outRef)?false:deleteFile(inRef)));
   }

   // Appends the contents of source to the end of target.
   public static boolean appendFile(FileRef target, FileRef source) {
      FileChannel inChannel = null;
      FileChannel outChannel = null;

      try {
         File inFile = new File(source.directory, source.name);
         File outFile = new File(target.directory, target.name);
         inChannel = (new FileInputStream(inFile)).getChannel();
         // Opening with append set to true leaves the existing target bytes in place.
         outChannel = (new FileOutputStream(outFile, true)).getChannel();
         // The target's current size is the write position, so a 10-byte target and a 5-byte
         // source put the new bytes at offsets 10 to 14.
         outChannel.transferFrom(inChannel, outChannel.size(), inChannel.size());
         return true;
      } catch (Exception e) {
         ComponentRegistry.getInstance().reporter.w("FileProcessorUtilException", "Exception caught when append file: " + source.toString() + " to: " + target.toString(), e);
         return false;
      } finally {
         IoUtils.closeQuietly(inChannel);
         IoUtils.closeQuietly(outChannel);
      }
   }

   /**
    * Does the same copy as copyFile but from FileRef pairs and without the createNewFile step. On
    * failure it also passes both refs to the reporter.
    */
   private static boolean copyFileRef(FileRef inRef, FileRef outRef) {
      FileChannel inChannel = null;
      FileChannel outChannel = null;

      try {
         File file = new File(inRef.directory, inRef.name);
         File outFile = new File(outRef.directory, outRef.name);
         outFile.getParentFile().mkdirs();
         outFile.delete();
         inChannel = (new FileInputStream(file)).getChannel();
         outChannel = (new FileOutputStream(outFile)).getChannel();
         outChannel.transferFrom(inChannel, 0L, inChannel.size());
         return true;
      } catch (Exception e) {
         Logger.logWithLevel(6, "FileProcessor", "Copy file failed. " + e.getMessage());
         ComponentRegistry.getInstance().reporter.w("FileProcessorUtilException", "Exception caught when copy file from: " + inRef.toString() + " to: " + outRef.toString(), e);
         return false;
      } finally {
         IoUtils.closeQuietly(inChannel);
         IoUtils.closeQuietly(outChannel);
      }
   }
}
