/*
 * Wraps one history entry entity as an event object; the final reference is set once in the
 * constructor and not checked for null.
 */
package de.pelreza.model.event;

import de.pelreza.database.entity.HistoryEntryEntity;

public class HistoryEntryChange
{
	private final HistoryEntryEntity localHistoryEntry;
	
	public HistoryEntryChange(HistoryEntryEntity localHistoryEntry)
	{
		this.localHistoryEntry = localHistoryEntry;
	}
	
	public HistoryEntryEntity getLocalHistoryEntry()
	{
		return localHistoryEntry;
	}
}
