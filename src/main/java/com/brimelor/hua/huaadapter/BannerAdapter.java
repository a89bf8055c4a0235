/*
 * Feeds a pager with one full-size image per banner and attaches a click handler to each image
 * that routes by the banner's open type. Views are reused through a BannerViewHolder kept in the
 * view's tag. With infinite looping on, the pager is told it holds Integer.MAX_VALUE pages and
 * each page index wraps back into the list.
 */
package com.brimelor.hua.huaadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brimelor.hua.CrashApplication;
import com.brimelor.hua.bean.BannerBean;
import com.brimelor.hua.common.ImageOptions;
import com.brimelor.hua.util.CollectionUtils;

import java.util.List;

public class BannerAdapter extends RecyclingPagerAdapter {

    Context context;
    String eventName;
    private List<BannerBean> banners;
    /**
     * Off by default; when on, page indices wrap around the list instead of mapping one to one.
     */
    private boolean infiniteLoop;

    public BannerAdapter(Context context, List<BannerBean> banners, String eventName) {
        this.context=context;
        this.eventName=eventName;
        this.banners=banners;
        this.infiniteLoop = false;
    }

    /**
     * Maps a pager index to a list index: with 3 banners and looping on, position 7 gives 7 % 3 =
     * 1; with looping off the index is returned unchanged.
     */
    private int getRealPosition(int position) {
        return infiniteLoop ? position % banners.size() : position;
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages whatever the loop flag is, so getRealPosition never divides
        // by a zero size during binding.
        return CollectionUtils.isNotEmpty(banners) ? infiniteLoop ? Integer.MAX_VALUE : banners.size() : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        final BannerViewHolder holder;
        if (view == null) {
            holder = new BannerViewHolder();
            // A new page is a bare ImageView that is both the returned view and the holder's
            // image, stretched to fill its bounds.
            view = holder.imageView =  new ImageView(context);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(holder);
        } else {
            holder = (BannerViewHolder) view.getTag();
        }
        BannerBean bean = banners.get(getRealPosition(position));
        
        // A null entry becomes an empty BannerBean, so the image load and the click handler still
        // get a bean to read from.
        if(bean==null){
        	bean = new BannerBean();
        }
        CrashApplication.imageLoader.displayImage(bean.getPicUrl(),holder.imageView, ImageOptions.bannerOptions);
        final String openType=bean.getOpenType();
        final String openValue=bean.getOpenValue();
        final String title=bean.getTitle();
        final String name=bean.getType();
        final String webType=bean.getTitle();
        // A fresh listener is made on every bind, so a recycled view always carries the values of
        // the banner it now shows.
        holder.imageView.setOnClickListener(new BannerClickListener(this, openType, openValue, name, webType, title));
        return view;
    }

    /**
     * @return the {@link #infiniteLoop} value
     */
    public boolean isInfiniteLoop() {
        return infiniteLoop;
    }

    /**
     * Set infinite loop enable or disable
     * @param infiniteLoop whether the infinite loop is enabled
     */
    public BannerAdapter setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        return this;
    }

    /**
     * Only swaps the list reference; nothing here notifies the pager.
     */
    public void setList(List<BannerBean> list) {
    	this.banners=list;
		
	}
}
