/*
 * Reassembles GPS terminal packets from byte chunks that may split or join frames. Each analyse or
 * analyseData call appends bytes to a growable buffer and tracks the latest '$' head. The bytes
 * between that head and the next '#' are decoded into a queued packet, and leading junk is trimmed
 * when a call completes nothing. Callers then drain the queue through getPacketsCount, getPacket
 * and removePacket.
 */
package com.pelnenia.its.gps.net.packet.analyser;

import com.pelnenia.its.gps.net.packet.terminal.GPSTerminalPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * GPS 车载终端数据包解析。
 */
public class GPSTerminalPacketAnalyser implements PacketAnalyser
{
	@Override
	public boolean analyse(byte[] data, boolean newly) throws AnalyseException
	{
		return analyse(data, 0, data.length, newly);
	}

	@Override
	public boolean analyse(byte[] data, int offset, int length, boolean newly) throws AnalyseException
	{
		try
		{
			boolean finded = false;

			if (newly)
			{
				clearBuffer();
			}

			// 保证缓冲区能够容纳需要处理的数据长度
			if (buffer.length - curBufferSize < length)
			{
				// Grows to the larger of the old size plus the incoming length and double the old
				// size: with 100 bytes held in 8192 and 9000 arriving, this gives max(17192,
				// 16384) = 17192.
				byte[] newBuffer = new byte[Math.max(buffer.length + length, buffer.length * 2)];
				System.arraycopy(buffer, 0, newBuffer, 0, curBufferSize);
				buffer = newBuffer;
			}

			for (int i = offset; i < offset + length; ++i)
			{
				buffer[curBufferSize++] = data[i];

				// A later '$' moves the head forward, so an unfinished frame before it is
				// abandoned; a '#' seen before any head is kept as plain data.
				if (data[i] == PACKET_HEAD)
				{
					packetPos = curBufferSize - 1;
				} else if (data[i] == PACKET_END && packetPos > -1)
				{

					try
					{
						// 解析出包
						GPSTerminalPacket packet = GPSTerminalPacket.decodePacket(buffer, packetPos + 1, curBufferSize - packetPos - 2);
						if (packet != null)
						{
							packets.add(packet);
						}
					}
					finally
					{
						clearBuffer();
					}
					if (!finded)
					{
						finded = true;
					}
				}
			}

			if (!finded)
			{
				clearUseless();
			}
			return finded;
		}
		catch (Exception e)
		{
			throw new AnalyseException(data, offset, length, e);
		}
	}

	private void clearUseless()
	{
		if (curBufferSize < 1)
		{
			return;
		}

		// Shifts the buffer so the current head, or else the first '$', lands at index 0; for
		// example 'xy$AB' becomes '$AB' with packetPos 0. With no head at all, everything is
		// dropped.
		int endClearPos = -1;

		if (packetPos <= -1)
		{
			for (int i = 0; i < curBufferSize; ++i)
			{
				if (buffer[i] == PACKET_HEAD)
				{
					endClearPos = i;
					break;
				}
			}

			if (endClearPos < 0)
			{
				clearBuffer();
				return;
			}
		} else
		{
			endClearPos = packetPos;
		}

		// 丢弃包头之前的数据
		for (int i = 0; i < curBufferSize - endClearPos; ++i)
		{

			buffer[i] = buffer[i + endClearPos];
		}
		curBufferSize -= endClearPos;
		if (packetPos > -1)
		{
			packetPos -= endClearPos;
		}
	}

	private void clearBuffer()
	{
		curBufferSize = 0;
		packetPos = -1;
	}

	@Override
	public int getPacketsCount()
	{
		return packets.size();
	}

	@Override
	public Object getPacket(int index)
	{
		return index >= 0 && index < packets.size() ? packets.get(index) : null;
	}

	@Override
	public void removePacket(int index)
	{
		if (index >= 0 && index < packets.size())
		{
			packets.remove(index);
		}
	}

	@Override
	public void clearPackets()
	{
		packets.clear();
	}

	@Override
	public Object analyseData(byte[] data, int offset, int length, boolean newly) throws AnalyseException
	{
		try
		{
			GPSTerminalPacket packet = null;
			boolean finded = false;

			if (newly)
			{
				clearBuffer();
			}

			// 保证缓冲区能够容纳需要处理的数据长度
			if (buffer.length - curBufferSize < length)
			{
				byte[] newBuffer = new byte[Math.max(buffer.length + length, buffer.length * 2)];
				System.arraycopy(buffer, 0, newBuffer, 0, curBufferSize);
				buffer = newBuffer;
			}

			for (int i = offset; i < offset + length; ++i)
			{
				buffer[curBufferSize++] = data[i];

				if (data[i] == PACKET_HEAD)
				{
					packetPos = curBufferSize - 1;
				} else if (data[i] == PACKET_END && packetPos > -1)
				{

					try
					{
						// 解析出包
						packet = GPSTerminalPacket.decodePacket(buffer, packetPos + 1, curBufferSize - packetPos - 2);
						if (packet != null)
						{
							packets.add(packet);
						}
					}
					finally
					{
						clearBuffer();
					}
					if (!finded)
					{
						finded = true;
					}
				}
			}
			if (!finded)
			{
				clearUseless();
			}

			// Returns the packet from the last '#' in this call, which is null when that one
			// decoded to null even if an earlier one succeeded.
			return finded ? packet : null;
		}
		catch (Exception e)
		{
			throw new AnalyseException(data, offset, length, e);
		}
	}

	private static byte PACKET_HEAD = '$';
	private static byte PACKET_END = '#';

	private List<GPSTerminalPacket> packets = new ArrayList<GPSTerminalPacket>();
	private byte[] buffer = new byte[8192];
	private int curBufferSize = 0;
	private int packetPos = -1;
}
