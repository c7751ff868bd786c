/*
 * Builds a list of share targets for a headline and a URL: a header block, then the installed apps
 * that accept a plain-text ACTION_SEND. These apps are split into a group of specially matched
 * packages, each given its own intent, type and query parameter, and a group that receives one
 * shared generic text. Tapping an entry starts its intent and then reports to the hosting activity
 * through ShareController.onShareFinished. The host must implement ShareController, which onAttach
 * enforces. headline and url come from create, survive recreation through onSaveInstanceState and
 * onCreateView, and the list is built only when both are filled.
 */
package de.pelreza.fragment.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.Identifier;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.share.IntentListItem;
import de.pelreza.view.list.text.H1ColListItem;
import de.pelreza.view.list.text.NameListItem;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends AbstractFragment implements Constants {
	
	/**
	 * Host activity callback, assigned in onAttach and called by every list entry's click handler
	 * after its share intent is started.
	 */
	private ShareController listener;
	
	private String headline;
	private String url;
	
	/**
	 * The values go into plain fields rather than fragment arguments, so after recreation they
	 * return only through the saved state read in onCreateView.
	 */
	public static ShareFragment create(String headline, String url) {
		ShareFragment fragment = new ShareFragment();
		fragment.headline = headline;
		fragment.url = url;
		
		return fragment;
	}
	
	/**
	 * Fails fast with a ClassCastException that names the host class (or "null") when the activity
	 * does not implement ShareController.
	 */
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
			listener = (ShareController) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("activity: " + (activity != null ? activity.getClass().getCanonicalName() : "null") + " must implement fragments interface ShareController");
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

	@Override
	public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        // These keys must match the ones read back in onCreateView.
        outState.putString("de.pelreza.share.headline", headline);
        outState.putString("de.pelreza.share.url", url);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_list_ptr, parent, false);
		
		DisplayUtils.addPaddingInLandscapeForSingleColumn(root, R.id.list);
		
		// On first creation the bundle is null and the values set by create stay; after recreation
		// the saved values replace them.
		if (savedInstanceState != null) {
			headline = savedInstanceState.getString("de.pelreza.share.headline", null);
			url = savedInstanceState.getString("de.pelreza.share.url", null);
		}
		
		fillListAdapter(root);
		
		return root;
	}
	
	/**
	 * Collects every row in display order and sets the adapter once at the end. Each cocoon takes
	 * items.size() as its position, so it must be built just before it is added.
	 */
	private void fillListAdapter(View root) {
		if (root == null) return;
		// Unless both headline and url are filled, the list view gets no adapter at all.
		if (!StringUtils.isFilled(headline, url)) return;
		
		ListView view = (ListView) ViewUtils.findViewById(root, R.id.list);
		
		List<AbstractListItem.ListItemCocoon> items = new ArrayList<AbstractListItem.ListItemCocoon>();
		items.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(items.size()));
		
		// The header row appears only when an identifier is available; its type supplies the title
		// resource and the colour.
		Identifier identifier = getIdentifier();
		if (identifier != null) {
			items.add(new H1ColListItem.H1ColListItemCocoon(items.size(), identifier.getType().getSingularNameResId(), identifier.getType().getColorResId()));
		}
		items.add(new NameListItem.NameListItemCocoon(items.size(), headline));
		items.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(items.size()));
		
		Url otherShareUrl = new Url(url, true);
		otherShareUrl.setQueryParameter(Parameter._R.map("SLO"));
		
		// Generic share text is the headline, a space, a newline, then the URL with the other-apps
		// parameter; a headline "Gold" gives "Gold \n" followed by that URL.
		final String label = headline + " \n" + otherShareUrl.toString();
		
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, label);
		
		// Only activities answering this generic intent are offered, and the special group is
		// drawn from the same result, so an app that rejects plain-text ACTION_SEND never appears.
		PackageManager packageManager = getActivity().getPackageManager();
	    List<ResolveInfo> resolvedInfoList = packageManager.queryIntentActivities(intent, 0);
	    
	    items.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(items.size()));
	    
	    // apps with their own share link parameter are listed first, all others below
	    List<ResolveInfo> ownList = new ArrayList<ResolveInfo>();
	    List<ResolveInfo> otherList = new ArrayList<ResolveInfo>();
	    
	    for (int i=0; i<resolvedInfoList.size(); i++) {
	        final ResolveInfo info = resolvedInfoList.get(i);
	        String packageName = info.activityInfo.packageName;
	        
	        // Matching uses package prefixes or substrings; a hit moves the app into the first
	        // group, everything else into the second.
	        if (packageName.startsWith("com.facebook") || packageName.startsWith("com.twitter") || packageName.startsWith("com.whatsapp")  ||
	        		packageName.contains("com.google.android.apps.plus") || packageName.contains("com.google.android.talk") || packageName.contains("com.google.android.gm") || packageName.contains("com.google.android.email") || packageName.contains("com.android.mms")) {
	        	ownList.add(info);
	        } else {
	        	otherList.add(info);
	        }
	    }
	    
	    // Starts false so the first row of a group gets no separator; separators fall only between
	    // rows.
	    boolean addSep = false;
	    
	    for (ResolveInfo info : ownList) {
	        String packageName = info.activityInfo.packageName;
	        
	        // Special apps get a fresh explicit intent instead of a copy of the generic one, so
	        // their text is the bare URL without the headline.
	        Intent ownIntent = new Intent();
	        ownIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
	        ownIntent.setAction(Intent.ACTION_SEND);
	        ownIntent.setType("text/plain");
	        
	        // A new Url per app keeps one app's query parameter from leaking into the next.
	        Url shareLinkUrl = new Url(url, true);
	        
	        // Mail clients get the headline as subject and the message/rfc822 type instead of
	        // text/plain.
	        if (packageName.contains("com.google.android.email")) {
	        	ownIntent.putExtra(Intent.EXTRA_SUBJECT, headline);
	        	ownIntent.setType("message/rfc822");
	        	
	        	shareLinkUrl.setQueryParameter(Parameter._R.map("SLM"));
				
	        	ownIntent.putExtra(Intent.EXTRA_TEXT, shareLinkUrl.toString());
				// Only this branch also pins the intent to the package.
				ownIntent.setPackage(packageName);
				addItem(items, ownIntent, info.loadLabel(packageManager), getIcon(packageManager, packageName, info.getIconResource()), addSep);
			} else if (packageName.contains("com.google.android.gm")) {
				ownIntent.putExtra(Intent.EXTRA_SUBJECT, headline);
				ownIntent.setType("message/rfc822");
				
				shareLinkUrl.setQueryParameter(Parameter._R.map("SLGM"));
				
				ownIntent.putExtra(Intent.EXTRA_TEXT, shareLinkUrl.toString());
				addItem(items, ownIntent, info.loadLabel(packageManager), getIcon(packageManager, packageName, info.getIconResource()), addSep);
			} else if (packageName.contains("com.google.android.talk")) {
				shareLinkUrl.setQueryParameter(Parameter._R.map("SLGH"));
				
				ownIntent.putExtra(Intent.EXTRA_TEXT, shareLinkUrl.toString());
				addItem(items, ownIntent, info.loadLabel(packageManager), getIcon(packageManager, packageName, info.getIconResource()), addSep);
			} else if (packageName.startsWith("com.whatsapp")) {
				shareLinkUrl.setQueryParameter(Parameter._R.map("SLWA"));
				
				ownIntent.putExtra(Intent.EXTRA_TEXT, shareLinkUrl.toString());
				addItem(items, ownIntent, info.loadLabel(packageManager), getIcon(packageManager, packageName, info.getIconResource()), addSep);
			} else if (packageName.startsWith("com.twitter")) {
				shareLinkUrl.setQueryParameter(Parameter._R.map("SLT"));
				
				ownIntent.putExtra(Intent.EXTRA_TEXT, shareLinkUrl.toString());
				addItem(items, ownIntent, info.loadLabel(packageManager), getIcon(packageManager, packageName, info.getIconResource()), addSep);
			} else if (packageName.startsWith("com.facebook")) {
				shareLinkUrl.setQueryParameter(Parameter._R.map("SLF"));
				
				ownIntent.putExtra(Intent.EXTRA_TEXT, shareLinkUrl.toString());
				addItem(items, ownIntent, info.loadLabel(packageManager), getIcon(packageManager, packageName, info.getIconResource()), addSep);
			} else if (packageName.contains("mms")) {
				shareLinkUrl.setQueryParameter(Parameter._R.map("SLMMS"));
				
				ownIntent.putExtra(Intent.EXTRA_TEXT, shareLinkUrl.toString());
				addItem(items, ownIntent, info.loadLabel(packageManager), getIcon(packageManager, packageName, info.getIconResource()), addSep);
			} else {
				// Skipping here also skips setting addSep, so no separator is owed for an entry
				// that was never added.
				continue;
			}
	        
	        addSep = true;
	    }
	    
	    // A footer closes the first group only if it gained a row; the padding that follows is
	    // added either way.
	    if (addSep) {
	    	items.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(items.size()));
	    }
	    items.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(items.size()));
	    // Reset so the second group's first row starts without a separator.
	    addSep = false;
	    
	    for (ResolveInfo info : otherList) {
	        String packageName = info.activityInfo.packageName;
	        
	        // Copies the generic intent, keeping its type and text, and makes it explicit for this
	        // one activity.
	        Intent otherIntent = new Intent(intent);
	        otherIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
	        
	        addItem(items, otherIntent, info.loadLabel(packageManager), getIcon(packageManager, packageName, info.getIconResource()), addSep);
	        addSep = true;
	    }
	    
	    if (addSep) {
	    	items.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(items.size()));
	    }
	    
	    view.setAdapter(new ListItemAdapter(items));
	}
	
	/**
	 * Appends an optional separator and then an entry whose click starts the given intent from the
	 * activity and then calls onShareFinished.
	 */
	private void addItem(List<AbstractListItem.ListItemCocoon> items, final Intent intent, CharSequence label, Drawable icon, boolean addSep) {
		if (addSep) {
			items.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(items.size()));
		}
		items.add(new IntentListItem.IntentListItemCocoon(items.size(), intent, label, icon, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().startActivity(intent);
				listener.onShareFinished();
			}
		}));
	}
	
	/**
	 * Returns null when the resolve info carries no icon resource (0) or no package; otherwise
	 * loads the drawable from that package.
	 */
	private Drawable getIcon(PackageManager pm, String packageName, int icon) {
		if (icon != 0 && packageName != null) {
			return pm.getDrawable(packageName, icon, null);
		}
		
		return null;
	}
	
	/**
	 * Enter and exit always use the bottom slide animations, whatever transit and nextAnim are.
	 */
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		return AnimationUtils.loadAnimation(getActivity(), enter ? R.anim.bottom_in : R.anim.bottom_out);
	}
	
}
