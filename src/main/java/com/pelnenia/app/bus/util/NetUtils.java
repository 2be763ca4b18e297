/*
 * Fetches gateway URLs over HTTP. open percent-encodes the URL and connects with 30-second connect
 * and read timeouts; getDefaultDocument then parses the body as XML, while getUrl returns it as
 * UTF-8 text.
 */
package com.pelnenia.app.bus.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * 网关的HTTP访问
 */
public class NetUtils {

	private static final int TIMEOUT = 30000;

	/** GET url并解析返回的XML，任何失败都返回null */
	public static Document getDefaultDocument(String url) {
		try {
			InputStream in = open(url);
			// The stream is closed in finally, so it is released even when parsing throws; the
			// outer catch then logs the URL and returns null.
			try {
				return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Utils.printDebugInfo("getDefaultDocument " + url + ": " + e);
			return null;
		}
	}

	/** GET url，返回内容文本 */
	public static String getUrl(String url) throws IOException {
		InputStream in = open(url);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	private static InputStream open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(encode(url)).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn.getInputStream();
	}

	/** 线路、站点名是中文：非ASCII字符与空格按UTF-8百分号编码 */
	private static String encode(String url) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (byte b : url.getBytes("UTF-8")) {
			// Java bytes are signed, so every byte of a multi-byte UTF-8 character is negative and
			// lands here along with spaces and control characters. A space becomes %20, a
			// three-byte character becomes three %XX groups, and ASCII above space is kept as is.
			if (b <= ' ') {
				sb.append(String.format("%%%02X", b & 0xff));
			} else {
				sb.append((char) b);
			}
		}
		return sb.toString();
	}
}
