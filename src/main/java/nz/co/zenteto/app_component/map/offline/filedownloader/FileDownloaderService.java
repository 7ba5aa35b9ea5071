/*
 * Downloads each DownloadItem passed in the "download_details" extra on the IntentService worker
 * thread, one after another, writing it to its local path; items that report ready are then
 * unpacked from a gzip-compressed tar into the item's path, and the downloaded file is deleted.
 * Progress is shown in one notification built from the shared builder and notificationManager
 * fields. These fields are set in onHandleIntent, so every notify method depends on that setup
 * having run first. Each status change is also sent as a local broadcast, and completion
 * additionally goes to the item's ResultReceiver when it has one.
 */
package nz.co.zenteto.app_component.map.offline.filedownloader;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.List;

import app.download.DownloadItem;

import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;

import http.HttpRequest;

public class FileDownloaderService extends IntentService {

	/**
	 * One id is used for every post, so progress, unpacking, completion and failure all update the
	 * same notification instead of adding new ones.
	 */
	private static int notificationId = 4338;
	private static String channelId = "download_channel";

	private NotificationManager notificationManager;
	private NotificationCompat.Builder builder;

	/**
	 * Only this extension is accepted; an item with any other extension makes onHandleIntent
	 * return, which also skips every item after it.
	 */
	private List<String> types = Arrays.asList(
		DownloadItem.archiveExtension
    );

	public FileDownloaderService() {
		super("");
	}

	private boolean deleteDownloadedFile(String path) {
		File f = new File(path);
		return f.delete();
	}

	/**
	 * Canonical paths resolve ".." and symlinks before comparing. The separator is appended to the
	 * prefix so that "/data/maps2" does not match base "/data/maps". For example, an entry "../x"
	 * under "/data/maps" resolves to "/data/x", fails the prefix test, and the method returns
	 * false.
	 */
	private static boolean isInsideDirectory(String basePath, String fullPath) throws IOException {
		File baseDir = new File(basePath + "/").getCanonicalFile();
		File target = new File(fullPath).getCanonicalFile();
		String prefix = baseDir.getPath().endsWith(File.separator)
				? baseDir.getPath() : baseDir.getPath() + File.separator;
		return target.equals(baseDir) || target.getPath().startsWith(prefix);
	}


	private void sendResult(ResultReceiver receiver, int result, DownloadItem item) {
		Bundle item_data = new Bundle();
		item_data.putParcelable("downloader_result_key", item);
		receiver.send(
				result, item_data
		);
	}

	private Notification buildProgressNotification(DownloadItem item) {
		builder.setOngoing(true)
				.setContentTitle("Downloading Map " + item.getProgressText())
				.setContentText(item.getType())
				.setSmallIcon(android.R.drawable.stat_sys_download)
				.setOnlyAlertOnce(true)
				.setChannelId(channelId);

		return builder.build();
	}

	private void broadcastStatus(String action, DownloadItem item){
		Intent local_intent = new Intent();
		local_intent.setAction(action);
		local_intent.putExtra("download_details", item);
		LocalBroadcastManager.getInstance(this).sendBroadcast(local_intent);
	}

	public void notifyComplete(DownloadItem item) {

		builder.setContentText("Download complete")
				.setProgress(0,0,false)
				.setChannelId(channelId);
		builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
		notificationManager.notify(notificationId, builder.build());

		broadcastStatus("download_completed", item);

		if(item.getReceiver() != null) {
			sendResult(item.getReceiver(), 0, item);
		}
	}

	/**
	 * Unlike notifyComplete, this sends no ResultReceiver result; listeners learn of the failure
	 * only through the notification and the broadcast.
	 */
	public void notifyFailed(DownloadItem item) {

		builder.setContentText("Download failed")
				.setContentTitle("Downloading Map " + item.getProgressText())
				.setProgress(0,0,false)
				.setChannelId(channelId);
		builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
		notificationManager.notify(notificationId, builder.build());

		broadcastStatus("download_failed", item);

	}

	public void startForegroundDownload(DownloadItem item) {

		// This is called only after a 200 response, so an item that fails earlier never enters the
		// foreground.
		startForeground(notificationId, buildProgressNotification(item));
		broadcastStatus("download_started", item);
	}

	public void notifyProgress(DownloadItem item) {

		// The maximum is 100, so item.getStatus() is treated as a percentage.
		builder.setProgress(100, item.getStatus(), false)
				.setChannelId(channelId);
		notificationManager.notify(notificationId, builder.build());

		broadcastStatus("download_progress", item);

	}

	public void notifyUnpacking(DownloadItem item) {

		builder.setContentText("Unpacking")
			.setProgress(0,0,false)
			.setChannelId(channelId);
		notificationManager.notify(notificationId, builder.build());

		broadcastStatus("download_unpack", item);

	}

	/**
	 * Reads the tar entries in stream order, creating directories and copying file bodies under
	 * item.getPath(). On return, the checksum field holds the full path of the last entry reached,
	 * or null if the archive has no entries.
	 */
	public DownloadItem unpackArchive(DownloadItem item) throws IOException {
		File f = new File(item.getLocalPath());
		InputStream iStream = new FileInputStream(f);
		InputStream bufIStream = new BufferedInputStream(iStream);
		org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream is = new org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream(bufIStream);
		TarArchiveInputStream ais = new TarArchiveInputStream(is);
		org.apache.commons.compress.archivers.tar.TarArchiveEntry entry;
		String fullPath = null;
		while ((entry = (org.apache.commons.compress.archivers.tar.TarArchiveEntry)ais.getNextEntry()) != null) {
			// The error message is overwritten with each entry name, so if an exception escapes,
			// it names the entry that was being processed.
			item.setErrorMessage(entry.getName());
			int BUFFER = 1000;

			fullPath = item.getPath() + "/" + entry.getName();

			// skip macOS metadata entries
			if(entry.getName().contains(".DS_Store") && entry.getName().startsWith("._")) {
				continue;
			}
			// Throwing here aborts the whole unpack; entries already written stay on disk, and
			// onHandleIntent reports the item as failed.
			if (!isInsideDirectory(item.getPath(), fullPath)) {
				throw new IOException("Archive entry outside target directory: " + entry.getName());
			}
			if (entry.isDirectory()) {
				File directory = new File(fullPath);
				directory.mkdirs();
			} else {
				byte[] data = new byte[BUFFER];
				int len;
				// FileOutputStream needs the parent directory to exist, so the archive must list a
				// directory entry before any file inside it.
				FileOutputStream fos = new FileOutputStream(fullPath);
				BufferedOutputStream bufOStream = new BufferedOutputStream(fos, BUFFER);
				// For a tar stream, read returns -1 at the end of the current entry, not at the
				// end of the archive.
				while ((len = ais.read(data, 0, BUFFER)) != -1) {
					bufOStream.write(data, 0, len);
				}
				bufOStream.close();
			}
		}
		ais.close();
		item.setChecksum(fullPath);
		return item;
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		Bundle bundle = intent.getExtras();
		// An intent without this extra is ignored and no notification is created.
		if (bundle != null && bundle.containsKey("download_details")) {


			notificationManager = (NotificationManager) getSystemService(Context
					.NOTIFICATION_SERVICE);

			// From Android O on, notifications need a registered channel; the channel is low
			// importance and has its sound cleared.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// Register the channel with the system
				NotificationChannel channel = new NotificationChannel(channelId, "Map download", NotificationManager.IMPORTANCE_LOW);
				channel.setDescription("Notifications for download status");
				channel.setSound(null, null);
				notificationManager.createNotificationChannel(channel);
			}

			builder = new NotificationCompat.Builder(this, channelId);

			List<DownloadItem> items = bundle.getParcelableArrayList("download_details");

			for(DownloadItem item : items) {
				if (!types.contains(item.getExtension())) {
					return;
				}

				HttpURLConnection con = null;
				try {
					// Total and position feed the progress text; for example, the second of three
					// items gets downloaded = 2 and total = 3.
					item.setTotal(items.size());
					item.setDownloaded(items.indexOf(item) + 1);

					HttpRequest request = new HttpRequest();
					request.setUrl(item.getUrl());
					con = request.get();

					if (con.getResponseCode() == 200) {
						long file_size = con.getContentLength();
						//create a new notification
						startForegroundDownload(item);
						InputStream input = con.getInputStream();

						byte[] data = new byte[1024 * 1024];
						long total = 0;
						int count;
						BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(item.getLocalPath()));
						do {
							count = input.read(data);
							total += count;
							// With file_size 2,000,000, a first read of 1,048,576 bytes gives
							// 104,857,600 / 2,000,000 = 52, so the status becomes 52 and one
							// update is posted. Updates are posted only when the whole percentage
							// rises.
							int progress = (int) ((total * 100) / file_size);

							if (progress > item.getStatus()) {
								item.setStatus(progress);
								notifyProgress(item);
							}

							if (count > 0)
								output.write(data, 0, count);

						} while (count > 0);

						output.flush();
						output.close();
						input.close();
					} else {
						// For any other status nothing is written and the item is reported as failed.
						throw new IOException("Unexpected response code " + con.getResponseCode());
					}

					if (item.isReady()) {
						notifyUnpacking(item);
						if(item.getExtension().equals(DownloadItem.archiveExtension)) {
							item = unpackArchive(item);
						}
						deleteDownloadedFile(item.getLocalPath());
					}

					item.setChecksum(item.getChecksum());
					notifyComplete(item);

				} catch (Exception e) {
					e.printStackTrace();
					notifyFailed(item);
				} finally {
					if (con != null) {
						con.disconnect();
					}
					// Runs after every item, whether it succeeded or failed, so each item leaves
					// the foreground state separately; passing true also removes the foreground
					// notification.
					stopForeground(true);
				}
			}
		}
	}
}
