/*
 * Decodes the station-arrival report, registered for command 0x82, directly on top of BusPacket
 * with no position block. The constructor reads arrival time, status, station number, station
 * property, notification mode, distance and remaining time in wire order. The arrival time doubles
 * as the packet time, so the inherited 12-byte acknowledgement is stamped with it. getNotifyData
 * re-encodes the fields into an outbound frame.
 */
package com.pelnenia.its.gps.net.packet.terminal;

import java.util.Calendar;

/**
 * 进站数据包
 */
public class EnterStationPacket extends BusPacket {
	/**
	 * 车辆状态
	 */
	private int busStatus;
	/**
	 * 站点编号
	 */
	public int stationNo;
	/**
	 * 站点属性
	 */
	private int stationProperty;
	/**
	 * 通知途径
	 */
	private int NotifyWays;
	/**
	 * 保留
	 */
	@SuppressWarnings("unused")
	private int reserved;
	/**
	 * 进站时间(精确到秒)
	 */
	private Calendar enterTime;
	/**
	 * 距离站点
	 */
	private int distance;
	/**
	 * 还剩时间
	 */
	private int time;

	public EnterStationPacket(PacketInputStream inputStream) {
		super(inputStream);
		enterTime = inputStream.readCalendar();
		busStatus = inputStream.readUInt8();
		stationNo = inputStream.readUInt8();
		stationProperty = inputStream.readUInt8();
		NotifyWays = inputStream.readUInt8();
		distance = inputStream.readUInt8();
		time = inputStream.readUInt16();
	}

	// 返回方向(车辆状态第1位)
	public int getDirection() {
		// Same bit-1 test as the coordinate packet: status 0x02 gives 1, status 0x00 gives 0.
		return (busStatus & 0x02) == 0 ? 0 : 1;
	}

	public Calendar getEnterTime() {
		return enterTime;
	}

	/**
	 * 获取车辆状态位掩码
	 * 
	 * @return
	 */
	public int getBusStatus() {
		return busStatus;
	}

	/**
	 * 得到站点编号
	 * 
	 * @return
	 */
	public int getStationNo() {
		return stationNo;
	}

	/**
	 * 得到站点属性
	 * 
	 * @return
	 */
	public int getStationProperty() {
		return stationProperty;
	}

	/**
	 * 获取发送途径
	 * 
	 * @return
	 */
	public int getNotifyWays() {
		return NotifyWays;
	}

	@Override
	public Calendar getPacketTime() {
		return enterTime;
	}
	
	public int getDistance() {
		return distance;
	}

	public int getTime() {
		return time;
	}

	public String toString() {
		return "";
	}

	@Override
	protected String makrDetailDesc() {
		return getFormatter().format("", getCommand(), getGPRSID(),
				getTerminalNo(), stationNo, getCalendarText(enterTime),
				busStatus, stationProperty).toString();
	}

	@Override
	public byte[] getNotifyData() throws Exception {
		// Widths sum to 24; reserved is never assigned, so it is written as its default 0.
		Object[][] o = { { 1, 0x82 }, { 4, getGPRSID() },
				{ 4, getTerminalNo() }, { 7, getPacketTime() },
				{ 1, getBusStatus() }, { 1, getStationNo() },
				{ 1, getStationProperty() }, { 1, getNotifyWays() },
				{ 1, reserved }, { 1, distance }, { 2, time } };
		return GPSTerminalPacket.writedata(o);

	}

}
