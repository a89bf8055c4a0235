/*
 * Keeps the image view of one grid cell so PicGridAdapter can reuse it.
 */
package com.brimelor.hua.huaadapter;

import android.widget.ImageView;

class GridImageHolder {
    ImageView image;
    final PicGridAdapter owner;
    
    GridImageHolder(PicGridAdapter picGridAdapter) {
        owner = picGridAdapter;
    }

}
