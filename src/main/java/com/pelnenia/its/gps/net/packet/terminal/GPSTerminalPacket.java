/*
 * Decodes and encodes the binary frames exchanged with GPS terminals. decodePacket takes the first
 * byte of a frame as the command, looks up the class registered for it and calls that class's
 * PacketInputStream constructor reflectively. The stream first unescapes the bytes and checks the
 * trailing XOR checksum. Each constructor in the chain then reads its own fields in order,
 * starting with this class reading the command byte. writedata goes the other way, turning (width,
 * value) pairs into a frame with a fixed four-byte header and a two-byte length, while a static
 * counter numbers every packet instance as it is built.
 */
package com.pelnenia.its.gps.net.packet.terminal;

import com.pelnenia.its.gps.common.Coordinate;
import com.pelnenia.its.gps.common.IConst;
import com.pelnenia.its.gps.common.IntSize;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteOrder;
import java.util.Calendar;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;

/**
 * GPS前端数据包基类 <p>
 * 
 * 包含了GPS前端数据包得到的基本功能
 * <p>
 * 若要自定义前端数据包请继承此类,覆盖本类所有抽象方法,功能由继承者实现
 */
abstract public class GPSTerminalPacket {

	/**
	 * 包编号，用于包辨别、排序
	 */
	private static long packetIndex = 0;

	/**
	 * 包自己编号
	 */
	public long selfIndex;

	/**
	 * 包命令字
	 */
	private byte command;
	/**
	 * 本包长度
	 */
	private int PacketLength;
	/**
	 * 格式化输出器
	 */
	private Formatter formatter;
	/**
	 * 本包详细说明
	 */
	private String detailDesc;

	/**
	 * 有效包类型映射表
	 */
	private static Map<Integer, Class> validPacketTypes = new HashMap<Integer, Class>();
	static {
		// Keys are unsigned command values 0-255, matching the conversion in decodePacket; each
		// registered class needs a public constructor taking a PacketInputStream.
		validPacketTypes.put(0x80, CoordinatePacket.class);
		validPacketTypes.put(0x82, EnterStationPacket.class);
		validPacketTypes.put(0x91, LeaveStationPacket.class);
	}

	/**
	 * 将诸多个数据包,全部写入缓冲区
	 * 
	 * @param o
	 *            数据包数组
	 * @return 数据包的byte数组
	 * @throws Exception
	 */
	public static byte[] writedata(Object[][] o) throws Exception {
		// The first column of each row is the byte width of the value in the second column.
		int size = 0;
		byte[] buf;
		for (int i = 0; i < o.length; i++) {
			size = size + ((Integer) o[i][0]).intValue();
		}
		// Six extra bytes hold the header and the 16-bit length; e.g. widths 1 and 4 give size 5,
		// an 11-byte buffer and length bytes 0x00 0x05.
		buf = new byte[size + 6];

		int pos = 0;
		buf[pos++] = 0x24;
		buf[pos++] = 0x40;
		buf[pos++] = 0x24;
		buf[pos++] = 0x40;
		// The length is big-endian and counts only the payload, not the six header bytes.
		buf[pos++] = (byte) ((size >> 8) & 0xff);
		buf[pos++] = (byte) (size & 0xff);
		IntSize ls;
		for (int i = 0; i < o.length; i++) {
			int s = (Integer) o[i][0];
			ls = new IntSize(s);
			writeBuffer(buf, pos, o[i][1], s, ls);
			// writeBuffer sets ls to the bytes actually written, which differs from the declared
			// width only for byte arrays, so pos follows the real content.
			pos += ls.getData();
		}

		// Trimming to pos drops unused space left when a byte array was shorter than its declared
		// width.
		byte[] realDatas = new byte[pos];
		System.arraycopy(buf, 0, realDatas, 0, pos);

		return realDatas;

	}

	/**
	 * 写入特定数据到缓冲区
	 * 
	 * @param buf
	 *            缓冲区
	 * @param offset
	 *            缓冲区偏移量
	 * @param data
	 *            要写入数据
	 * @param size
	 *            数据size
	 * @param ft
	 *            填充数据长度
	 * @throws IOException
	 *             不支持的数据类型
	 */
	private static void writeBuffer(byte[] buf, int offset, Object data,
			int size, IntSize ft) throws IOException {
		// Records the declared width first; only the byte-array branch changes it.
		ft.setData(size);

		if (data instanceof Coordinate)
		{
			Coordinate coor = (Coordinate) data;
			// For a Coordinate, one byte holds the degrees and the remainder goes into the next
			// three bytes. That remainder is converted to minutes, scaled by 100000, rounded and
			// stored big-endian. E.g. a value of 30.5 with degree part 30 gives 0.5*60*100000 =
			// 3000000 = 0x2DC6C0, written as 2D C6 C0.
			buf[offset] = (byte) (coor.getDegree() & 0xff);
			buf[offset + 1] = (byte) ((((int) Math.rint((coor
					.getDoubleValue() - coor.getDegree()) * 60 * 100000)) >> 16) & 0xff);
			buf[offset + 2] = (byte) ((((int) Math.rint((coor
					.getDoubleValue() - coor.getDegree()) * 60 * 100000)) >> 8) & 0xff);
			buf[offset + 3] = (byte) ((((int) Math.rint((coor
					.getDoubleValue() - coor.getDegree()) * 60 * 100000))) & 0xff);
		} else if (data instanceof Number)
		{
			long lv = ((Number) data).longValue();
			for (int i = 0; i < size; i++)
			{
				// Writes the low size bytes big-endian: i = 0 lands at offset+size-1. E.g. size 2
				// and 0x1234 give 12 34, and higher bytes are dropped.
				buf[Math.abs(i - size) + offset - 1] = (byte) ((lv >> (i * 8)) & 0xff);
			}

		} else if (data instanceof Boolean) {
			// Booleans are written as 0 or 1 in the same big-endian layout.
			int i = ((Boolean) data).booleanValue() ? 1 : 0;
			for (int j = 0; j < size; j++)
				buf[Math.abs(j - size) + offset - 1] = (byte) ((i >> (j * 8)) & 0xff);
		} else if (data instanceof Calendar) {
			Calendar c = (Calendar) data;
			// Seven bytes: 16-bit big-endian year, 1-based month, day, hour, minute, second, which
			// is the layout readCalendar decodes.
			buf[offset] = (byte) ((c.get(Calendar.YEAR) >> 8) & 0xff);
			buf[offset + 1] = (byte) (c.get(Calendar.YEAR) & 0xff);
			buf[offset + 2] = (byte) (c.get(Calendar.MONTH) + 1);
			buf[offset + 3] = (byte) c.get(Calendar.DAY_OF_MONTH);
			buf[offset + 4] = (byte) c.get(Calendar.HOUR_OF_DAY);
			buf[offset + 5] = (byte) c.get(Calendar.MINUTE);
			buf[offset + 6] = (byte) c.get(Calendar.SECOND);
		} else if (data instanceof byte[]) {
			byte[] b = (byte[]) data;
			// A byte array is copied whole and its length replaces the declared width.
			size = b.length;
			ft.setData(size);
			for (int i = 0; i < b.length; i++)
				buf[offset + i] = b[i];
		} else {
			// Any other type is rejected with its class name as the message.
			throw new IOException(data.getClass().getName());
		}

	}

	/**
	 * 用过滤命令生成一个GPS前端包子类
	 * 
	 * @param packet
	 *            包二进制数据
	 * @param offset
	 *            包在二进制数据体中偏移量
	 * @param length
	 *            包二进制数据长度
	 * @return 一个GPS前端数据包
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 * @throws InstantiationException
	 * @throws IllegalArgumentException
	 * @throws NoSuchMethodException
	 * @throws SecurityException
	 */
	static public GPSTerminalPacket decodePacket(byte[] packet, int offset,
			int length) throws SecurityException, NoSuchMethodException,
			IllegalArgumentException, InstantiationException,
			IllegalAccessException, InvocationTargetException {
		// Java bytes are signed; adding 256 and taking the remainder maps them to 0-255. E.g. 0x80
		// read as -128 becomes 128, and 0x12 stays 18.
		int commandOctet = (packet[offset] + 256) % 256;
		Class type = validPacketTypes.get(commandOctet);
		GPSTerminalPacket retPacket;
		// Unregistered commands yield null rather than an exception.
		if (type == null) // null 不是有效的数据包
			retPacket = null;
		else {
			Constructor<GPSTerminalPacket> cons = type
					.getConstructor(new Class[] { PacketInputStream.class });

			// The stream covers the whole frame including the command byte, which the base
			// constructor reads again. A bad checksum throws IllegalArgumentException here, before
			// any packet is built.
			PacketInputStream dataInputStream = new PacketInputStream(packet,
					offset, length);
			// Exceptions thrown inside the packet constructors, such as IndexOutOfBoundsException
			// from readCoordinate, arrive wrapped in InvocationTargetException.
			retPacket = cons.newInstance(new Object[] { dataInputStream });// 新建一个对象.
		}

		return retPacket;
	}

	/**
	 * In-memory stream over one unescaped, checksum-verified frame; index is the read position and
	 * mark is -1 until mark is called.
	 */
	static public class PacketInputStream extends InputStream {
		private byte[] packet;
		private int index;
		private int mark;
		private ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;

		public PacketInputStream(byte[] packetArray, int offset, int length) {
			byte[] realPacketArray = new byte[length];
			// Unescaping only shrinks the data, so a buffer of the raw length is always large
			// enough.
			byte[] validPacketArray = new byte[length];
			System.arraycopy(packetArray, offset, realPacketArray, 0, length);
			int reallength = 0;
			// 还原转义字符
			for (int i = 0; i < realPacketArray.length; i++) {
				// A '^' followed by 0x01, 0x02, 0x03 or 0x04 becomes 0x24, 0x23, 0x40 or 0x5e, and
				// the second byte is skipped; e.g. 5E 01 becomes 24. A '^' with any other
				// follower, or at the very end, is kept as is.
				if (realPacketArray[i] == '^') {
					if (i + 1 < realPacketArray.length) {
						if (realPacketArray[i + 1] == 0x01) {
							validPacketArray[reallength++] = 0x24;
							i++;
						} else if (realPacketArray[i + 1] == 0x02) {
							validPacketArray[reallength++] = 0x23;
							i++;
						} else if (realPacketArray[i + 1] == 0x03) {
							validPacketArray[reallength++] = 0x40;
							i++;
						} else if (realPacketArray[i + 1] == 0x04) {
							validPacketArray[reallength++] = 0x5e;
							i++;
						} else
							validPacketArray[reallength++] = realPacketArray[i];
					} else
						validPacketArray[reallength++] = realPacketArray[i];
				} else
					validPacketArray[reallength++] = realPacketArray[i];
			}

			// 计算异或校验值
			byte crc = validPacketArray[reallength - 1];
			// The last unescaped byte is the checksum and must equal the XOR of every byte before
			// it; e.g. 80 01 81 passes since 0x80 ^ 0x01 = 0x81. The input must hold at least one
			// byte, as a zero length makes the index above -1 and throws
			// ArrayIndexOutOfBoundsException.
			byte x = 0;
			for (int i = 0; i < reallength - 1; i++) {
				x = (byte) ((validPacketArray[i] ^ x) & 0xff);
			}
			if (x != crc) {
				throw new IllegalArgumentException("checksum");
			}

			// The stored frame keeps the checksum byte at its end, so reads past the last field
			// reach it.
			packet = new byte[reallength];
			System.arraycopy(validPacketArray, 0, packet, 0, reallength);

			index = 0;
			mark = -1;

		}

		public int read() throws IOException {
			// Masking returns 0-255 instead of a negative byte; -1 signals the end.
			return (index >= packet.length) ? -1 : (packet[index++] & 0xff);
		}

		public int read(byte[] b) throws IOException {
			return read(b, 0, b.length);
		}

		public int read(byte[] b, int off, int len) throws IOException {
			int retLen;
			if (index >= packet.length) {
				retLen = -1;
			} else {
				// Copies at most what remains; -1 is returned only when already at the end, so len
				// 0 before the end returns 0.
				retLen = Math.min(len, packet.length - index);
				System.arraycopy(packet, index, b, off, retLen);
				index += retLen;
			}

			return retLen;

		}

		public long skip(long n) throws IOException {
			long retLen = 0;
			int oldIndex = index;
			if (n == 0) {
				return 0;
			} else if (n < 0) {
				// A negative n moves backward, clamped at 0. The result is the distance actually
				// moved; e.g. skip(-10) from index 5 moves to 0 and returns 5.
				index = Math.max(index + (int) n, 0);
			} else {
				index = Math.min(index + (int) n, packet.length);

			}
			retLen = Math.abs(oldIndex - index);
			return retLen;
		}

		public int available() throws IOException {
			return packet.length - index;
		}

		public void close() throws IOException {
		}

		public synchronized void mark(int readlimit) {
			// readlimit is ignored, so the mark does not expire.
			mark = index;
		}

		public synchronized void reset() throws IOException {
			// Without a mark, reset rewinds to the start of the frame.
			index = (mark == -1) ? 0 : mark;
		}

		public boolean markSupported() {
			return true;
		}

		/**
		 * 是否使用网络序
		 * 
		 * @return
		 */
		public boolean isUseNetworkByteOrder() {
			return byteOrder == ByteOrder.BIG_ENDIAN;
		}

		/**
		 * 使用/不使用网络序
		 * 
		 * @param b
		 *            true网络序,false主机序
		 */
		public void useNetworkByteOrder(boolean b) {
			// Only readInteger and readLong honour this setting; readCalendar and readCoordinate
			// always decode big-endian.
			byteOrder = b ? ByteOrder.BIG_ENDIAN
					: ByteOrder.LITTLE_ENDIAN;
		}

		/**
		 * return byte array
		 * 
		 * @param len
		 * @return
		 */
		public byte[] readBytes(int len) {
			int rl;
			// Near the end the returned array is shorter than len, so callers must check its
			// length.
			if (packet.length - index < len) {
				rl = packet.length - index;
			} else
				rl = len;
			byte[] result = new byte[rl];
			System.arraycopy(packet, index, result, 0, rl);
			index += rl;
			return result;
		}

		/**
		 * 读入short类型
		 * 
		 * @return
		 */
		public short readShort() {
			// Reinterprets the 16-bit value as signed; e.g. FF FF becomes -1.
			return (short) readUInt16();
		}

		/**
		 * 读入int类型
		 * 
		 * @return
		 */
		public int readInt() {
			return readInteger(4);
		}

		/**
		 * 读入无符号Long类型
		 * 
		 * @return
		 */
		public int readUInt32() {
			// Same as readInt; a value with the top bit set comes back negative, e.g. FF FF FF FF
			// gives -1.
			return readInteger(4);
		}

		/**
		 * 读入三字节的无符号整型(24位)
		 * 
		 * @return
		 */
		public int readUInt24() {
			return readInteger(3);
		}

		/**
		 * 读入无符号中整形(16位)
		 * 
		 * @return
		 */
		public int readUInt16() {
			return readInteger(2);
		}

		/**
		 * 读入无符号byte
		 * 
		 * @return
		 */
		public int readUInt8() {
			return readInteger(1);
		}

		/**
		 * 读入一个指定长度的整型数据
		 * 
		 * @param valueLength
		 *            长度
		 * @return 整型数据
		 */
		public int readInteger(int valueLength) {
			int result = 0;
			// An int holds only 4 bytes, so longer requests are cut to 4.
			if (valueLength > 4)
				valueLength = 4;
			int valuelen;
			// Near the end only the remaining bytes are read; with none left the result is 0 and
			// index does not move.
			if (packet.length - index < valueLength) {
				valuelen = packet.length - index;
			} else
				valuelen = valueLength;
			if (valuelen >= 1) {
				for (int i = index; i < index + valuelen; i++) {
					// Big-endian shifts byte i by (index + valuelen - 1 - i) * 8 bits. E.g. 12 34
					// 56 read as 3 bytes gives 0x123456, while little-endian gives 0x563412.
					if (byteOrder == ByteOrder.BIG_ENDIAN)
						result |= ((packet[i] & 0xff) << ((Math.abs(i
								- (index + valuelen))) - 1) * 8);
					else
						result |= ((packet[i] & 0xff) << (i - index) * 8);
				}
				index += valuelen;
			}
			return result;
		}

		/**
		 * 读入Long型
		 * 
		 * @return
		 */
		public long readLong() {
			long result = 0;
			int valueLength = 8;
			int valuelen;
			if (packet.length - index < valueLength) {
				valuelen = packet.length - index;
			} else
				valuelen = valueLength;
			if (valuelen >= 1) {
				// The 0xffL mask makes the shift a long shift, so shifts up to 56 bits keep their
				// bytes.
				for (int i = index; i < index + valuelen; i++) {
					if (byteOrder == ByteOrder.BIG_ENDIAN)
						result |= ((packet[i] & 0xffL) << ((Math.abs(i
								- (index + valuelen))) - 1) * 8);
					else
						result |= ((packet[i] & 0xffL) << (i - index) * 8);
				}
				index += valuelen;
			}
			return result;
		}

		/**
		 * 从缓冲区读入字符串,直到遇到后补零或达到数据长度为止
		 * 
		 * @param len
		 *            最大数据长度
		 * @return 字符串
		 */
		public String readString(int len) {
			return readString(len, (byte) 0);
		}

		/**
		 * 从缓冲区读入字符串,直到遇到特定字符或达到数据长度为止
		 * 
		 * @param len
		 *            最大数据长度
		 * @param endchar
		 *            终止字符
		 * @return 字符串
		 */
		public String readString(int len, byte endchar) {
			String str = "";
			if (packet.length - index < len)
				len = packet.length - index;

			if (len >= 1) {
				int datalen = len;
				// Finds the first terminator within the window, and the text stops there.
				for (int i = index; i < index + len; i++) {
					if (packet[i] == endchar) {
						datalen = i - index;
						break;
					}
				}

				try {
					str = new String(packet, index, datalen,
							IConst.CHARSET);
					// Advances by the full len even when a terminator came earlier, so a
					// fixed-width field is consumed whole. E.g. len 8 over 41 42 00 ... yields two
					// characters and moves 8 bytes. If the charset is unsupported, the result is
					// empty and index stays put.
					index += len;
				} catch (UnsupportedEncodingException e) {
					// 编码不支持时返回空串
					str = "";
				}
			}
			return str;
		}

		public Calendar readCalendar() {
			Calendar result;
			int length = 7;
			// With fewer than 7 bytes left, the current time is returned and nothing is consumed.
			if (packet.length - index < length) {
				result = Calendar.getInstance();
			} else {
				result = Calendar.getInstance();
				int year = ((packet[index] & 0xff) << 8)
						| (packet[index + 1] & 0xff);
				// Wire months are 1-based and Calendar months 0-based, hence the -1; milliseconds
				// keep the value set by Calendar.getInstance.
				result.set(year, packet[index + 2] - 1, packet[index + 3],
						packet[index + 4], packet[index + 5], packet[index + 6]);
				index += length;
			}
			return result;
		}

		/**
		 * 读入经纬度数据 格式:度/分/分的小数部分(2字节)
		 * 
		 * @return
		 */
		public Coordinate readCoordinate() {
			Coordinate result;
			int length = 4;
			if (packet.length - index < length) {
				// Fewer than 4 bytes left is an error here rather than a default, unlike
				// readCalendar.
				throw new IndexOutOfBoundsException("");
			} else {
				int dgree = ((packet[index] & 0xff));
				int minute = ((packet[index + 1] & 0xff));
				// The last two bytes form a 16-bit fraction of a minute in units of 1/10000.
				int second = (((packet[index + 2] & 0xff) << 8) | (packet[index + 3] & 0xff));

				// E.g. bytes 1E 1E 13 88 give 30 + (30 + 5000/10000)/60 = 30.508333 degrees.
				result = new Coordinate(dgree + ((minute + second/10000.0)/60));
				index += length;

			}
			return result;
		}

	}

	/**
	 * 从数据流构造数据包, 读入命令字
	 * 
	 * @param inputStream
	 */
	protected GPSTerminalPacket(PacketInputStream inputStream) {

		// The command byte comes first, so every subclass constructor must call super before
		// reading its own fields.
		command = (byte) inputStream.readUInt8();
		// Each packet owns its Formatter, and text formatted into it accumulates across calls.
		formatter = new Formatter();
		detailDesc = null;
		// The counter is static and shared by all packet types; the first packet built gets index
		// 1.
		packetIndex++;
		selfIndex = packetIndex;

	}

	/**
	 * 子类实现本包数据的具体说明,在getFormatter()加入说明就可以了
	 * 
	 * @return
	 */
	abstract protected String makrDetailDesc();

	/**
	 * 子类通过本方法获得数据格式化类
	 * 
	 * @return
	 */
	protected Formatter getFormatter() {
		return formatter;
	}

	/**
	 * @return 返回空串
	 */
	public String toString() {
		return "";
	}

	/**
	 * 返回对本包数据的详细说明
	 * 
	 * @return
	 */
	public String getDetailDesc() {
		// Built once on first request and then cached; a null from makrDetailDesc is recomputed on
		// the next call.
		if (detailDesc == null)
			detailDesc = makrDetailDesc();
		return detailDesc;
	}

	/**
	 * 返回一个日期的字符描述
	 * 
	 * @param time
	 *            日期
	 * @return 日期字符串
	 */
	final protected String getCalendarText(Calendar time) {
		// The month is shifted by one because Calendar months start at 0.
		return String.format("", time.get(Calendar.YEAR), time
				.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH), time
				.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time
				.get(Calendar.SECOND), time.get(Calendar.MILLISECOND));
	}

	/**
	 * 获得本包服务器响应指令
	 * 
	 * @return null为不需要服务器响应
	 */
	abstract public byte[] getResponseData();

	/**
	 * 获得通知数据
	 * 
	 * @return null为不需要进行通知
	 */
	public byte[] getNotifyData() throws Exception {
		// By default there is no notification; subclasses that re-encode their fields override
		// this.
		return null;
	}

	/**
	 * 获得本包对应写入数据库对象
	 * 
	 * @return null为不需向数据库写入数据
	 */
	public Object[] getSQLObjects() throws Exception {
		return null;
	}

	/**
	 * 得到包命令字
	 * 
	 * @return
	 */
	public byte getCommand() {
		return command;
	}

	/**
	 * 得到包发出时间
	 * 
	 * @return
	 */
	public abstract Calendar getPacketTime();

	/**
	 * 得到包编号
	 * 
	 * @return
	 */
	public String getPacketIndex() {
		// Returns selfIndex as decimal text.
		return "" + selfIndex;
	}

	/**
	 * 获得本包长度
	 * 
	 * @return 包长度
	 */
	public int getPacketLength() {
		return PacketLength;
	}

}
