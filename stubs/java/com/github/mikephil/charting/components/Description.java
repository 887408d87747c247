// Stand-in for MPAndroidChart's chart description (com.github.mikephil.charting.components.Description).
package com.github.mikephil.charting.components;

/**
 * Never drawn, unlike MPAndroidChart's chart, which shows a default description label.
 */
public class Description {

    /** The app gives the chart no description text, so there is nothing to show or hide. */
    public void setEnabled(boolean enabled) {
    }
}
