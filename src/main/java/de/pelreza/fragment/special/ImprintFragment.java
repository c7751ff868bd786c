/*
 * Loads the imprint text through the SpecialService imprint call and hands it to
 * handleTextResponse on the main thread; a failed load is only logged under the ImprintFragment
 * tag.
 */
package de.pelreza.fragment.special;

import de.pelreza.fragment.generic.AbstractTextFragment;
import de.pelreza.net.service.api.json.v1.SpecialService;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ImprintFragment extends AbstractTextFragment {

	@Override
	protected void loadTextData() {
		ApiServiceBuilder.service(SpecialService.class)
					.imprint()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::handleTextResponse,
							throwable -> Log.e("ImprintFragment", "Loading imprint failed", throwable));
	}
}
