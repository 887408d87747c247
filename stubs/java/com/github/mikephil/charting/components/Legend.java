// Stand-in for MPAndroidChart's legend (com.github.mikephil.charting.components.Legend): how the chart lays out the
// colour key of its slices. It has one layout: rows of entries at the top left of the chart.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { LEFT }

    public enum LegendOrientation { HORIZONTAL }

    private float xEntrySpace;
    private float yEntrySpace;
    private float yOffset;

    /**
     * The alignment and orientation setters ignore their arguments: the legend always goes in rows
     * at the top left, whereas MPAndroidChart places it as set.
     */
    public void setVerticalAlignment(LegendVerticalAlignment verticalAlignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment horizontalAlignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    /** The legend is drawn outside the slices' area, taking room from them. */
    public void setDrawInside(boolean drawInside) {
    }

    /** The entries go on to a new line where the row is full. */
    public void setWordWrapEnabled(boolean wordWrapEnabled) {
    }

    /** Space between entries in a row, in dp. */
    public void setXEntrySpace(float xEntrySpace) {
        this.xEntrySpace = xEntrySpace;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Space between rows, in dp. */
    public void setYEntrySpace(float yEntrySpace) {
        this.yEntrySpace = yEntrySpace;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    /** Space above the legend, in dp. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public float getYOffset() {
        return yOffset;
    }
}
