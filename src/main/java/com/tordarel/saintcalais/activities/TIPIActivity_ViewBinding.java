/*
 * Wires a TIPIActivity's form views into its fields. The constructor looks up the reference,
 * amount and mail EditTexts and the validate Button by id, and unbind() clears them again.
 */
package com.tordarel.saintcalais.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordarel.saintcalais.R;

public class TIPIActivity_ViewBinding implements Unbinder {
  private TIPIActivity target;

  public TIPIActivity_ViewBinding(TIPIActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TIPIActivity_ViewBinding(TIPIActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in its message.
    target.edtRefFacture = Utils.findRequiredViewAsType(source, R.id.edtRefFacture, "field 'edtRefFacture'", EditText.class);
    target.edtMontant = Utils.findRequiredViewAsType(source, R.id.edtMontant, "field 'edtMontant'", EditText.class);
    target.edtMail = Utils.findRequiredViewAsType(source, R.id.edtMail, "field 'edtMail'", EditText.class);
    target.validTipi = Utils.findRequiredViewAsType(source, R.id.validTipi, "field 'validTipi'", Button.class);
  }

  @Override
  public void unbind() {
    TIPIActivity target = this.target;
    // A second unbind() fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtRefFacture = null;
    target.edtMontant = null;
    target.edtMail = null;
    target.validTipi = null;
  }
}
