/*
 * A two-layer drawing board over a stencil picture: the user first traces lines on the stroke
 * layer, Save then switches to filling colour on the colour layer, and a second Save hands off to
 * SaveDrawingTask, while saveDrawing writes both layers and their composite to files and stores
 * the DrawBean. onCreate reads the DrawBean from the intent, binds views, sets up both brushes,
 * loads the stencil and wires listeners, in that order. The fields mode (1 lines, 2 colour) and
 * currentPaintView change together in handleBack and the Save click, and decide which layer gets
 * touches, undo/redo and width changes. The tool menus slide in and out with short
 * TranslateAnimations, and opening or closing is refused while isMoving finds any entry of
 * movingAnimations set to true.
 */
package com.brimelor.hua.huaactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.bean.ImageTempletBean;
import com.brimelor.hua.huaactivity.base.BasePageActivity;
import com.brimelor.hua.canves.DrawBackDialogBuilder;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.canves.FloorBean;
import com.brimelor.hua.canves.PaintView;
import com.brimelor.hua.canves.ScaleView;
import com.brimelor.hua.canves.WaveView;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.common.ScreenHolder;
import com.brimelor.hua.common.UserSession;
import com.brimelor.hua.database.DatabaseHelper;
import com.brimelor.hua.util.BitmapUtil;
import com.brimelor.hua.util.FileUtils2;
import com.brimelor.hua.util.LoadingDialog;
import com.brimelor.hua.util.NetworkUtils;
import com.brimelor.hua.view.LoadingView;
import com.brimelor.hua.view.ToolFrameLayout;
import com.brimelor.hua.view.ToolLinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@SuppressLint({ "NewApi", "FloatMath" })
public class LMDSDrawingBoardActivity extends BasePageActivity implements View.OnClickListener {

	// Inflated once in bindListeners and shown as the content of previewPopup; btn_preview puts
	// the composite picture into its img_preview child.
	View previewView;

	Toast toast;
	// Built on the first show_preview call and reused after that; onDestroy dismisses it if it is
	// still showing.
	PopupWindow previewPopup;

	TextView infoText;
	LoadingView loadingView;

	/*
	 * 加载的模板图片
	 */
	private Bitmap stencilBitmap;

	private ImageLoader imageLoader;

	// Holds the launching intent until a tap on the brush preview replaces it with the colour
	// panel intent; loadStencil reads the template extras from it, which works because onCreate
	// calls loadStencil before any click can arrive.
	Intent launchIntent;

	PaintView strokePaintView;
	PaintView colorPaintView;
	// Always one of the two layers above; the Save and back flows switch it, and undo, redo,
	// setWidth and touch drawing all act on it.
	PaintView currentPaintView;

	private ToolLinearLayout colorPanel, strokePanel;
	// Menu frames that hold the slide-out buttons; show_stroke and show_color make them visible,
	// and their touch listeners come from bindListeners.
	ToolFrameLayout strokeMenuLayout, colorMenuLayout;

	ScaleView scaleView;
	RuntimeExceptionDao<ImageTempletBean, Integer> tempDao;
	// Created at the end of onCreate; onTouchEvent checks it for null, so touches that arrive
	// earlier skip all gesture and drawing dispatch.
	private ScaleGestureDetector scaleDetector;

	// Request code for ColorPanelActivity, matched in onActivityResult.
	private int colorRequestCode = 10;

	// Starting colour of the colour layer, also drawn as the brush preview swatch in initBrushes.
	private int defaultBrushColor = Color.rgb(101, 219, 213);
	// Passed as brushAlpha + 1, so both layers start at alpha 255.
	private int brushAlpha = 254;
	// One flag for both panels: show_stroke and show_color set it, hide_stroke and hide_color
	// clear it, and the btn_stroke and btn_color taps use it to choose between opening and
	// closing.
	private boolean isToolMenuOpen = false;
	boolean depictGuideEnabled;
	// Guide progress: at 5 a colour result posts StepSixGuideRunnable, and at 6 show_color moves
	// it to 7 and stores isDrawColor as false.
	int guideState = 3;
	private TextView hintText;
	// Step passed to showGuideStep when handleBack returns from colour mode with the isDepict
	// preference on.
	int guideStep = 0;

	// Loaded from the isDrawColor preference in onCreate; show_color writes false to that same
	// key.
	private boolean drawColorEnabled;

	// Set when ColorPanelActivity is launched and cleared when its result comes back.
	private boolean awaitingColorResult = false;

	// Taken from the draw extra, or created empty; it gives the stencil source, the stored floor
	// JSON and the paths, and saveDrawing fills it in and writes it to the database.
	DrawBean drawBean;

	// Filled in onCreate from the bean's floor JSON.
	List<FloorBean> floorItems = new ArrayList<FloorBean>();

	// The user_info preferences; isDepict and isDrawColor are read from it and show_color writes
	// through prefsEditor.
	SharedPreferences prefs;

	SharedPreferences.Editor prefsEditor;

	// 默认为1是绘线条模式 模式2是涂颜色模式
	private int mode = 1;
	// The six guide overlays: showGuideStep makes one visible by its number and hideGuide hides
	// all of them.
	private ImageView guideImage1;
	private ImageView guideImage2;
	private ImageView guideImage3;
	private ImageView guideImage4;
	private ImageView guideImage5;
	private ImageView guideImage6;

	// Works out where the stencil comes from: a drawing that has a database id always uses its
	// local path, and a new drawing uses the remote URL when it has a non-zero stencil id and
	// otherwise its local path. For example, id null with stencil id 12 takes getStenicUrl().
	private void loadStencil() {
		String templateUrl = null;
		String templateFilename = null;
		String url;
		if (drawBean.getId() != null) {
			url = drawBean.getStenicLocalPath();
		} else {
			if (drawBean.getStencilID() != 0)
				url = drawBean.getStenicUrl();
			else
				url = drawBean.getStenicLocalPath();
		}

		// The animation is built before either branch, because showStencil starts it and the local
		// branch calls showStencil straight away.
		stencilAnimation = AnimationUtils.loadAnimation(this,
				R.anim.rotate_alpha_layout);
		stencilAnimation.setFillAfter(true);
		stencilAnimation.setAnimationListener(new GuideAnimationEndListener(
				this));
		// Any URL that contains http anywhere counts as remote; the load runs through the image
		// loader with an ImageTempletBean built from the stencil id, the template extras and the
		// URL, and TempletImageLoadListener gets the result.
		if (StringUtils.indexOf(url, "http") != -1) {
			templateUrl = launchIntent
					.getStringExtra("ACTION_TEMPLATE_MURL");
			templateFilename = launchIntent
					.getStringExtra("ACTION_TEMPLATE_NAME");
			ImageTempletBean newStencil = new ImageTempletBean(
					drawBean.getStencilID(), templateUrl, url, templateFilename);
			imageLoader.loadImage(url, new TempletImageLoadListener(this,
					newStencil));
		} else {

			loadingView.stop();
			stencilBitmap = imageLoader.loadImageSync("file://" + url);
			showStencil(stencilBitmap);
		}

	}

	private Animation stencilAnimation;

	// Steps 1 to 6 make only their own image visible and do not hide the others, steps 0 and 7
	// hide all of them, and any other value does nothing; handleBack calls hideGuide first so only
	// one image is left showing.
	void showGuideStep(int s) {
		switch (s) {
		case 1: {
			guideImage1.setVisibility(View.VISIBLE);
			break;
		}
		case 2: {
			guideImage2.setVisibility(View.VISIBLE);
			break;
		}
		case 3: {
			guideImage3.setVisibility(View.VISIBLE);
			break;
		}
		case 4: {
			guideImage4.setVisibility(View.VISIBLE);
			break;
		}
		case 5: {
			guideImage5.setVisibility(View.VISIBLE);
			break;
		}
		case 6: {
			guideImage6.setVisibility(View.VISIBLE);
			break;
		}
		case 0: {
			hideGuide();
			break;
		}
		case 7: {
			hideGuide();
			break;
		}
		}
	}

	// Gives the bitmap to scaleView and to the stencil ImageView, which is made square at screen
	// width; on a screen 1080 wide the view becomes 1080 by 1080 before the animation starts.
	void showStencil(Bitmap bm) {
		scaleView.setBitmap(bm, true);
		ViewGroup.LayoutParams lp = stencilImageView.getLayoutParams();
		lp.height = ScreenHolder.screenSize.width;
		lp.width = ScreenHolder.screenSize.width;
		stencilImageView.setLayoutParams(lp);
		stencilImageView.setImageBitmap(bm);
		stencilImageView.startAnimation(stencilAnimation);
	}

	void showLoading(String message) {
		LoadingDialog.show(this, message, false, false);
	}

	@SuppressLint({ "ClickableViewAccessibility", "InflateParams" })
	private void bindListeners() {
		scaleView.setColorToastListener(new ColorPickListener(this));
		// 为波浪图设置移动点 监听
		waveView.setOnMoveListener(new CanvasMoveListener(this));
		strokeMenuLayout.setOnTouchListener(new HideStrokeTouchListener(this));
		colorMenuLayout.setOnTouchListener(new HideColorTouchListener(this));
		strokePaintView.setListener(new StrokeCallback(this));
		colorPaintView.setListener(new ColorCallback(this));
		previewView = LayoutInflater.from(this).inflate(
				R.layout.preview_layout, null);
		previewView.setOnClickListener(new DismissPopupClickListener(this));

	}

	LinearLayout saveLayout;
	private LinearLayout backLayout;
	private LinearLayout toolbarLayout;
	private Button previewButton;
	private ImageView brushPreview;
	private Button redoButton;
	private Button strokeWidth0, strokeWidth1;
	private Button colorSwatch0, colorSwatch1, colorSwatch2, colorSwatch3,
			colorSwatch4;
	private Button undoButton;
	private Button strokeButton, colorButton;
	private Button strokeBrushButton;
	private Button strokeEraserButton;
	private Button colorBrushButton;
	private Button colorEraserButton;
	private FrameLayout stencilContainer;
	private WaveView waveView;
	private ImageView stencilImageView;

	// Must run before initBrushes, setButtonClickListeners, loadStencil and bindListeners, which
	// all use these fields. strokeWidth1 and colorSwatch1 start with the selected background,
	// which matches the index 1 that initBrushes gives both layers.
	private void bindViews() {
		loadingView = (LoadingView) findViewById(R.id.loading);

		strokeWidth1 = (Button) findViewById(R.id.draw_stroke_mb_1);
		strokeWidth1.setBackgroundResource(R.drawable.mb_sel);
		colorSwatch0 = (Button) findViewById(R.id.draw_color_mb_0);
		colorSwatch1 = (Button) findViewById(R.id.draw_color_mb_1);
		colorSwatch1.setBackgroundResource(R.drawable.mb_sel);
		colorSwatch2 = (Button) findViewById(R.id.draw_color_mb_2);
		colorSwatch3 = (Button) findViewById(R.id.draw_color_mb_3);
		colorSwatch4 = (Button) findViewById(R.id.draw_color_mb_4);
		undoButton = (Button) findViewById(R.id.btn_undo);
		previewButton = (Button) findViewById(R.id.btn_preview);
		brushPreview = (ImageView) findViewById(R.id.draw_bp_2);
		redoButton = (Button) findViewById(R.id.btn_redo);
		strokeBrushButton = (Button) findViewById(R.id.btn_draw_stroke_1);
		strokeEraserButton = (Button) findViewById(R.id.btn_draw_stroke_2);
		colorBrushButton = (Button) findViewById(R.id.btn_draw_color_1);
		colorEraserButton = (Button) findViewById(R.id.btn_draw_color_2);

		colorPanel = (ToolLinearLayout) findViewById(R.id.panel_draw_color);
		strokePanel = (ToolLinearLayout) findViewById(R.id.panel_draw_stroke);

		strokeMenuLayout = (ToolFrameLayout) findViewById(R.id.panel_draw_stroke_menu);
		backLayout = (LinearLayout) findViewById(R.id.btn_return);

		modeLabel = (TextView) findViewById(R.id.toolbar_text);
		backLabel = (TextView) findViewById(R.id.toolbar_text2);

		hintText = (TextView) findViewById(R.id.toolbar_hint_text);
		infoText = (TextView) findViewById(R.id.info_text);

		guideImage1 = (ImageView) findViewById(R.id.guide_1);
		guideImage2 = (ImageView) findViewById(R.id.guide_2);
		guideImage3 = (ImageView) findViewById(R.id.guide_3);
		guideImage4 = (ImageView) findViewById(R.id.guide_4);
		guideImage5 = (ImageView) findViewById(R.id.guide_5);
		guideImage6 = (ImageView) findViewById(R.id.guide_6);

		stencilContainer = (FrameLayout) findViewById(R.id.image_container);
		waveView = (WaveView) findViewById(R.id.wave_view);

		toolbarLayout = (LinearLayout) findViewById(R.id.tool_bar_layout);
		saveLayout = (LinearLayout) findViewById(R.id.btn_save);

		scaleView = (ScaleView) findViewById(R.id.paint_image);
		stencilImageView = (ImageView) findViewById(R.id.stencil_view);// 底图

		strokePaintView = (PaintView) findViewById(R.id.paint_view_stroke);// 画布线条
		colorPaintView = (PaintView) findViewById(R.id.paint_view_color);// 颜色

		strokeButton = (Button) findViewById(R.id.btn_stroke);// 隐藏画笔及画笔样式的按钮
		colorButton = (Button) findViewById(R.id.btn_color);// 隐藏颜色盘的按钮
		strokeWidth0 = (Button) findViewById(R.id.draw_stroke_mb_0);
		colorMenuLayout = (ToolFrameLayout) findViewById(R.id.panel_draw_color_menu);

	}

	// The wave view is given the width of the draw_waves drawable's height and a generated green
	// bitmap. The stroke layer starts opaque black and the colour layer starts in
	// defaultBrushColor, both at alpha 255 with pencil and eraser index 1, and both drawable.
	private void initBrushes() {
		final Bitmap bp = BitmapFactory.decodeResource(getResources(),
				R.drawable.draw_waves);
		// The decoded resource is used only for its height.
		waveView.getLayoutParams().width = bp.getHeight();
		waveView.setImageBitmap(BitmapUtil.getBitmap(bp.getHeight(), getResources().getColor(R.color.view_bg_green)));

		brushPreview.setImageBitmap(BitmapUtil.getBitmap(this,
				NetworkUtils.dip2Pix(40, getApplicationContext()),
				defaultBrushColor, true));


		strokePaintView.setmBrushColor(0xff000000);// 颜色
		strokePaintView.setmBrushAlpha(brushAlpha + 1);// 透明度
		strokePaintView.setBrushIndex_eraser(1);
		strokePaintView.setBrushIndex_pencil(1);
		strokePaintView.setCanDraw(true);

		colorPaintView.setmBrushColor(defaultBrushColor);// 颜色
		colorPaintView.setmBrushAlpha(brushAlpha + 1);// 透明度
		colorPaintView.setBrushIndex_eraser(1);
		colorPaintView.setBrushIndex_pencil(1);
		colorPaintView.setCanDraw(true);
	}

	// Every control sends its clicks to onClick, which tells them apart by view id.
	private void setButtonClickListeners() {
		strokeButton.setOnClickListener(this);
		colorButton.setOnClickListener(this);
		stencilContainer.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		toolbarLayout.setOnClickListener(this);
		saveLayout.setOnClickListener(this);
		undoButton.setOnClickListener(this);
		previewButton.setOnClickListener(this);
		redoButton.setOnClickListener(this);
		brushPreview.setOnClickListener(this);
		strokeBrushButton.setOnClickListener(this);
		strokeEraserButton.setOnClickListener(this);
		colorBrushButton.setOnClickListener(this);
		colorEraserButton.setOnClickListener(this);
		strokeWidth0.setOnClickListener(this);
		strokeWidth1.setOnClickListener(this);
		colorSwatch0.setOnClickListener(this);
		colorSwatch1.setOnClickListener(this);
		colorSwatch2.setOnClickListener(this);
		colorSwatch3.setOnClickListener(this);
		colorSwatch4.setOnClickListener(this);


	}

	// Set on the first show_preview call to screen height minus the top of the visible frame, so
	// the popup fills the screen below that edge.
	public int previewHeight = 0;
	private TextView modeLabel;
	private TextView backLabel;

	// In line mode it asks through the exit dialog. In colour mode it goes back to line mode:
	// labels, guide and buttons are reset, an open colour menu is closed, the colour layer is
	// hidden but not cleared, the stroke layer becomes current, scaleView.huiduhua() is applied
	// and the undo/redo buttons are refreshed.
	private void handleBack() {
		if (mode == 1) {
			show_fanhui();
		} else {
			backLabel.setText("返回");
			modeLabel.setText("涂颜色");
			// Reads the preference again here instead of using depictGuideEnabled, so a change
			// saved during the session takes effect.
			if (prefs.getBoolean("isDepict", true)) {
				hideGuide();
				showGuideStep(guideStep);
			} else {
				hideGuide();
			}
			if (isToolMenuOpen)
				hide_color();
			hintText.setText(getResources().getString(R.string.toolbar_hint1));
			findViewById(R.id.btn_stroke_color_divider).setVisibility(View.INVISIBLE);
			colorButton.setVisibility(View.INVISIBLE);
			strokeButton.setVisibility(View.VISIBLE);
			colorPaintView.setVisibility(View.INVISIBLE);

			// The old layer is made non-drawable before the switch so that no touch keeps drawing
			// on it.
			currentPaintView.setCanDraw(false);
			currentPaintView = strokePaintView;
			currentPaintView.setCanDraw(true);
			scaleView.huiduhua();
			updateUndoRedoButtons();
			mode = 1;
		}
	}

	@Override
	public String getName() {
		return "LMDSDrawingBoardActivity";
	}

	public void hideGuide() {
		guideImage4.setVisibility(View.GONE);
		guideImage5.setVisibility(View.GONE);
		guideImage6.setVisibility(View.GONE);
		guideImage1.setVisibility(View.GONE);
		guideImage2.setVisibility(View.GONE);
		guideImage3.setVisibility(View.GONE);
	}

	// Does nothing while any slide is running. The five swatches slide down by 65 to 325 dp in
	// steps of 65, and only the active tool button slides right: the eraser button when
	// currentPaintView.b_3 is set, otherwise the brush button.
	public void hide_color() {
		if (!isMoving()) {
			isToolMenuOpen = false;
			slideViewDown(colorSwatch0, 65);
			slideViewDown(colorSwatch1, 130);
			slideViewDown(colorSwatch2, 195);
			slideViewDown(colorSwatch3, 260);
			slideViewDown(colorSwatch4, 325);

			if (currentPaintView.b_3)
				slideViewRight(colorEraserButton, 65);
			else
				slideViewRight(colorBrushButton, 65);
			findViewById(R.id.btn_stroke_color_divider).setVisibility(View.VISIBLE);
		}
	}

	// Same as hide_color for the two width buttons and the stroke tool buttons, except that the
	// divider is left as it is.
	public void hide_stroke() {
		if (!isMoving()) {
			isToolMenuOpen = false;
			slideViewDown(strokeWidth0, 65);
			slideViewDown(strokeWidth1, 130);
			if (currentPaintView.b_3)
				slideViewRight(strokeEraserButton, 65);
			else
				slideViewRight(strokeBrushButton, 65);
		}
	}

	// Returns true as soon as one value in movingAnimations is true; an empty map gives false.
	public boolean isMoving() {
		boolean f = false;
		for (Map.Entry<Integer, Boolean> k : movingAnimations.entrySet()) {
			if (k.getValue()) {
				f = true;
				break;
			}
		}

		return f;
	}

	// Only results for colorRequestCode are handled. A color_value of 0 is taken as no choice, so
	// the brush keeps its colour, while a non-zero value sets the colour layer's colour, its alpha
	// from the ALAFER extra and a 50 dip preview swatch. The change always goes to colorPaintView,
	// whichever layer is current.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == colorRequestCode) {
			awaitingColorResult = false;
			if (data != null) {
				int result = data.getIntExtra("color_value", 0);
				int paceholder = data.getIntExtra("ALAFER", 0);
				if (guideState == 5) {
					new Handler().postDelayed(new StepSixGuideRunnable(this),
							500);
				}
				if (result != 0) {
					brushPreview.setImageBitmap(BitmapUtil.getBitmap(this,
							NetworkUtils.dip2Pix(50, getApplicationContext()),
							result, true));
					colorPaintView.setmBrushColor(result);
					colorPaintView.setmBrushAlpha(paceholder);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Opens the colour panel with the colour layer's present colour as ACTION_COLOR_NUM, using
		// a bottom slide transition.
		case R.id.draw_bp_2: {
			awaitingColorResult = true;
			launchIntent = new Intent(LMDSDrawingBoardActivity.this,
					ColorPanelActivity.class);
			launchIntent.putExtra("ACTION_COLOR_NUM",
					colorPaintView.getmBrushColor());
			startActivityForResult(launchIntent, colorRequestCode);
			overridePendingTransition(R.anim.push_bottom_in,
					R.anim.push_bottom_out);

			break;
		}
		case R.id.draw_stroke_mb_1: {
			hide_stroke();
			changeMB_stroke(1);
			break;
		}
		case R.id.draw_stroke_mb_0: {
			hide_stroke();
			changeMB_stroke(0);
			break;
		}

		case R.id.btn_return: {
			handleBack();
			break;
		}
		// In line mode the first Save moves to colour mode. The layers are switched only when
		// scaleView already has a bitmap, but the labels and mode are changed in every case. In
		// colour mode Save starts SaveDrawingTask instead.
		case R.id.btn_save: {

			if (mode == 1) {
				// The colour guide runnable is posted 500 ms later, whether or not a stencil
				// bitmap exists.
				new Handler().postDelayed(new ColorGuideRunnable(this), 500);
				Bitmap bitmap = scaleView.getBitmap();
				if (bitmap != null) {
					if (isToolMenuOpen) {
						hide_stroke();
					}
					hintText.setText(getResources().getString(
							R.string.toolbar_hint2));
					findViewById(R.id.btn_stroke_color_divider).setVisibility(View.VISIBLE);
					colorButton.setVisibility(View.VISIBLE);
					strokeButton.setVisibility(View.INVISIBLE);
					currentPaintView.setCanDraw(false);
					currentPaintView = colorPaintView;
					currentPaintView.setCanDraw(true);
					currentPaintView.setVisibility(View.VISIBLE);
					scaleView.huiduhua_back();
					updateUndoRedoButtons();
				}
				backLabel.setText("描线条");
				modeLabel.setText("保存");
				mode = 2;
			} else {
				new SaveDrawingTask(this).execute("");
			}
			break;
		}
		case R.id.btn_undo: {
			currentPaintView.undo();
			updateUndoRedoButtons();
			break;
		}

		// Hides the colour eraser button, sets the backgrounds, closes the menu, puts the colour
		// layer into eraser mode and highlights the eraser's stored width index.
		case R.id.btn_draw_color_1: {

			colorEraserButton.setVisibility(View.INVISIBLE);
			colorEraserButton.setBackgroundResource(R.drawable.mb_click_eraser);
			colorBrushButton.setBackgroundResource(R.drawable.mb_color);
			colorButton.setBackgroundResource(R.drawable.mb_color);
			hide_color();
			colorPaintView.toEraser();
			changeMB_color(colorPaintView.getBrushIndex_eraser());
			break;
		}

		// Same sequence for the stroke layer: it switches to the eraser and shows the eraser's
		// width index.
		case R.id.btn_draw_stroke_1: {
			strokeEraserButton.setVisibility(View.INVISIBLE);
			strokeEraserButton.setBackgroundResource(R.drawable.mb_click_eraser);
			strokeBrushButton.setBackgroundResource(R.drawable.mb_color);
			strokeButton.setBackgroundResource(R.drawable.mb_color);
			hide_stroke();
			strokePaintView.toEraser();
			changeMB_stroke(strokePaintView.getBrushIndex_eraser());
			break;
		}

		// Hides the stroke brush button and returns the stroke layer to the pencil with its own
		// width index.
		case R.id.btn_draw_stroke_2: {
			strokeBrushButton.setVisibility(View.INVISIBLE);
			strokeBrushButton.setBackgroundResource(R.drawable.mb_click_pencil);
			strokeEraserButton.setBackgroundResource(R.drawable.mb_eraser);
			strokeButton.setBackgroundResource(R.drawable.mb_eraser);
			hide_stroke();
			strokePaintView.toBrush();
			changeMB_stroke(strokePaintView.getBrushIndex_pencil());
			break;
		}
		// Colour-layer counterpart: it returns to the brush and shows the pencil's width index.
		case R.id.btn_draw_color_2: {
			colorBrushButton.setVisibility(View.INVISIBLE);
			colorBrushButton.setBackgroundResource(R.drawable.mb_click_pencil);
			colorEraserButton.setBackgroundResource(R.drawable.mb_eraser);
			colorButton.setBackgroundResource(R.drawable.mb_eraser);
			hide_color();
			colorPaintView.toBrush();
			changeMB_color(colorPaintView.getBrushIndex_pencil());
			break;
		}
		// Each width swatch closes the menu and then applies its index 0 to 4 to whichever tool is
		// active on the current layer.
		case R.id.draw_color_mb_1: {
			hide_color();
			changeMB_color(1);
			break;
		}
		case R.id.draw_color_mb_0: {
			hide_color();
			changeMB_color(0);
			break;
		}
		case R.id.draw_color_mb_2: {
			hide_color();
			changeMB_color(2);
			break;
		}
		case R.id.draw_color_mb_3: {
			hide_color();
			changeMB_color(3);
			break;
		}
		case R.id.draw_color_mb_4: {
			hide_color();
			changeMB_color(4);
			break;
		}
		// Toggles the stroke menu on the shared isToolMenuOpen flag.
		case R.id.btn_stroke: {
			if (!isToolMenuOpen)
				show_stroke();
			else
				hide_stroke();
			break;
		}
		case R.id.btn_color: {
			if (!isToolMenuOpen)
				show_color();
			else
				hide_color();
			break;
		}
		// The preview is composited fresh on each tap from the two layer bitmaps, color under lines
		// as on the board and in the saved picture.
		case R.id.btn_preview: {
			Bitmap bitmap = BitmapUtil.SynthesisBitmap(
					getApplicationContext(), colorPaintView.getBitmap(),
					strokePaintView.getBitmap());
			ImageView image = ((ImageView) previewView
					.findViewById(R.id.img_preview));
			image.setVisibility(View.VISIBLE);
			image.setImageBitmap(bitmap);
			show_preview();
			break;
		}
		case R.id.btn_redo: {
			currentPaintView.redo();
			updateUndoRedoButtons();
			break;
		}
		}
	}

	// Order matters: the bean and preferences must exist before the views are bound, and the views
	// must be bound before the brushes, listeners and stencil load that use them. The stroke layer
	// is made current last, with the colour layer hidden, so drawing starts in line mode.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_draw_v2);

		launchIntent = getIntent();
		drawBean = (DrawBean) launchIntent.getSerializableExtra("draw");

		if (drawBean == null) {
			drawBean = new DrawBean();
		}
		imageLoader = ImageLoader.getInstance();

		prefs = getSharedPreferences("user_info",
				MODE_PRIVATE);
		prefsEditor = this.prefs.edit();
		depictGuideEnabled = prefs.getBoolean("isDepict", true);
		drawColorEnabled = prefs.getBoolean("isDrawColor", true);
		// The bean is tagged with the session's user id on every open, including drawings loaded
		// from storage.
		drawBean.setUid(UserSession.uid);

		// A blank floor string is skipped; otherwise the JSON array is parsed into FloorBean
		// items.
		if (StringUtils.isNotBlank(drawBean.getFloorWrok())) {
			floorItems.addAll(JSONObject.parseArray(drawBean.getFloorWrok(),
					FloorBean.class));
		}
		tempDao = DatabaseHelper.getHelper(this).getTempDao();
		bindViews();

		initBrushes();

		setButtonClickListeners();
		loadStencil();
		bindListeners();
		findViewById(R.id.btn_stroke_color_divider).setVisibility(View.INVISIBLE);
		currentPaintView = strokePaintView;
		scaleDetector = new ScaleGestureDetector(getApplicationContext(),
				new ZoomGestureListener(this));
		colorPanel.setVisibility(View.VISIBLE);
		colorPaintView.setVisibility(View.INVISIBLE);
		strokePanel.setVisibility(View.VISIBLE);

	}

	// The loading dialog is closed, the views' bitmaps are released and a showing preview popup is
	// dismissed before the superclass teardown.
	@Override
	protected void onDestroy() {
		if (LoadingDialog.isShowing()) {
			LoadingDialog.dismiss();
		}
		if (scaleView != null) {
			scaleView.recycle();
		}
		if (strokePaintView != null) {
			strokePaintView.recycle();
		}
		if (colorPaintView != null) {
			colorPaintView.recycle();
		}
		if (currentPaintView != null) {
			currentPaintView.recycle();
		}
		if (previewPopup != null && previewPopup.isShowing()) {
			previewPopup.dismiss();
		}
		super.onDestroy();
	}

	// The back key always goes through handleBack and is consumed, so colour mode steps back to
	// line mode instead of closing the activity.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	// While scaleView reports a long press for colour picking, DOWN and MOVE hide both layers and
	// panels and stop drawing, so the stencil shows through. UP restores them, gives the picked
	// colour to the current layer and the preview, and puts it at index 0 of
	// AppState.colorPalette. The event then goes to the scale detector and scaleView, and to the
	// current layer only when no pinch is in progress.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (scaleView.isIs_long_press()) {
				currentPaintView.setCanDraw(false);
				colorPaintView.setVisibility(View.INVISIBLE);
				strokePaintView.setVisibility(View.INVISIBLE);
				colorPanel.setVisibility(View.INVISIBLE);
				strokePanel.setVisibility(View.INVISIBLE);
			}
			break;
		case MotionEvent.ACTION_UP:
			// Every UP makes the current layer drawable again, including after a long press that
			// turned drawing off.
			currentPaintView.setCanDraw(true);
			if (scaleView.isIs_long_press()) {
				colorPaintView.setVisibility(View.VISIBLE);
				strokePaintView.setVisibility(View.VISIBLE);
				colorPanel.setVisibility(View.VISIBLE);
				strokePanel.setVisibility(View.VISIBLE);
				currentPaintView.setmBrushColor(scaleView.getColorText());
				
				brushPreview.setImageBitmap(BitmapUtil.getBitmap(this,
						NetworkUtils.dip2Pix(50, getApplicationContext()),
						scaleView.getColorText(), true));
				AppState.colorPalette.add(0, scaleView.getColorText());
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (scaleView.isIs_long_press()) {
				currentPaintView.setCanDraw(false);
				colorPaintView.setVisibility(View.INVISIBLE);
				strokePaintView.setVisibility(View.INVISIBLE);
				colorPanel.setVisibility(View.INVISIBLE);
				strokePanel.setVisibility(View.INVISIBLE);
			}
			break;
		}
		if (scaleDetector != null) {
			scaleDetector.onTouchEvent(event);
			scaleView.onTouchEvent(event);
			if (!scaleDetector.isInProgress()) {
				currentPaintView.onTouchEvent(event);
			} else {
				// The masked action is needed here because a second finger's down event carries
				// the pointer index in its upper bits and would not equal ACTION_POINTER_DOWN
				// unmasked.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_POINTER_DOWN: {
					currentPaintView.onTouchEvent(event);
					break;
				}
				}
				// During a pinch the event is left to the superclass and its result returned,
				// instead of the true returned below.
				return super.onTouchEvent(event);
			}

		}
		return true;
	}

	// Shows the empty or active undo and redo drawables according to the current layer's history.
	private void updateUndoRedoButtons() {
		undoButton
				.setBackgroundResource(currentPaintView.isUndoEmpty() ? R.drawable.lxcc_empty_stroke_back
						: R.drawable.lxcc_stroke_back);
		redoButton
				.setBackgroundResource(currentPaintView.isRedoEmpty() ? R.drawable.lxcc_empty_stroke_forward
						: R.drawable.lxcc_stroke_forward);
	}

	// These four hooks only refresh the undo and redo buttons against currentPaintView.
	public void add_color() {
		updateUndoRedoButtons();
	}

	public void add_stroke() {
		updateUndoRedoButtons();
	}

	public void reduction_color() {
		updateUndoRedoButtons();
	}

	public void reduction_stroke() {
		updateUndoRedoButtons();
	}

	// Highlights the chosen swatch and resets the other four; for type 2 only colorSwatch2 gets
	// its selected drawable. It then stores the index through setWidth.
	public void changeMB_color(int type) {
		colorSwatch0.setBackgroundResource(type == 0 ? R.drawable.mb_sel_01_squre
				: R.drawable.mb_nor_01_squre);
		colorSwatch1.setBackgroundResource(type == 1 ? R.drawable.mb_sel
				: R.drawable.mb_nor);
		colorSwatch2.setBackgroundResource(type == 2 ? R.drawable.mb_sel_03_squre
				: R.drawable.mb_nor_03_squre);
		colorSwatch3.setBackgroundResource(type == 3 ? R.drawable.mb_sel_02_squre
				: R.drawable.mb_nor_02_squre);
		colorSwatch4.setBackgroundResource(type == 4 ? R.drawable.mb_sel_rio_squre
				: R.drawable.mb_nor_rio_squre);
		setWidth(type);
	}

	// Two-button version for the stroke menu; the index still goes through setWidth on the current
	// layer.
	public void changeMB_stroke(int type) {
		strokeWidth0.setBackgroundResource(type == 0 ? R.drawable.mb_sel_01_squre
				: R.drawable.mb_nor_01_squre);
		strokeWidth1.setBackgroundResource(type == 1 ? R.drawable.mb_sel
				: R.drawable.mb_nor);
		setWidth(type);
	}

	// The index goes to the eraser when currentPaintView.b_3 is set and to the pencil otherwise,
	// so each tool keeps its own width.
	public void setWidth(int width) {
		if (currentPaintView.b_3)
			currentPaintView.setBrushIndex_eraser(width);
		else
			currentPaintView.setBrushIndex_pencil(width);
	}

	// Three-choice exit dialog whose buttons are handled by ExitConfirmListener,
	// DismissDialogListener and ClearAndExitListener.
	public void show_fanhui() {
		DrawBackDialogBuilder builder = new DrawBackDialogBuilder(this);
		builder.setMessage("先存一下，等会儿再画");
		builder.setPositiveButton1("不了", new ExitConfirmListener(this));
		builder.setPositiveButton2("再画一会", new DismissDialogListener(this));
		builder.setPositiveButton3("保存", new ClearAndExitListener(this));
		builder.create().show();
	}

	// The guide check runs before the isMoving test, so guide step 6 ends even if the menu cannot
	// open yet. Button positions are mirrored across the screen width: with width 1080 and
	// colorButton right at 1000 with width 100, mirroredLeft is 80 and mirroredRight is 180, and
	// if dip2Pix(8) gives 24 then insetRight is 156. Swatches and the active tool get 80 to 156,
	// the other tool 80 to 180, before they slide up or left.
	public void show_color() {
		if (guideState == 6) {
			guideState = 7;
			hideGuide();
			prefsEditor.putBoolean("isDrawColor", false);
			prefsEditor.commit();
		}
		if (!isMoving()) {
			isToolMenuOpen = true;
			findViewById(R.id.btn_stroke_color_divider).setVisibility(View.INVISIBLE);
			int mirroredLeft = ScreenHolder.screenSize.width - colorButton.getRight();
			int mirroredRight = ScreenHolder.screenSize.width - (colorButton.getRight() - colorButton.getWidth());
			int insetRight = ScreenHolder.screenSize.width - (colorButton.getRight() - colorButton.getWidth()+ NetworkUtils.dip2Pix(8, getApplicationContext()));
			int top = colorSwatch0.getTop();
			int bottom = colorSwatch0.getBottom();
			colorMenuLayout.setVisibility(View.VISIBLE);
			colorSwatch0.layout(mirroredLeft, top, insetRight, bottom);
			slideViewUp(colorSwatch0, 65);
			colorSwatch1.layout(mirroredLeft, top, insetRight, bottom);
			slideViewUp(colorSwatch1, 130);
			colorSwatch2.layout(mirroredLeft, top, insetRight, bottom);
			slideViewUp(colorSwatch2, 195);
			colorSwatch3.layout(mirroredLeft, top, insetRight, bottom);
			slideViewUp(colorSwatch3, 260);
			colorSwatch4.layout(mirroredLeft, top, insetRight, bottom);
			slideViewUp(colorSwatch4, 325);

			if (currentPaintView.b_3) {
				colorEraserButton.layout(mirroredLeft, top, insetRight, bottom);
				slideViewLeft(colorEraserButton, 65);
				colorBrushButton.layout(mirroredLeft, top, mirroredRight, bottom);
			} else {
				colorBrushButton.layout(mirroredLeft, top, insetRight, bottom);
				slideViewLeft(colorBrushButton, 65);
				colorEraserButton.layout(mirroredLeft, top, mirroredRight, bottom);
			}
		}

	}

	// Read by isMoving; any entry whose value is true blocks opening and closing of both menus.
	@SuppressLint("UseSparseArrays")
	Map<Integer, Boolean> movingAnimations = new HashMap<Integer, Boolean>();

	// Makes the view visible, then moves it up from its padding offset by distance dip over 150 ms
	// with an overshoot. fillAfter keeps it drawn at the end position, and the listener receives
	// the view and distance.
	private void slideViewUp(View v, int distance) {
		v.setVisibility(View.VISIBLE);
		TranslateAnimation translateUp = new TranslateAnimation(
				v.getPaddingLeft(), v.getPaddingLeft(), v.getPaddingTop(),
				v.getPaddingTop()
						- NetworkUtils.dip2Pix(distance,
								getApplicationContext()));
		translateUp.setAnimationListener(new SlideUpAnimationListener(this, v,
				distance));

		translateUp.setDuration(150);
		translateUp.setFillAfter(true);
		translateUp.setInterpolator(new OvershootInterpolator());
		v.startAnimation(translateUp);
	}

	// Moves the view right by distance dip over 150 ms without changing its visibility and without
	// overshoot; SlideRightHideListener gets the view and distance.
	private void slideViewRight(View v, int distance) {
		TranslateAnimation translateRight = new TranslateAnimation(
				v.getPaddingLeft(), v.getPaddingLeft()
						+ NetworkUtils.dip2Pix(distance,
								getApplicationContext()), v.getPaddingTop(),
				v.getPaddingTop());
		translateRight
				.setAnimationListener(new SlideRightHideListener(this, v, distance));
		translateRight.setDuration(150);
		translateRight.setFillAfter(true);
		v.startAnimation(translateRight);
	}

	// Mirror of slideViewRight that first makes the view visible and uses overshoot, so the active
	// tool button pops out to the left.
	private void slideViewLeft(View v, int distance) {
		v.setVisibility(View.VISIBLE);
		TranslateAnimation translateRight = new TranslateAnimation(
				v.getPaddingLeft(), v.getPaddingLeft()
						- NetworkUtils.dip2Pix(distance,
								getApplicationContext()), v.getPaddingTop(),
				v.getPaddingTop());
		translateRight
				.setAnimationListener(new SlideLeftAnimationListener(this, v, distance));
		translateRight.setDuration(150);
		translateRight.setFillAfter(true);
		translateRight.setInterpolator(new OvershootInterpolator());
		v.startAnimation(translateRight);
	}

	// Moves the view down by distance dip over 150 ms; SlideDownHideListener gets the view and
	// distance.
	private void slideViewDown(View v, int distance) {
		TranslateAnimation translateDown = new TranslateAnimation(
				v.getPaddingLeft(), v.getPaddingLeft(), v.getPaddingTop(),
				v.getPaddingTop()
						+ NetworkUtils.dip2Pix(distance,
								getApplicationContext()));
		translateDown.setAnimationListener(new SlideDownHideListener(this, v,
				distance));
		translateDown.setDuration(150);
		translateDown.setFillAfter(true);
		v.startAnimation(translateDown);
	}

	// The popup is sized once from the screen width and the visible frame, then shown at the
	// bottom, anchored on tool_layout_bottom, on each call.
	public void show_preview() {
		if (previewPopup == null) {
			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			previewHeight = ScreenHolder.screenSize.height - frame.top;
			previewPopup = new PopupWindow(previewView,
					ScreenHolder.screenSize.width, previewHeight, false);
			previewPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		}
		previewPopup.showAtLocation((View) findViewById(R.id.tool_layout_bottom),
				Gravity.BOTTOM, 0, 0);

	}

	// Stroke-menu version of show_color, without the guide handling or the divider change; the two
	// width buttons slide up by 65 and 130 dip.
	public void show_stroke() {
		if (!isMoving()) {
			isToolMenuOpen = true;
			int mirroredLeft = ScreenHolder.screenSize.width - strokeButton.getRight();
			int mirroredRight = ScreenHolder.screenSize.width - (strokeButton.getRight() - strokeButton.getWidth());
			int insetRight = ScreenHolder.screenSize.width - (strokeButton.getRight()
							- strokeButton.getWidth() + NetworkUtils.dip2Pix(8, getApplicationContext()));
			int top = strokeWidth0.getTop();
			int bottom = strokeWidth0.getBottom();
			strokeMenuLayout.setVisibility(View.VISIBLE);
			strokeWidth0.layout(mirroredLeft, top, insetRight, bottom);
			slideViewUp(strokeWidth0, 65);
			strokeWidth1.layout(mirroredLeft, top, insetRight, bottom);
			slideViewUp(strokeWidth1, 130);
			if (currentPaintView.b_3) {
				strokeEraserButton.layout(mirroredLeft, top, insetRight, bottom);
				slideViewLeft(strokeEraserButton, 65);
				strokeBrushButton.layout(mirroredLeft, top, mirroredRight, bottom);
			} else {
				strokeBrushButton.layout(mirroredLeft, top, insetRight, bottom);
				slideViewLeft(strokeBrushButton, 65);
				strokeEraserButton.layout(mirroredLeft, top, mirroredRight, bottom);
			}

		}

	}

	// Turns an offset into real layout: the animation is cleared and the bounds are moved by x and
	// y with the size kept. A view at left 100 moved by x = -195 is laid out from -95 to -95 plus
	// its width.
	public void updateLayoutXY(View v, int x, int y) {
		int left = v.getLeft() + x;
		int top = v.getTop() + y;
		v.clearAnimation();
		v.layout(left, top, left + v.getWidth(), top + v.getHeight());
	}

	// Builds all file names from the creation time: a new drawing (id null) gets the current time
	// as creation time, and every save sets the update time. A creation time of 123456 gives
	// stroke_123456.png, color_123456.png and syn_123456.png in handCacheDir.
	final void saveDrawing() {
		// 获取线条层bitmap,颜色层bitmap
		Bitmap colorLayer = colorPaintView.getBitmap();
		Bitmap strokeLayer = strokePaintView.getBitmap();
		long timeMillis = System.currentTimeMillis();
		List<FloorBean> floors = new ArrayList<FloorBean>();
		if (drawBean.getId() == null) {
			drawBean.setCreateTime(timeMillis);
		}
		drawBean.setUpdateTime(timeMillis);
		String fn = drawBean.getCreateTime() + ".png";

		// When the bean has a local stencil path, the stencil bitmap is copied to paintDir as
		// temp_ plus the file name, and the bean points to the copy only if the write succeeds.
		if (StringUtils.isNotBlank(drawBean.getStenicLocalPath())) {
			String copyPath = AppState.paintDir + "/temp_" + fn;
			if (BitmapUtil.saveBitmapByFilePath(stencilBitmap, copyPath)) {
				drawBean.setStenicLocalPath(copyPath);
			}
		}

		Bitmap mix = BitmapUtil.SynthesisBitmap(getApplicationContext(),
				colorPaintView.getBitmap(), strokePaintView.getBitmap());
		// 线条层 线条层保存路径 handCacheDir+/+stroke+_+filename
		String strokePath = AppState.handCacheDir + "/stroke_" + fn;
		// 颜色层路径 handCacheDir+/+color+_+filename
		String colorPath = AppState.handCacheDir + "/color_" + fn;
		// 合成层路径 handCacheDir+/+syn+_+filename
		String synPath = AppState.handCacheDir + "/syn_" + fn;
		// Each layer is added as a floor only if its file was written: type 1 for lines and type 2
		// for colour, each with its stroke count and the MD5 of the file on disk. A failed MD5 is
		// only printed, and that floor is still added without a hash.
		if (BitmapUtil.saveBitmapByFilePath(strokeLayer, strokePath)) {
			FloorBean floor = new FloorBean();
			floor.setFloorType(1);
			floor.setLocalPath(strokePath);
			floor.setNumStroke(strokePaintView.getNumStroke());
			File file = new File(strokePath);
			try {
				floor.setFloorMd5(FileUtils2.md5(file));
			} catch (IOException e) {
				e.printStackTrace();
			}
			floors.add(floor);
		}
		if (BitmapUtil.saveBitmapByFilePath(colorLayer, colorPath)) {
			FloorBean floor = new FloorBean();
			floor.setFloorType(2);
			// The second setLocalPath call is the one that stays, so the colour floor records
			// colorPath.
			floor.setLocalPath(synPath);
			floor.setLocalPath(colorPath);

			floor.setNumStroke(colorPaintView.getNumStroke());
			File file = new File(colorPath);
			try {
				floor.setFloorMd5(FileUtils2.md5(file));
			} catch (IOException e) {
				e.printStackTrace();
			}
			floors.add(floor);
		}
		// The composite count adds both layers' stroke counts to the stored total; for example 10
		// + 3 + 5 gives 18. It only changes when the composite file is written.
		if (BitmapUtil.saveBitmapByFilePath(mix, synPath)) {
			drawBean.setSynPath(synPath);
			drawBean.setNum_syn(drawBean.getNum_syn()
					+ colorPaintView.getNumStroke()
					+ strokePaintView.getNumStroke());
			File file = new File(synPath);
			try {
				drawBean.setSynMd5(FileUtils2.md5(file));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The floor JSON is replaced by this save's floors, so floors loaded into floorItems in
		// onCreate are not merged in.
		drawBean.setFloorWrok(JSONObject.toJSONString(floors));
		if (StringUtils.isBlank(drawBean.getVcode())) {
			long id = drawBean.getCreateTime();

			// Math.random() * 10 gives 0 to 9 after the int cast, so b is between 1 and 10; a
			// vcode is made only once for each bean.
			long b = 1 + (int) (Math.random() * 10);
			drawBean.setVcode(NetworkUtils.getWorkMD5(this, id, b));
		}
		DatabaseHelper.getHelper(this).getDrawDataDao().createOrUpdate(drawBean);
		// The stencil URL is cleared only after the bean has been written to the database, so the
		// stored row keeps it and only the in-memory bean loses it.
		drawBean.setStenicUrl("");
	}

}
