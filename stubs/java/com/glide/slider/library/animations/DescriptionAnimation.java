// Stand-in for GlideSlider's com.glide.slider.library.animations.DescriptionAnimation (GlideSlider is
// not served by Maven Central): the description of a slide that comes into view slides up and fades in.
package com.glide.slider.library.animations;

import android.view.View;

public class DescriptionAnimation {

    /** The tag of the view in a slide that holds its description. */
    public static final String DESCRIPTION_TAG = "description";

    public void onNextItemAppear(View slide) {
        // The description is found by tag here rather than by the library's layout id, so only
        // slide views that set this tag get the animation.
        View description = slide.findViewWithTag(DESCRIPTION_TAG);
        if (description != null) {
            description.setAlpha(0f);
            description.setTranslationY(description.getHeight());
            description.animate().alpha(1f).translationY(0f).setDuration(400).start();
        }
    }
}
