package com.alnelin;

/**
 * The article gallery's page transformer; the same effect as AtlasPageTransformer.
 */
public class PageTransformer extends AtlasPageTransformer {
}
