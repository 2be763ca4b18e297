/*
 * Carries one autocomplete entry, an id with a name and an abbreviation, as a serializable bean.
 */
package com.pelnenia.app.bus.model.autocomplete;

import java.io.Serializable;

public class AutoItem implements Serializable{
	private static final long serialVersionUID = -3048927654155222953L;
	private Integer id;
	private String itemName;
	private String itemAbbr;
	
	public AutoItem(){}
	/**
	 * Assigns the values as given without checks; the no-argument constructor leaves all three
	 * null until setters run.
	 */
	public AutoItem(Integer id,String itemName,String itemAbbr){
		this.id=id;
		this.itemName=itemName;
		this.itemAbbr=itemAbbr;
	}
	
	public Integer getId() {
		return id;
	}
	public String getItemAbbr() {
		return itemAbbr;
	}
	public String getItemName() {
		return itemName;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setItemAbbr(String itemAbbr) {
		this.itemAbbr = itemAbbr;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	
	
}
