/*
 * Holds the per-connection state of one remote device on a MINA session and frames outgoing bytes
 * for it. The constructor gives each connection its own GPSTerminalPacketAnalyser, so buffered
 * partial data never mixes between connections, and names the connection after the remote address,
 * which toString returns.
 */
package com.pelnenia.its.gps.net.mina.gpsterminal;

import com.pelnenia.its.gps.net.packet.analyser.GPSTerminalPacketAnalyser;
import com.pelnenia.its.gps.net.packet.analyser.PacketAnalyser;

import java.io.IOException;

import org.apache.mina.common.IoSession;

/**车载终端属性
 */
public class TerminalAttributes {
	public static enum RemoteDeviceType {
		UNKNOWN, GPS_TERMINAL_ON_BUS, GPS_TERMINAL_ON_STATION
	}

	/** 名称 */
	public String name;
	/** 线路Id*/
	public int lineId;
	public PacketAnalyser packetAnalyser;
	public long lastRecvTime;
	public boolean m_allowResponse;
	/** 车载终端编号 */
	public int terminalNo;
	/** 车辆编号 */
	public int busId;
	/** GPRS号码 */
	public int GprsId;
	/**sim卡号码*/
	public int simNo;
	/** 车载终端配置版本号 */
	public byte[] configVersion;
	/** 连接类型 */
	public RemoteDeviceType type;

	private IoSession session;

	/**
	 * Needs a non-null session, because its remote address is read to build the name.
	 */
	public TerminalAttributes(IoSession s) {
		session = s;
		packetAnalyser = new GPSTerminalPacketAnalyser();
		lastRecvTime = 0;
		terminalNo = 0;
		busId = 0;
		simNo = 0;
		configVersion = null;
		type = RemoteDeviceType.UNKNOWN;
		setName("与远程设备[" + session.getRemoteAddress() + "]的连接");
	}

	public void setName(String na) {
		name = na;
	}

	@Override
	public String toString() {
		return name;
	}

	public void sendData(byte[] data) throws IOException {
		// 数据进行编码
		int length = data.length;
		// Sized for the worst case, where every byte is escaped to two bytes, plus the leading '@'
		// and trailing '#'. Only the first pos bytes are copied out and written.
		byte[] encodedData = new byte[length * 2 + 2];
		int pos = 0;
		encodedData[pos++] = '@';
		// Escapes '$', '#', '@' and '^' as '^' followed by 1, 2, 3 or 4, so those bytes appear raw
		// only as frame marks; for example {'A','$'} becomes '@','A','^',1,'#', which is five
		// bytes.
		for (int i = 0; i < length; ++i) {
			if (data[i] == '$') {
				encodedData[pos++] = '^';
				encodedData[pos++] = 1;
			} else if (data[i] == '#') {
				encodedData[pos++] = '^';
				encodedData[pos++] = 2;
			} else if (data[i] == '@') {
				encodedData[pos++] = '^';
				encodedData[pos++] = 3;
			} else if (data[i] == '^') {
				encodedData[pos++] = '^';
				encodedData[pos++] = 4;
			} else {
				encodedData[pos++] = data[i];
			}

		}
		encodedData[pos++] = '#';

		// 数据进行发送
		byte[] TmpData = new byte[pos];
		System.arraycopy(encodedData, 0, TmpData, 0, pos);
		session.write(TmpData);
	}

	public void sendData(byte[] data, int offset, int length)
			throws IOException {
	}
}
