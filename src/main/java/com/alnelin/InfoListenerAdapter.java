/*
 * No-op InfoListener, so a subclass overrides only the callbacks it needs and the others do
 * nothing.
 */
package com.alnelin;

import com.alnelin.movie.bean.ImagesInfo;
import com.alnelin.movie.bean.ImgSetInfo;
import com.alnelin.movie.bean.ItemInfo;

public abstract class InfoListenerAdapter implements InfoListener {

    @Override
    public void onImgSetInfo(ImgSetInfo imgSetInfo) {

    }

    @Override
    public void onImagesInfo(ImagesInfo imagesInfo) {

    }

    @Override
    public void onItemInfo(ItemInfo itemInfo) {

    }


}
