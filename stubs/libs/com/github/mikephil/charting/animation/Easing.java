// Stands in for MPAndroidChart's Easing; the stand-in charts play no animation, so this only names the curve.
package com.github.mikephil.charting.animation;

public enum Easing {
    EaseInOutQuad
}
