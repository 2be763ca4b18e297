package com.pelnenia.its.gps.net.packet.analyser;

/**
 * Implementations keep state across calls: a frame split over several chunks is reassembled unless
 * newly is true.
 */
public interface PacketAnalyser
{
	/**
	 * 解析数据包。将指定的数据追加到内部缓冲区进行解析。
	 * 
	 * @param data 需要解析的数据
	 * @param newly
	 *           true–表示新的一批数据--将清空之前的未解析的数据所用的内部缓冲区
	 * @return 是否分析出包。
	 * @throws AnalyseException
	 *            数据分析异常。
	 */
	boolean analyse(byte[] data, boolean newly) throws AnalyseException;

	/**
	 * 解析数据包。将指定的数据追加到内部缓冲区进行解析。
	 * 
	 * @param data 需要解析的数据
	 * @param offset 开始解析数据的偏移
	 * @param length 需要解析的数据长度
	 * @param newly
	 *           true–表示新的一批数据--将清空之前的未解析的数据所用的内部缓冲区
	 * @return 是否分析出包。
	 * @throws AnalyseException
	 *            数据分析异常。
	 */
	boolean analyse(byte[] data, int offset, int length, boolean newly) throws AnalyseException;

	/**
	 * 获取已经解析的数据包数量
	 * 
	 * @return 数据包数量。
	 */
	int getPacketsCount();

	/**
	 * 获取指定索引的数据包内容
	 * 
	 * @param index
	 *           数据包的索引。索引从0开始。
	 * @return 当前指定索引的数据包内容。
	 */
	Object getPacket(int index);
	
	/**
	 * 解析数据包。将指定的数据追加到内部缓冲区进行解析，并返回解析出的数据包。
	 * 
	 * @param data 需要解析的数据
	 * @param offset 开始解析数据的偏移
	 * @param length 需要解析的数据长度
	 * @param newly
	 *           true–表示新的一批数据--将清空之前的未解析的数据所用的内部缓冲区
	 * @return 最后解析出的数据包，未解析出包时为null。
	 */
	Object analyseData(byte[] data,int offset, int length, boolean newly) throws AnalyseException;

	/**
	 * 移除指定索引的数据包
	 * 
	 * @param index
	 *           数据包的索引。索引从0开始。
	 */
	void removePacket(int index);

	/** 移除所有已经解析出来的数据包 */
	void clearPackets();
}
