/*
 * Declares the binding base for a card layout as public final fields: a button, an e-mail field,
 * password and repetition fields, and tos and newsletter checkboxes, each with a label. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding. It
 * then stores the views that the concrete subclass resolves from the inflated layout.
 */
package de.pelreza.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import de.pelreza.view.text.EmailAddressEditText;
import de.pelreza.view.text.LabelView;

public abstract class ViewCardAuthCreateBinding extends ViewDataBinding {
    public final TextView button;
    public final EmailAddressEditText email;
    public final CheckBox newsletterCheckbox;
    public final LabelView newsletterLabel;
    public final EditText password;
    public final EditText repetition;
    public final CheckBox tosCheckbox;
    public final LabelView tosLabel;

    /**
     * Stores the views as given, without lookup or null checks.
     */
    protected ViewCardAuthCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView button, EmailAddressEditText email,
                                        CheckBox newsletterCheckbox, LabelView newsletterLabel,
                                        EditText password, EditText repetition, CheckBox tosCheckbox,
                                        LabelView tosLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.email = email;
        this.newsletterCheckbox = newsletterCheckbox;
        this.newsletterLabel = newsletterLabel;
        this.password = password;
        this.repetition = repetition;
        this.tosCheckbox = tosCheckbox;
        this.tosLabel = tosLabel;
    }

}
