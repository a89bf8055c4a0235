/*
 * Fills a grid with one square image per url and loads each one through the shared ImageLoader
 * with placeholder options. A cell is sized once, when its view is first inflated. Recycled views
 * keep that size through the GridImageHolder stored in their tag.
 */
package com.brimelor.hua.huaadapter;

import static com.brimelor.hua.util.NetworkUtils.dip2Pix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimelor.hua.R;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.common.ScreenHolder;

class PicGridAdapter extends BaseAdapter {
    private int size;
    final WorkContentAdapter owner;
    private String[] urls;
    private Context context;

    public PicGridAdapter(WorkContentAdapter workContentAdapter, Context context, String[] urls, int size) {
        owner = workContentAdapter;
        this.context = context;
        this.urls = urls;
        this.size = size;
    }

    @Override
    public int getCount() {
        // A null or empty array gives zero cells, so getItem and getView are never asked for a
        // position.
        return null == urls || urls.length == 0 ? 0 : urls.length;
    }

    @Override
    public Object getItem(int position) {

        return urls[position];
    }

    @Override
    public long getItemId(int position) {

        // Every cell reports id 0, so callers tell cells apart only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridImageHolder holder = null;
        if (convertView == null) {
            holder = new GridImageHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_list_image, null);
            holder.image = (ImageView) convertView.findViewById(R.id.list_image);
            
            // square cells, three to a row
            int margin = dip2Pix(2, context);
            // The usable width is the screen width minus 107 dp. For example, with a 1080 px
            // screen where 107 dp converts to 321 px, this gives 759 px, and each cell is 253 px
            // square because integer division drops any remainder.
            int calculatedSize = ScreenHolder.screenSize.width - dip2Pix(83 +20+4, context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(calculatedSize / 3, calculatedSize / 3);
            // Only the left and right sides get the 2 dp margin; the top and bottom margins stay
            // zero.
            lp.setMargins(margin, 0, margin, 0);

            holder.image.setLayoutParams(lp);
            
            convertView.setTag(holder);
        } else {
            holder = (GridImageHolder) convertView.getTag();
        }

        // Runs for new and recycled cells alike, so a recycled cell is pointed at this position's
        // url.
        ImageLoader.getInstance().displayImage(urls[position], holder.image, ImageOptions.placeholderOptions);
        return convertView;
    }
}
