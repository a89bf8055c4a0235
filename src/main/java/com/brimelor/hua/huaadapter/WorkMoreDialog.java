package com.brimelor.hua.huaadapter;

import android.content.Context;

import com.brimelor.hua.dialog.MoreDialog;

/**
 * More-actions dialog for one item. It keeps the kind, id and label so that delete can hand them
 * back to the adapter.
 */
class WorkMoreDialog extends MoreDialog{

	final WorkAdapter adapter;
	private final int kind;
	private final long itemId;
	private final String label;

	WorkMoreDialog(WorkAdapter workadapter, 
			Context context, 
			int userId, String shareImage, long timestamp, long opusId, String shareUrl, String shareTitle, int tuid, int viewType, boolean showShare, int kind, long itemId, String label)
	{
		super(context, userId, shareImage, timestamp, opusId, shareUrl, shareTitle, tuid, viewType, showShare);
		
		adapter = workadapter;
		this.kind = kind;
		this.itemId = itemId;
		this.label = label;
	}

	// 删除时先关闭对话框，再交由适配器处理
	@Override
  	public void delete()
	{
		 this.dismiss();
		 adapter.confirmDelete(kind, itemId, label);
	}
	
}
