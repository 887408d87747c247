// Stand-in for ArcGIS Runtime's com.esri.arcgisruntime.symbology.PictureMarkerSymbol (not served by
// Maven Central): a marker drawn with a picture.
package com.esri.arcgisruntime.symbology;

import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;

public class PictureMarkerSymbol extends Symbol {

    /** The symbol is ready at once, so the future is already done. */
    public static ListenableFuture<PictureMarkerSymbol> createAsync(BitmapDrawable picture) {
        // The picture is dropped, and the symbol keeps no image and no width or height.
        return ListenableFuture.completed(new PictureMarkerSymbol());
    }

    public void setWidth(float width) {
    }

    public void setHeight(float height) {
    }
}
