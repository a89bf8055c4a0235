/*
 * A stored record of one draft, mapped by OrmLite to the drawData table; it holds only fields and
 * accessors. Its pages are not columns of their own but serialised FloorBean objects in floorWrok,
 * so reading a page means parsing that string. The class can also be written whole with Java
 * serialisation.
 */
package com.brimelor.hua.canves;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One local draft. OrmLite uses the field names as column names (DraftActivity queries "uid" and
 * "updateTime", DrawDataManager "cloudPid"). A null id marks a draft not yet stored. floorWrok holds
 * the pages as a JSON array of FloorBean.
 */
@DatabaseTable(tableName = "drawData")
public class DrawBean implements Serializable {
	/**
	 * Fixed, so serialised drafts stay readable after compatible changes to the fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * OrmLite fills id from the database when the row is created; the boxed type is what lets it
	 * be null before that.
	 */
	@DatabaseField(generatedId = true)
	private Integer id;
	/**
	 * Primitive, so an unset uid is stored as 0.
	 */
	@DatabaseField
	private int uid;
	/** BLANK, BOX or TRACING. */
	@DatabaseField
	private String type;
	/** Where the drawing came from, e.g. CREATION. */
	@DatabaseField
	private String from;
	@DatabaseField
	private long createTime;
	@DatabaseField
	private long updateTime;
	/**
	 * Boxed like workID, so this column can hold null; the primitive long fields read 0 instead
	 * when never set.
	 */
	@DatabaseField
	private Long backUpTime;
	@DatabaseField
	private String synPath;
	@DatabaseField
	private String synMd5;
	/**
	 * Primitive long, so it is 0 when no stencil id was set.
	 */
	@DatabaseField
	private long stencilID;
	@DatabaseField
	private String stenicUrl;
	@DatabaseField
	private String stenicLocalPath;
	@DatabaseField
	private String floorWrok;
	@DatabaseField
	private int num_syn;
	@DatabaseField
	private String vcode;
	@DatabaseField
	private Long workID;
	/**
	 * Primitive, so an unset cloudPid is 0, and that 0 is what a query on this column sees.
	 */
	@DatabaseField
	private int cloudPid;
	/** The cloud holds a newer backup. */
	@DatabaseField
	private boolean isNew;

	public Integer getId() { return id; }
	public void setId(Integer id) { this.id = id; }
	public int getUid() { return uid; }
	public void setUid(int uid) { this.uid = uid; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getFrom() { return from; }
	public void setFrom(String from) { this.from = from; }
	public long getCreateTime() { return createTime; }
	public void setCreateTime(long createTime) { this.createTime = createTime; }
	public long getUpdateTime() { return updateTime; }
	public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
	public Long getBackUpTime() { return backUpTime; }
	public void setBackUpTime(Long backUpTime) { this.backUpTime = backUpTime; }
	public String getSynPath() { return synPath; }
	public void setSynPath(String synPath) { this.synPath = synPath; }
	public String getSynMd5() { return synMd5; }
	public void setSynMd5(String synMd5) { this.synMd5 = synMd5; }
	public long getStencilID() { return stencilID; }
	public void setStencilID(long stencilID) { this.stencilID = stencilID; }
	public String getStenicUrl() { return stenicUrl; }
	public void setStenicUrl(String stenicUrl) { this.stenicUrl = stenicUrl; }
	public String getStenicLocalPath() { return stenicLocalPath; }
	public void setStenicLocalPath(String stenicLocalPath) { this.stenicLocalPath = stenicLocalPath; }
	public String getFloorWrok() { return floorWrok; }
	public void setFloorWrok(String floorWrok) { this.floorWrok = floorWrok; }
	public int getNum_syn() { return num_syn; }
	public void setNum_syn(int num_syn) { this.num_syn = num_syn; }
	public String getVcode() { return vcode; }
	public void setVcode(String vcode) { this.vcode = vcode; }
	public Long getWorkID() { return workID; }
	public void setWorkID(Long workID) { this.workID = workID; }
	public int getCloudPid() { return cloudPid; }
	public void setCloudPid(int cloudPid) { this.cloudPid = cloudPid; }
	/**
	 * OrmLite reads and writes the field directly, so these accessor names do not affect the isNew
	 * column.
	 */
	public boolean isNew() { return isNew; }
	public void setNew(boolean isNew) { this.isNew = isNew; }
}
