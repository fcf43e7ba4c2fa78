package com.lorvevex.android.utilities.network.eventbus;

/**
 * Receives the target file path once the download has completed.
 */
public interface DownloadSuccessful {
	void success(String videoPath);
}
