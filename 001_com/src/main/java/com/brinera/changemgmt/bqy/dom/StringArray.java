/*
 * Presents one node's "V" string property as a list whose length lives in the node's "Count" DWord
 * property; add, remove and removeAll change both, while item, remove and length take their bound
 * from Count.
 */
package com.brinera.changemgmt.bqy.dom;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;

public class StringArray {
	private static final Log log = Log.getLog( StringArray.class );
	
	private BqyNode node;
	
	public StringArray( BqyNode n ) {
		this.node = n;
	}
	
	/**
	 * Appends to V, creating V holding only this value when it is absent, then adds one to Count;
	 * if Count is missing the value is still stored and only an error is logged.
	 */
	public void add( Object o ) {
		if ( node.hasProperty( "V" ) ) {
			((StringProperty)node.getProperty("V")).addValue( o.toString() );
		} else {
			StringProperty p = new StringProperty( "V", new String[] { o.toString() } );
			node.addProperty( p );
		}

		if ( node.hasProperty( "Count" ) ) {
			DWordProperty p = (DWordProperty)node.getProperty( "Count" );
			p.setValue( p.getValue() + 1 );
		} else {
			log.error( "This shape's StrArr.Values subsection doesn't have a Count property!" );
		}
	}
	
	public String item( int i ) {
		String value = null;

		// An index at or past Count yields null instead of reading V.
		if ( i < ((DWordProperty)node.getProperty("Count")).getValue() ) {
			value = ((StringProperty)node.getProperty("V")).getValues()[i];
		}

		return value;
	}
	
	public void remove( int i ) {
		DWordProperty p = (DWordProperty)node.getProperty( "Count" );
		int length = p.getValue();

		if ( i < length ) {
			((StringProperty)node.getProperty( "V" )).removeItem( i );
			p.setValue( length - 1 );
		}
	}
	
	public void removeAll() {
		DWordProperty p = (DWordProperty)node.getProperty( "Count" );
		if ( p != null ) {
			// Runs from the last index down so each remove still sees its index below the
			// shrinking Count; Count is then set to 0 explicitly.
			for ( int i=p.getValue() - 1; i >= 0; i-- ) {
				remove( i );
			}
			p.setValue( 0 );
		}
	}
	
	public BqyNode getNode() {
		return node;
	}
	
	public int length() {
		return node.getDWordPropertyValue( "Count" );
	}
	
	public void set( int index, String value ) {
		StringProperty p = node.getStringProperty( "V" );
		p.getValues()[index] = value;
	}
	
	public String getNodeName() {
		return node.getNodeName();
	}
	
	
	public String toString() {
		return "StringArray [" + node.getNodeName() + "]";
	}
}
