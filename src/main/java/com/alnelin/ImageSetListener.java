package com.alnelin;

/**
 * Photo page that only cares about the image set: subclasses override setImgSetInfo and leave the
 * other callbacks empty.
 */
public abstract class ImageSetListener extends PhotoAdapter {
}
