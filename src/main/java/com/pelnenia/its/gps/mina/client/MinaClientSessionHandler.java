/*
 * Handles MINA session events for the client. When a session opens, the handler publishes it to
 * MinaClient, sends a route query for id "-1", attaches a TerminalAttributes named after the
 * remote address, and writes a fixed registration frame. Exceptions and idle events are only
 * printed.
 */
package com.pelnenia.its.gps.mina.client;

import android.util.Log;

import com.pelnenia.its.gps.common.ByteUtil;
import com.pelnenia.its.gps.common.IConst;
import com.pelnenia.its.gps.net.mina.gpsterminal.TerminalAttributes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.mina.common.IdleStatus;
import org.apache.mina.common.IoHandlerAdapter;
import org.apache.mina.common.IoSession;

/**
 * Mina的Client的session管理器<br>
 */
public class MinaClientSessionHandler extends IoHandlerAdapter implements Serializable{

	private static final long serialVersionUID = 1L;
	
	@Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        cause.printStackTrace();
    }

	@Override
    public void messageReceived(IoSession session, Object message) throws Exception {
    }  
 
	@Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
        // Only prints the idle count; the session is not closed here.
        System.out.println("IDLE " + session.getIdleCount(status));
    }  
	
	@Override
	public void sessionOpened(IoSession session) {
		//将session添加到attribute里面
		MinaClient.session = session;
		// Must follow the assignment above, because setGprsid writes nothing while
		// MinaClient.session is null.
		MinaClient.setGprsid("-1");
		Log.v(IConst.TAG, "开始连接调度服务器");
		TerminalAttributes attribute = new TerminalAttributes(session);
		attribute.setName(session.getRemoteAddress().toString());
		// Stored under the key "attribute" so later code can look it up from the session.
		session.setAttribute("attribute",attribute);
		
		//构造发送给服务器的协议包
		List<byte[]> lst = new ArrayList<byte[]>();
		byte[] bChid0 = {(byte)1};
		byte[] gps = "mobiles".getBytes();
		byte[] bLen = {7};
		byte[] bFlag = ByteUtil.int2Byte(0x7FFFFFFF);
		byte[] bMark = "$@$@".getBytes();
		// Same frame layout as MinaClient.setGprsid, but with channel byte 1 and name "mobiles".
		// The length 13 is 1 channel byte + 1 length byte + 7 name bytes + 4 flag bytes, and
		// bLen's 7 has to match the name's byte count.
		byte[] bLen1 = ByteUtil.shortToByteArray((short)13);
		lst.add(bMark);
		lst.add(bLen1);
		lst.add(bChid0);
		lst.add(bLen);
		lst.add(gps);
		lst.add(bFlag);
		byte[] send =ByteUtil.sysCopy(lst);
		
		try {
			session.write(send);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void sessionCreated(IoSession session){
	}
 
}
