/*
 * Renders one form item of a search configuration as a headline and a spinner, and writes the
 * user's spinner choice back into the item's group items. handleFormItem flattens the groups into
 * spinner rows, where a group with a filled description adds an unselectable section row before
 * its items; setSelection repeats the same walk to map a spinner position back to a group item, so
 * the two loops must count rows identically.
 */
package de.pelreza.view.cards.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import de.pelreza.R;
import de.pelreza.adapter.SpinnerSectionAdapter;
import de.pelreza.model.search.SearchConfiguration;
import de.pelreza.model.search.SearchConfiguration.FormItem;
import de.pelreza.resources.Constants;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AssetSearchFormItemView extends LinearLayout implements Constants, AdapterView.OnItemSelectedListener {

    /**
     * The form item whose group items receive the selection flags; null until handleFormItem gets
     * a non-null item.
     */
    private FormItem item;

	public AssetSearchFormItemView(Context context) {
		super(context);
        init(context);
	}

	private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.infl_search_asset_form_item, this);
	}

    public boolean handleFormItem(FormItem formItem) {
        if (formItem != null) {
            item = formItem;
            String description = formItem.getDescription();
            TextViewUtils.setText(this, R.id.headline, description);
            // Defaults to row 0; if several items are flagged selected, the last one visited wins.
            int selectedSpinnerItem = 0;

            List<SearchConfiguration.Group> groups = formItem.getGroups();

            List<String> spinnerDescriptions = new ArrayList<String>();
            Set<Integer> sectionPositions = new HashSet<Integer>();
            // Example: group A with a description and items a1, a2, then group B without one and
            // item b1, give rows 0 A as a section, 1 a1, 2 a2, 3 b1, and sectionPositions {0}.
            int index = 0;
            if (groups != null) {
                for (SearchConfiguration.Group group : groups) {
                    List<SearchConfiguration.GroupItem> groupItems = group.getGroupItems();
                    // A group with a null item list adds no rows, not even its section header.
                    if (groupItems != null) {
                        String groupDescription = group.getDescription();
                        if (StringUtils.isFilled(groupDescription)){
                            sectionPositions.add(index);
                            spinnerDescriptions.add(groupDescription);
                            index++;
                        }
                        for (SearchConfiguration.GroupItem groupItem : groupItems) {
                            String groupItemDescription = groupItem.getDescription();
                            if (StringUtils.isFilled(groupItemDescription)) {
                                if (groupItem.isSelected()) {
                                    selectedSpinnerItem = index;
                                }
                                spinnerDescriptions.add(groupItemDescription);
                                index++;
                            }
                        }
                    }
                }
            }

            // With no rows the spinner gets neither an adapter nor a listener.
            if (spinnerDescriptions.size() > 0) {
                Spinner spinner = (Spinner) ViewUtils.findViewById(this, R.id.spinner);
                ArrayAdapter<String> adapter = new SpinnerSectionAdapter(getContext(), R.layout.custom_simple_spinner_dropdown_section, spinnerDescriptions, sectionPositions);
                adapter.setDropDownViewResource(R.layout.custom_simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                spinner.setSelection(selectedSpinnerItem);
                spinner.setOnItemSelectedListener(this);
                // Saved state is turned off so the spinner does not restore its own old position
                // over the selection taken from the model.
                spinner.setSaveEnabled(false);
            }
        }
		return false;
	}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        setSelection(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * With the rows from the example above, position 2 selects a2 and unselects a1 and b1, while
     * position 0, a section row, leaves every item unselected; items without a description are
     * skipped and keep their previous flag.
     */
    private void setSelection(int position) {
        if (item != null) {
            List<SearchConfiguration.Group> groups = item.getGroups();
            if (groups != null) {
                int index = 0;
                for (SearchConfiguration.Group group : groups) {
                    List<SearchConfiguration.GroupItem> groupItems = group.getGroupItems();
                    if (groupItems != null) {
                        if (StringUtils.isFilled(group.getDescription())) {
                            index++;
                        }
                        for (SearchConfiguration.GroupItem groupItem : groupItems) {
                            String groupItemDescription = groupItem.getDescription();
                            if (StringUtils.isFilled(groupItemDescription)) {
                                groupItem.setSelected(index == position);
                                index++;
                            }
                        }
                    }
                }
            }
        }
    }

}
