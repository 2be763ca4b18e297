/*
 * Queries the gateway's gpscoords service for vehicle positions and turns each gpscoord element of
 * the XML reply into a Gpscoord. The three public calls differ only in the path they build. All of
 * them share getListByUrl, which returns an empty list when no document comes back.
 */
package com.pelnenia.app.bus.api;

import com.pelnenia.app.bus.model.bus.Gpscoord;
import com.pelnenia.app.bus.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GPSAPI extends BaseAPI{

	public static  String GPSUrl= BaseAPI.baseUrl+"gpscoords";

	public  GPSAPI() {

	}

	public static List<Gpscoord> getGpscoord() {
		return GPSAPI.getListByUrl(GPSUrl);
	}

	public static List<Gpscoord> getGPS(int gprsid,int count) {
		return GPSAPI.getListByUrl(GPSUrl+"/"+gprsid+"/"+String.valueOf(count));
	}
	
	public static List<Gpscoord> getGPSAfterServertime(int gprsid,String servertime,int count) {
		// Only spaces are escaped, each becoming %20; for example "A B" becomes "A%20B". All other
		// characters pass into the path unchanged.
		String timeStr=servertime.replace(" ", "%20");
		return GPSAPI.getListByUrl(GPSUrl+"/querydetail/"+gprsid+"/afterservertime/"+timeStr+"/"+String.valueOf(count));
	}
	
	private static List<Gpscoord> getListByUrl(String url) {
		System.out.println("url="+url);
		Document doc=NetUtils.getDefaultDocument(url);
		List<Gpscoord>lists=new ArrayList<Gpscoord>();
		// A null document leaves the list empty, so callers get an empty list rather than null.
		if(doc!=null){
			NodeList nodes = doc.getDocumentElement().getElementsByTagName("gpscoord");
			for(int i=0;i<nodes.getLength();i++){
				  Element ele = (Element) nodes.item(i); 
				  Gpscoord model=new Gpscoord();
				  // The eight tags read here are required in every gpscoord element; each numeric
				  // tag must parse as an int, or as a double for the coordinates.
				  model.setBusstate(Integer.parseInt(ele.getElementsByTagName("busstate").item(0).getFirstChild().getNodeValue()));
				  model.setGprsid(Integer.parseInt(ele.getElementsByTagName("gprsid").item(0).getFirstChild().getNodeValue()));
				  model.setLatitude(Double.parseDouble(ele.getElementsByTagName("latitude").item(0).getFirstChild().getNodeValue()));
				  model.setLongitude(Double.parseDouble(ele.getElementsByTagName("longitude").item(0).getFirstChild().getNodeValue()));
				  model.setOnboardid(Integer.parseInt(ele.getElementsByTagName("onboardid").item(0).getFirstChild().getNodeValue()));
				  model.setServertime(ele.getElementsByTagName("servertime").item(0).getFirstChild().getNodeValue());
				  model.setNextstopno(Integer.parseInt(ele.getElementsByTagName("nextstopno").item(0).getFirstChild().getNodeValue()));
                  model.setIsarrive(Integer.parseInt(ele.getElementsByTagName("isarrive").item(0).getFirstChild().getNodeValue()));
				  // curstopno is optional in the reply. When the tag is absent, the current stop
				  // number defaults to 1.
				  int curstopno=1;
				  if(ele.getElementsByTagName("curstopno").getLength()>0)
					  curstopno=Integer.parseInt(ele.getElementsByTagName("curstopno").item(0).getFirstChild().getNodeValue());
				  model.setCurstopno(curstopno);
				  lists.add(model);
				
			}	
			
		}
		return lists;
	}
	
}
