// Stand-in for MPAndroidChart's pie data (com.github.mikephil.charting.data.PieData): the data set and how its
// values are written on the slices.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {

    private final PieDataSet dataSet;
    private PercentFormatter valueFormatter;
    private float valueTextSize;
    private int valueTextColor;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /** The value as text, through the formatter. */
    public String formatValue(float value) {
        // Fails when no formatter was set, whereas MPAndroidChart falls back to a default
        // formatter.
        return valueFormatter.getFormattedValue(value);
    }

    /** In dp. */
    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
