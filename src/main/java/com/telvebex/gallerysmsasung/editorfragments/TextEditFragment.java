/*
 * Provides the text tool panel of ActivityTextEditor and forwards every edit to that host by
 * casting getActivity() to it, so it only works inside that activity. Buttons run through onClick,
 * which closes open panels with slide animations, opens the chosen one and sets the host's
 * colorTarget; sliders and the color bar then act through the host's applyTextStyle,
 * applyStickerColor and setTextColor. Views are looked up in onCreateView before setupListeners
 * wires them, and the text box starts with the arguments' text and sends each later change to
 * setStickerText.
 */
package com.telvebex.gallerysmsasung.editorfragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.telvebex.gallerysmsasung.CustomGallery.activity.TextonphotoEditor.ActivityTextEditor;
import com.telvebex.gallerysmsasung.CustomGallery.view.AssetLoader;
import com.telvebex.gallerysmsasung.CustomGallery.view.DottedSeekbar;
import com.telvebex.gallerysmsasung.R;
import com.telvebex.gallerysmsasung.editor.adapters.FontAdapter;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class TextEditFragment extends Fragment implements View.OnClickListener, TextWatcher {
    /**
     * Font names loaded from AssetLoader in onCreateView and given to the font list adapter.
     */
    public String[] fontNames;
    SeekBar colorPickerSeekBar;
    LinearLayout colorButton, styleButton, alignButton, shadowButton, backgroundButton, borderButton, addTextButton,colorPanel;
    LinearLayout txtscrollView;
    RecyclerView fontList;
    RelativeLayout textLayout,textCard;
    AutoCompleteTextView textInput;
    DottedSeekbar shadowSeekBar;
    SeekBar borderSeekBar;
    ColorSeekBar stickerColorPicker;
    SeekBar textSizeSeekBar, letterSpaceSeekBar;

    /**
     * Hides the three sliders that share the color panel so onClick can show just the one for the
     * chosen button; the text size and letter spacing bars are left as they are.
     */
    public void hideSliders() {
        colorPickerSeekBar.setVisibility(View.GONE);
        shadowSeekBar.setVisibility(View.GONE);
        borderSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Runs first on every click so the slider shown for a previous button does not remain.
        hideSliders();
        // Handle color panel toggle
        if (view.getId() == R.id.llTextColor || view.getId() == R.id.llTextbackground || view.getId() == R.id.llTextshadow || view.getId() == R.id.llborder) {

            // For the four color buttons an open panel is hidden at once, without animation,
            // because the switch below shows it again with a fresh slide-up.
            if (colorPanel.getVisibility() == View.VISIBLE) {
                colorPanel.setVisibility(View.GONE);
            }
        } else if (colorPanel.getVisibility() == View.VISIBLE) {
            // Any other button slides the color panel away.
            slideDown(colorPanel);
        }

        // Font list panel
        if (fontList.getVisibility() == View.VISIBLE) {
            // slideDown sets GONE only when its animation ends, so the switch below still sees
            // this list as VISIBLE and does not reopen it; pressing the style button while the
            // list is open therefore closes it.
            slideDown(fontList);
        }

        // Text input panel
        if (textCard.getVisibility() == View.VISIBLE) {
            // The same delayed GONE makes the add-text button close an open text card instead of
            // reopening it.
            slideDown(textCard);
        }

        // Set tag based on button clicked and update UI
        switch (view.getId()) {
            // Each color button shows its own slider and sets colorTarget to the label that the
            // alpha and shadow handlers later pass back to the host.
            case R.id.llTextColor:
                colorPickerSeekBar.setVisibility(View.VISIBLE);
                if (colorPanel.getVisibility() != View.VISIBLE) {
                    slideUp(colorPanel);
                }
                ((ActivityTextEditor) getActivity()).colorTarget = "T_color";
                break;
            case R.id.llTextbackground:
                colorPickerSeekBar.setVisibility(View.VISIBLE);
                if (colorPanel.getVisibility() != View.VISIBLE) {
                    slideUp(colorPanel);
                }
                ((ActivityTextEditor) getActivity()).colorTarget = "T_bgcolor";
                break;
            case R.id.llTextshadow:
                shadowSeekBar.setVisibility(View.VISIBLE);
                if (colorPanel.getVisibility() != View.VISIBLE) {
                    slideUp(colorPanel);
                }
                ((ActivityTextEditor) getActivity()).colorTarget = "T_shadowcolor";
                break;
            case R.id.llborder:
                borderSeekBar.setVisibility(View.VISIBLE);
                if (colorPanel.getVisibility() != View.VISIBLE) {
                    slideUp(colorPanel);
                }
                ((ActivityTextEditor) getActivity()).colorTarget = "T_bcolor";
                break;
            case R.id.llTextstyle:
                if (fontList.getVisibility() != View.VISIBLE) {
                    slideUp(fontList);
                }
                break;
            // Alignment is left to the host; the color panel, font list and text card have already
            // been slid away above.
            case R.id.llTextalign:
                ((ActivityTextEditor) getActivity()).toggleAlignment();
                break;
            case R.id.llAddText:
                textInput.setFocusable(true);
                if (textCard.getVisibility() != View.VISIBLE) {
                    slideUp(textCard);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmenttexteditor, container, false);
        ButterKnife.bind(this, view);
        // Must run before setupListeners, which builds the font adapter from these names.
        fontNames = AssetLoader.getInstance().loadFonts(getActivity());

        colorButton = view.findViewById(R.id.llTextColor);
        styleButton = view.findViewById(R.id.llTextstyle);
        alignButton = view.findViewById(R.id.llTextalign);
        shadowButton = view.findViewById(R.id.llTextshadow);
        backgroundButton = view.findViewById(R.id.llTextbackground);
        borderButton = view.findViewById(R.id.llborder);
        addTextButton = view.findViewById(R.id.llAddText);

        colorPanel = view.findViewById(R.id.Llcolor);
        txtscrollView = view.findViewById(R.id.txtscrollView);

        fontList = view.findViewById(R.id.RvFontlist);
        textLayout = view.findViewById(R.id.Rltextview);
        textCard = view.findViewById(R.id.Cardtext);
        textInput = view.findViewById(R.id.edttext);

        colorPickerSeekBar = view.findViewById(R.id.seekBarColorPicker);
        shadowSeekBar = view.findViewById(R.id.seekBarshadowcolor);
        borderSeekBar = view.findViewById(R.id.borderSeekbar);
        textSizeSeekBar = view.findViewById(R.id.seekbartextsize);
        letterSpaceSeekBar = view.findViewById(R.id.seekbartextspace);
        stickerColorPicker = view.findViewById(R.id.seekBarstickercolor);
        // Called after every view field is assigned, since it dereferences each of them.
        setupListeners();
        return view;
    }

    /**
     * Each keystroke sends the full current text, not just the changed part, to the host's
     * setStickerText.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((ActivityTextEditor) getActivity()).setStickerText(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    void setupListeners() {
        this.colorButton.setOnClickListener(this);
        this.styleButton.setOnClickListener(this);
        this.alignButton.setOnClickListener(this);
        this.shadowButton.setOnClickListener(this);
        this.backgroundButton.setOnClickListener(this);
        this.addTextButton.setOnClickListener(this);
        this.borderButton.setOnClickListener(this);


        // Dots drawn at progress 9, 19 and 29, near the boundaries between the four ranges of the
        // shadow handler below.
        this.shadowSeekBar.setDots(new int[]{9, 19, 29});

        // The letter spacing, text size and border bars all pass raw progress to the host's
        // applyTextStyle, tagged with a style name.
        this.letterSpaceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ((ActivityTextEditor) TextEditFragment.this.getActivity()).applyTextStyle(progress, "letterspace");
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        this.textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ((ActivityTextEditor) TextEditFragment.this.getActivity()).applyTextStyle(progress, "textsize");
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        this.shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Maps progress to shadow offsets in four ranges: below 10 both offsets move
                // together, 11 to 19 and 21 to 29 push them in opposite directions, above 30 both
                // move together again, and 10, 20 and 30 give no offset; the host's current
                // textColor is then reapplied to colorTarget.
                int offset;
                if (progress < 10) {
                    // Progress 0 gives -10 for both offsets and 9 gives -1.
                    offset = progress - 10;
                    ((ActivityTextEditor) TextEditFragment.this.getActivity()).shadowDx = offset;
                    ((ActivityTextEditor) TextEditFragment.this.getActivity()).shadowDy = offset;
                } else if (progress == 10 || progress == 20 || progress == 30) {
                    ((ActivityTextEditor) TextEditFragment.this.getActivity()).shadowDx = 0;
                    ((ActivityTextEditor) TextEditFragment.this.getActivity()).shadowDy = 0;
                } else if (progress < 20 && progress > 10) {
                    // For example progress 15 gives shadowDx -5 and shadowDy 5.
                    offset = 10 - progress;
                    ((ActivityTextEditor) TextEditFragment.this.getActivity()).shadowDx = offset;
                    ((ActivityTextEditor) TextEditFragment.this.getActivity()).shadowDy = progress - 10;
                } else if (progress < 30 && progress > 20) {
                    // For example progress 25 gives shadowDx 5 and shadowDy -5.
                    offset = progress - 20;
                    ((ActivityTextEditor) TextEditFragment.this.getActivity()).shadowDx = offset;
                    ((ActivityTextEditor) TextEditFragment.this.getActivity()).shadowDy = 20 - progress;
                } else {
                    // Reached only for progress above 30, so both offsets are positive, e.g.
                    // progress 35 gives 5 and 5.
                    offset = progress - 30;
                    ((ActivityTextEditor) TextEditFragment.this.getActivity()).shadowDx = offset;
                    ((ActivityTextEditor) TextEditFragment.this.getActivity()).shadowDy = offset;
                }
                ((ActivityTextEditor) TextEditFragment.this.getActivity()).applyStickerColor(((ActivityTextEditor) TextEditFragment.this.getActivity()).textColor, ((ActivityTextEditor) TextEditFragment.this.getActivity()).colorTarget);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.borderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((ActivityTextEditor) TextEditFragment.this.getActivity()).applyTextStyle(progress, "border");
            }
        });
        this.colorPickerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Inverts progress into alpha: 0 is fully opaque (255) and 100 fully transparent
                // (0).
                if (progress == 100) {
                    TextEditFragment.this.applyColorAlpha(0);
                } else if (progress == 0) {
                    TextEditFragment.this.applyColorAlpha(255);
                } else {
                    // For example progress 40 gives 255 - (int)(0.4 * 255) = 255 - 102 = 153.
                    TextEditFragment.this.applyColorAlpha(255 - ((int) ((progress / 100.0f) * 255.0f)));
                }
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        this.stickerColorPicker.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            // Passes the picked color to the host's setTextColor; unlike the alpha and shadow
            // handlers it does not pass colorTarget.
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {

                ((ActivityTextEditor) TextEditFragment.this.getActivity()).setTextColor(color);
            }
        });
        // A one-column grid, so the fonts appear as a vertical list.
        this.fontList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        this.fontList.setHasFixedSize(true);
        this.fontList.setAdapter(new FontAdapter(getActivity(), this.fontNames, "Font Style"));

        // The text is set before the watcher is added, so the initial value is not echoed to
        // setStickerText; this line needs a non-null arguments bundle.
        this.textInput.setText(getArguments().getString("text"));
        this.textInput.addTextChangedListener(this);
        this.textInput.setFocusable(true);
        // The text card starts open, so the first add-text click finds it visible and closes it.
        this.textCard.setVisibility(View.VISIBLE);


    }

    public void slideUp(View view) {
        // Made visible before the animation starts so the view is on screen while it slides in.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_up));
    }

    /**
     * Keeps the red, green and blue of the host's textColor and replaces only its alpha before
     * applying it to the current colorTarget.
     */
    private void applyColorAlpha(int alpha) {
        ((ActivityTextEditor) getActivity()).applyStickerColor(Color.argb(alpha, Color.red(((ActivityTextEditor) getActivity()).textColor), Color.green(((ActivityTextEditor) getActivity()).textColor), Color.blue(((ActivityTextEditor) getActivity()).textColor)), ((ActivityTextEditor) getActivity()).colorTarget);
    }

    public void slideDown(final View view) {
        // Visibility becomes GONE only in onAnimationEnd, so the view stays VISIBLE for the whole
        // slide; onClick relies on this.
        final Animation bottomDown = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_down);
        view.startAnimation(bottomDown);
        bottomDown.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
    }
}
