/*
 * Runs a single-pane subscription flow for a CustomerDocument passed in the intent. The pane first
 * holds an input fragment; its onSubscriptionIO callback sends a tracking event when possible and
 * swaps in a loader fragment with the document and email. The cancel, success and failure
 * callbacks each finish the activity with RESULT_CANCELED or RESULT_OK. All but cancel do nothing
 * while isActive() is false.
 */
package de.pelreza.activity.customer;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.enums.Customer;
import de.pelreza.fragment.customer.document.CustDocSubscriptionController;
import de.pelreza.fragment.customer.document.CustDocSubscriptionInputFragment;
import de.pelreza.fragment.customer.document.CustDocSubscriptionLoaderFragment;
import de.pelreza.model.customer.CustomerDocument;
import de.pelreza.model.tracking.TrackingInfo;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;

public class CustDocSubscriptionActivity extends AbstractRootActivity implements CustDocSubscriptionController {

	/*
	 * Life cycle
	 */
	
	@Override
	protected int getContentViewResId() {
		return R.layout.activity_nd;
	}
	
	@Override
	protected int getActionBarTitleResId() {
		return R.string.ab_title_subscription;
	}
	
	@Override
	protected int getActivityConfig() {
		// Flags are ORed into one bit mask, so each feature is enabled by its own bit.
		return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE | ActivityConfig.ACTIONBAR_UP_TO_PARENT | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID | ActivityConfig.MENU_REFRESH | ActivityConfig.MENU_SEARCH | ActivityConfig.MENU_NETWORK_INDICATOR;
	}
	
	@Override
	protected NavigationItem getNavigationItem() {
		return null;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs only on first creation; after recreation the fragment manager restores the pane,
		// and replacing it again would discard the restored fragment and its input.
		if(savedInstanceState == null) {
			Bundle bundle = getIntent().getExtras();
			if(bundle != null) {
				CustomerDocument customerDocument = bundle.getParcelable("de.pelreza.key.extra.CUSTOMER_DOCUMENT");
				// Without this extra nothing is put into the pane, which then stays empty.
				if(customerDocument != null) {
					onSubscriptionRequested(customerDocument);
				}
			}
		}
		
	}
	
	@Override
	public void onResume () {
		super.onResume();
	}
	
	/**
	 * The replace is not added to the back stack, so Back leaves the activity rather than
	 * returning to an earlier step.
	 */
	public void onSubscriptionRequested(CustomerDocument customerDocument) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.pane_placeholder, CustDocSubscriptionInputFragment.create(customerDocument));
		ft.commit();		
	}

	@Override
	public void onSubscriptionCanceled() {
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public void onSubscriptionIO(CustomerDocument customerDocumentETF, String email) {
		
		// Skipping work while inactive avoids committing a fragment transaction after state has
		// been saved, which the fragment manager rejects with an exception.
		if(isActive()) {

			String documentCode = null;

			if(customerDocumentETF != null) {
				Customer customer = customerDocumentETF.getCustomer();
				TrackingInfo trackingInfo = customerDocumentETF.getTrackingInfo();
				if(trackingInfo!=null) {
					documentCode = trackingInfo.getCode();
				}
				// Both parts are needed for the event; a document with tracking info but no
				// customer still goes on to the loader, just without tracking.
				if (customer!=null && documentCode!=null) {
					TealiumDataLayer.Companion.buildEvent(InteractionMode.INTERACTIVE)
							.eventCategory(customer.getEventCategory().getValue())
							.eventPageElementName(TealiumEventAction.CLICK_DOCUMENT_SUBSCRIBE_SEND)
							.eventProperty(documentCode, false)
							.track();
				}
			}


			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			
			// Replacing the input fragment removes it, so once loading starts the input cannot be
			// returned to.
			ft.replace(R.id.pane_placeholder, CustDocSubscriptionLoaderFragment.create(customerDocumentETF, email));
			ft.commit();
		}	
	}
	
	@Override
	public void onSubscriptionSucceeded(CustomerDocument customerDocumentETF) {
		
		if(isActive()) {
			Toast.makeText(this, R.string.dialog_message_newsletter_confirmation_mail, Toast.LENGTH_LONG).show();
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onSubscriptionFailed(int errcode, String errmsg) {
		
		if(isActive()) {
			// errcode and errmsg are not used: every failure shows the same generic message and
			// returns RESULT_CANCELED, the same result as a user cancel, so a caller cannot tell
			// the two apart.
			Toast.makeText(this, R.string.network_loading_error, Toast.LENGTH_SHORT).show();
			setResult(RESULT_CANCELED);
			finish();
		}
		
	}

}
