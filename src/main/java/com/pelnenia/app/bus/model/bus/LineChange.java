/*
 * Holds one transfer option between two lines as mutable fields: where the transfer happens, the
 * line taken, the stop numbers and names on each leg, and totals for the whole route. All numeric
 * fields are primitive ints and so read 0 when unset, which callers cannot tell apart from a real
 * zero distance or count.
 */
package com.pelnenia.app.bus.model.bus;

import java.io.Serializable;

/**
 * 途经站换乘
 *
 */
public class LineChange implements Serializable{
	/**
	 * Declared as 1L; changing it makes earlier serialized LineChange objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private int gprsid;			//换乘地点id
	private String linename;	//换乘线路名
	private int distance;		//换乘地点距离
	private int fromorderno;	//起始路线停车站点序号 （起点站到dis区间）
	private String fromstationname;	//起始路线停车站点名称
	private int toorderno;		//换乘路线停车站点序号（换乘点到目标站点区间）
	private String tostationname;	//换乘路线停车站点名称
	/**
	 * num and stationcount are stored independently; nothing here derives one from the other or
	 * from the order numbers.
	 */
	private int num;				//该换乘方法整个过程所包含的路径数
	private int stationcount;		//该换乘方法进行换乘的 站点数
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public int getStationcount() {
		return stationcount;
	}
	public void setStationcount(int stationcount) {
		this.stationcount = stationcount;
	}
	public int getGprsid() {
		return gprsid;
	}
	public void setGprsid(int gprsid) {
		this.gprsid = gprsid;
	}
	public String getLinename() {
		return linename;
	}
	public void setLinename(String linename) {
		this.linename = linename;
	}
	public int getDistance() {
		return distance;
	}
	public void setDistance(int distance) {
		this.distance = distance;
	}
	public int getFromorderno() {
		return fromorderno;
	}
	public void setFromorderno(int fromorderno) {
		this.fromorderno = fromorderno;
	}
	public String getFromstationname() {
		return fromstationname;
	}
	public void setFromstationname(String fromstationname) {
		this.fromstationname = fromstationname;
	}
	public int getToorderno() {
		return toorderno;
	}
	public void setToorderno(int toorderno) {
		this.toorderno = toorderno;
	}
	public String getTostationname() {
		return tostationname;
	}
	public void setTostationname(String tostationname) {
		this.tostationname = tostationname;
	}
	
	
}
