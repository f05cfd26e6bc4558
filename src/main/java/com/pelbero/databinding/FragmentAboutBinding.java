/*
 * Wraps a view tree inflated from the fragment_about layout, whose root is a ScrollView, and
 * exposes that root plus seventeen text views for titles, body text, section headers and link
 * entries as final fields. Both inflate overloads inflate the layout detached, optionally add it
 * to the parent, then hand the root to bind. bind resolves every text view by id in a fixed order
 * inside a labeled block; the first null result breaks out, and the name of that id is thrown in a
 * NullPointerException instead of a binding being returned. Only a complete set of views ever
 * reaches the private constructor.
 */
package com.pelbero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbero.R;

/**
 * All fields are final and filled only through bind, so a returned instance always holds every
 * view it declares.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAboutBody;

  @NonNull
  public final TextView tvAboutDisclaimer;

  @NonNull
  public final TextView tvAboutTitle;

  @NonNull
  public final TextView tvAboutTribute;

  @NonNull
  public final TextView tvDonationHeader;

  @NonNull
  public final TextView tvLinkBbrf;

  @NonNull
  public final TextView tvLinkFont;

  @NonNull
  public final TextView tvLinkGithub;

  @NonNull
  public final TextView tvLinkNami;

  @NonNull
  public final TextView tvLinkReddit;

  @NonNull
  public final TextView tvLinkTempleos;

  @NonNull
  public final TextView tvLinkTempleosWikipedia;

  @NonNull
  public final TextView tvLinkPelbero;

  @NonNull
  public final TextView tvLinkWikipedia;

  @NonNull
  public final TextView tvLinksHeader;

  @NonNull
  public final TextView tvResourcesHeader;

  @NonNull
  public final TextView tvUpdatesHeader;

  private FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
      @NonNull TextView tvAboutBody, @NonNull TextView tvAboutDisclaimer,
      @NonNull TextView tvAboutTitle, @NonNull TextView tvAboutTribute,
      @NonNull TextView tvDonationHeader, @NonNull TextView tvLinkBbrf,
      @NonNull TextView tvLinkFont, @NonNull TextView tvLinkGithub, @NonNull TextView tvLinkNami,
      @NonNull TextView tvLinkReddit, @NonNull TextView tvLinkTempleos,
      @NonNull TextView tvLinkTempleosWikipedia, @NonNull TextView tvLinkPelbero,
      @NonNull TextView tvLinkWikipedia, @NonNull TextView tvLinksHeader,
      @NonNull TextView tvResourcesHeader, @NonNull TextView tvUpdatesHeader) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvAboutBody = tvAboutBody;
    this.tvAboutDisclaimer = tvAboutDisclaimer;
    this.tvAboutTitle = tvAboutTitle;
    this.tvAboutTribute = tvAboutTribute;
    this.tvDonationHeader = tvDonationHeader;
    this.tvLinkBbrf = tvLinkBbrf;
    this.tvLinkFont = tvLinkFont;
    this.tvLinkGithub = tvLinkGithub;
    this.tvLinkNami = tvLinkNami;
    this.tvLinkReddit = tvLinkReddit;
    this.tvLinkTempleos = tvLinkTempleos;
    this.tvLinkTempleosWikipedia = tvLinkTempleosWikipedia;
    this.tvLinkPelbero = tvLinkPelbero;
    this.tvLinkWikipedia = tvLinkWikipedia;
    this.tvLinksHeader = tvLinksHeader;
    this.tvResourcesHeader = tvResourcesHeader;
    this.tvUpdatesHeader = tvUpdatesHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind sees the layout's own root; when
    // attachToParent is true the root is added on the next line, which needs a non-null parent or
    // it throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched for, so that after a break the error message names
    // the one view that was not found.
    int id;
    missingId: {
      // The root itself serves as the scrollView field, so it needs no lookup; it must be a
      // ScrollView or this cast throws ClassCastException before any child is checked.
      ScrollView scrollView = (ScrollView) rootView;

      // Lookups run in the order listed, so when several views are absent only the first of them,
      // here starting with tv_about_body, is reported.
      id = R.id.tv_about_body;
      TextView tvAboutBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutBody == null) {
        break missingId;
      }

      id = R.id.tv_about_disclaimer;
      TextView tvAboutDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_about_title;
      TextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_tribute;
      TextView tvAboutTribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTribute == null) {
        break missingId;
      }

      id = R.id.tv_donation_header;
      TextView tvDonationHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationHeader == null) {
        break missingId;
      }

      id = R.id.tv_link_bbrf;
      TextView tvLinkBbrf = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkBbrf == null) {
        break missingId;
      }

      id = R.id.tv_link_font;
      TextView tvLinkFont = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkFont == null) {
        break missingId;
      }

      id = R.id.tv_link_github;
      TextView tvLinkGithub = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkGithub == null) {
        break missingId;
      }

      id = R.id.tv_link_nami;
      TextView tvLinkNami = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkNami == null) {
        break missingId;
      }

      id = R.id.tv_link_reddit;
      TextView tvLinkReddit = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkReddit == null) {
        break missingId;
      }

      id = R.id.tv_link_templeos;
      TextView tvLinkTempleos = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTempleos == null) {
        break missingId;
      }

      id = R.id.tv_link_templeos_wikipedia;
      TextView tvLinkTempleosWikipedia = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTempleosWikipedia == null) {
        break missingId;
      }

      id = R.id.tv_link_pelbero;
      TextView tvLinkPelbero = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPelbero == null) {
        break missingId;
      }

      id = R.id.tv_link_wikipedia;
      TextView tvLinkWikipedia = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkWikipedia == null) {
        break missingId;
      }

      // The three section headers are checked last; a missing header is reported only when every
      // link view above it was found.
      id = R.id.tv_links_header;
      TextView tvLinksHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLinksHeader == null) {
        break missingId;
      }

      id = R.id.tv_resources_header;
      TextView tvResourcesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResourcesHeader == null) {
        break missingId;
      }

      id = R.id.tv_updates_header;
      TextView tvUpdatesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatesHeader == null) {
        break missingId;
      }

      // The same root object is passed twice, once to back getRoot and once as the public
      // scrollView field, so both refer to one view.
      return new FragmentAboutBinding((ScrollView) rootView, scrollView, tvAboutBody,
          tvAboutDisclaimer, tvAboutTitle, tvAboutTribute, tvDonationHeader, tvLinkBbrf, tvLinkFont,
          tvLinkGithub, tvLinkNami, tvLinkReddit, tvLinkTempleos, tvLinkTempleosWikipedia,
          tvLinkPelbero, tvLinkWikipedia, tvLinksHeader, tvResourcesHeader, tvUpdatesHeader);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, so a
    // missing tv_link_font yields a name ending in id/tv_link_font.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
