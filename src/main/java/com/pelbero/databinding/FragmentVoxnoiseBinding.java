/*
 * Binds the fragment_voxnoise layout, giving typed references to its 17 named child views under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and end in bind. bind resolves
 * each ID in turn, breaks to a single error path at the first view it cannot find, and only
 * otherwise calls the private constructor. Every field is final, so a binding keeps the same views
 * for its whole lifetime.
 */
package com.pelbero.databinding;

/**
 * VoxNoise fragment binding.
 */
public final class FragmentVoxnoiseBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and returned by getRoot. bind casts the incoming view to ConstraintLayout, so a
     * root of any other type fails there.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Because bind returns only after all 17 lookups succeed, each public field below is non-null
     * on any binding that exists.
     */
    @androidx.annotation.NonNull public final android.widget.Button btnStartStop;
    @androidx.annotation.NonNull public final android.widget.LinearLayout llControls;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbAudioBeep;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbAudioOff;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbAudioSpeak;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbListFaithful;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbListKjv;
    @androidx.annotation.NonNull public final android.widget.RadioGroup rgAudio;
    @androidx.annotation.NonNull public final android.widget.RadioGroup rgWordlist;
    @androidx.annotation.NonNull public final androidx.recyclerview.widget.RecyclerView rvWords;
    @androidx.annotation.NonNull public final android.widget.SeekBar sbDelay;
    @androidx.annotation.NonNull public final android.widget.TextView tvAudioLabel;
    @androidx.annotation.NonNull public final android.widget.TextView tvDelayLabel;
    @androidx.annotation.NonNull public final android.widget.TextView tvSeedSource;
    @androidx.annotation.NonNull public final android.widget.TextView tvWordCount;
    @androidx.annotation.NonNull public final android.widget.TextView tvWordlistLabel;
    @androidx.annotation.NonNull public final android.view.View viewEmptyDivider;

    /**
     * Reachable only through bind. It assigns the arguments to fields without checking them.
     */
    private FragmentVoxnoiseBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull android.widget.Button btnStartStop,
            @androidx.annotation.NonNull android.widget.LinearLayout llControls,
            @androidx.annotation.NonNull android.widget.RadioButton rbAudioBeep,
            @androidx.annotation.NonNull android.widget.RadioButton rbAudioOff,
            @androidx.annotation.NonNull android.widget.RadioButton rbAudioSpeak,
            @androidx.annotation.NonNull android.widget.RadioButton rbListFaithful,
            @androidx.annotation.NonNull android.widget.RadioButton rbListKjv,
            @androidx.annotation.NonNull android.widget.RadioGroup rgAudio,
            @androidx.annotation.NonNull android.widget.RadioGroup rgWordlist,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvWords,
            @androidx.annotation.NonNull android.widget.SeekBar sbDelay,
            @androidx.annotation.NonNull android.widget.TextView tvAudioLabel,
            @androidx.annotation.NonNull android.widget.TextView tvDelayLabel,
            @androidx.annotation.NonNull android.widget.TextView tvSeedSource,
            @androidx.annotation.NonNull android.widget.TextView tvWordCount,
            @androidx.annotation.NonNull android.widget.TextView tvWordlistLabel,
            @androidx.annotation.NonNull android.view.View viewEmptyDivider) {
        this.rootView = rootView;
        this.btnStartStop = btnStartStop;
        this.llControls = llControls;
        this.rbAudioBeep = rbAudioBeep;
        this.rbAudioOff = rbAudioOff;
        this.rbAudioSpeak = rbAudioSpeak;
        this.rbListFaithful = rbListFaithful;
        this.rbListKjv = rbListKjv;
        this.rgAudio = rgAudio;
        this.rgWordlist = rgWordlist;
        this.rvWords = rvWords;
        this.sbDelay = sbDelay;
        this.tvAudioLabel = tvAudioLabel;
        this.tvDelayLabel = tvDelayLabel;
        this.tvSeedSource = tvSeedSource;
        this.tvWordCount = tvWordCount;
        this.tvWordlistLabel = tvWordlistLabel;
        this.viewEmptyDivider = viewEmptyDivider;
    }

    /**
     * Returns the root typed as ConstraintLayout, the same instance on every call.
     */
    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root's layout attributes get no container to be applied
     * against.
     */
    @androidx.annotation.NonNull
    public static FragmentVoxnoiseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, because the attach step calls
     * parent.addView directly.
     */
    @androidx.annotation.NonNull
    public static FragmentVoxnoiseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root rather than parent, which bind must
        // cast. parent is passed only so the root gets layout parameters.
        @androidx.annotation.NonNull
        android.view.View root = inflater.inflate(com.pelbero.R.layout.fragment_voxnoise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view makes bind throw after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Looks up every child ID in a fixed order. The view passed in must be the layout root itself,
     * because it is cast to ConstraintLayout at the end.
     */
    @androidx.annotation.NonNull
    public static FragmentVoxnoiseBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Set just before each lookup, so on a break it holds the ID that failed.
        int id;
        // Every null result breaks here to the shared error path. Only a run with all views found
        // reaches the return inside the block.
        missingId: {
            id = com.pelbero.R.id.btn_start_stop;
            // A view of another widget type under this ID fails the cast with a
            // ClassCastException, not the missing-view error.
            android.widget.Button btnStartStop = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnStartStop == null) { break missingId; }
            id = com.pelbero.R.id.ll_controls;
            android.widget.LinearLayout llControls = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llControls == null) { break missingId; }
            id = com.pelbero.R.id.rb_audio_beep;
            android.widget.RadioButton rbAudioBeep = (android.widget.RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbAudioBeep == null) { break missingId; }
            id = com.pelbero.R.id.rb_audio_off;
            android.widget.RadioButton rbAudioOff = (android.widget.RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbAudioOff == null) { break missingId; }
            id = com.pelbero.R.id.rb_audio_speak;
            android.widget.RadioButton rbAudioSpeak = (android.widget.RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbAudioSpeak == null) { break missingId; }
            id = com.pelbero.R.id.rb_list_faithful;
            android.widget.RadioButton rbListFaithful = (android.widget.RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbListFaithful == null) { break missingId; }
            id = com.pelbero.R.id.rb_list_kjv;
            android.widget.RadioButton rbListKjv = (android.widget.RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbListKjv == null) { break missingId; }
            id = com.pelbero.R.id.rg_audio;
            android.widget.RadioGroup rgAudio = (android.widget.RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rgAudio == null) { break missingId; }
            id = com.pelbero.R.id.rg_wordlist;
            android.widget.RadioGroup rgWordlist = (android.widget.RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rgWordlist == null) { break missingId; }
            id = com.pelbero.R.id.rv_words;
            androidx.recyclerview.widget.RecyclerView rvWords = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvWords == null) { break missingId; }
            id = com.pelbero.R.id.sb_delay;
            android.widget.SeekBar sbDelay = (android.widget.SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sbDelay == null) { break missingId; }
            id = com.pelbero.R.id.tv_audio_label;
            android.widget.TextView tvAudioLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAudioLabel == null) { break missingId; }
            id = com.pelbero.R.id.tv_delay_label;
            android.widget.TextView tvDelayLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDelayLabel == null) { break missingId; }
            id = com.pelbero.R.id.tv_seed_source;
            android.widget.TextView tvSeedSource = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSeedSource == null) { break missingId; }
            id = com.pelbero.R.id.tv_word_count;
            android.widget.TextView tvWordCount = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvWordCount == null) { break missingId; }
            id = com.pelbero.R.id.tv_wordlist_label;
            android.widget.TextView tvWordlistLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvWordlistLabel == null) { break missingId; }
            // This lookup has no cast because the field's type is plain View, so any widget under
            // this ID is accepted. The local is marked Nullable, but the check that follows means
            // the stored field is never null.
            id = com.pelbero.R.id.view_empty_divider;
            @androidx.annotation.Nullable
            android.view.View viewEmptyDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewEmptyDivider == null) { break missingId; }
            // The root cast comes after all child checks, so a missing child is reported first.
            return new FragmentVoxnoiseBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    btnStartStop, llControls, rbAudioBeep, rbAudioOff, rbAudioSpeak,
                    rbListFaithful, rbListKjv, rgAudio, rgWordlist, rvWords, sbDelay,
                    tvAudioLabel, tvDelayLabel, tvSeedSource, tvWordCount,
                    tvWordlistLabel, viewEmptyDivider);
        }
        // Example: if sb_delay is absent, id still holds its value, and getResourceName gives a
        // name such as com.pelbero:id/sb_delay for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The error names the exact view ID the layout lacks.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
