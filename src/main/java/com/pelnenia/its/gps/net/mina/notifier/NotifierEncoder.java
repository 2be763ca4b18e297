/*
 * Writes each outgoing message, which must be a byte array such as the frame built by
 * TerminalAttributes.sendData, to the session unchanged and flushes it; any failure, including a
 * message that is not a byte array, is only logged.
 */
package com.pelnenia.its.gps.net.mina.notifier;

import android.util.Log;

import com.pelnenia.its.gps.common.IConst;

import org.apache.mina.common.ByteBuffer;
import org.apache.mina.common.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class NotifierEncoder extends ProtocolEncoderAdapter 
{
	@Override
	public void encode(IoSession session, Object message,
			ProtocolEncoderOutput out) throws Exception 
	{
		try
		{
			ByteBuffer buf = ByteBuffer.wrap((byte[]) message);
			out.write(buf);
			out.flush();
		}
		catch(Exception ex)
		{
			Log.v(IConst.TAG, ex.toString());
		}

	}
}
