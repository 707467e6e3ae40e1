package com.brinera.changemgmt.bqy.dom;

/**
 * As the various objects end up being members of a number of different
 * Collections (Indexes) in the Workspace, we need some uniform manner
 * of generating type-conforming "indexes".  This class provides for an
 * "address" that is unique to the given instance so that no matter which
 * Index it ends up in, it fulfills the Map.equals() and Comparable
 * requirements.
 */
public class TreeAddress implements Comparable {
	/**
	 * Two addresses are equal when they share the same root object and the same index sequence.
	 */
	public BqyNode root;
	public int[] indices;
	
	
	public TreeAddress( BaseNode node, int[] indices ) {
		this.root = (BqyNode)node;
		this.indices = indices;
	}
	
	/**
	 * Equal addresses build identical strings, so their hashes match.
	 */
	public int hashCode() {
		return toString().hashCode();
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals( Object o ) {
		return compareTo( o ) == 0;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo( Object o ) {
		int i = 0;

		TreeAddress address = (TreeAddress)o;
		// Roots are compared by identity, and different roots are ordered by the difference of
		// their hashCodes.
		if ( this.root != address.root ) {
			return this.root.hashCode() - address.root.hashCode();
		}

		// Indices are compared position by position. A longer address that shares the shorter
		// one's prefix sorts after it, e.g. [2,5,1] > [2,5] and [2,6] > [2,5,9].
		for ( i=0; i<indices.length; i++ ) {
			if ( i < address.indices.length ) {
				int result = indices[i] - address.indices[i];
				if ( result != 0 ) {
					return result;
				}
			} else {
				return 1;
			}
		}

		if ( i < address.indices.length ) {
			return -1;
		} else {
			return 0;
		}
	}
	
	public String toString() {
		StringBuffer buf = new StringBuffer( "[" );
		// Document roots print their unique index and other roots print their node name, e.g. "[3,
		// 0, 2]".
		if ( root instanceof Document ) {
			buf.append( Integer.toString(((Document)root).getUniqueIndex()) );
		} else {
			buf.append( root.getNodeName() );
		}
		
		for ( int i=0; i<indices.length; i++ ) {
			buf.append( ", " ).append( indices[i] );
		}
		buf.append( "]" );
		
		return buf.toString();
	}

	public int[] getIndices() {
		return indices;
	}
}
