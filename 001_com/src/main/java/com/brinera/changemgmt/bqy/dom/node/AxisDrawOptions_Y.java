/*
 * Typed accessors for a drawing-options node with exactly the property keys and types of
 * AxisDrawOptions_X: each get_/set_ pair touches one property named by the method suffix through
 * BqyNode helpers. Bg and Fg components, Height, TickSize and Width are DWord ints, the is- and
 * Show- flags are byte values handled as int, Format is a string, and Int, Max and Min are
 * doubles.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class AxisDrawOptions_Y extends BqyNode {

	
	public AxisDrawOptions_Y( String name, BaseNode[] children, BaseProperty[] properties ) {
		super( name, children, properties );
	}
	
	/**
	 * Returns this subclass, not a plain BqyNode, so copies made by the factory keep the accessors
	 * below.
	 */
	public BqyNode newInstance( String name, BaseNode[] children, BaseProperty[] properties ) {
		return new AxisDrawOptions_Y( name, children, properties );
	}
	
	/**
	 * Each Bg and Fg accessor maps to a DWord property whose key equals its suffix, such as "BgB".
	 */
	public int get_BgB() {
		return getDWordPropertyValue( "BgB" );
	}
	public void set_BgB( int value ) {
		setDWordProperty( "BgB", value );
	}
	public int get_BgG() {
		return getDWordPropertyValue( "BgG" );
	}
	public void set_BgG( int value ) {
		setDWordProperty( "BgG", value );
	}
	public int get_BgR() {
		return getDWordPropertyValue( "BgR" );
	}
	public void set_BgR( int value ) {
		setDWordProperty( "BgR", value );
	}
	public int get_FgB() {
		return getDWordPropertyValue( "FgB" );
	}
	public void set_FgB( int value ) {
		setDWordProperty( "FgB", value );
	}
	public int get_FgG() {
		return getDWordPropertyValue( "FgG" );
	}
	public void set_FgG( int value ) {
		setDWordProperty( "FgG", value );
	}
	public int get_FgR() {
		return getDWordPropertyValue( "FgR" );
	}
	public void set_FgR( int value ) {
		setDWordProperty( "FgR", value );
	}
	/**
	 * Format is the only string property here and goes through the node's string helpers.
	 */
	public String get_Format() {
		return getStringPropertyValue( "Format" );
	}
	public void set_Format( String value ) {
		setStringProperty( "Format", value );
	}
	public int get_Height() {
		return getDWordPropertyValue( "Height" );
	}
	public void set_Height( int value ) {
		setDWordProperty( "Height", value );
	}
	/**
	 * Int, Max and Min are changed in place on the property object from getDoubleProperty rather
	 * than through a set helper.
	 */
	public double get_Int() {
		return getDoubleProperty( "Int" ).getDoubleValue();
	}
	public void set_Int( double value ) {
		getDoubleProperty( "Int" ).setDoubleValue( value );
	}
	/**
	 * The is- and Show- flags are byte properties passed as int to and from the byte helpers.
	 */
	public int get_isAutoInt() {
		return getBytePropertyValue( "isAutoInt" );
	}
	public void set_isAutoInt( int value ) {
		setByteProperty( "isAutoInt", value );
	}
	public int get_isAutoScale() {
		return getBytePropertyValue( "isAutoScale" );
	}
	public void set_isAutoScale( int value ) {
		setByteProperty( "isAutoScale", value );
	}
	public int get_isLog() {
		return getBytePropertyValue( "isLog" );
	}
	public void set_isLog( int value ) {
		setByteProperty( "isLog", value );
	}
	public double get_Max() {
		return getDoubleProperty( "Max" ).getDoubleValue();
	}
	public void set_Max( double value ) {
		getDoubleProperty( "Max" ).setDoubleValue( value );
	}
	public double get_Min() {
		return getDoubleProperty( "Min" ).getDoubleValue();
	}
	public void set_Min( double value ) {
		getDoubleProperty( "Min" ).setDoubleValue( value );
	}
	public int get_ShowGrid() {
		return getBytePropertyValue( "ShowGrid" );
	}
	public void set_ShowGrid( int value ) {
		setByteProperty( "ShowGrid", value );
	}
	public int get_ShowIntervalValues() {
		return getBytePropertyValue( "ShowIntervalValues" );
	}
	public void set_ShowIntervalValues( int value ) {
		setByteProperty( "ShowIntervalValues", value );
	}
	public int get_ShowLabels() {
		return getBytePropertyValue( "ShowLabels" );
	}
	public void set_ShowLabels( int value ) {
		setByteProperty( "ShowLabels", value );
	}
	public int get_ShowTickmarks() {
		return getBytePropertyValue( "ShowTickmarks" );
	}
	public void set_ShowTickmarks( int value ) {
		setByteProperty( "ShowTickmarks", value );
	}
	public int get_TickSize() {
		return getDWordPropertyValue( "TickSize" );
	}
	public void set_TickSize( int value ) {
		setDWordProperty( "TickSize", value );
	}
	public int get_Width() {
		return getDWordPropertyValue( "Width" );
	}
	public void set_Width( int value ) {
		setDWordProperty( "Width", value );
	}
}
