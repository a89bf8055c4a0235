/*
 * Holds the type, rank, stroke count and uploaded URL of one upload entry. PicUploadCallback sets
 * the URL once its upload succeeds and then adds the entry to the activity's uploadedFloors.
 */
package com.brimelor.hua.huaactivity;

class DraftItem {

	private String type;

	private int rank;

	private int strokes;

	private String url;

	final DraftBackUpActivity activity;

	DraftItem(DraftBackUpActivity activity) {
		this.activity = activity;
	}

	public int getRank() {
		return this.rank;
	}

	public int getStrokes() {
		return this.strokes;
	}

	public String getType() {
		return this.type;
	}

	public String getUrl() {
		return this.url;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setStrokes(int strokes) {
		this.strokes = strokes;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
