package com.alnelin;

import com.alnelin.movie.bean.ImagesInfo;
import com.alnelin.movie.bean.ImgSetInfo;
import com.alnelin.movie.bean.ItemInfo;

/**
 * The article screen's page as BaseArticleActivity feeds it: the item, its images and the loaded
 * image set. These are InfoListener's three callbacks under the page's names; each setter passes
 * its value to the matching InfoListener method.
 */
public interface ArticlePageView extends InfoListener {

    default void setItemInfo(ItemInfo itemInfo) {
        onItemInfo(itemInfo);
    }

    default void setImagesInfo(ImagesInfo imagesInfo) {
        onImagesInfo(imagesInfo);
    }

    default void setImgSetInfo(ImgSetInfo imgSetInfo) {
        onImgSetInfo(imgSetInfo);
    }
}
