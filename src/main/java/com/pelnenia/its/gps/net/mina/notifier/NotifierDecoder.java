/*
 * Decodes one received MINA buffer from a GPS terminal into a packet and hands coordinate,
 * station-entry and station-leave packets to the shared BusManager. Each call stamps the session's
 * TerminalAttributes with the receive time and copies every remaining byte into a local array. It
 * then decodes one packet whose length byte sits at index 5 and forwards to the filter chain
 * whatever the connection's analyser holds.
 */
package com.pelnenia.its.gps.net.mina.notifier;

import android.util.Log;

import com.pelnenia.its.gps.common.BusManager;
import com.pelnenia.its.gps.common.IConst;
import com.pelnenia.its.gps.net.mina.gpsterminal.TerminalAttributes;
import com.pelnenia.its.gps.net.packet.analyser.PacketAnalyser;
import com.pelnenia.its.gps.net.packet.terminal.CoordinatePacket;
import com.pelnenia.its.gps.net.packet.terminal.EnterStationPacket;
import com.pelnenia.its.gps.net.packet.terminal.GPSTerminalPacket;
import com.pelnenia.its.gps.net.packet.terminal.LeaveStationPacket;

import org.apache.mina.common.ByteBuffer;
import org.apache.mina.common.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class NotifierDecoder implements ProtocolDecoder 
{

	/**
	 * Renders each byte as two uppercase hex digits with no separator, e.g. {0x0A, 0xFF} gives
	 * "0AFF"; an empty array gives an empty string.
	 */
	static public String printHexString(byte[] b) 
	{
		String result = "";
		for (int i = 0; i < b.length; i++) 
		{

			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1)
			{
				hex = '0' + hex;
			}
			result = result + hex.toUpperCase();
		}
		return result;
	}

	@Override
	public void dispose(IoSession session) throws Exception 
	{
	}

	@Override
	public void decode(IoSession session, ByteBuffer in,
			ProtocolDecoderOutput out) throws Exception 
	{
			byte[] buffer = new byte[in.limit() + 10];
			int i = 0;
			

				// The session must already carry a TerminalAttributes under "attribute"; this
				// lookup sits outside the try, so a missing attribute fails the whole decode
				// instead of being logged.
				TerminalAttributes attribute = (TerminalAttributes) session
					.getAttribute("attribute");
			PacketAnalyser analyser = attribute.packetAnalyser;
			attribute.lastRecvTime = System.currentTimeMillis();

			while (in.hasRemaining()) {
				buffer[i] = in.get();
				i++;
			}
			try
			{
				// 解析数据包
				if (buffer.length >= 6) {

					// Byte 5 is read as a signed length, and the body starts at index 6. It is
					// decoded only when it fits in the i bytes received: 30 bytes with length 20
					// decodes indexes 6 to 25, while byte values above 127 read as negative and
					// yield no packet.
					int len = buffer[5];
					GPSTerminalPacket packet = null;
					if (i >= 6 && len >= 0 && len <= i - 6) {
						packet = GPSTerminalPacket
								.decodePacket(buffer, 6, len);
					}
					Log.v(IConst.TAG, "packet=" + packet);
					if (packet != null) {
						if (packet instanceof CoordinatePacket) {

							CoordinatePacket p = (CoordinatePacket) packet;
							BusManager.getInstance().pushCoordinate(p);
							Log.v(IConst.TAG, "gprsid1=" + p.getGPRSID()
									+ ",onboardid=" + p.getTerminalNo());
						} else if (packet instanceof EnterStationPacket) {
							EnterStationPacket p = (EnterStationPacket) packet;
							BusManager.getInstance().pushEnterstation(p);
							Log.v(IConst.TAG, "gprsid2=" + p.getGPRSID()
									+ ",onboardid=" + p.getTerminalNo());

						} else if (packet instanceof LeaveStationPacket) {
							LeaveStationPacket p = (LeaveStationPacket) packet;
							BusManager.getInstance().pushLeavestation(p);
							Log.v(IConst.TAG, "gprsid3=" + p.getGPRSID()
									+ ",onboardid=" + p.getTerminalNo());
						}
						Log.v(IConst.TAG, "buses.size()="
								+ (BusManager.getInstance().getBuses().size()));
					}
					// Writes out only the packets that the analyser holds; with none, nothing
					// is written.
					while (analyser.getPacketsCount() > 0)
					{
						out.write(analyser.getPacket(0));
						analyser.removePacket(0);
					} 
				}
			}
			catch(Exception ex)
			{
				// Any failure while decoding or dispatching is only logged, so the bytes of this
				// call are dropped without an exception leaving decode.
				Log.v(IConst.TAG, "通信出错");
			}
	}

	@Override
	public void finishDecode(IoSession session, ProtocolDecoderOutput out)
			throws Exception 
	{
	}

}
