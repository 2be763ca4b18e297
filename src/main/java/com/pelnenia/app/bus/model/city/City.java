/*
 * Holds configuration text for one city, such as its code, name, contact details and map centre,
 * all as strings. The fields are public as well as having getters and setters, so code can write
 * them directly and skip the setters. The setters add nothing beyond assignment. City does not
 * implement Serializable.
 */
package com.pelnenia.app.bus.model.city;

public class City {
	public String code;
	public String name;
	public String url;
	public String tel;
	public String dburl;
	public String label;
	/**
	 * lon and lat are strings here, unlike Station's doubles, so any numeric use needs parsing by
	 * the caller.
	 */
	public String lon;
	public String lat;
	public String auth;
	public String data_source;
	public String weibo;
	public String weibo_url;
	public String tech_support;
	public String getAuth() {
		return auth;
	}
	public String getCode() {
		return code;
	}
	public String getData_source() {
		return data_source;
	}
	public String getDburl() {
		return dburl;
	}
	public String getLabel() {
		return label;
	}
	public String getLat() {
		return lat;
	}
	public String getLon() {
		return lon;
	}
	public String getName() {
		return name;
	}
	public String getTech_support() {
		return tech_support;
	}
	public String getTel() {
		return tel;
	}
	public String getUrl() {
		return url;
	}
	public String getWeibo() {
		return weibo;
	}
	public String getWeibo_url() {
		return weibo_url;
	}
	public void setAuth(String auth) {
		this.auth = auth;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setData_source(String dataSource) {
		data_source = dataSource;
	}
	public void setDburl(String dburl) {
		this.dburl = dburl;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setTech_support(String techSupport) {
		tech_support = techSupport;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}
	public void setWeibo_url(String weiboUrl) {
		weibo_url = weiboUrl;
	}
	
}
