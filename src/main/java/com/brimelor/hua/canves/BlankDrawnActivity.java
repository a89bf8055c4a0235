/*
 * Runs a drawing screen where each page is a DrawView stacked inside canvasContainer, and exactly
 * one page, canvasView, accepts drawing at a time. onCreate reads a DrawBean from the launch
 * intent and parses its page JSON into floorWorks. It then calls initViews, setupCanvas,
 * setClickListeners and setupListeners in that order, because each step uses views or the active
 * page set up by the step before it. pageVisible keeps one entry per child of canvasContainer, and
 * floorAdapter.selectedItem gives the index of the active page. Touches reach the pinch detector,
 * the colour overlay and the active page through onTouchEvent, and saveDrawing writes every page,
 * a composite image and the record to the database.
 */
package com.brimelor.hua.canves;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.brimelor.hua.R;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.database.DatabaseHelper;
import com.brimelor.hua.huaactivity.ColorPanelActivity;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.util.BitmapUtil;
import com.brimelor.hua.util.CollectionUtils;
import com.brimelor.hua.util.FileUtils2;
import com.brimelor.hua.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @comments 新建画画的类
 */
public class BlankDrawnActivity extends BasePageActivity implements
		OnClickListener {
	/**
	 * Static, so the value is shared by every instance. onCreate overwrites it only when the bean
	 * carries a non-blank type, and the value "BLANK" hides boxView.
	 */
	public static String drawType = "BLANK";
	ImageView addPageButton,  exportButton, pageHint;
	/**
	 * Holds one entry per child of canvasContainer, in the same order. The preview skips pages
	 * marked false, and the list size limits how many pages can be added.
	 */
	List<Boolean> pageVisible = new ArrayList<Boolean>();
	WhiteScaleView whiteScaleView;
	FrameLayout toolPanel, canvasContainer;
	private FrameLayout sideBar;
	TextView sizeText, titleText;
	private RelativeLayout bottomBar,backLayout;
	private Button undoButton, previewButton, redoButton,brushButton,eraserButton;
	private WaveView waveView;
	private ImageView colorButton,toolToggleButton;
	BoxView boxView;
	private ScaleView colorOverlayView;
	PopupWindow previewPopup;
	View previewView;
	private ScaleGestureDetector scaleDetector;
	PageListAdapter floorAdapter;
	/**
	 * Filled in onCreate from the bean's page JSON. setupCanvas builds one DrawView for each
	 * entry, so child index i matches entry i.
	 */
	private List<FloorBean> floorWorks = new ArrayList<FloorBean>();
	/**
	 * 是否处于画笔模式
	 */
	boolean isBrushMode = true;
	/**
	 * These brush settings are handed to setAll each time a page becomes the active one, so a new
	 * page starts with the current colour, sizes and alpha.
	 */
	int brushColor = Color.BLACK;
	int brushAlpha = 255;
	int brushSize = 5;
	int eraserSize = 4;
	/**
	 * Holds the launch intent during onCreate and is later replaced by the intent that opens the
	 * colour picker.
	 */
	Intent colorPickerIntent;
	Toast toast;
	CircleView colorCircle;
	/**
	 * The record being edited. A new empty bean is used when the intent carries none, and
	 * saveDrawing fills it in before storing it.
	 */
	DrawBean drawBean;
	private RelativeLayout sizePanel;
	private SeekBar sizeSeekBar;
	private ImageView sizeDecreaseButton,sizeIncreaseButton;
	/**
	 * The only page with drawing enabled. Each switch first disables the old page and then enables
	 * the one fetched from canvasContainer.
	 */
	DrawView canvasView;
	private ListView floorListView;
	private LinearLayout addPageLayout,deletePageLayout;

	@SuppressLint("InflateParams")
	private void initViews() {
		colorOverlayView = (ScaleView) findViewById(R.id.color_overlay);
		previewView = LayoutInflater.from(this).inflate(R.layout.popup_preview,null);
		previewView.setOnClickListener(new PreviewClickListener(this));
		boxView = (BoxView) findViewById(R.id.blank);
		backLayout = (RelativeLayout) findViewById(R.id.drawBack);
		exportButton = (ImageView) findViewById(R.id.export);
		toolToggleButton = (ImageView) findViewById(R.id.toolToggle);
		sideBar=(FrameLayout) findViewById(R.id.sideBar);
		bottomBar=(RelativeLayout) findViewById(R.id.bottom_bar);
		waveView=(WaveView) findViewById(R.id.colorWave);
		undoButton = (Button) findViewById(R.id.drawUndo);
		previewButton = (Button) findViewById(R.id.draw_preview);
		redoButton = (Button) findViewById(R.id.drawRedo);
		colorButton = (ImageView) findViewById(R.id.drawColor);
		whiteScaleView=(WhiteScaleView) findViewById(R.id.whiteWaveView);
		brushButton = (Button) findViewById(R.id.drawBrush);
		eraserButton = (Button) findViewById(R.id.drawErase);
		titleText = (TextView) findViewById(R.id.title);
		canvasContainer = (FrameLayout) findViewById(R.id.canvas_container);
		floorListView=(ListView) findViewById(R.id.listView1);
		toolPanel=(FrameLayout) findViewById(R.id.toolpanel);
		addPageLayout=(LinearLayout) findViewById(R.id.addPageLayout);
		deletePageLayout=(LinearLayout) findViewById(R.id.deletePageLayout);
		addPageButton=(ImageView) findViewById(R.id.icon_add_page);
		pageHint=(ImageView) findViewById(R.id.page_hint);
		sizeSeekBar=(SeekBar) findViewById(R.id.size_bar);
		sizeText=(TextView) findViewById(R.id.brushsize_text);
		sizeIncreaseButton=(ImageView) findViewById(R.id.size_up);
		sizeDecreaseButton=(ImageView) findViewById(R.id.size_down);
		sizePanel=(RelativeLayout) findViewById(R.id.seekBarLayout);
		colorCircle=(CircleView) findViewById(R.id.colorCircle);
	}

	/**
	 * Chooses the enabled or disabled image for each button from the given page's own undo and
	 * redo stacks, so call it with the active page after every undo or redo.
	 */
	final void updateUndoRedo(DrawView dv){
		undoButton.setBackgroundResource(dv.isUndoEmpty()?R.drawable.undo_disabled : R.drawable.undo_enabled);
		redoButton.setBackgroundResource(dv.isRedoEmpty()? R.drawable.redo_disabled:R.drawable.redo_enabled);

	}

	private void setupCanvas() {
		// The pinch listener receives this activity; onTouchEvent feeds it events and checks
		// isInProgress to decide which touches reach the page.
		scaleDetector = new ScaleGestureDetector(getApplicationContext(),new CanvasScaleListener(this));

		colorButton.setImageBitmap(BitmapUtil.getBitmap(this, NetworkUtils.dip2Pix(40, getApplicationContext()), Color.BLACK, true));

		Bitmap wave = BitmapFactory.decodeResource(this.getResources(), R.drawable.wei_brush);
		// The wave view is sized to a square whose side is the height of the brush drawable.
		waveView.getLayoutParams().width = wave.getHeight();
		waveView.getLayoutParams().height = wave.getHeight();
		waveView.setImageBitmap(BitmapUtil.getBitmap(wave.getHeight(), getResources().getColor(R.color.color_line)));


		// Pages are added in stored order and all start non-drawable. When no stored pages exist,
		// a single page is created with an empty path.
		if (CollectionUtils.isNotEmpty(floorWorks) ) {
			for (int i = 0; i < floorWorks.size(); i++) {// 加载已有的画纸
				FloorBean floorBean = floorWorks.get(i);
				DrawView dv = new DrawView(getApplicationContext(), null);
				if (StringUtils.isNotBlank(floorBean.getLocalPath())) {
					dv.setDefaultBitMapByPath(floorBean.getLocalPath());
				}
				dv.setCanDraw(false);
				canvasContainer.addView(dv);
				pageVisible.add(true);
			}
		} else {// 创建一个空的画纸

			DrawView dv = new DrawView(getApplicationContext(), null);
			dv.setDefaultBitMapByPath("");
			dv.setCanDraw(false);
			canvasContainer.addView(dv);
			pageVisible.add(true);
		}


		// get the canvas and set it to draw
		canvasView = (DrawView) canvasContainer.getChildAt(0);
		canvasView.toBrush();
		canvasView.setCanDraw(true);
		canvasView.setAll(brushColor, eraserSize, brushSize, brushAlpha, true);
		// The white background is a square whose side is the screen height, used for both
		// dimensions.
		whiteScaleView.setBitmap(BitmapUtil.createWhiteBitmap(
				ScreenHolder.screenSize.height,
				ScreenHolder.screenSize.height), false);
		// The adapter is created only once, so running setup again keeps the same adapter.
		if(floorAdapter==null ){
			floorAdapter=new PageListAdapter(this);
		}
	      floorAdapter.setSelectItem(0);

		floorListView.setAdapter(floorAdapter);

		updateToolButtons();

		colorCircle.setRingCicleColor(Color.RED);
		colorCircle.setInnerCicleColor(Color.WHITE);
		colorCircle.setInnerCicleSize(NetworkUtils.dip2Pix(40, getApplicationContext()));
		colorCircle.setRingCicleSize(4);
	}

	/**
	 * Sets the pencil and eraser button images so that the selected one matches isBrushMode.
	 */
	private void updateToolButtons() {
		if (isBrushMode) {
			brushButton.setBackgroundResource(R.drawable.draw_pencil_selected);
			eraserButton.setBackgroundResource(R.drawable.draw_eraser_normal);
		} else {
			brushButton.setBackgroundResource(R.drawable.draw_pencil_normal);
			eraserButton.setBackgroundResource(R.drawable.draw_eraser_selected);
		}
	}

	/**
	 * Depends on canvasView having been set by setupCanvas. Only the page active at that moment
	 * gets RefreshCallback; pages added later get ViewCallback instead.
	 */
	private void setupListeners() {
		this.waveView.setOnMoveListener(new CanvasMoveListener(this));
	    sizeSeekBar.setOnSeekBarChangeListener(new BrushSizeChangeListener(this));
		canvasView.setListener(new RefreshCallback(this));
	}

	private void setClickListeners() {
		backLayout.setOnClickListener(this);
		exportButton.setOnClickListener(this);
		toolToggleButton.setOnClickListener(this);
		undoButton.setOnClickListener(this);
		previewButton.setOnClickListener(this);
		redoButton.setOnClickListener(this);
		colorButton.setOnClickListener(this);
		brushButton.setOnClickListener(this);
		eraserButton.setOnClickListener(this);
		addPageLayout.setOnClickListener(this);
		deletePageLayout.setOnClickListener(this);
		floorListView.setOnItemClickListener(new PageItemClickListener(this));
		sizeIncreaseButton.setOnClickListener(this);
		sizeDecreaseButton.setOnClickListener(this);
	}

	/**
	 * Used when a fresh, empty page becomes active, because that page has nothing to undo or redo
	 * yet.
	 */
	private void resetUndoRedoButtons() {
		undoButton.setBackgroundResource(R.drawable.undo_disabled);
		redoButton.setBackgroundResource(R.drawable.redo_disabled);
	}
	/**
	 * Offers three choices: leave, keep drawing, or save and exit. Each listener receives this
	 * activity so it can act on it.
	 */
	private void showSaveDialog(){
		DrawBackDialogBuilder tashDrawDialog = new DrawBackDialogBuilder(this);
		tashDrawDialog.setMessage("先存一下，等会儿再画");
		tashDrawDialog.setPositiveButton1("不了",new FinishClickListener(this));
		tashDrawDialog.setPositiveButton2("再画一会",new DismissClickListener(this));
		tashDrawDialog.setPositiveButton3("保存",new ExitConfirmListener(this));
		tashDrawDialog.create().show();
	}
	/**
	 * 保存到文件夹并且保存到数据库
	 */
	final void saveDrawing() {

		// Writes each page to handCacheDir as "<n>_<createTime>.png" with n starting at 1, and
		// writes the composite as "syn_<createTime>.png". For example, createTime 1000 with two
		// pages gives 1_1000.png, 2_1000.png and syn_1000.png. createTime is set only while the id
		// is null, so saving a stored record again reuses the same names.
		List<FloorBean> floorBeans = new ArrayList<FloorBean>();
		drawBean.setFloorWrok("");

		long millis = System.currentTimeMillis();
		if (drawBean.getId() == null) {
			drawBean.setCreateTime(millis);
		}
		drawBean.setUpdateTime(millis);

		String filename = drawBean.getCreateTime() + ".png";
		String synpath = AppState.handCacheDir + "/" + "syn_" + filename;
		// Starts from the stored stroke total and adds each page's count; a stored 10 plus pages
		// with 3 and 4 strokes gives 17.
		int numSyn=drawBean.getNum_syn();

		List<Bitmap> bitmapStack=new ArrayList<Bitmap>();
		for (int i = 0; i < canvasContainer.getChildCount(); i++) {
			DrawView dv = (DrawView) canvasContainer.getChildAt(i);
			Bitmap floor = dv.getBitmap();
			String path = AppState.handCacheDir + "/" + (i + 1) + "_" + filename;
			BitmapUtil.saveBitmapByFilePath(floor, path);
			// Every page goes into the composite here, whether or not pageVisible marks it
			// visible, unlike the preview.
			bitmapStack.add(dv.getBitmap());

			FloorBean floorBean = new FloorBean();
			floorBean.setFloorType(i + 1);
			floorBean.setLocalPath(path);
			numSyn+=dv.getNumStroke();
			floorBean.setNumStroke(dv.getNumStroke());
			// The hash is taken from the file just written at path, so it must come after the save
			// call above.
			floorBean.setFloorMd5(FileUtils2.md5(path));
            floorBeans.add(floorBean);
		}
		Bitmap bitmap=BitmapUtil.SynthesisBitmap(this, bitmapStack);
		BitmapUtil.saveBitmapByFilePath(bitmap, synpath);
		drawBean.setSynPath(synpath);
		drawBean.setSynMd5(FileUtils2.md5(synpath));
		drawBean.setNum_syn(numSyn);
		drawBean.setFloorWrok(JSONObject.toJSONString(floorBeans));

		// A vcode is generated only once per record. secAge is an integer from 1 to 10, because
		// Math.random()*10+1 lies in [1,11) and the cast truncates it.
		if(StringUtils.isBlank(drawBean.getVcode())){
			long secAge=(int) (Math.random()*10+1);
			drawBean.setVcode(NetworkUtils.getWorkMD5(this, drawBean.getCreateTime(), secAge));
		}
		// Inserts the bean or updates the existing row, depending on whether it is already stored.
		DatabaseHelper.getHelper(this).getDrawDataDao().createOrUpdate(drawBean);
	
	}
	/**
	 * Asks for confirmation before a page is deleted. Cancel goes to CancelClickListener and
	 * confirm goes to DeletePageClickListener, both given this activity.
	 */
	private void showDeleteDialog(){
		DrawBackDialogBuilder alertDialog=new DrawBackDialogBuilder(this);
		alertDialog.setMessage(
		getResources().getString(
				R.string.alertdelete));
		alertDialog.setTitle(
				"删除");
		alertDialog.setPositiveButton1(
	    "取消",
		new CancelClickListener(this));
		alertDialog.setPositiveButton2(
		"确定",
		new DeletePageClickListener(this));
		alertDialog.create().show();
	}
	@Override
	public String getName() {
		return "BlankDrawnActivity";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (null == data) {
			return;
		}
		switch (resultCode) {
		case Activity.RESULT_FIRST_USER:
			int colorNum = data.getIntExtra("color_value", Color.BLACK);// 获取画笔颜色RGB
			int alpha = data.getIntExtra("ALAFER", 255);// 获取画笔alpha值
			if (0 == colorNum) {
				return;
			}
			colorButton.setImageBitmap(BitmapUtil.getBitmap(this, NetworkUtils.dip2Pix(40, getApplicationContext()), colorNum , true));
			brushColor = colorNum;
			brushAlpha = alpha;
			canvasView.setCanDraw(false);
			canvasView =(DrawView) canvasContainer.getChildAt(floorAdapter.selectedItem);
			canvasView.setAll(brushColor, eraserSize,
					brushSize, brushAlpha, isBrushMode);
			canvasView.setCanDraw(true);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.size_up:
		   // From 0 the progress jumps to 2; otherwise it rises by one up to a ceiling of 80, so
		   // 79 goes to 80 and 80 stays.
		   int tempprogress=sizeSeekBar.getProgress();
			if(tempprogress==0){
				tempprogress+=2;
				sizeSeekBar.setProgress(tempprogress);
			}else if(tempprogress+1 < 81){
				tempprogress++;
				sizeSeekBar.setProgress(tempprogress);
			}
			sizeText.setText(String.valueOf(sizeSeekBar.getProgress()));
			break;
		case R.id.size_down:
			// Never goes below 1, so 2 goes to 1 and 1 stays. The label is updated only when the
			// value changes.
			int tempprogress2=sizeSeekBar.getProgress();
			if(tempprogress2- 1> 0){
				tempprogress2--;
			sizeSeekBar.setProgress(tempprogress2);
			sizeText.setText(String.valueOf(sizeSeekBar.getProgress()));
			}
			break;
		case R.id.addPageLayout:
			// A page is added only while at most two exist. The new page becomes the selected item
			// and the active canvas with the current brush settings, and FitAllScreenTask runs 400
			// ms later.
			if(pageVisible.size()<=2){
				addPageButton.setBackgroundResource(R.drawable.icon_add_page);
			pageVisible.add(true);
			floorAdapter.notifyDataSetChanged();
			DrawView dv = new DrawView(getApplicationContext(), null);
			dv.setListener(new ViewCallback(this,dv));
			canvasContainer.addView(dv);
			new Handler().postDelayed(new FitAllScreenTask(this), 400);
			floorAdapter.setSelectItem(canvasContainer.getChildCount()-1);
			floorAdapter.notifyDataSetChanged();
			canvasView.setCanDraw(false);
			canvasView=(DrawView) canvasContainer.getChildAt(canvasContainer.getChildCount()-1);
			canvasView.setCanDraw(true);
			resetUndoRedoButtons();
			canvasView.setAll(brushColor, eraserSize,
					brushSize, brushAlpha, isBrushMode);
			pageHint.setBackgroundResource(R.drawable.icon_del_page);
		   }
			// Once three pages exist the add icon shows as disabled.
			if(pageVisible.size()>2){
				addPageButton.setBackgroundResource(R.drawable.icon_add_page_disable);
			} else {
				addPageButton.setBackgroundResource(R.drawable.icon_add_page);
			}
			break;
		case R.id.deletePageLayout:
			
			// The last remaining page cannot be deleted.
			if(pageVisible.size()>1){
				showDeleteDialog();
		  }
			break;
		// If the size panel is open in brush mode, tapping hides it, which makes the button a
		// toggle. If it is open in eraser mode, the panel switches to brush mode and slides back
		// in. If it is closed, it opens showing the page's pencil size.
		case R.id.drawBrush:
			brushButton.setBackgroundResource(R.drawable.draw_pencil_selected);
			eraserButton.setBackgroundResource(R.drawable.draw_eraser_normal);

			if (sizePanel.getVisibility() == View.VISIBLE) {
				sizePanel.setVisibility(View.INVISIBLE);
			if(!isBrushMode){
				isBrushMode = true;
				TranslateAnimation ta = new TranslateAnimation(0,0,100, 0);
				ta.setDuration(100);
				sizePanel.setVisibility(View.VISIBLE);
				sizePanel.setAnimation(ta);
				sizeSeekBar.setProgress(canvasView.getBrush_pencil());
			   }
			}else{
			isBrushMode = true;
			sizePanel.setVisibility(View.VISIBLE);
			sizeSeekBar.setProgress(canvasView.getBrush_pencil());
			}
			sizeText.setText(String.valueOf(canvasView.getBrush_pencil()));
			canvasView.toBrush();
			break;
		// Mirrors the brush case using the page's eraser size, and always leaves eraser mode set.
		case R.id.drawErase:
			brushButton.setBackgroundResource(R.drawable.draw_pencil_normal);
			eraserButton.setBackgroundResource(R.drawable.draw_eraser_selected);

			if (sizePanel.getVisibility() == View.VISIBLE) {
				sizePanel.setVisibility(View.INVISIBLE);
			if(isBrushMode){
				TranslateAnimation ta = new TranslateAnimation(0,0,0, 100);
				ta.setDuration(100);
				isBrushMode=false;
				sizePanel.setVisibility(View.VISIBLE);
				sizePanel.setAnimation(ta);
			sizeSeekBar.setProgress(canvasView.getBrush_eraser());
			 }
			}else{
			isBrushMode=false;
			sizePanel.setVisibility(View.VISIBLE);
			sizeSeekBar.setProgress(canvasView.getBrush_eraser());
			}
			sizeText.setText(String.valueOf(canvasView.getBrush_eraser()));
			canvasView.toEraser();
			isBrushMode=false;
			break;
		case R.id.drawBack:
			showSaveDialog();
			break;
		case R.id.export:
			// Saving runs in SaveDrawingTask, which receives this activity and an empty argument.
			SaveDrawingTask sd=new SaveDrawingTask(this);
			sd.execute("" );
			break;
		case R.id.drawUndo:
			canvasView.undo();
			updateUndoRedo(canvasView);
			break;
		case R.id.toolToggle:
			// Toggles the tool panel and always closes the size panel.
			if (toolPanel.getVisibility() == View.VISIBLE) {
				toolPanel.setVisibility(View.GONE);
			} else {
				toolPanel.setVisibility(View.VISIBLE);
			}
			sizePanel.setVisibility(View.GONE);
			break;

		case R.id.draw_preview:
			// Composites only the pages marked visible in pageVisible and shows the result in the
			// preview popup.
			List<Bitmap> bitmaps=new ArrayList<Bitmap>();
			for (int i = 0; i < canvasContainer.getChildCount(); i++) {
				if (pageVisible.get(i)) {
					DrawView dv = (DrawView) canvasContainer.getChildAt(i);
					bitmaps.add(dv.getBitmap());
				}
			}
			Bitmap bitmap=BitmapUtil.SynthesisBitmap(this, bitmaps);
			ImageView imageView = (ImageView) previewView.findViewById(R.id.combined_image);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(bitmap);
			show_preview();
			break;
		case R.id.drawRedo:
			canvasView.redo();
			updateUndoRedo(canvasView);
			break;
		case R.id.drawColor:
			// Passes the active page's brush colour as the default. The picked colour comes back
			// through onActivityResult.
			colorPickerIntent = new Intent(BlankDrawnActivity.this,ColorPanelActivity.class);
			colorPickerIntent.putExtra("ACTION_COLOR_NUM", canvasView.getmBrushColor());// 传递默认
			startActivityForResult(colorPickerIntent, 1);
			overridePendingTransition(R.anim.top2bottom, R.anim. foot_hidden);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_draw);
		colorPickerIntent = getIntent();
		this.drawBean=(DrawBean) colorPickerIntent.getSerializableExtra("draw");
		if(drawBean==null){
			drawBean=new DrawBean();
		}
		drawBean.setUid(UserSession.uid);
		if(StringUtils.isNotBlank(drawBean.getType())){
			BlankDrawnActivity.drawType=this.drawBean.getType();
		}
		if(StringUtils.isNotBlank(drawBean.getFloorWrok())){
			floorWorks.addAll(JSONObject.parseArray(drawBean.getFloorWrok(), FloorBean.class));
		}
		initViews();
		setupCanvas();
		setClickListeners();
		setupListeners();
		// A non-blank type draws a grid image whose sides both equal the screen height over the
		// canvas.
		if(drawType.equals("BLANK")){
			boxView.setVisibility(View.GONE);
		}else {
			boxView.setVisibility(View.VISIBLE);
			boxView.setBitmap(BitmapUtil.createBoxBitmap(
					ScreenHolder.screenSize.height,
					ScreenHolder.screenSize.height), false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		 for (int i = 0; i <canvasContainer.getChildCount(); i++) {
			 DrawView dv=((DrawView)canvasContainer.getChildAt(i));
			if(dv.getBitmap()!=null && !dv.getBitmap().isRecycled()){
				 dv.recycle();
			 }
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showSaveDialog();
		    return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if(toolPanel.getVisibility()==View.VISIBLE){
			toolPanel.setVisibility(View.GONE);
		}

		Bitmap temp = null;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
           
			canvasContainer.destroyDrawingCache();
			canvasContainer.buildDrawingCache();
			temp = canvasContainer.getDrawingCache();
			colorOverlayView.setVisibility(View.VISIBLE);
			colorOverlayView.setBitmap(temp, false);
			if(colorOverlayView.isIs_long_press()){
				bottomBar.setVisibility(View.INVISIBLE);
				sideBar.setVisibility(View.INVISIBLE);
				canvasView.setCanDraw(false);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if(colorOverlayView.isIs_long_press()){
				canvasView.setCanDraw(false);
				bottomBar.setVisibility(View.INVISIBLE);
				sideBar.setVisibility(View.INVISIBLE);
			}
			break;
		case MotionEvent.ACTION_UP:
			canvasView.setCanDraw(true);
			if(colorOverlayView.isIs_long_press()){
				bottomBar.setVisibility(View.VISIBLE);
				sideBar.setVisibility(View.VISIBLE);
				canvasView.setmBrushColor(colorOverlayView.getColorText());
				colorButton.setImageBitmap(BitmapUtil.getBitmap(this, NetworkUtils.dip2Pix(50, getApplicationContext()), colorOverlayView.getColorText(),true));
				colorOverlayView.setVisibility(View.GONE);
				AppState.colorPalette.add(0,colorOverlayView.getColorText());
			}
			break;
		}
		// Before setupCanvas creates the detector, touches are consumed here without reaching the
		// page.
		if (scaleDetector == null) {
			return true;
		}
		scaleDetector.onTouchEvent(event);
		colorOverlayView.onTouchEvent(event);
		// When no pinch is in progress the event goes to the page and the method returns here.
		// During a pinch only extra-finger down events reach the page, and only that path reaches
		// the recycle step below.
		if (!scaleDetector.isInProgress()) {
			canvasView.onTouchEvent(event);
			return true;
		} else {
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_POINTER_DOWN:
				canvasView.onTouchEvent(event);
				break;
			}
		}
		if (temp != null && !temp.isRecycled()) {
			temp.recycle();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * The popup is built lazily, once, at full screen size and non-focusable. Later calls reuse it
	 * and show it at the bottom of the drawing area.
	 */
	public void show_preview(){
		 if (previewPopup == null) {
		      Rect rect = new Rect();
		      getWindow().getDecorView()
		        .getWindowVisibleDisplayFrame(rect);
		      previewPopup = new PopupWindow(previewView,
		        ScreenHolder.screenSize.width
		          , ScreenHolder.screenSize.height
		        , false);
		      previewPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		    }
		 previewPopup.showAtLocation((View) findViewById(R.id.draw_canvas),
			        Gravity.BOTTOM , 0, 0);
	
	}
	
}
