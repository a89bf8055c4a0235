package com.brimelor.hua.canves;

import java.io.Serializable;

/**
 * One page (layer) of a draft. Stored as JSON inside DrawBean.floorWrok, so it needs the getters
 * and setters and the no-argument constructor. floorType is the 1-based page number; in a tracing
 * drawing 1 is the line layer and 2 the colour layer.
 */
public class FloorBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private int floorType;
	private String localPath;
	private String floorMd5;
	private int numStroke;

	public int getFloorType() { return floorType; }
	public void setFloorType(int floorType) { this.floorType = floorType; }
	public String getLocalPath() { return localPath; }
	public void setLocalPath(String localPath) { this.localPath = localPath; }
	public String getFloorMd5() { return floorMd5; }
	public void setFloorMd5(String floorMd5) { this.floorMd5 = floorMd5; }
	public int getNumStroke() { return numStroke; }
	public void setNumStroke(int numStroke) { this.numStroke = numStroke; }
}
