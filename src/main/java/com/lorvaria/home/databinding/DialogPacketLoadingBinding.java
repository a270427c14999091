/*
 * Binds the dialog_packet_loading layout and exposes only its ConstraintLayout root. bind still
 * requires three child ids, iv_packet, tv_description and tv_num, to resolve. If any is missing,
 * bind throws with the first missing one's resource name.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.home.R;

import unnamed.StringResolver;

public final class DialogPacketLoadingBinding implements ViewBinding {
  /**
   * The dialog's top view; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  public DialogPacketLoadingBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivPacket,
      @NonNull TextView tvDescription, @NonNull TextView tvNum) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPacketLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPacketLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens via addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_packet_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPacketLoadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Checked in order: if iv_packet and tv_num are both missing, the error names iv_packet.
      id = R.id.iv_packet;
      ImageView ivPacket = rootView.findViewById(id);
      if (ivPacket == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new DialogPacketLoadingBinding((ConstraintLayout) rootView, ivPacket, tvDescription,
          tvNum);
    }
    // id retains the failed lookup's value, so the thrown message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
