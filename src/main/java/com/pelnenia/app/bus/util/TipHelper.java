/*
 * Plays the default notification sound once, or does nothing when the device has none.
 */
package com.pelnenia.app.bus.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

/**
 * 到站提醒的声音
 */
public class TipHelper {

	/** 播放系统默认的通知声音 */
	public static void PlaySound(Context context) {
		MediaPlayer player = MediaPlayer.create(context,
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		if (player != null) {// 没有可播放的通知声音时为null
			// Nothing keeps a reference to the player, so it is released in the completion
			// listener once the sound ends.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.start();
		}
	}
}
