/*
 * Describes one bus line as mutable fields with getters and setters: its name, category, service
 * times, end stations and the station being queried. It is Serializable, and its three Station
 * fields are Serializable too. The two lists are declared without an element type, so their
 * contents are whatever callers put in and must be cast on reading. All times are kept as strings.
 */
package com.pelnenia.app.bus.model.bus;

import java.io.Serializable;
import java.util.List;

public class Line implements Serializable {
	/**
	 * With an explicit value, the serialized form does not depend on a computed default; changing
	 * it makes previously serialized Line objects fail to deserialize.
	 */
	private static final long serialVersionUID = -999707511480049972L;
	
	private String category;
	private String end_time;
	private Station from_station;
	private Integer id;
	private String leave_time;
	/**
	 * Java serialization writes these lists' elements too, so any element that is not Serializable
	 * makes writing a Line throw NotSerializableException.
	 */
	private List lineStatus;
	private List listitem;
	private String name;
	private Station queryStation;
	private String start_time;
	private Station to_station;
	
	/**
	 * These are primitives, so gprsid and direction read 0 when unset, while id, an Integer, reads
	 * null.
	 */
	private int gprsid;
	private int direction; 		//行驶方向
	private String firsttime;	//首班时间
	private String lasttime;	//末班时间

	public String getCategory() {
		return category;
	}

	public String getEnd_time() {
		return end_time;
	}

	public Station getFrom_station() {
		return from_station;
	}

	public Integer getId() {
		return id;
	}

	public String getLeave_time() {
		return leave_time;
	}

	public List getLineStatus() {
		return lineStatus;
	}

	public List getListitem() {
		return listitem;
	}

	public String getName() {
		return name;
	}

	public Station getQueryStation() {
		return queryStation;
	}

	public String getStart_time() {
		return start_time;
	}

	public Station getTo_station() {
		return to_station;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setFrom_station(Station fromStation) {
		from_station = fromStation;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLeave_time(String leave_time) {
		this.leave_time = leave_time;
	}

	public void setLineStatus(List lineStatus) {
		this.lineStatus = lineStatus;
	}

	public void setListitem(List listitem) {
		this.listitem = listitem;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQueryStation(Station queryStation) {
		this.queryStation = queryStation;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setTo_station(Station toStation) {
		to_station = toStation;
	}

	public int getGprsid() {
		return gprsid;
	}

	public void setGprsid(int gprsid) {
		this.gprsid = gprsid;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public String getFirsttime() {
		return firsttime;
	}

	public void setFirsttime(String firsttime) {
		this.firsttime = firsttime;
	}

	public String getLasttime() {
		return lasttime;
	}

	public void setLasttime(String lasttime) {
		this.lasttime = lasttime;
	}
	
	
	
}
