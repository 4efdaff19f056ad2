/*
 * Binds RubriqueActivity's listRubriques field to the listRub view, found from the window's decor
 * view or a given root, and fails if that view is missing or of another type. unbind clears the
 * field, and a second unbind throws IllegalStateException.
 */
package com.tordarel.saintcalais.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordarel.saintcalais.R;

public class RubriqueActivity_ViewBinding implements Unbinder {
  private RubriqueActivity target;

  public RubriqueActivity_ViewBinding(RubriqueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RubriqueActivity_ViewBinding(RubriqueActivity target, View source) {
    this.target = target;

    target.listRubriques = Utils.findRequiredViewAsType(source, R.id.listRub, "field 'listRubriques'", ListView.class);
  }

  @Override
  public void unbind() {
    RubriqueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRubriques = null;
  }
}
