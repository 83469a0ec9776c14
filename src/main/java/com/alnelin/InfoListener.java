package com.alnelin;

import com.js.movie.bean.ImagesInfo;
import com.js.movie.bean.ImgSetInfo;
import com.js.movie.bean.ItemInfo;

/**
 * Three independent callbacks, one per info type. Use InfoListenerAdapter to handle only some of
 * them.
 */
public interface InfoListener {

    void onImgSetInfo(ImgSetInfo info);

    void onImagesInfo(ImagesInfo imagesInfo);

    void onItemInfo(ItemInfo itemInfo);
}
