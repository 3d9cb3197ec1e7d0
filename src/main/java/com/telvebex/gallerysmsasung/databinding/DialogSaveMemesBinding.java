/*
 * Holds the fourteen views of the save dialog as public final fields, so code that inflates the
 * binding reaches each view without a lookup of its own. The fields are set once, in the
 * constructor, from views that the subclass has already found under the root. This class does no
 * lookup itself. A view reaches its field only through the constructor's argument order.
 */
package com.telvebex.gallerysmsasung.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dialog_save_memes (the save dialog). Written by hand in the form the data
 * binding compiler gives: the abstract class holds the views, DialogSaveMemesBindingImpl finds them.
 */
public abstract class DialogSaveMemesBinding extends ViewDataBinding {
    public final Button btnSave;
    public final ImageView imgClose;
    public final ImageView imgDefault;
    public final ImageView imgDouble;
    public final ImageView imgOneHalf;
    public final LinearLayout llDefault;
    public final LinearLayout llDouble;
    public final LinearLayout llOneHalf;
    public final TextView txtDefaultLabel;
    public final TextView txtDefaultSize;
    public final TextView txtDoubleLabel;
    public final TextView txtDoubleSize;
    public final TextView txtOneHalfLabel;
    public final TextView txtOneHalfSize;

    /**
     * Arguments go in the same order as the fields. Several share a type, so swapping two of them
     * in the subclass's call would still compile but put the wrong view in a field.
     * localFieldCount goes straight to ViewDataBinding, and the subclass gives 0 because the
     * layout observes nothing.
     */
    protected DialogSaveMemesBinding(Object bindingComponent, View root, int localFieldCount,
                                     Button btnSave, ImageView imgClose, ImageView imgDefault,
                                     ImageView imgDouble, ImageView imgOneHalf, LinearLayout llDefault,
                                     LinearLayout llDouble, LinearLayout llOneHalf,
                                     TextView txtDefaultLabel, TextView txtDefaultSize,
                                     TextView txtDoubleLabel, TextView txtDoubleSize,
                                     TextView txtOneHalfLabel, TextView txtOneHalfSize) {
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.imgClose = imgClose;
        this.imgDefault = imgDefault;
        this.imgDouble = imgDouble;
        this.imgOneHalf = imgOneHalf;
        this.llDefault = llDefault;
        this.llDouble = llDouble;
        this.llOneHalf = llOneHalf;
        this.txtDefaultLabel = txtDefaultLabel;
        this.txtDefaultSize = txtDefaultSize;
        this.txtDoubleLabel = txtDoubleLabel;
        this.txtDoubleSize = txtDoubleSize;
        this.txtOneHalfLabel = txtOneHalfLabel;
        this.txtOneHalfSize = txtOneHalfSize;
    }
}
