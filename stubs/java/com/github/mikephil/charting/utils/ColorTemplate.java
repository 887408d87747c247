// Stand-in for MPAndroidChart's colour sets (com.github.mikephil.charting.utils.ColorTemplate); the colours are
// this stand-in's own.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(255, 205, 130), Color.rgb(170, 220, 140), Color.rgb(140, 200, 235),
            Color.rgb(245, 150, 150), Color.rgb(200, 170, 230)
    };

    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 80, 90), Color.rgb(250, 160, 40), Color.rgb(250, 215, 50),
            Color.rgb(60, 180, 110), Color.rgb(50, 130, 220)
    };
}
