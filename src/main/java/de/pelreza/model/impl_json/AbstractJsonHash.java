/*
 * Caches a hash code computed from the text of an object supplied by the subclass; while that
 * object is null, the identity hash is returned and nothing is cached.
 */
package de.pelreza.model.impl_json;

public abstract class AbstractJsonHash
{
	private static final int UNINITIALIZED_HASH = 47110815;
	
	private int hash = UNINITIALIZED_HASH;
	
	@Override
	public int hashCode()
	{
		if (hash != UNINITIALIZED_HASH)
		{
			return hash;
		}
		
		Object obj = getHashObject();
		if (obj != null)
		{
			hash = obj.toString().hashCode();
			return hash;
		}
		
		return super.hashCode();
	}
	
	protected abstract Object getHashObject();
}
