/*
 * Wraps the ucrop_activity_photobox layout: a RelativeLayout root holding a toolbar, its title, a
 * UCropView with its frame, a controls wrapper, a logo image and an included title layout. inflate
 * builds the tree and passes its root to bind. bind looks up the seven children in a fixed order
 * and wraps the included layout in a nested IncludeTitleSelectBinding. Only after all of this does
 * it construct the binding. An absent id makes bind throw with the resource name of the first id
 * not found.
 */
package com.common.support.majlis.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.support.effect.EffectTextView;
import com.common.support.majlis.ui.R;
import com.yalantis.ucrop.view.UCropView;

import ijiami_SDK_Auth.s.s.s;

public final class UcropActivityPhotoboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout controlsWrapper;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Holds a nested binding rather than a View; the included layout's children are reached through
   * this field.
   */
  @NonNull
  public final IncludeTitleSelectBinding includeTitleLayoutTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EffectTextView toolbarTitle;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  /**
   * Not looked up: bind sets it to the root itself, so it and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout ucropPhotobox;

  private UcropActivityPhotoboxBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout controlsWrapper, @NonNull ImageView imageViewLogo,
      @NonNull IncludeTitleSelectBinding includeTitleLayoutTitle, @NonNull Toolbar toolbar,
      @NonNull EffectTextView toolbarTitle, @NonNull UCropView ucrop,
      @NonNull FrameLayout ucropFrame, @NonNull RelativeLayout ucropPhotobox) {
    this.rootView = rootView;
    this.controlsWrapper = controlsWrapper;
    this.imageViewLogo = imageViewLogo;
    this.includeTitleLayoutTitle = includeTitleLayoutTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.ucropPhotobox = ucropPhotobox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropActivityPhotoboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ucrop_activity_photobox, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropActivityPhotoboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so breaking out of this block leaves id on the first
    // absent view.
    missingId: {
      id = R.id.controls_wrapper;
      FrameLayout controlsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (controlsWrapper == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.include_title_layout_title;
      // The include is first found as a plain View, so a missing include is reported by this
      // method like any other child.
      View includeTitleLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLayoutTitle == null) {
        break missingId;
      }
      // Runs before toolbar and the later ids are checked, so any exception from binding the
      // included layout propagates before this method can report a later missing view.
      IncludeTitleSelectBinding binding_includeTitleLayoutTitle = IncludeTitleSelectBinding.bind(includeTitleLayoutTitle);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      EffectTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.ucrop_frame;
      FrameLayout ucropFrame = ViewBindings.findChildViewById(rootView, id);
      if (ucropFrame == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken directly rather than
      // looked up.
      RelativeLayout ucropPhotobox = (RelativeLayout) rootView;

      return new UcropActivityPhotoboxBinding((RelativeLayout) rootView, controlsWrapper,
          imageViewLogo, binding_includeTitleLayoutTitle, toolbar, toolbarTitle, ucrop, ucropFrame,
          ucropPhotobox);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(s.d(new byte[]{}, "").concat(missingId));
  }
}
