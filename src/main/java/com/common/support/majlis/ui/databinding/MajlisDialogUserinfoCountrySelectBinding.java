/*
 * Binds majlis_dialog_userinfo_country_select, a ConstraintLayout root holding the rv_country
 * RecyclerView and the tv_confirm EffectTextView. inflate builds the tree, optionally attaches it,
 * and hands it to bind. bind checks both children before constructing the binding.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;

import ijiami_SDK_Auth.s.s.s;

public final class MajlisDialogUserinfoCountrySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final EffectTextView tvConfirm;

  private MajlisDialogUserinfoCountrySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCountry, @NonNull EffectTextView tvConfirm) {
    this.rootView = rootView;
    this.rvCountry = rvCountry;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MajlisDialogUserinfoCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MajlisDialogUserinfoCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is left to addView below, so a null
    // parent with attachToParent true cannot be used.
    View root = inflater.inflate(R.layout.majlis_dialog_userinfo_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MajlisDialogUserinfoCountrySelectBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // rv_country is looked up first, then tv_confirm. If only tv_confirm is missing, id still
    // holds tv_confirm's id when the break reaches the throw below.
    missingId: {
      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      EffectTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Both children were found. The root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new MajlisDialogUserinfoCountrySelectBinding((ConstraintLayout) rootView, rvCountry,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
