/*
 * A GridView that draws separator lines between its cells after the children are drawn, and
 * measures itself tall enough to show every row.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

// 带边框的GridView
public class LineGridView extends GridView
{

	public LineGridView(Context context)
	{
		super(context);
	}

	public LineGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public LineGridView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}


	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		View child=getChildAt(0);
		// 没有子view时无线可画
		if(child==null||child.getWidth()==0){
			return;
		}
		// The column count comes from the first child's width: a 1080 px grid with 360 px cells
		// gives 3. The zero-width check above keeps this from dividing by zero.
		int colume=getWidth()/child.getWidth();
		int childcount=getChildCount();

		Paint paint=new Paint();
		paint.setStyle(Paint.Style.STROKE);
		int colorid=2131034309;
		paint.setColor(this.getContext().getResources().getColor(colorid));
		for(int i=0;i<childcount;i++){
			View cellView=getChildAt(i);
			// Last-column cells get only a bottom line, cells in an incomplete last row get only a
			// right line, and all other cells get both. With 7 cells in 3 columns, 7 - 7 % 3 = 6,
			// so only the seventh cell counts as the last row.
			if((i+1)%colume==0){//最后一列
				canvas.drawLine(cellView.getLeft(),cellView.getBottom(),cellView.getRight(), cellView.getBottom(), paint);
			}else if((i+1)>(childcount-(childcount%colume))){//最后一行
				canvas.drawLine(cellView.getRight(),cellView.getTop(),cellView.getRight(),cellView.getBottom(), paint);
			}else{
				canvas.drawLine(cellView.getRight(),cellView.getTop(),cellView.getRight(),cellView.getBottom(), paint);
				canvas.drawLine(cellView.getLeft(),cellView.getBottom(), cellView.getRight(),cellView.getBottom(), paint);
			}
		}
		// Empty slots in the last row still get vertical lines. With 7 cells in 3 columns two
		// lines are drawn, one at the last cell's right edge and one a cell width further.
		if(childcount%colume!=0){
			for (int i =0;i<(colume-childcount%colume);i++){
				View lastView=getChildAt(childcount-1);
				canvas.drawLine(lastView.getRight()+lastView.getWidth()*i,lastView.getTop(),lastView.getRight()+lastView.getWidth()*i,lastView.getBottom(),paint);
			}
		}
	}

	/**
	 * AT_MOST with Integer.MAX_VALUE >> 2 lets the grid take the full height of its rows; the
	 * shift keeps the size clear of the two top bits a MeasureSpec uses for the mode.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// 高度不受限制，显示全部行
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
