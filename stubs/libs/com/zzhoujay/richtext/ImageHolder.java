// Stand-in for zzhoujay RichText's ImageHolder: only its ScaleType values.
package com.zzhoujay.richtext;

public class ImageHolder {

    public enum ScaleType {
        none
    }
}
