/*
 * Binds the fragment_pelbero layout so callers get typed references to its 23 named child views
 * and its ScrollView root. The inflate overloads inflate the layout and pass the result to bind,
 * or a caller can hand an already inflated root straight to bind. bind looks up each view by ID in
 * a fixed order, stops at the first one it cannot find, and throws a NullPointerException naming
 * that ID. Only when every lookup succeeds does it call the private constructor. After that the
 * binding has no other state, and each field keeps the same view for the binding's lifetime.
 */
package com.pelbero.databinding;

/**
 * PelbeRo fragment binding.
 */
public final class FragmentPelberoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's outermost view, kept private and reached only through getRoot. bind casts the
     * view it receives to ScrollView, so a layout whose root has another type fails there with a
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    private final android.widget.ScrollView rootView;

    /**
     * The public view fields are final and set once by the constructor. bind returns only after
     * every lookup has succeeded, so none of these fields is null on a binding that exists, and
     * callers need no null checks.
     */
    @androidx.annotation.NonNull public final android.widget.Button btnExportQuote;
    @androidx.annotation.NonNull public final android.widget.Button btnSaveLog;
    @androidx.annotation.NonNull public final android.widget.Button btnSaveMd;
    @androidx.annotation.NonNull public final android.widget.Button btnSpeak;
    @androidx.annotation.NonNull public final android.widget.LinearLayout cardVerse;
    @androidx.annotation.NonNull public final android.widget.LinearLayout llControls;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbAudioBeep;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbAudioOff;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbAudioSpeak;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbAuto;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbNist;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbRdtsc;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbSystem;
    @androidx.annotation.NonNull public final android.widget.RadioButton rbUser;
    @androidx.annotation.NonNull public final android.widget.RadioGroup rgAudio;
    @androidx.annotation.NonNull public final android.widget.RadioGroup rgSource;
    @androidx.annotation.NonNull public final android.widget.TextView tvAfterEgypt;
    @androidx.annotation.NonNull public final android.widget.TextView tvAudioLabel;
    @androidx.annotation.NonNull public final android.widget.TextView tvRef;
    @androidx.annotation.NonNull public final android.widget.TextView tvSeed;
    @androidx.annotation.NonNull public final android.widget.TextView tvSourceLabel;
    @androidx.annotation.NonNull public final android.widget.TextView tvVerse;
    @androidx.annotation.NonNull public final android.widget.TextView tvVisionOverlay;

    /**
     * Private, so an instance can only come from bind or from the inflate overloads that end in
     * bind. It stores each argument as given and does not check them.
     */
    private FragmentPelberoBinding(
            @androidx.annotation.NonNull android.widget.ScrollView rootView,
            @androidx.annotation.NonNull android.widget.Button btnExportQuote,
            @androidx.annotation.NonNull android.widget.Button btnSaveLog,
            @androidx.annotation.NonNull android.widget.Button btnSaveMd,
            @androidx.annotation.NonNull android.widget.Button btnSpeak,
            @androidx.annotation.NonNull android.widget.LinearLayout cardVerse,
            @androidx.annotation.NonNull android.widget.LinearLayout llControls,
            @androidx.annotation.NonNull android.widget.RadioButton rbAudioBeep,
            @androidx.annotation.NonNull android.widget.RadioButton rbAudioOff,
            @androidx.annotation.NonNull android.widget.RadioButton rbAudioSpeak,
            @androidx.annotation.NonNull android.widget.RadioButton rbAuto,
            @androidx.annotation.NonNull android.widget.RadioButton rbNist,
            @androidx.annotation.NonNull android.widget.RadioButton rbRdtsc,
            @androidx.annotation.NonNull android.widget.RadioButton rbSystem,
            @androidx.annotation.NonNull android.widget.RadioButton rbUser,
            @androidx.annotation.NonNull android.widget.RadioGroup rgAudio,
            @androidx.annotation.NonNull android.widget.RadioGroup rgSource,
            @androidx.annotation.NonNull android.widget.TextView tvAfterEgypt,
            @androidx.annotation.NonNull android.widget.TextView tvAudioLabel,
            @androidx.annotation.NonNull android.widget.TextView tvRef,
            @androidx.annotation.NonNull android.widget.TextView tvSeed,
            @androidx.annotation.NonNull android.widget.TextView tvSourceLabel,
            @androidx.annotation.NonNull android.widget.TextView tvVerse,
            @androidx.annotation.NonNull android.widget.TextView tvVisionOverlay) {
        this.rootView = rootView;
        this.btnExportQuote = btnExportQuote;
        this.btnSaveLog = btnSaveLog;
        this.btnSaveMd = btnSaveMd;
        this.btnSpeak = btnSpeak;
        this.cardVerse = cardVerse;
        this.llControls = llControls;
        this.rbAudioBeep = rbAudioBeep;
        this.rbAudioOff = rbAudioOff;
        this.rbAudioSpeak = rbAudioSpeak;
        this.rbAuto = rbAuto;
        this.rbNist = rbNist;
        this.rbRdtsc = rbRdtsc;
        this.rbSystem = rbSystem;
        this.rbUser = rbUser;
        this.rgAudio = rgAudio;
        this.rgSource = rgSource;
        this.tvAfterEgypt = tvAfterEgypt;
        this.tvAudioLabel = tvAudioLabel;
        this.tvRef = tvRef;
        this.tvSeed = tvSeed;
        this.tvSourceLabel = tvSourceLabel;
        this.tvVerse = tvVerse;
        this.tvVisionOverlay = tvVisionOverlay;
    }

    /**
     * Narrows the interface's return type to ScrollView, so callers get the concrete root without
     * a cast. It returns the same instance on every call.
     */
    @Override
    @androidx.annotation.NonNull
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent the inflater has no container
     * to create layout parameters from, so the root's layout width and height attributes are
     * ignored.
     */
    @androidx.annotation.NonNull
    public static FragmentPelberoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, adds it to parent if requested, then binds it. parent may be null only
     * when attachToParent is false, because the attach step calls parent.addView directly and
     * would throw a NullPointerException on a null parent.
     */
    @androidx.annotation.NonNull
    public static FragmentPelberoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, and bind
        // needs that root to cast it to ScrollView. parent is still passed so the root gets layout
        // parameters that fit it.
        android.view.View root = inflater.inflate(com.pelbero.R.layout.fragment_pelbero, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required view is missing, bind throws here, and the root may already have been
        // added to parent.
        return bind(root);
    }

    /**
     * Resolves every required child view by ID and builds the binding. rootView must be this
     * layout's root rather than a container holding it, because it is cast to ScrollView at the
     * end.
     */
    @androidx.annotation.NonNull
    public static FragmentPelberoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Holds the ID of the lookup now being tried. It is assigned before each lookup, so after
        // a break it still holds the ID of the view that was not found.
        int id;
        // A labeled block that gives all failures one exit. Any missing view breaks out to the
        // error path below, and only passing every check reaches the return, so code after the
        // block runs only when a lookup returned null.
        missingId: {
            id = com.pelbero.R.id.btn_export_quote;
            // If a view exists under this ID but is another widget type, the cast throws a
            // ClassCastException instead of the missing-view message.
            android.widget.Button btnExportQuote = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // Checks run in declaration order and stop at the first miss. If both btn_export_quote
            // and btn_save_log were absent, only btn_export_quote would be reported.
            if (btnExportQuote == null) { break missingId; }
            id = com.pelbero.R.id.btn_save_log;
            android.widget.Button btnSaveLog = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnSaveLog == null) { break missingId; }
            id = com.pelbero.R.id.btn_save_md;
            android.widget.Button btnSaveMd = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnSaveMd == null) { break missingId; }
            id = com.pelbero.R.id.btn_speak;
            android.widget.Button btnSpeak = (android.widget.Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnSpeak == null) { break missingId; }
            id = com.pelbero.R.id.card_verse;
            android.widget.LinearLayout cardVerse = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardVerse == null) { break missingId; }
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
            id = com.pelbero.R.id.rb_auto;
            android.widget.RadioButton rbAuto = (android.widget.RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbAuto == null) { break missingId; }
            id = com.pelbero.R.id.rb_nist;
            android.widget.RadioButton rbNist = (android.widget.RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbNist == null) { break missingId; }
            id = com.pelbero.R.id.rb_rdtsc;
            android.widget.RadioButton rbRdtsc = (android.widget.RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbRdtsc == null) { break missingId; }
            id = com.pelbero.R.id.rb_system;
            android.widget.RadioButton rbSystem = (android.widget.RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbSystem == null) { break missingId; }
            id = com.pelbero.R.id.rb_user;
            android.widget.RadioButton rbUser = (android.widget.RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbUser == null) { break missingId; }
            id = com.pelbero.R.id.rg_audio;
            android.widget.RadioGroup rgAudio = (android.widget.RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rgAudio == null) { break missingId; }
            id = com.pelbero.R.id.rg_source;
            android.widget.RadioGroup rgSource = (android.widget.RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rgSource == null) { break missingId; }
            id = com.pelbero.R.id.tv_after_egypt;
            android.widget.TextView tvAfterEgypt = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAfterEgypt == null) { break missingId; }
            id = com.pelbero.R.id.tv_audio_label;
            android.widget.TextView tvAudioLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAudioLabel == null) { break missingId; }
            id = com.pelbero.R.id.tv_ref;
            android.widget.TextView tvRef = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvRef == null) { break missingId; }
            id = com.pelbero.R.id.tv_seed;
            android.widget.TextView tvSeed = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSeed == null) { break missingId; }
            id = com.pelbero.R.id.tv_source_label;
            android.widget.TextView tvSourceLabel = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSourceLabel == null) { break missingId; }
            id = com.pelbero.R.id.tv_verse;
            android.widget.TextView tvVerse = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvVerse == null) { break missingId; }
            id = com.pelbero.R.id.tv_vision_overlay;
            android.widget.TextView tvVisionOverlay = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvVisionOverlay == null) { break missingId; }
            // The root cast runs last, so a missing child is reported before a root of the wrong
            // type.
            return new FragmentPelberoBinding((android.widget.ScrollView) rootView,
                    btnExportQuote, btnSaveLog, btnSaveMd, btnSpeak,
                    cardVerse, llControls, rbAudioBeep, rbAudioOff, rbAudioSpeak,
                    rbAuto, rbNist, rbRdtsc, rbSystem, rbUser, rgAudio, rgSource,
                    tvAfterEgypt, tvAudioLabel, tvRef, tvSeed, tvSourceLabel,
                    tvVerse, tvVisionOverlay);
        }
        // Example: if btn_save_md is absent, id still holds its value here, and getResourceName
        // returns a name such as com.pelbero:id/btn_save_md. The local missingId has the same
        // spelling as the label but does not clash with it, because Java keeps labels and
        // variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name, so the failure points to the exact view ID the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
