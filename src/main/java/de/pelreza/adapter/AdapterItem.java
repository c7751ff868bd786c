/*
 * A list row that names its enum type, builds its own view and fills it.
 */
package de.pelreza.adapter;

import android.content.Context;
import android.view.View;

public interface AdapterItem<E extends Enum<E>> {
    E getType();
    View create(Context context);
    void map(View view);
}
