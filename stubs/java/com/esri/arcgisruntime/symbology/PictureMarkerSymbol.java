// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.symbology.PictureMarkerSymbol (not served by
// Maven Central): a marker drawn with a picture.
package com.esri.arcgisruntime.symbology;

import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;

public class PictureMarkerSymbol extends Symbol {

    private final BitmapDrawable picture;
    private float width;
    private float height;

    private PictureMarkerSymbol(BitmapDrawable picture) {
        this.picture = picture;
        this.width = picture.getIntrinsicWidth();
        this.height = picture.getIntrinsicHeight();
    }

    /** The symbol is ready at once, so the future is already done. */
    public static ListenableFuture<PictureMarkerSymbol> createAsync(BitmapDrawable picture) {
        return ListenableFuture.completed(new PictureMarkerSymbol(picture));
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
