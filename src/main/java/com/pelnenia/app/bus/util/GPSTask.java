/*
 * Timer job for the live-bus screen. Each run fetches GPS records newer than
 * StationInLineDetailActivity.lastServertime and merges them into the static allGPS list, keeping
 * one entry per vehicle. It then moves lastServertime forward to the newest record and hands the
 * screen a copy of the list.
 */
package com.pelnenia.app.bus.util;

import com.pelnenia.app.bus.StationInLineDetailActivity;
import com.pelnenia.app.bus.api.GPSAPI;
import com.pelnenia.app.bus.model.bus.Gpscoord;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 定时读取线路的实时车辆：每次只取上次服务器时间之后的数据，每辆车保留最新的一条
 */
public class GPSTask extends TimerTask {

	private static final int COUNT = 100;// 每次最多读取的条数

	/** 每辆车(onboardid)最新的一条GPS数据，页面打开时清空 */
	public static List<Gpscoord> allGPS = new ArrayList<Gpscoord>();

	private StationInLineDetailActivity activity;

	public GPSTask(StationInLineDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<Gpscoord> lst = GPSAPI.getGPSAfterServertime(activity.gprsid,
				StationInLineDetailActivity.lastServertime, COUNT);
		List<Gpscoord> snapshot;
		// Locked on allGPS because the public static list outlives each run; the copy passed on
		// below can be read after the lock is released.
		synchronized (allGPS) {
			for (Gpscoord gps : lst) {
				// Example: a newer record for vehicle 7 replaces its stored one in place, vehicle
				// 9 (not yet stored) is appended, and an older record for 7 is dropped.
				int i = indexOf(gps.getOnboardid());
				if (i < 0) {
					allGPS.add(gps);
				} else if (gps.getServertime().compareTo(allGPS.get(i).getServertime()) > 0) {
					allGPS.set(i, gps);
				}
				if (gps.getServertime().compareTo(StationInLineDetailActivity.lastServertime) > 0) {
					StationInLineDetailActivity.lastServertime = gps.getServertime();
				}
			}
			snapshot = new ArrayList<Gpscoord>(allGPS);
		}
		activity.refreshGPSInfoByHandle(snapshot);
	}

	private static int indexOf(Integer onboardid) {
		for (int i = 0; i < allGPS.size(); i++) {
			if (allGPS.get(i).getOnboardid().equals(onboardid)) {
				return i;
			}
		}
		return -1;
	}
}
