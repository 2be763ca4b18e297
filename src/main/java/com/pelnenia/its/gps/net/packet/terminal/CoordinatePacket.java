/*
 * Decodes the periodic position report, registered for command 0x80. The parent constructors first
 * read the IDs, time, coordinates, speed and heading. This constructor then reads status, station,
 * temperature, signal, mileage and next-stop fields in wire order. getNotifyData re-encodes the
 * same fields, with the same byte widths, into an outbound frame through
 * GPSTerminalPacket.writedata. The status byte is also exposed as two single-bit flags.
 */
package com.pelnenia.its.gps.net.packet.terminal;

import java.util.Calendar;

/**
 * 坐标数据包
 */
public class CoordinatePacket extends DetailedBusPacket {

	Calendar BeginDate = Calendar.getInstance();
	Calendar EndDate = Calendar.getInstance();

	/**
	 * 海拔高度
	 */
	private int height;
	/**
	 * 车辆状态
	 */
	private int busStatus;

	/**
	 * 始发站号
	 */
	private int stationNo;
	/**
	 * 车内温度
	 */
	private int withinTemp;
	/**
	 * GPRS信号强度
	 */
	private int GPRSSignal;
	/**
	 * 发动机温度
	 */
	private int engineTemp;
	/**
	 * 车辆运行里程
	 */
	private int runMileage;
	/**
	 * 到下一站的距离
	 */
	private int ToNextStopDistance;
	/**
	 * 到下一站的时间
	 */
	private int ToNextStopTime;

	/**
	 * 从一个数据包数据流构造此数据包对象
	 * 
	 * @param inputStream
	 */
	public CoordinatePacket(PacketInputStream inputStream) {
		super(inputStream);

		// Order and widths here must match the terminal's layout: five single bytes, a 3-byte
		// mileage, a 1-byte distance and a 2-byte time; reordering these reads shifts every later
		// field.
		height = inputStream.readUInt8();
		busStatus = inputStream.readUInt8();
		stationNo = inputStream.readUInt8();
		withinTemp = inputStream.readUInt8();
		GPRSSignal = inputStream.readUInt8();
		runMileage = inputStream.readUInt24();
		ToNextStopDistance = inputStream.readUInt8();
		ToNextStopTime = inputStream.readUInt16();
		BeginDate.set(2000, 0, 1, 0, 0, 0);
		EndDate.set(2099, 11, 31, 23, 59, 59);
	}

	/**
	 * 得到海拔高度
	 * 
	 * @return
	 */
	public int getHeight() {
		return height;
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
	 * 得到始发站号
	 * 
	 * @return
	 */
	public int getStationNo() {
		return stationNo;
	}

	/**
	 * 得到发动机内部温度
	 * 
	 * @return
	 */
	public int getEngineTemp() {
		return engineTemp;
	}

	/**
	 * 获取车内温度
	 * 
	 * @return
	 */
	public int getWithinTemp() {
		return withinTemp;
	}

	/**
	 * 获取车辆运行里程
	 * 
	 * @return
	 */
	public int getRunMileage() {
		return runMileage;
	}

	/**
	 * 获取GPRS信号强度
	 * 
	 * @return
	 */
	public int getGPRSSignal() {
		return GPRSSignal;
	}

	/**
	 * 获取到下一站的距离
	 * 
	 * @return
	 */
	public int getToNextStopDistance() {
		return ToNextStopDistance;
	}

	/**
	 * 获取到下一站点的时间
	 * 
	 * @return
	 */
	public int getToNextStopTime() {
		return ToNextStopTime;
	}

	/**
	 * Overrides the inherited timestamp reply; by the base contract null means no server response
	 * is needed for this packet.
	 */
	public byte[] getResponseData() {
		return null;
	}

	public String toString() {
		return "";
	}

	@Override
	protected String makrDetailDesc() {
		return getFormatter().format("", getCommand()).toString();
	}

	public byte[] getNotifyData() throws Exception {
		// Widths sum to 38, so writedata allocates 44 bytes and writes length bytes 0x00 0x26
		// after its four-byte header.
		Object[][] o = { { 1, 0x80 }, { 4, getGPRSID() },
				{ 4, getTerminalNo() }, { 7, getPacketTime() },
				{ 4, getLatitude() }, { 4, getLongitude() }, { 1, getKPH() },
				{ 2, getAzimuth() }, { 1, getHeight() },
				{ 1, getBusStatus() }, { 1, getStationNo() },
				{ 1, getWithinTemp() }, { 1, getGPRSSignal() },
				{ 3, getRunMileage() }, { 1, getToNextStopDistance() },
				{ 2, getToNextStopTime() } };
		return GPSTerminalPacket.writedata(o);
	}

	// 返回方向(车辆状态第1位)
	public int getDirection() {
		// Tests bit 1 of the status; e.g. status 0x12 has that bit set and gives 1.
		return (busStatus & 0x02) == 0 ? 0 : 1;
	}

	public int getOutLine() {
		// Tests bit 4 of the status; the status is a non-negative byte value, so the remainder is
		// 0 or 1, e.g. 0x12 >> 4 = 1 gives 1.
		return (busStatus >> 4) % 2 == 0 ? 0 : 1;
	}

}
