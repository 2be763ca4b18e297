/*
 * Clears the shared bus state, then opens a TCP connection to a fixed host and port through Apache
 * MINA with a protocol codec filter and a logging filter. The session is not captured here:
 * MinaClientSessionHandler stores it in the static session field when it opens, and setGprsid then
 * uses that field to send a route query frame.
 */
package com.pelnenia.its.gps.mina.client;

import com.pelnenia.its.gps.common.BusManager;
import com.pelnenia.its.gps.common.ByteUtil;
import com.pelnenia.its.gps.net.mina.notifier.NotifierCoderFactory;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.apache.mina.common.IoSession;
import org.apache.mina.filter.LoggingFilter;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.SocketAcceptorConfig;
import org.apache.mina.transport.socket.nio.SocketConnector;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinaClient {

	// 服务器IP
	private static final String HOSTNAME = "203.0.113.10";
	// 服务器端口
	private static final int PORT = 9009;

	/**
	 * Assigned only by the session handler on open; while it is null, setGprsid sends nothing.
	 */
	public static IoSession session = null;

	// 日志对象
	private static final Logger LOGGER = LoggerFactory.getLogger(MinaClient.class);

	SocketConnector connector = null;

	public MinaClient() {
		// Any exception during setup is printed and swallowed, so construction never throws and no
		// session is ever set.
		try {
			//初始化车辆状态信息
			BusManager.getInstance().init();
			// 创建NIO socket connector
			connector = new SocketConnector();
			// 创建接受数据的过滤器
			SocketAcceptorConfig cfg = new SocketAcceptorConfig();
			// The codec filter is added before the logging filter.
			cfg.getFilterChain().addLast("codec", new ProtocolCodecFilter(new NotifierCoderFactory()));
			cfg.getFilterChain().addLast("logger", new LoggingFilter());
			// 设定连接信息
			connector.connect(new InetSocketAddress(HOSTNAME, PORT), new MinaClientSessionHandler(), cfg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public static void setGprsid(String gprsid){
		if (session != null) {
		 
			//构造查询gpsId的协议
			List<byte[]> lst = new ArrayList<byte[]>();
			byte[] bChid0 = {(byte)'X'};
			byte[] gps = gprsid.getBytes();
			// Frame layout is the marker "$@$@", a two-byte length, channel byte 'X', an id length
			// byte, the id bytes and a four-byte flag 0x7FFFFFFF. The length field counts 1 + 1 +
			// len + 4 bytes, so id "-1" gives 8.
			int len = gprsid.length();
			byte[] bLen = {(byte)len};
			byte[] bFlag = ByteUtil.int2Byte(0x7FFFFFFF);
			byte[] bMark = "$@$@".getBytes();
			byte[] bLen1 = ByteUtil.shortToByteArray((short)(len+6));
			lst.add(bMark);
			lst.add(bLen1);
			lst.add(bChid0);
			lst.add(bLen);
			lst.add(gps);
			lst.add(bFlag);
			byte[] send =ByteUtil.sysCopy(lst);
			session.write(send);
			System.out.println("select gprsid="+gprsid);
			
		}
	}

	public static void main(String[] args) {
	}

}
