/*
 * Shows one work's detail with its likes and comments, and lets the user comment, reply, like,
 * delete and refresh. onCreate reads the work id, list position, author uid, type flag and
 * location from the intent, binds views and listeners, then GETs the detail through
 * AppState.uploadQueue. Callback and listener classes get this activity and work on its shared
 * fields, such as comments, detail and replyUid. Comment pages are chained by sending the last
 * loaded comment's id. On leaving, the result carries the list position and work id back to the
 * caller.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelor.hua.R;
import com.brimelor.hua.bean.Comment;
import com.brimelor.hua.bean.TotalBean;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.ToastUtils;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.dialog.MoreDialog;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.huaadapter.CommentAdapter;
import com.brimelor.hua.huaadapter.WorkListAdapter;
import com.brimelor.hua.json.bean.user.OtherUserInfo;
import com.brimelor.hua.json.bean.user.ProDetailBean;
import com.brimelor.hua.json.bean.user.WorkContentBean;
import com.brimelor.hua.original.asny.RequestParams;
import com.brimelor.hua.pull.PullToRefreshBase.Mode;
import com.brimelor.hua.pull.PullToRefreshScrollView;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.view.MyListView;
import com.brimelor.hua.view.ResizeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//作品详情评论
public class ProDetailTwoActivity extends BasePageActivity implements
		OnClickListener {

	MyListView likeListView;
	MyListView commentListView;
	PullToRefreshScrollView refreshScrollView;
	LinearLayout loadingLayout;
	TextView emptyText;
	EditText commentInput;
	ImageView sendImage;
	ImageView moreImage;
	RelativeLayout bottomLayout;
	private ResizeLayout keyboardResizeLayout;
	boolean isBusy;
	WorkListAdapter commentAdapter;
	CommentAdapter workAdapter;
	@SuppressLint("HandlerLeak")
	Handler handler = new ProDetailHandler(this);
	Toast toast;
	private Button messageButton;
	InputMethodManager inputMethodManager;
	/**
	 * Work id from the "did" extra, 0 when missing. It is part of every request URL built here.
	 */
	long did;
	long authorUid;
	Intent intent;
	/**
	 * When 1, the back key ends with result code 2 instead of 1.
	 */
	int didType;
	/**
	 * Only "message" makes the message button visible and clickable.
	 */
	private String location;
	// 当前回复的id
	int replyUid;
	
	/**
	 * Echoed back unchanged in finishWithResult.
	 */
	private int listPosition;
	int pageIndex;
	public  TotalBean totalBean;

	/**
	 * Comments loaded so far, in order. The last one's id is the paging cursor for loadComments.
	 */
	List<Comment> comments = new ArrayList<>();
	
	Map<Integer, OtherUserInfo> userInfoMap = new HashMap<>();
	
	//作品内容的list
	List<WorkContentBean> workContents = new ArrayList<>();
	
	
	/**
	 * Read by sendComment and the message button, and both dereference it, so they rely on the
	 * detail having loaded.
	 */
	ProDetailBean detail;

	/**
	 * The extras are read before bindViews because it uses location to decide whether the message
	 * button shows.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prodetail_two);

		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		intent = getIntent();
		did = intent.getLongExtra("did", 0);
		listPosition = intent.getIntExtra("position", 0);
		authorUid = intent.getLongExtra("muid", 0);
		didType = intent.getIntExtra("didty", 0);
		location = intent.getStringExtra("loc");
		
		bindViews();
		loadDetail();

	}
//关联控件
	private void bindViews() {
		keyboardResizeLayout = (ResizeLayout) findViewById(R.id.ResizeLayout2);
		leftButton = (Button) findViewById(R.id.home_btn);
		leftButton.setOnClickListener(this);
		rightButton = (Button) findViewById(R.id.find_Draft);
		rightButton.setText("评论详情");
		titleBar = (RelativeLayout) findViewById(R.id.titleBar);
		titleBar.setOnClickListener(this);
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		contentImage = (ImageView) findViewById(R.id.contentImage);
		bottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);
		moreImage = (ImageView) findViewById(R.id.moreImage);
		likeListView = (MyListView) findViewById(R.id.likeListView);
		commentListView = (MyListView) findViewById(R.id.commentListView);

		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.refreshScrollView);
		emptyText = (TextView) findViewById(R.id.emptyText);
		commentInput = (EditText) findViewById(R.id.commentInput);
		sendImage = (ImageView) findViewById(R.id.sendImage);
		messageButton = (Button) findViewById(R.id.messageBtn);

		if (location != null && location.equals("message")) {

			messageButton.setVisibility(View.VISIBLE);
			messageButton.setOnClickListener(this);
		} else {
			messageButton.setVisibility(View.GONE);
		}

		bindListeners();
	}
//事件监听
	private void bindListeners() {
		// BOTH lets the scroll view be pulled from the top and from the bottom;
		// ProDetailRefreshListener handles both.
		refreshScrollView.setMode(Mode.BOTH);
		refreshScrollView
				.setOnRefreshListener(new ProDetailRefreshListener(this));

		sendImage.setOnClickListener(this);

		keyboardResizeLayout
				.setOnResizeListener(new ProDetailResizeListener(this));
		commentListView
				.setOnItemClickListener(new ProDetailCommentClickListener(this));

		commentListView
				.setOnItemLongClickListener(new ProDetailCommentLongClickListener(
						this));
	}
//加载作画详情
	private void loadDetail() {
		RequestParams params = new RequestParams();

		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.pipiNo + "");
		params.put("w", ScreenHolder.screenSize.width + "");
		params.put("h", ScreenHolder.screenSize.height + "");
		String proDetailURL = "https://api.sketchpad.example/dynamic/l2/detail/"
				+ did;
		AppState.uploadQueue.get(proDetailURL, params,
				new ProDetailCallback(this));
	}
//评论列表
	final void loadComments() {
		RequestParams params = new RequestParams();
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.pipiNo + "");

		// With no comments loaded, no "ver" is sent and the first page is asked for. If the last
		// loaded comment has id 512, "ver" is "512".
		if (CollectionUtils.isNotEmpty(comments)) {
			params.put("ver", comments.get(comments.size() - 1).getId() + "");
		}

		String h = "https://api.sketchpad.example/comment/v2/big/" + did;
		AppState.uploadQueue.get(h, params, new CommentListCallback(this));
	}
//发送评论按钮
	private void sendComment() {
		// The text is trimmed first, so input of only spaces counts as empty.
		String cm = commentInput.getText().toString().trim();
		if (cm == null || TextUtils.isEmpty(cm)) {

			ToastUtils.showBasicToast("评论不能为空", toast, this);
			
		} else {
			String content = "";
			if (cm != null) {
				// Collapses newline runs the same way as publishing: "hi\n\n\nthere" becomes
				// "hi\n\nthere".
				Pattern p = Pattern.compile("\\n\n*");
				Matcher m = p.matcher(cm);
				content = m.replaceAll("\n\n");
			}
			RequestParams params = new RequestParams();
			params.put("uid", UserSession.uid + "");
			params.put("deviceId", UserSession.pipiNo + "");
			params.put("atoken", UserSession.accessToken);
			params.put("did", did + "");
			params.put("puid", detail.getDynamic().getUid() + "");
			params.put("content", content);

			// A non-zero replyUid turns the comment into a reply to that user; otherwise "tuid" is
			// sent empty.
			if (replyUid != 0) {
				params.put("tuid", replyUid + "");

			} else {
				params.put("tuid", "");
			}
			// The send button is disabled before posting so another tap can't resend while the
			// request is pending. Nothing in this method enables it again.
			sendImage.setClickable(false);
			String sendCommentUrl = "https://api.sketchpad.example/comment/v2/save/" + did;
			AppState.uploadQueue.post(sendCommentUrl, params,
					new CommentSaveCallback(ProDetailTwoActivity.this));
		}
	}


	/**
	 * The positive slot holds the cancel text and the negative slot the confirm text. Confirming
	 * runs DeleteCommentDialogListener with the reply id and list position.
	 */
	protected void showDeleteCommentDialog(final int replyId,
			final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				ProDetailTwoActivity.this);
		builder.setMessage("确定要删除该条评论吗?")
				.setCancelable(false)
				.setPositiveButton("取消", new CancelDialogListener2(this))

				.setNegativeButton("确定", new DeleteCommentDialogListener(this,
						replyId, position));
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Does nothing when no view has focus, since the window token is taken from the focused view.
	 */
	private void hideKeyboard() {
		if (getCurrentFocus() != null) {

			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * The URL path is built from the work id, likeType and rUid, for example did 7, likeType "x",
	 * rUid 3 gives ".../l2/7/x/3". type goes in as "location", and LikeCallback gets pid and
	 * position.
	 */
	public void LikeComment(String likeType, final long pid,
			final int rUid, final int position, final String type) {

		RequestParams params = new RequestParams();
		params.put("pid", "" + pid);
		params.put("likeSrc", "1");
		params.put("location", type);
		params.put("uid", UserSession.uid + "");
		params.put("deviceId", UserSession.pipiNo + "");
		params.put("atoken", UserSession.accessToken);
		String url = "https://api.sketchpad.example/like/v3/l2/" + did
				+ "/" + likeType + "/" + rUid;
		AppState.uploadQueue.post(url, params, new LikeCallback(this, pid,
				position));
	}

	

	@Override
	public String getName() {
		return "ProDetailTwoActivity";
	}

	/**
	 * The dialog's delete action dismisses it and opens the delete-work confirmation. The window
	 * sits at the bottom, and after show() its width is set to the full screen width.
	 */
	public void more(int position, Context context, String path,
			final long pid, final long likeSrc, final String likePath,
			final String type, final int index) {
		MoreDialog moreDialog = new MoreDialog(context, R.style.HeadDialogStyle,
				path, pid, likeSrc, likePath, type, index, 0, false) {
			@Override
			public void delete() {

				this.dismiss();
				showDeleteWorkDialog(position, pid, type);
			}
		};
		Window window = moreDialog.getWindow();

		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		moreDialog.show();

		moreDialog
				.getWindow()
				.setLayout(ScreenHolder.screenSize.width, LayoutParams.WRAP_CONTENT);

	}

	// 删除作品对话框
	protected void showDeleteWorkDialog(final int position, final long pid,
			final String type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				ProDetailTwoActivity.this);
		builder.setMessage("确定要删除该作品吗?")
				.setCancelable(false)
				.setPositiveButton("取消", new CancelDialogListener(this))

				.setNegativeButton("确定", new DeleteConfirmListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_btn:
			finishWithResult(1);
			break;
		case R.id.sendImage:

			hideKeyboard();

			sendComment();

			break;
		case R.id.titleBar:

			if (NetworkUtils.isNetWork(ProDetailTwoActivity.this)) {

				loadingLayout.setVisibility(View.VISIBLE);
				loadDetail();
			} else {
				handler.sendEmptyMessage(4);
			}
			break;
		case R.id.messageBtn:

			intent = new Intent();
			intent.putExtra("did", (long) detail.getDynamic().getDid());
			intent.setClass(this, WorkDetailActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * The result code comes from the caller, and the data always holds "position" and "did".
	 */
	void finishWithResult(int whichFeedback) {
		Intent data = new Intent();
		data.putExtra("position", listPosition);
		data.putExtra("did", did);
		setResult(whichFeedback, data);
		finish();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (didType == 1) {
				intent = new Intent(ProDetailTwoActivity.this, WebActivity.class);
				intent.putExtra("didty", 2);

				setResult(2, intent);
				finish();

			} else {
				finishWithResult(1);
			}
			return true;
		} else {

			return super.onKeyDown(keyCode, event);

		}
	}
}
