/*
 * Callback with one method for each of three info beans: image set, images and item.
 */
package com.alnelin;

import com.alnelin.movie.bean.ImagesInfo;
import com.alnelin.movie.bean.ImgSetInfo;
import com.alnelin.movie.bean.ItemInfo;

public interface InfoListener {

    void onImgSetInfo(ImgSetInfo info);

    void onImagesInfo(ImagesInfo imagesInfo);

    void onItemInfo(ItemInfo itemInfo);
}
