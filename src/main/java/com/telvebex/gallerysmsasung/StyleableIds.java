package com.telvebex.gallerysmsasung;

public final class StyleableIds {
    // DottedSeekbar's attrs from res/values/attrs.xml: index 0 the dots' drawable, 1 the dots' int array.
    public static final int[] DottedSeekBar = R.styleable.DottedSeekBar;
}
