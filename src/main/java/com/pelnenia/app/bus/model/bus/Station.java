/*
 * Holds one stop as mutable serializable fields: its identity, position, order on a line and the
 * arrival state of a bus at it. lat and lon are primitive doubles and read 0.0 when unset. The
 * Integer fields, including isarrive and orderno, read null, and unboxing one of those into an int
 * throws NullPointerException.
 */
package com.pelnenia.app.bus.model.bus;

import java.io.Serializable;

public class Station implements Serializable{
	/**
	 * Changing this value makes previously serialized Station objects, including those inside a
	 * serialized Line, fail to deserialize.
	 */
	private static final long serialVersionUID = 1026559370577201908L;
	private String category;
	private Integer id;
	private double lat;
	private double lon;
	private String name;
	private Integer isarrive;
	private Integer arrive_onboardid;
	private Integer orderno;
	private Integer busstate;
	
	public String getCategory() {
		return category;
	}
	public Integer getId() {
		return id;
	}
	public double getLat() {
		return lat;
	}
	public double getLon() {
		return lon;
	}
	public String getName() {
		return name;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Integer getOrderno() {
		return orderno;
	}
	public void setOrderno(Integer orderno) {
		this.orderno = orderno;
	}
	public Integer getIsarrive() {
		return isarrive;
	}
	public void setIsarrive(Integer isarrive) {
		this.isarrive = isarrive;
	}
	public Integer getArrive_onboardid() {
		return arrive_onboardid;
	}
	public void setArrive_onboardid(Integer arriveOnboardid) {
		arrive_onboardid = arriveOnboardid;
	}
	public Integer getBusstate() {
		return busstate;
	}
	public void setBusstate(Integer busstate) {
		this.busstate = busstate;
	}
	


	
}
