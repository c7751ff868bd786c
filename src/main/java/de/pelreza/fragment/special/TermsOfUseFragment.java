/*
 * Loads the terms-of-use text through the SpecialService tos call and hands it to
 * handleTextResponse on the main thread; a failed load is only logged under the TermsOfUseFragment
 * tag.
 */
package de.pelreza.fragment.special;

import de.pelreza.fragment.generic.AbstractTextFragment;
import de.pelreza.net.service.api.json.v1.SpecialService;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TermsOfUseFragment extends AbstractTextFragment {

	@Override
	protected void loadTextData() {
		ApiServiceBuilder.service(SpecialService.class)
					.tos()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(this::handleTextResponse,
							throwable -> Log.e("TermsOfUseFragment", "Loading terms of use failed", throwable));
	}
}
