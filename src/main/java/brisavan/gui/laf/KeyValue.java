package brisavan.gui.laf;

class KeyValue implements Comparable
{
	Object key;
	Object value;
	public KeyValue( Object key , Object value )
	{
		this.key = key;
		this.value = value;
	}

	/**
	 * String keys sort before any other key; two non-string keys compare as equal.
	 */
	public int compareTo( Object o )
	{
		Object k = ( (KeyValue)o ).key;

		if ( key instanceof String )
		{
			if ( k instanceof String ) return ( (Comparable)key ).compareTo( k );
			return -1;
		}
		else
		{
			return ( k instanceof String ) ? 1 : 0;
		}
	}

	public String toString()
	{
		return new StringBuffer().append( key ).append( ":\t" ).append( value ).toString();
	}
}
