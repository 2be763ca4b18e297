/*
 * Plain holder for a version number and download address; MoreActivity compares the number with
 * its own and opens the address.
 */
package com.pelnenia.app.bus.model.bus;

/**
 * 网关上的最新版本：版本号与下载地址
 */
public class UpdateInfo {
	private float version;
	private String url;

	public float getVersion() {
		return version;
	}

	public void setVersion(float version) {
		this.version = version;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
