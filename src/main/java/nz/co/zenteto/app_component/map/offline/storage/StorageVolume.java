/*
 * Holds one storage location's path and flags, and builds a localized label from them. The label
 * includes the device or SD-card name, an optional volume number, a read-only marker and the free
 * space reported by StorageUtils for the path.
 */
package nz.co.zenteto.app_component.map.offline.storage;

import android.content.Context;
import android.content.res.Resources;

import nz.co.zenteto.R;

import storage.StorageUtils;

public class StorageVolume {
	public enum StorageType {
		INTERNAL, REMOVABLE
	}

	private final String path;
	private final boolean readOnly;
	private final boolean removable;
	private final boolean emulated;
	/**
	 * Defaults to 0 until setVolumeNumber is called; it is shown only for removable volumes and
	 * only when it is greater than 1.
	 */
	private int volumeNumber;

	public StorageVolume(String path, boolean readOnly, boolean removable, boolean emulated) {
		this.path = path;
		this.readOnly = readOnly;
		this.removable = removable;
		this.emulated = emulated;

		if (removable) {
			StorageType type = StorageType.REMOVABLE;
		} else {
			StorageType type = StorageType.INTERNAL;
		}
	}

	public String getFreeSpace() {
		return StorageUtils.getAvailableSpaceText(path);
	}

	/**
	 * For example, a removable, read-only volume numbered 2 produces storage_sd_card, then " 2",
	 * then " (read_only)", then " (free <space>)", using the resource strings.
	 */
	public String describe(Context context) {
		Resources res = context.getResources();
		StringBuilder sb = new StringBuilder();
		if (!removable) {
			sb.append(res.getString(R.string.storage_device));
		} else {
			sb.append(res.getString(R.string.storage_sd_card));
			if (volumeNumber > 1) {
				sb.append(" ").append(volumeNumber);
			}
		}
		if (readOnly) {
			sb.append(" (").append(res.getString(R.string.read_only)).append(")");
		}
		sb.append(" (").append(res.getString(R.string.free)).append(" ");
		sb.append(getFreeSpace());
		sb.append(")");
		return sb.toString();
	}

	public String getPath() {
		return path;
	}

	public boolean isEmulated() {
		return emulated;
	}

	public boolean isRemovable() { return removable; }

	public void setVolumeNumber(int volumeNumber) {
		this.volumeNumber = volumeNumber;
	}
}
