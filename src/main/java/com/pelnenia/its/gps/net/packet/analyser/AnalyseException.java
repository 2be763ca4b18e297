/*
 * Signals a failure while parsing packet bytes and keeps its own copy of the byte range being
 * parsed, so a handler can inspect it. The forms without offset and length cover the whole array,
 * and a null array leaves no data stored.
 */
package com.pelnenia.its.gps.net.packet.analyser;

/**
 * 数据包解析异常。此异常表明数据包解析过程发生异常。
 */
public class AnalyseException extends Exception
{
	private static final long serialVersionUId = -2083193319154244637L;

	private byte[] data = null;

	public AnalyseException(byte[] data, int offset, int length, String message)
	{
		super(message);
		setData(data, offset, length);
	}

	public AnalyseException(byte[] data, int offset, int length, String message, Throwable cause)
	{
		super(message, cause);
		setData(data, offset, length);
	}

	public AnalyseException(byte[] data, int offset, int length, Throwable cause)
	{
		super(cause);
		setData(data, offset, length);
	}

	public AnalyseException(byte[] data, String message)
	{
		this(data, 0, (data == null) ? 0 : data.length, message);
	}

	public AnalyseException(byte[] data, String message, Throwable cause)
	{
		this(data, 0, (data == null) ? 0 : data.length, message, cause);
	}

	public AnalyseException(byte[] data, Throwable cause)
	{
		this(data, 0, (data == null) ? 0 : data.length, cause);
	}

	/**
	 * 获取当前解析的数据
	 * 
	 * @return 解析的数据。
	 */
	public byte[] getData()
	{
		return data.clone();
	}

	/**
	 * Copies exactly length bytes starting at offset, so later changes to the caller's array do
	 * not alter the stored data; a span outside the array makes arraycopy throw.
	 */
	private void setData(byte[] data, int offset, int length)
	{
		if (data == null)
		{
			this.data = null;
		}
		else
		{
			this.data = new byte[length];
			System.arraycopy(data, offset, this.data, 0, length);
		}
	}
}
