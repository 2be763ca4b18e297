/*
 * Tracks live buses in memory as LiveBus entries keyed by onboard terminal number, fed by three
 * kinds of terminal packets. Each push method looks for the entry whose onboard id equals the
 * packet's terminal number and overwrites selected fields in place, or appends a new entry when
 * none matches. Readers get either the whole shared list or a filtered list for one route id and
 * direction. One instance is built on the first getInstance call and holds the bus list and a
 * station list for all callers.
 */
package com.pelnenia.its.gps.common;

import android.util.Log;

import com.pelnenia.app.bus.model.bus.Station;
import com.pelnenia.its.gps.net.packet.terminal.CoordinatePacket;
import com.pelnenia.its.gps.net.packet.terminal.EnterStationPacket;
import com.pelnenia.its.gps.net.packet.terminal.LeaveStationPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 总线状态管理类
 *
 */
public class BusManager {
	/**
	 * Public and mutable, so other code can replace the shared instance; getInstance creates a new
	 * one only while this is null.
	 */
	public static BusManager  _instance = null;
	
	public static BusManager getInstance(){
		if(_instance==null)
			_instance = new BusManager(); 
		return _instance;
	}
	/**
	 * Exposed only through the getter and setter; none of the push methods read it.
	 */
	private List<Station> stations;
	public List<Station> getStations() {
		return stations;
	}
	public void setStations(List<Station> stations){
		this.stations = stations;
	}

	/**
	 * The push methods append an entry only when no entry already has the packet's terminal
	 * number, so they keep at most one entry per terminal.
	 */
	List<LiveBus> buses = new ArrayList<LiveBus>();

	/**
	 * Returns the live list itself, so callers see later pushes and can change the manager's state
	 * through it.
	 */
	public List<LiveBus> getBuses() {
		return buses;
	}
	
	/**
	 * 获取特定路线的运行车辆信息<br>
	 * @param gprsId
	 * @param direction
	 * @return 
	 */
	public List<LiveBus> getBuses(int gprsId,int direction) {
		
		// Builds a new list holding the same LiveBus objects whose route id and direction both
		// match; it is empty when nothing matches, and edits to its elements show up in the
		// manager.
		List<LiveBus> lstLiveBus = buses;
		List<LiveBus> retVal = new ArrayList<LiveBus>();
		for(LiveBus bus :lstLiveBus){
			//判断GPRSID是否一致、方向是否一致，如果一致，则新增一个车辆信息
			if(bus.getGprsId()==gprsId&&bus.getDirection()==direction){
				retVal.add(bus);
			}
		}
		return retVal;
	}
	
	/**
	 * Replaces the reference, so later pushes modify the caller's list directly.
	 */
	public void setBuses(List<LiveBus> buses) {
		this.buses = buses;
	}
	
	/**
	 * Clears in place, so a list handed out earlier by getBuses() or passed to setBuses is emptied
	 * as well.
	 */
	public void init(){
		buses.clear();
	}

	/**
	 * 处理心跳包<br>
	 * @param pack
	 */
	public void pushCoordinate(CoordinatePacket pack){
		// Only the onboard id decides a match; an existing entry gets its route id, direction and
		// coordinates refreshed but keeps its station number, status and arrival flag.
		List<LiveBus> lstLiveBus = buses;
		boolean exists = false;
		for(LiveBus bus :lstLiveBus){
			//若OnboardId一致，则使用最新数据填充坐标信息
			if(bus.getOnboardId() == pack.getTerminalNo()){//此时还没有判断gprsId和方向
				bus.setGprsId(pack.getGPRSID());
				bus.setDirection(pack.getDirection());
				bus.setLat(pack.getLatitude().getExactValue());
				bus.setLng(pack.getLongitude().getExactValue());
				exists = true;
				break;
			}
		}
		//不存在该车辆，则新增一个车辆信息
		if(!exists){
			LiveBus lv = new LiveBus();
			lv.setGprsId(pack.getGPRSID());
			lv.setOnboardId(pack.getTerminalNo());
			lv.setLat(pack.getLatitude().getExactValue());
			lv.setLng(pack.getLongitude().getExactValue());
			lv.setBusStatus(pack.getBusStatus());
			// A new entry's station number is one less than the packet's when above 1, e.g.
			// station 5 becomes 4, while 0 and 1 are kept as given.
			if(pack.getStationNo()>1)
				lv.setStationNo(pack.getStationNo()-1);
			else
				lv.setStationNo(pack.getStationNo());
			lv.setDirection(pack.getDirection());
			// A bus first seen through a coordinate packet starts as not arrived.
			lv.setIsarrive(0);
			buses.add(lv);
		}
	}
	
	private void adjustCoordicate(LiveBus bus) {
		Log.v("MobileBus","bus.getLat="+bus.getLat()+",bus.getLng()="+bus.getLng());
		boolean adjusted = false ;
		for(int i = 0 ; i< stations.size() ;i++){
			Station preStation = stations.get(i);
			int stationNo = i+1;
			if(i== (stations.size()-1)){
				continue;//最后一站，跳过
			}
			Station nextStation = stations.get(i+1);
			//计算
			if((preStation.getLat()<bus.getLat()&&preStation.getLon()<bus.getLng()&&nextStation.getLat()>bus.getLat()&&nextStation.getLon()>bus.getLng())
			||(preStation.getLat()>bus.getLat()&&preStation.getLon()>bus.getLng()&&nextStation.getLat()<bus.getLat()&&nextStation.getLon()<bus.getLng())){
				bus.setStationNo(stationNo);
				adjusted = true;
				break;
			}
		}
		Log.v("MobileBus","adjusted1="+adjusted +",gprsid="+bus.getGprsId()+",direction="+bus.getDirection()+",bus.getOnboardid ="+bus.getOnboardId());
		if(!adjusted){
			for(int i = 0 ; i< stations.size() ;i++){
				//计算
				Station preStation = stations.get(i);
				int stationNo = i+1;
				if(i== (stations.size()-1)){
					continue;//最后一站，跳过
				}
				Station nextStation = stations.get(i+1);
				if((preStation.getLon()>bus.getLng()&&nextStation.getLon()<bus.getLng())||
						(preStation.getLon()<bus.getLng()&&nextStation.getLon()>bus.getLng())||
						(preStation.getLat()>bus.getLat()&&nextStation.getLat()<bus.getLat())||
						(preStation.getLat()<bus.getLat()&&nextStation.getLat()>bus.getLat())){
					bus.setStationNo(stationNo);
					adjusted = true;
					break;
				}
			}
			Log.v("MobileBus","adjusted2="+adjusted +",gprsid="+bus.getGprsId()+",direction="+bus.getDirection()+",bus.getOnboardid ="+bus.getOnboardId());
		}
	}

	public void pushEnterstation(EnterStationPacket pack){
		List<LiveBus> lstLiveBus = buses;
		boolean exists = false;
		for(LiveBus bus :lstLiveBus){
			// The matching entry is marked arrived (flag 1) and takes station, status, route and
			// direction from the packet; its coordinates stay as they were.
			if(bus.getOnboardId()== pack.getTerminalNo()){//此时还没有判断gprsId和方向
				//若OnboardId一致，则使用最新数据填充
				exists = true;
				bus.setGprsId(pack.getGPRSID());
				bus.setStationNo(pack.getStationNo());
				bus.setBusStatus(pack.getBusStatus());
				bus.setDirection(pack.getDirection());
				bus.setIsarrive(1);
				break;
			}
		}
		
		// A bus first seen entering a station gets no coordinates and no arrival flag set here,
		// unlike the matching-entry branch, which sets the flag to 1.
		if(!exists){
			LiveBus lv = new LiveBus();
			lv.setGprsId(pack.getGPRSID());
			lv.setOnboardId(pack.getTerminalNo());
			lv.setBusStatus(pack.getBusStatus());
			lv.setStationNo(pack.getStationNo());
			lv.setDirection(pack.getDirection());
			buses.add(lv);
		}
	}


	public void pushLeavestation(LeaveStationPacket pack){
		List<LiveBus> lstLiveBus = buses;
		boolean exists  = false;
		int direction =  0;
		// Direction comes from bit 1 of the status word: status 6 (binary 110) has the bit set and
		// gives 1, status 5 (binary 101) gives 0.
		if((pack.getBusStatus()&0x0002)==0){
			direction =  0;
		}else{
			direction =  1; //1 反向
		}
		for(LiveBus bus :lstLiveBus){
			//若OnboardId一致，则使用最新数据填充
			if(bus.getOnboardId()==pack.getTerminalNo()){//此时还没有判断gprsId和方向
				exists = true;
				bus.setGprsId(pack.getGPRSID());
				bus.setStationNo(pack.getStationNo());
				bus.setBusStatus(pack.getBusStatus());
				bus.setDirection(direction);
				// Leaving clears the arrival flag that pushEnterstation sets.
				bus.setIsarrive(0);
				break;
			}
		}
		if(!exists){
			LiveBus lv = new LiveBus();
			lv.setGprsId(pack.getGPRSID());
			lv.setOnboardId(pack.getTerminalNo());
			lv.setBusStatus(pack.getBusStatus());
			lv.setStationNo(pack.getStationNo());
			lv.setDirection(direction);
			buses.add(lv);
		}
	}
	
	public static void main(String[] args) {

	}

}
