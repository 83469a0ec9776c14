package com.alnelin.movie.bean;

import java.io.Serializable;

/**
 * Images handed to the article screen in its arguments.
 */
public class ImagesInfo implements Serializable {
}
