/*
 * Reads the version file from the gateway's apk folder and returns an UpdateInfo filled from the
 * file's first versioninfo element.
 */
package com.pelnenia.app.bus.api;

import com.pelnenia.app.bus.model.bus.UpdateInfo;
import com.pelnenia.app.bus.util.NetUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 应用的自动升级接口类
 *
 */
public class UpdateAPI extends BaseAPI {

	public static  String UpdateUrl="http://"+BaseAPI.gateway()+"/apk/";

	public  UpdateAPI() {

	}

	public static  UpdateInfo getUpdateInfo() {
		return getUpdateInfoByUrl(UpdateAPI.UpdateUrl+"checkVersion.xml");
	}


	private static UpdateInfo getUpdateInfoByUrl(String url) {
		// The same UpdateInfo is returned when the document is null or has no versioninfo element,
		// with version and url left unset, so callers always get a non-null object.
		UpdateInfo info=new UpdateInfo();
		Document doc=NetUtils.getDefaultDocument(url);
		if(doc!=null){
			NodeList nodes = doc.getDocumentElement().getElementsByTagName("versioninfo");
		  if(nodes.getLength()>0){
			    Element ele=(Element)nodes.item(0);
			    String strVersion=ele.getElementsByTagName("version").item(0).getFirstChild().getNodeValue();
			    String strUrl=ele.getElementsByTagName("url").item(0).getFirstChild().getNodeValue();
			    // The version must parse as a float; for example "1.2" gives 1.2f, and non-numeric
			    // text throws NumberFormatException.
			    info.setVersion(Float.parseFloat(strVersion));
			    info.setUrl(strUrl);
			}	
			
		}
		return info;
	}
	public static void main(String[] args) {

	}
}
