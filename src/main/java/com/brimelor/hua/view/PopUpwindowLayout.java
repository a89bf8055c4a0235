/*
 * A horizontal bar of text items for a popup, built from a list of titles. initViews stores the
 * context and rebuilds the children through addTitles. addTitles clears existing views, then adds
 * one equally weighted TextView per title with a thin separator between neighbours. Each item gets
 * an ItemClickListener carrying this layout, the title list and the item's index. setClickListener
 * stores a listener in a package-visible field.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelor.hua.util.NetworkUtils;

import java.util.List;

public class PopUpwindowLayout extends LinearLayout {
    /**
     * Set by initViews and used to create the item and separator views.
     */
    Context context;
    PopupClickListener listener;

    public PopUpwindowLayout(Context context) {
        this(context, null);
    }

    public PopUpwindowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopUpwindowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setBackgroundResource(2130837534);
    }

    private void addTitles(Context context, List<String> titles,boolean isSetWidth) {
        // Every call starts from an empty layout, so calling initViews again replaces the items
        // rather than appending to them.
        this.removeAllViews();
        if (titles != null && titles.size() > 0) {
            // Items are built only when isSetWidth is false. The two-argument initViews passes
            // false and so builds the items.
            if(!isSetWidth){
                for (int i = 0; i < titles.size(); i++) {
                    TextView view = new TextView(context);
                    view.setText(titles.get(i));
                    view.setTextColor(getContext().getResources().getColor(2131034112));
                    // getDimension returns pixels while setTextSize(float) expects sp, hence the
                    // px2sp conversion.
                    view.setTextSize(NetworkUtils.px2sp(context, getContext().getResources().getDimension(
                            2131099654)));
                    view.setGravity(Gravity.CENTER);
                    // This padding is in raw pixels, not dp.
                    view.setPadding(20, 0, 20, 0);
                    LinearLayout.LayoutParams txtParams;
                    txtParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT, 1.0f);
                    txtParams.gravity = Gravity.CENTER;
                    view.setLayoutParams(txtParams);
                    addView(view);
                    // Separators go only between items, so n titles give n - 1 lines, each 1 px
                    // wide and 48 px tall.
                    if (i < titles.size() - 1) {
                        LinearLayout.LayoutParams lineViewparams = new LinearLayout.LayoutParams(1, 48);
                        lineViewparams.gravity = Gravity.CENTER_VERTICAL;
                        View lineView = new View(context);
                        lineView.setLayoutParams(lineViewparams);
                        lineView.setBackgroundResource(2131034112);
                        addView(lineView);
                    }
                    view.setOnClickListener(new ItemClickListener(this,titles,i));
                }
            }

        } else {
            // A null or empty title list throws instead of leaving an empty bar.
            throw new RuntimeException("标题个数小于0");
        }
    }

    public void initViews(Context context, List<String> titles) {
        initViews(context, titles,false);
    }

    public void initViews(Context context, List<String> titles, boolean isWidth) {
        this.context = context;
        addTitles(this.context, titles,isWidth);
    }

    public void setClickListener(PopupClickListener listener) {
        this.listener = listener;
    }

}
