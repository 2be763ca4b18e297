/*
 * Decodes a bus terminal's station-departure report from a packet input stream and can re-encode
 * it as notification bytes. The superclass constructor reads first; this class then reads its own
 * fields in a fixed order. getNotifyData rebuilds the record as a table of field widths and
 * values, opened by the constant 0x91 and the line and terminal IDs from the base class. The
 * departure time doubles as the packet's timestamp.
 */
package com.pelnenia.its.gps.net.packet.terminal;

import java.util.Calendar;

/**
 * 
 * 离站包
 * 
 * @title  LeaveStationPacket
 * 
 */
public class LeaveStationPacket extends BusPacket {

    //车辆报站器当前司机号
    private int driverNo;

    //进站时间
    private Calendar enterTime;

    //离站时间
    private Calendar leaveTime;

    //车辆状态
    private int busStatus;

    //站点编号
    private int stationNo;
    
    //上车人数
    private int gotInCount;
    
    //下车人数
    private int gotOutCount;
    
    //报站方式
    private int NotifyWays;
    
    //站点标识
    private int StationProperty;
    
    
    /**
     * 
     * 构造一个新的实例
     * @param inputStream
     */
    public LeaveStationPacket(GPSTerminalPacket.PacketInputStream inputStream) {
        // The base constructor must consume its part of the stream first, so the reads below start
        // at the body of the report.
        super (inputStream);
        // The body's wire order is a 2-byte driver number, arrival then departure calendars, and
        // six 1-byte fields; reordering these reads would shift every later field.
        this.driverNo = inputStream.readUInt16();
        this.enterTime = inputStream.readCalendar();
        this.leaveTime = inputStream.readCalendar();
        // Each readUInt8 reads one byte, so these six fields hold 0 to 255.
        this.busStatus = inputStream.readUInt8();
        this.stationNo = inputStream.readUInt8();
        this.gotInCount = inputStream.readUInt8();
        this.gotOutCount = inputStream.readUInt8();
        this.NotifyWays = inputStream.readUInt8();
        this.StationProperty = inputStream.readUInt8();
    }
    
    
    /**
     * @return 司机号
     */
    public int getDriverNo() {
        return driverNo;
    }
    
    /**
     * @return 进站时间
     */
    public Calendar getEnterTime() {
        return enterTime;
    }
    
    /**
     * @return 离站时间
     */
    public Calendar getLeaveTime() {
        return leaveTime;
    }

    
    /**
     * @return 车辆状态
     */
    public int getBusStatus() {
        return busStatus;
    }
    
    /**
     * @return 站点编号
     */
    public int getStationNo() {
        return stationNo;
    }
    
    
    /**
     * @return 上车人数
     */
    public int getGotInCount() {
        return gotInCount;
    }
    
    /**
     * @return 下车人数
     */
    public int getGotOutCount() {
        return gotOutCount;
    }
    
    /**
     * @return 报站方式
     */
    public int getNotifyWays() {
        return NotifyWays;
    }
    
    /**
     * @return 站点标识
     */
    public int getStationProperty() {
        return StationProperty;
    }
    
    
    @Override
    public Calendar getPacketTime() {
        // Reports the departure time, not the arrival time, as the time of this packet.
        return this.leaveTime;
    }
    
    
    @Override
    public String toString() {
        return "离站";
    }
    
    
    @Override
    protected String makrDetailDesc() {
        // %2X prints the command as hex padded to two characters, so 0x91 shows as "91".
        return this.getFormatter().format("<%2X>离站 <线路编号=%d,终端编号=%d,司机Id=%d,站点编号=%d,进站时间=%s,离站时间=%s,车辆状态=%d,上车人数=%d,下车人数=%d,报站方式=%d,站点标识=%d>",
                                          getCommand(), this.getGPRSID(), this.getTerminalNo(), this.getDriverNo(),
                                          stationNo, this.getCalendarText(enterTime), this.getCalendarText(leaveTime),busStatus,gotInCount,gotOutCount,NotifyWays,StationProperty).toString();
    }


	@Override
	public byte[] getNotifyData() throws Exception {
		// Each row pairs a byte width with a value, in the same field order as the constructor;
		// the widths sum to 1+4+4+2+7+7+6 = 31.
		Object[][] dataArray = new Object[][] { 
				// 命令类型0x91离站报
				new Object[] { 1, 0x91},
				// 线路ID
				new Object[] { 4, getGPRSID() },
				// 车台ID
				new Object[] { 4, getTerminalNo() },
				// 司机Id
				new Object[] { 2, getDriverNo() },
				// 进站时间
				new Object[] { 7, getEnterTime() },
				// 离站时间
				new Object[] { 7, getLeaveTime() },
				// 车辆状态
				new Object[] { 1, getBusStatus()},
				// 站点编号
				new Object[] { 1, getStationNo() },
				// 上车人数
				new Object[] { 1, getGotInCount() },
				// 下车人数
				new Object[] { 1, getGotOutCount() },
				// 报站方式
				new Object[] { 1, getNotifyWays() },
				// 站点标识
				new Object[] { 1,getStationProperty() } 
				};
		return writedata(dataArray);
	}
}
