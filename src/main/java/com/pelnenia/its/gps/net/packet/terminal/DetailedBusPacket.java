/*
 * Adds the common position block read right after BusPacket's IDs: a 7-byte timestamp, latitude
 * then longitude as 4-byte coordinates, a 1-byte speed and a 2-byte heading. The decoded timestamp
 * is returned as the packet time, so BusPacket's acknowledgement and the subclasses' notify frames
 * carry it.
 */
package com.pelnenia.its.gps.net.packet.terminal;

import com.pelnenia.its.gps.common.Coordinate;

import java.util.Calendar;

/**
 * 车载移动终端数据包基类
 * 
 */
public abstract class DetailedBusPacket extends BusPacket {
	/**
	 * 经度
	 */
	private Coordinate longitude;
	/**
	 * 纬度
	 */
	private Coordinate latitude;
	/**
	 * 车辆行驶速度 (单位:千米/小时)
	 */
	private int kph;
	/**
	 * 车辆行驶方向
	 */
	private int azimuth;
	/**
	 * 包发出时间(精确到秒)
	 */
	private Calendar time;

	protected DetailedBusPacket(PacketInputStream inputStream) {
		super(inputStream);
		// Latitude is read before longitude; swapping these reads would swap the two values.
		time = inputStream.readCalendar();
		latitude = inputStream.readCoordinate();
		longitude = inputStream.readCoordinate();

		kph = inputStream.readUInt8();
		azimuth = inputStream.readUInt16();
	}

	/**
	 * 此包发出时候的时间(精确到秒)
	 * 
	 * @return
	 */
	public Calendar getTime() {
		return time;
	}

	/**
	 * 纬度坐标
	 * 
	 * @return
	 */
	public Coordinate getLatitude() {
		return latitude;
	}

	/**
	 * 经度坐标
	 * 
	 * @return
	 */
	public Coordinate getLongitude() {
		return longitude;
	}

	/**
	 * 此包发出时的车辆行驶速度
	 * 
	 * @return 速度值, 单位是公里/小时
	 */
	public int getKPH() {
		return kph;
	}

	/**
	 * 此包发出时车辆行驶方向
	 * 
	 * @return
	 */
	public int getAzimuth() {
		return azimuth;
	}

	@Override
	public Calendar getPacketTime() {
		return time;
	}

}
