// Stand-in for GlideSlider's com.glide.slider.library.slidertypes.TextSliderView (GlideSlider is not
// served by Maven Central): a slide with its image and, when it has one, its description at the bottom.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.glide.slider.library.animations.DescriptionAnimation;

public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout slide = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        slide.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView description = new TextView(getContext());
        description.setTag(DescriptionAnimation.DESCRIPTION_TAG);
        description.setText(getDescription());
        description.setTextColor(Color.WHITE);
        description.setBackgroundColor(0x77000000);
        int padding = Math.round(8 * getContext().getResources().getDisplayMetrics().density);
        description.setPadding(padding, padding, padding, padding);
        description.setVisibility(getDescription() == null ? View.GONE : View.VISIBLE);
        slide.addView(description, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bindEventAndShow(slide, image);
        return slide;
    }
}
