/*
 * Immutable holder of a status code, a TotalBean and a type string, set once in the constructor
 * and read only through getters.
 */
package com.brimelor.hua.work.tag;

import com.brimelor.hua.bean.TotalBean;

public class StatusBean {
	
	private int status;
	private TotalBean totalBean;
	private String type;
	
	public StatusBean(int status,TotalBean totalBean,String type){
		this.status=status;
		this.totalBean=totalBean;
		this.type=type;
	}
	public int getStatus() {
		return status;
	}
	public TotalBean getTotalBean() {
		return totalBean;
	}
	public String getType() {
		return type;
	}

}
