/*
 * Holds the web-service root that the API classes append their resource paths to; it is built
 * once, when the class loads, from the gateway host and port.
 */
package com.pelnenia.app.bus.api;

public class BaseAPI {
	public static  String baseUrl="http://"+gateway()+"/gpsgateway/services/";

	/** 网关的主机:端口，系统属性gateway可指向另一台网关 */
	public static String gateway() {
		return System.getProperty("gateway", "203.0.113.1:14330");
	}
	    
	public BaseAPI() {

	}

	public static void main(String[] args) {

	}
}
