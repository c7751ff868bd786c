/*
 * Describes one configurable search: a description, base request parameters, the customer and a
 * list of form items. Each form item holds groups of selectable items, and each item carries its
 * own request parameters and a mutable selected flag.
 */
package de.pelreza.model.search;

import de.pelreza.model.Model;
import de.pelreza.model.customer.Customer;
import de.pelreza.model.net.RequestParameterList;

import java.util.List;

public interface SearchConfiguration extends Model {
	String getDescription();
	RequestParameterList getRequestParameterList();
	Customer getCustomer();
	List<FormItem> getFormItems();

	interface Label {
		String getDescription();
	}

	interface FormItem extends Label {
		List<Group> getGroups();
		GroupItem getSelectedGroupItem();
	}

	interface Group extends Label {
		List<GroupItem> getGroupItems();
	}

	interface GroupItem extends Label {
		RequestParameterList getRequestParameterList();
		boolean isSelected();
		void setSelected(boolean isSelected);
	}
}
