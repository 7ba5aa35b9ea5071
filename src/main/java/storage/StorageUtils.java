/*
 * Reports storage volumes and free space for the app. getAllStorageVolumes combines the internal
 * files directory with the external files directories. It classifies each one through
 * getStorageVolume, which reads mount state, removability and emulation from Environment.
 * getAvailableBytes asks StatFs for free space, and formatSize renders byte counts in binary
 * units.
 */
package storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nz.co.zenteto.app_component.map.offline.storage.StorageVolume;

public class StorageUtils
{

   public static long getAvailableBytes( String path )
   {
      // Stays 0 when StatFs rejects the path, so callers cannot tell an invalid path from a full
      // volume.
      long availableBytes = 0;
      try
      {
         StatFs stat = new StatFs( path );

         long blockSize, availBlocks;

         // Block size and count are held in longs, so the older int getters are widened before the
         // multiplication and the product cannot overflow int.
         if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 )
         {
            blockSize = stat.getBlockSizeLong();
            availBlocks = stat.getAvailableBlocksLong();
         }
         else
         {
            blockSize = stat.getBlockSize();
            availBlocks = stat.getAvailableBlocks();
         }
         availableBytes = blockSize * availBlocks;
      }
      catch( IllegalArgumentException i )
      {
         i.printStackTrace();
      }
      return availableBytes;
   }

   public static String getAvailableSpaceText( String path )
   {
      return formatSize( getAvailableBytes( path ) );
   }

   /**
    * Sizes under 1024 print as the raw double, e.g. 512 gives "512.0 B". Otherwise exp is the
    * power of 1024 that the size reaches, and it picks the unit letter. For example, 1536 gives
    * exp 1, 'K' and 1536 / 1024 = 1.5, printed as "1.50 KB" with the default locale's decimal
    * separator.
    */
   public static String formatSize( double size )
   {

      double KB = 1024;

      if( size < KB )
      {
         return size + " B";
      }
      else
      {
         int exp = ( int ) ( Math.log( size ) / Math.log( KB ) );
         char pre = "KMGTPE".charAt( exp - 1 );

         return String.format( Locale.getDefault(), "%.2f %sB", size / Math.pow( KB, exp ), pre );
      }


   }

   public static StorageVolume getInternalStorageVolume( @NonNull Context context )
   {
      return getStorageVolume( context, context.getFilesDir() );
   }

   public static StorageVolume getStorageVolume( @NonNull Context context, @NonNull File dir )
   {
      String path = dir.getPath();
      String state = Environment.MEDIA_MOUNTED;

      boolean removable;
      boolean mounted;
      boolean readOnly;
      boolean emulated;

      // Paths inside the internal files directory skip the Environment queries. They count as not
      // removable and not emulated, and they keep the MEDIA_MOUNTED state, so they always yield a
      // volume.
      if( path.startsWith( context.getFilesDir().getPath() ) )
      {
         removable = false;
         emulated = false;
      }
      else
      {
         if( Build.VERSION.SDK_INT >= 21 )
         {
            removable = Environment.isExternalStorageRemovable( dir );
            state = Environment.getExternalStorageState( dir );
            emulated = Environment.isExternalStorageEmulated( dir );
         }
         else
         {
            // Before API 21 there are no per-directory queries, so the primary external storage's
            // state is used for any directory.
            state = Environment.getExternalStorageState();
            removable = Environment.isExternalStorageRemovable();
            emulated = Environment.isExternalStorageEmulated();
         }
      }

      mounted = state.equals( Environment.MEDIA_MOUNTED ) || state.equals( Environment.MEDIA_MOUNTED_READ_ONLY );
      readOnly = state.equals( Environment.MEDIA_MOUNTED_READ_ONLY );

      // An unmounted or otherwise unusable directory gives null instead of a volume.
      if( mounted )
      {
         return new StorageVolume( dir.getPath(), readOnly, removable, emulated );
      }
      else
      {
         return null;
      }
   }

   public static List< StorageVolume > getAllStorageVolumes( Context context )
   {
      List< StorageVolume > volumes = new ArrayList<>();
      StorageVolume internalVolume = getInternalStorageVolume( context );
      volumes.add( internalVolume );

      if( Build.VERSION.SDK_INT >= 19 )
      {
         File[] files = context.getExternalFilesDirs( null );

         int nextVolumeNumber = 1; // Start from this number if there are multiple removable volumes.
         for( File dir : files )
         {
            if( dir != null )
            {
               StorageVolume volume = getStorageVolume( context, dir );

               // Include the volume only if it's removable or it's not emulated.
               if( volume != null && ( volume.isRemovable() || !volume.isEmulated() ) )
               {
                  // Removable volumes are numbered 1, 2 and so on in the order
                  // getExternalFilesDirs lists them, and non-removable volumes that are kept get
                  // -1. For example, an emulated, non-removable primary storage is skipped, and
                  // two removable cards become 1 and 2.
                  int volumeNumber = -1;

                  if( volume.isRemovable() )
                  {
                     volumeNumber = nextVolumeNumber;
                     nextVolumeNumber++;
                  }

                  volume.setVolumeNumber( volumeNumber );
                  volumes.add( volume );
               }

            }
         }
      }

      return volumes;
   }

   public static boolean isWritable( String path )
   {
      boolean writable = true;
      // Below API 21 the path is always reported writable. From API 21 on, any state other than
      // MEDIA_MOUNTED or MEDIA_UNKNOWN, including MEDIA_MOUNTED_READ_ONLY, makes it false.
      if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
      {
         String state = Environment.getExternalStorageState( new File( path ) );
         if( !state.equals( Environment.MEDIA_MOUNTED ) && !state.equals( Environment.MEDIA_UNKNOWN ) )
         {
            writable = false;
         }
      }
      return writable;
   }
}
