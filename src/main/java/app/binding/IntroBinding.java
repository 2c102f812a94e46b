/*
 * Binds an already inflated view tree by looking up a Button, a RecyclerView and two TextViews by
 * id. bind is the only way to get an instance, because the constructor is private. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class IntroBinding {
    private final  ConstraintLayout rootView;

    public final Button btnContinue;

    public final RecyclerView rvFeatures;

    public final TextView textTerms;

    public final TextView textViewTitle;


    private IntroBinding( ConstraintLayout rootView, Button btnContinue,
                                  RecyclerView rvFeatures, TextView textTerms, TextView textViewTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.rvFeatures = rvFeatures;
        this.textTerms = textTerms;
        this.textViewTitle = textViewTitle;
    }


    public static IntroBinding bind( View rootView) {
        // Holds the id being looked up, so that after a break it names the absent view.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below. Lookups run in
        // the written order and stop at the first miss.
        missingId:
        {
            id = ViewIds.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = ViewIds.rvFeatures;
            RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
            if (rvFeatures == null) {
                break missingId;
            }

            id = ViewIds.textTerms;
            TextView textTerms = ViewBindings.findChildViewById(rootView, id);
            if (textTerms == null) {
                break missingId;
            }

            id = ViewIds.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new IntroBinding((ConstraintLayout) rootView, btnContinue, rvFeatures, textTerms,
                    textViewTitle);
        }
        // getResourceName gives the failed id's package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
