/*
 * Base for terminal packets that carry a GPRS ID and a vehicle number right after the command
 * byte. The constructor reads both as 4-byte values once the parent constructor has taken the
 * command byte. getResponseData builds a fixed 12-byte acknowledgement stamped with whatever
 * getPacketTime returns in the subclass.
 */
package com.pelnenia.its.gps.net.packet.terminal;

import java.util.Calendar;

/**
 * 所有带GPRSID、车辆编号、司机号的前端数据包
 * 
 */
public abstract class BusPacket extends GPSTerminalPacket {
	/**
	 * GSPM模块的GPRSID
	 */
	private int GPRSID;
	/**
	 * 软件厂商
	 */
	private int vendor;
	/**
	 * 车辆编号
	 */
	private int terminalNo;
	/**
	 * 保留
	 */
	@SuppressWarnings("unused")
	private byte[] nouse;
	/**
	 * 司机号
	 */
	private int driverId;

	/**
	 * 从数据包数据构造一个数据包
	 * 
	 * @param inputStream
	 */
	public BusPacket(PacketInputStream inputStream) {
		super(inputStream);
		GPRSID = inputStream.readUInt32();
		terminalNo = inputStream.readUInt32();
		nouse = new byte[3];
	}

	/**
	 * 获取GPRSID
	 * 
	 * @return
	 */
	public int getGPRSID() {
		return GPRSID;
	}

	/**
	 * 取得软件厂商编号
	 * 
	 * @return
	 */
	public int getVendor() {
		return vendor;
	}

	/**
	 * 获取终端号
	 * 
	 * @return
	 */
	public int getTerminalNo() {
		return terminalNo;
	}

	/**
	 * 保留
	 * 
	 * @return
	 */
	public byte[] getNouse() {
		return nouse;
	}

	public int getDriverID() {
		return driverId;
	}

	@Override
	public byte[] getResponseData() {
		// Reply layout: two fixed lead bytes, a zero, the command, the two-digit year, the month
		// made 1-based (Calendar months start at 0), then day, hour, minute and second, a zero,
		// and finally the XOR of the first eleven bytes. A null packet time yields null, which the
		// base contract reads as no reply.
		byte[] bRet = new byte[12];

		Calendar c = getPacketTime();
		if (c == null) {
			bRet = null;
		} else {
			bRet[0] = (byte) 0xd1;
			bRet[1] = 0x08;
			bRet[2] = (byte) 0;
			bRet[3] = getCommand();
			bRet[4] = (byte) (c.get(Calendar.YEAR) % 100);
			bRet[5] = (byte) ((c.get(Calendar.MONTH) + 1));
			bRet[6] = (byte) (c.get(Calendar.DAY_OF_MONTH));
			bRet[7] = (byte) c.get(Calendar.HOUR_OF_DAY);
			bRet[8] = (byte) c.get(Calendar.MINUTE);
			bRet[9] = (byte) c.get(Calendar.SECOND);
			bRet[10] = 0;
			bRet[11] = 0;

			// checksum
			for (int i = 0; i < bRet.length - 1; i++)
				bRet[11] = (byte) ((bRet[11] ^ bRet[i]) & 0xff);
		}

		return bRet;
	}
}
