/*
 * Holds one GPS report for a bus as plain mutable fields, read and written through paired getters
 * and setters with no checks or conversions between them. Wrapper-typed fields start as null,
 * while the int and double fields start at zero, so an unset arrival flag, progress, direction or
 * stop number reads as 0. Unlike the other models in this package it does not implement
 * Serializable. The two coordinate lists are the only fields given a starting value.
 */
package com.pelnenia.app.bus.model.bus;

import java.util.ArrayList;
import java.util.List;

public class Gpscoord {
	/**
	 * A primitive int, so a report that never sets it reads 0, and callers cannot tell an unset
	 * flag from an explicit 0.
	 */
	private int isarrive;	/*是否到站*/
	/**
	 * Kept as a primitive double; nothing here clamps it, so values outside the commented range
	 * are stored as given.
	 */
	private double pos;		/*经过当前站进度  0 - 1*/
	private Long id;		      /*GPS坐标表oid*/
	/**
	 * Wrapper fields from here on stay null until set, and unboxing a null one into an int or long
	 * throws NullPointerException.
	 */
	private Integer gprsid;
	private Integer onboardid;	      /*车辆编号*/
	private String occurtime;		  /*GPS信号时间*/
	private Double latitude;	      /*纬度*/
	private Double longitude;	      /*经度*/
	private Integer velocity;	      /*速度*/
	private Integer angle;		      /*角度*/
	private Integer height;		      /*海拔高度*/
	private Integer busstate;	      /*车辆状态*/
	private Integer nextstopno;	      /*下一站编号*/
	private Integer enginetemp;
	private Integer bustemp;
	private Integer runkm;		      /*里程数*/
	private Integer gprssignal;	      /*GPRS信号强度*/
	private Integer tonextstopdistance;	   /*距离下一站距离*/
	private Integer tonextstoptime;	       /*距离下一站时间*/
	private Long linefixedid;	      /*系统线路ID*/
	private Long busfixedid;		      /*系统车辆ID*/
	private Long nextstopfixedid;	      /*系统下一站ID*/
	/**
	 * Held as a plain string like occurtime; no time parsing or comparison happens in this class.
	 */
	private String servertime;
	private int direction;//行驶方向
	private int curstopno;//当前序号
	
	/**
	 * Both lists start empty rather than null, so the getters can be iterated on a fresh object;
	 * nothing here keeps their lengths equal.
	 */
	private List<Double> lastlat = new ArrayList<Double>();
	private List<Double> lastlng = new ArrayList<Double>();
	
	public int getIsarrive() {
		return isarrive;
	}
	public void setIsarrive(int isarrive) {
		this.isarrive = isarrive;
	}
	
	public double getPos() {
		return pos;
	}
	public void setPos(double pos) {
		this.pos = pos;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Integer getGprsid() {
		return gprsid;
	}
	public void setGprsid(Integer gprsid) {
		this.gprsid = gprsid;
	}
	public Integer getOnboardid() {
		return onboardid;
	}
	public void setOnboardid(Integer onboardid) {
		this.onboardid = onboardid;
	}
	public String getOccurtime() {
		return occurtime;
	}
	public void setOccurtime(String occurtime) {
		this.occurtime = occurtime;
	}
	public Double getLatitude() {
		return latitude;
	}
	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}
	public Double getLongitude() {
		return longitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	public Integer getVelocity() {
		return velocity;
	}
	public void setVelocity(Integer velocity) {
		this.velocity = velocity;
	}
	public Integer getAngle() {
		return angle;
	}
	public void setAngle(Integer angle) {
		this.angle = angle;
	}
	public Integer getHeight() {
		return height;
	}
	public void setHeight(Integer height) {
		this.height = height;
	}
	public Integer getBusstate() {
		return busstate;
	}
	public void setBusstate(Integer busstate) {
		this.busstate = busstate;
	}
	public Integer getNextstopno() {
		return nextstopno;
	}
	public void setNextstopno(Integer nextstopno) {
		this.nextstopno = nextstopno;
	}
	public Integer getEnginetemp() {
		return enginetemp;
	}
	public void setEnginetemp(Integer enginetemp) {
		this.enginetemp = enginetemp;
	}
	public Integer getBustemp() {
		return bustemp;
	}
	public void setBustemp(Integer bustemp) {
		this.bustemp = bustemp;
	}
	public Integer getRunkm() {
		return runkm;
	}
	public void setRunkm(Integer runkm) {
		this.runkm = runkm;
	}
	public Integer getGprssignal() {
		return gprssignal;
	}
	public void setGprssignal(Integer gprssignal) {
		this.gprssignal = gprssignal;
	}
	public Integer getTonextstopdistance() {
		return tonextstopdistance;
	}
	public void setTonextstopdistance(Integer tonextstopdistance) {
		this.tonextstopdistance = tonextstopdistance;
	}
	public Integer getTonextstoptime() {
		return tonextstoptime;
	}
	public void setTonextstoptime(Integer tonextstoptime) {
		this.tonextstoptime = tonextstoptime;
	}
	public Long getLinefixedid() {
		return linefixedid;
	}
	public void setLinefixedid(Long linefixedid) {
		this.linefixedid = linefixedid;
	}
	public Long getBusfixedid() {
		return busfixedid;
	}
	public void setBusfixedid(Long busfixedid) {
		this.busfixedid = busfixedid;
	}
	public Long getNextstopfixedid() {
		return nextstopfixedid;
	}
	public void setNextstopfixedid(Long nextstopfixedid) {
		this.nextstopfixedid = nextstopfixedid;
	}
	public String getServertime() {
		return servertime;
	}
	public void setServertime(String servertime) {
		this.servertime = servertime;
	}
	public int getDirection() {
		return direction;
	}
	public void setDirection(int direction) {
		this.direction = direction;
	}
	/**
	 * Returns the stored list itself, so adding to the result changes this object's list.
	 */
	public List<Double> getLastlat() {
		return lastlat;
	}
	/**
	 * Stores the caller's list reference without copying, so later changes by the caller show
	 * through, and passing null makes getLastlat return null.
	 */
	public void setLastlat(List<Double> lastlat) {
		this.lastlat = lastlat;
	}
	public List<Double> getLastlng() {
		return lastlng;
	}
	public void setLastlng(List<Double> lastlng) {
		this.lastlng = lastlng;
	}
	public int getCurstopno() {
		return curstopno;
	}
	public void setCurstopno(int curstopno) {
		this.curstopno = curstopno;
	}
	
	
}
