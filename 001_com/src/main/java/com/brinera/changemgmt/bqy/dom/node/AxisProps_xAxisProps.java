/*
 * Typed accessors for an axis-properties node; each get_/set_ pair reads or writes the property
 * whose key is the method's suffix, via BqyNode helpers. adjMaxMin, labelMarginSet and the is- and
 * show- switches are byte values handled as int; labelJust and titleJust are DWord ints;
 * labelFormat and title are strings; the rest are doubles. These keys start lower-case, unlike the
 * Max and Min keys of the AxisDrawOptions nodes.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class AxisProps_xAxisProps extends BqyNode {

	
	public AxisProps_xAxisProps( String name, BaseNode[] children, BaseProperty[] properties ) {
		super( name, children, properties );
	}
	
	/**
	 * Returns an AxisProps_xAxisProps so a node built by the factory keeps these typed accessors.
	 */
	public BqyNode newInstance( String name, BaseNode[] children, BaseProperty[] properties ) {
		return new AxisProps_xAxisProps( name, children, properties );
	}
	
	public int get_adjMaxMin() {
		return getBytePropertyValue( "adjMaxMin" );
	}
	public void set_adjMaxMin( int value ) {
		setByteProperty( "adjMaxMin", value );
	}
	/**
	 * The key is spelled "inteval" in both accessors; getter and setter must keep the same literal
	 * or they address different properties.
	 */
	public double get_inteval() {
		return getDoubleProperty( "inteval" ).getDoubleValue();
	}
	public void set_inteval( double value ) {
		getDoubleProperty( "inteval" ).setDoubleValue( value );
	}
	public int get_isIntervalAuto() {
		return getBytePropertyValue( "isIntervalAuto" );
	}
	public void set_isIntervalAuto( int value ) {
		setByteProperty( "isIntervalAuto", value );
	}
	public int get_isScaleAuto() {
		return getBytePropertyValue( "isScaleAuto" );
	}
	public void set_isScaleAuto( int value ) {
		setByteProperty( "isScaleAuto", value );
	}
	public int get_isScaleLogarithmic() {
		return getBytePropertyValue( "isScaleLogarithmic" );
	}
	public void set_isScaleLogarithmic( int value ) {
		setByteProperty( "isScaleLogarithmic", value );
	}
	/**
	 * labelFormat, like title further down, is a string property read and set through the node's
	 * string helpers.
	 */
	public String get_labelFormat() {
		return getStringPropertyValue( "labelFormat" );
	}
	public void set_labelFormat( String value ) {
		setStringProperty( "labelFormat", value );
	}
	public int get_labelJust() {
		return getDWordPropertyValue( "labelJust" );
	}
	public void set_labelJust( int value ) {
		setDWordProperty( "labelJust", value );
	}
	/**
	 * labelMarginMm, max, min and the title size and position values are doubles changed in place
	 * on the object getDoubleProperty returns.
	 */
	public double get_labelMarginMm() {
		return getDoubleProperty( "labelMarginMm" ).getDoubleValue();
	}
	public void set_labelMarginMm( double value ) {
		getDoubleProperty( "labelMarginMm" ).setDoubleValue( value );
	}
	/**
	 * labelMarginSet is a byte flag kept apart from the labelMarginMm double just above it.
	 */
	public int get_labelMarginSet() {
		return getBytePropertyValue( "labelMarginSet" );
	}
	public void set_labelMarginSet( int value ) {
		setByteProperty( "labelMarginSet", value );
	}
	public double get_max() {
		return getDoubleProperty( "max" ).getDoubleValue();
	}
	public void set_max( double value ) {
		getDoubleProperty( "max" ).setDoubleValue( value );
	}
	public double get_min() {
		return getDoubleProperty( "min" ).getDoubleValue();
	}
	public void set_min( double value ) {
		getDoubleProperty( "min" ).setDoubleValue( value );
	}
	public int get_showAxis() {
		return getBytePropertyValue( "showAxis" );
	}
	public void set_showAxis( int value ) {
		setByteProperty( "showAxis", value );
	}
	public int get_showLabels() {
		return getBytePropertyValue( "showLabels" );
	}
	public void set_showLabels( int value ) {
		setByteProperty( "showLabels", value );
	}
	public int get_showMarkers() {
		return getBytePropertyValue( "showMarkers" );
	}
	public void set_showMarkers( int value ) {
		setByteProperty( "showMarkers", value );
	}
	public int get_showTitle() {
		return getBytePropertyValue( "showTitle" );
	}
	public void set_showTitle( int value ) {
		setByteProperty( "showTitle", value );
	}
	public String get_title() {
		return getStringPropertyValue( "title" );
	}
	public void set_title( String value ) {
		setStringProperty( "title", value );
	}
	public double get_titleHeightMm() {
		return getDoubleProperty( "titleHeightMm" ).getDoubleValue();
	}
	public void set_titleHeightMm( double value ) {
		getDoubleProperty( "titleHeightMm" ).setDoubleValue( value );
	}
	/**
	 * titleJust, like labelJust, is a DWord property held as int.
	 */
	public int get_titleJust() {
		return getDWordPropertyValue( "titleJust" );
	}
	public void set_titleJust( int value ) {
		setDWordProperty( "titleJust", value );
	}
	public double get_titlePosXRel() {
		return getDoubleProperty( "titlePosXRel" ).getDoubleValue();
	}
	public void set_titlePosXRel( double value ) {
		getDoubleProperty( "titlePosXRel" ).setDoubleValue( value );
	}
	public double get_titlePosYRel() {
		return getDoubleProperty( "titlePosYRel" ).getDoubleValue();
	}
	public void set_titlePosYRel( double value ) {
		getDoubleProperty( "titlePosYRel" ).setDoubleValue( value );
	}
	public double get_titleWidthMm() {
		return getDoubleProperty( "titleWidthMm" ).getDoubleValue();
	}
	public void set_titleWidthMm( double value ) {
		getDoubleProperty( "titleWidthMm" ).setDoubleValue( value );
	}
}
