/*
 * Mutable holder for one int, set at construction and changeable through setData.
 */
package com.pelnenia.its.gps.common;

public class IntSize {

	private int data;
	
	public void setData(int i) {
		data = i;
	}

	public int getData() {
		return data;
	}

	public IntSize(int i){
		setData(i);
	}
	
}
