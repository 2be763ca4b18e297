package com.pelnenia.app.bus.api;

public class BaseAPI {
	public static  String baseUrl="http://203.0.113.1:14330/gpsgateway/services/";
	    
	public BaseAPI() {

	}

	public static void main(String[] args) {

	}
}
