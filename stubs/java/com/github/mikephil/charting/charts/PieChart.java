// Stand-in for MPAndroidChart's pie chart (com.github.mikephil.charting.charts.PieChart): a View that draws the
// slices of its data with their values and labels, the hole and the legend. It has no touch handling or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private final float density;
    private PieData data;
    /** Left, top, right and bottom, in dp. */
    private final float[] extraOffsets = new float[4];
    /**
     * The hole and circle values start at zero, so nothing shows until they are set;
     * MPAndroidChart defaults to a white hole of 50 % and a translucent circle of 55 %.
     */
    private int holeColor;
    private float holeRadius;
    private int transparentCircleColor;
    private int transparentCircleAlpha;
    private float transparentCircleRadius;
    /**
     * Starts at 0, which is three o'clock, unlike MPAndroidChart's default of 270, which puts the
     * first slice at the top.
     */
    private float rotationAngle;
    private int entryLabelColor;
    private float entryLabelTextSize;
    private Typeface entryLabelTypeface;

    public PieChart(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Each value is written as its share of the total, in percent. */
    public void setUsePercentValues(boolean usePercentValues) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** The chart cannot be spun here, so there is no spin to slow down. */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    /**
     * Ignored: the hole is always drawn here, whereas MPAndroidChart draws full slices when this
     * is false.
     */
    public void setDrawHoleEnabled(boolean drawHole) {
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
    }

    public void setTransparentCircleColor(int transparentCircleColor) {
        this.transparentCircleColor = transparentCircleColor;
    }

    public void setTransparentCircleAlpha(int transparentCircleAlpha) {
        this.transparentCircleAlpha = transparentCircleAlpha;
    }

    /** In percent of the chart's radius. */
    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
    }

    /** In percent of the chart's radius. */
    public void setTransparentCircleRadius(float transparentCircleRadius) {
        this.transparentCircleRadius = transparentCircleRadius;
    }

    /** The app sets no centre text, so there is none to draw. */
    public void setDrawCenterText(boolean drawCenterText) {
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    /** The chart cannot be spun here. */
    public void setRotationEnabled(boolean rotationEnabled) {
    }

    public void setEntryLabelColor(int entryLabelColor) {
        this.entryLabelColor = entryLabelColor;
    }

    /**
     * Ignored: any entry that has a label gets it drawn, whereas MPAndroidChart leaves labels out
     * when this is false.
     */
    public void setDrawEntryLabels(boolean drawEntryLabels) {
    }

    /** In dp. */
    public void setEntryLabelTextSize(float entryLabelTextSize) {
        this.entryLabelTextSize = entryLabelTextSize;
    }

    public void setEntryLabelTypeface(Typeface entryLabelTypeface) {
        this.entryLabelTypeface = entryLabelTypeface;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data set, this dereferences null, whereas MPAndroidChart draws its no-data text
        // instead.
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0f) {
            return;
        }
        float left = getPaddingLeft() + extraOffsets[0] * density;
        float top = getPaddingTop() + extraOffsets[1] * density;
        float right = getWidth() - getPaddingRight() - extraOffsets[2] * density;
        float bottom = getHeight() - getPaddingBottom() - extraOffsets[3] * density;
        top += drawLegend(canvas, dataSet, left, top, right);
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // The slices, each short of its neighbours by the slice space measured along the rim.
        float gap = (float) Math.toDegrees(dataSet.getSliceSpace() * density / radius);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(circle, angle + gap / 2f, Math.max(sweep - gap, 0f), true, paint);
            angle += sweep;
        }

        paint.setColor(transparentCircleColor);
        paint.setAlpha(transparentCircleAlpha);
        canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);

        // Each slice's value, and its label under it, midway across the slice's ring.
        float textRadius = radius * (1f + holeRadius / 100f) / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        angle = rotationAngle;
        for (PieEntry entry : entries) {
            float sweep = entry.getValue() / total * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = cx + (float) (textRadius * Math.cos(middle));
            float y = cy + (float) (textRadius * Math.sin(middle));
            // The value is always shown as a percent of the total, whatever setUsePercentValues
            // received; MPAndroidChart shows the raw values unless percent values are turned on.
            float value = entry.getValue() / total * 100f;
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * density);
            paint.setTypeface(Typeface.DEFAULT);
            canvas.drawText(data.formatValue(value), x, y, paint);
            if (entry.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize * density);
                paint.setTypeface(entryLabelTypeface);
                canvas.drawText(entry.getLabel(), x, y + paint.getTextSize(), paint);
            }
            angle += sweep;
        }
    }

    /** Draws the legend in rows from the top left and returns the height it takes. */
    private float drawLegend(Canvas canvas, PieDataSet dataSet, float left, float top, float right) {
        float formSize = 8f * density;
        float formToText = 4f * density;
        paint.setTextSize(10f * density);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = Math.max(formSize, paint.getTextSize());
        float baseline = (lineHeight - paint.ascent() - paint.descent()) / 2f;
        float x = left;
        float y = top + legend.getYOffset() * density;
        List<PieEntry> entries = dataSet.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel() != null ? entries.get(i).getLabel() : "";
            float width = formSize + formToText + paint.measureText(label);
            if (x > left && x + width > right) {
                x = left;
                y += lineHeight + legend.getYEntrySpace() * density;
            }
            paint.setColor(dataSet.getColor(i));
            canvas.drawRect(x, y + (lineHeight - formSize) / 2f, x + formSize, y + (lineHeight + formSize) / 2f, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(label, x + formSize + formToText, y + baseline, paint);
            x += width + legend.getXEntrySpace() * density;
        }
        return y + lineHeight - top;
    }
}
