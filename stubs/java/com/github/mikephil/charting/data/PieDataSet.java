// Stand-in for MPAndroidChart's pie data set (com.github.mikephil.charting.data.PieDataSet): the slices and how
// they are coloured and spaced.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private List<Integer> colors;
    private float sliceSpace;

    /** The set's own label is not drawn: the legend shows the entries' labels. */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The colours repeat when there are more slices than colours. */
    public int getColor(int index) {
        // Fails if no colours were set, whereas MPAndroidChart's data set starts with one default
        // colour.
        return colors.get(index % colors.size());
    }

    /** The gap between slices, in dp. */
    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** No slice is ever selected on the stand-in chart, so none moves out. */
    public void setSelectionShift(float selectionShift) {
    }
}
