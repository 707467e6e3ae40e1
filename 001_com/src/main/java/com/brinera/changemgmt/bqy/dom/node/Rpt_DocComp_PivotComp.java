/*
 * Wraps one pivot report node of a document tree. Getter and setter pairs read and write named
 * string, byte and double-word properties through inherited helpers. Other methods walk child
 * nodes by path pattern to gather pivot labels by a numeric type code and to read the fact name
 * arrays. toSectionAttributes builds a SectionAttributes record, partly from inherited accessors
 * and partly from fixed values. The type overrides report the node as a pivot section that is not
 * processable.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.bqservice.info.SectionTypeEnum;
import com.prilenor.one.services.publisher.info.SectionTypeEnumInfo;
import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.StringArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * newInstance returns this subclass, so calling it on an instance yields another pivot node built
 * from the given name, child nodes and properties instead of a plain Rpt_DocComp.
 */
public class Rpt_DocComp_PivotComp extends Rpt_DocComp {

	/**
	 * Label type code matched against PvLabel_N.get_Type() in getXValues; a label whose type
	 * equals 4 counts as an X value.
	 */
	public static final int X_TYPE = 4;
	/**
	 * Label type code matched in getZValues; a label whose type equals 8 counts as a Z value, and
	 * a label of any other type lands in neither list.
	 */
	public static final int Z_TYPE = 8;
	
	public Rpt_DocComp_PivotComp(String name, BaseNode[] nodes,
			BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new Rpt_DocComp_PivotComp(name, nodes, properties);
	}
	
	/**
	 * Keys the node by the same AnnotName property that get_AnnotName reads, so set_AnnotName also
	 * changes this key.
	 */
	@Override
	public String _keyForAssociativeArray() {
		return getStringPropertyValue( "AnnotName" );
	}

	
	/**
	 * Each accessor pair reads or writes one property by its literal name; string properties map
	 * to String, while byte and double-word properties are both exposed as int.
	 */
	public String get_AnnotName() {
		return getStringPropertyValue( "AnnotName"  );
	}
	public void set_AnnotName( String value ) {
		setStringProperty( "AnnotName", value );
	}

	public int get_BreakRowCount() {
		return getDWordPropertyValue( "BreakRowCount"  );
	}
	public void set_BreakRowCount( int value ) {
		setDWordProperty( "BreakRowCount", value );
	}

	/**
	 * A byte property is widened to int on read; the setter passes the int to setByteProperty
	 * unchanged.
	 */
	public int get_CSSReportExport() {
		return getBytePropertyValue( "CSSReportExport"  );
	}
	public void set_CSSReportExport( int value ) {
		setByteProperty( "CSSReportExport", value );
	}

	public int get_DependCount() {
		return getDWordPropertyValue( "DependCount"  );
	}
	public void set_DependCount( int value ) {
		setDWordProperty( "DependCount", value );
	}

	public int get_DirtyQ() {
		return getBytePropertyValue( "DirtyQ"  );
	}
	public void set_DirtyQ( int value ) {
		setByteProperty( "DirtyQ", value );
	}

	public int get_Dup() {
		return getBytePropertyValue( "Dup"  );
	}
	public void set_Dup( int value ) {
		setByteProperty( "Dup", value );
	}

	public int get_DynamicVerticalBreak() {
		return getDWordPropertyValue( "DynamicVerticalBreak"  );
	}
	public void set_DynamicVerticalBreak( int value ) {
		setDWordProperty( "DynamicVerticalBreak", value );
	}

	public int get_ExportBoundRectBottom() {
		return getDWordPropertyValue( "ExportBoundRectBottom"  );
	}
	public void set_ExportBoundRectBottom( int value ) {
		setDWordProperty( "ExportBoundRectBottom", value );
	}

	public int get_ExportBoundRectLeft() {
		return getDWordPropertyValue( "ExportBoundRectLeft"  );
	}
	public void set_ExportBoundRectLeft( int value ) {
		setDWordProperty( "ExportBoundRectLeft", value );
	}

	public int get_ExportBoundRectRight() {
		return getDWordPropertyValue( "ExportBoundRectRight"  );
	}
	public void set_ExportBoundRectRight( int value ) {
		setDWordProperty( "ExportBoundRectRight", value );
	}

	public int get_ExportBoundRectTop() {
		return getDWordPropertyValue( "ExportBoundRectTop"  );
	}
	public void set_ExportBoundRectTop( int value ) {
		setDWordProperty( "ExportBoundRectTop", value );
	}

	public int get_ExportExcelFormulas() {
		return getBytePropertyValue( "ExportExcelFormulas"  );
	}
	public void set_ExportExcelFormulas( int value ) {
		setByteProperty( "ExportExcelFormulas", value );
	}

	public int get_ExportWithoutQuotes() {
		return getBytePropertyValue( "ExportWithoutQuotes"  );
	}
	public void set_ExportWithoutQuotes( int value ) {
		setByteProperty( "ExportWithoutQuotes", value );
	}

	public int get_GenPageRange() {
		return getDWordPropertyValue( "GenPageRange"  );
	}
	public void set_GenPageRange( int value ) {
		setDWordProperty( "GenPageRange", value );
	}

	public int get_GenViewRange() {
		return getDWordPropertyValue( "GenViewRange"  );
	}
	public void set_GenViewRange( int value ) {
		setDWordProperty( "GenViewRange", value );
	}

	public int get_HorizontalBreak() {
		return getDWordPropertyValue( "HorizontalBreak"  );
	}
	public void set_HorizontalBreak( int value ) {
		setDWordProperty( "HorizontalBreak", value );
	}

	public int get_IsBoundaries() {
		return getBytePropertyValue( "IsBoundaries"  );
	}
	public void set_IsBoundaries( int value ) {
		setByteProperty( "IsBoundaries", value );
	}

	public int get_IsChartSyncChecked() {
		return getBytePropertyValue( "IsChartSyncChecked"  );
	}
	public void set_IsChartSyncChecked( int value ) {
		setByteProperty( "IsChartSyncChecked", value );
	}

	public int get_IsDownLoaded() {
		return getBytePropertyValue( "IsDownLoaded"  );
	}
	public void set_IsDownLoaded( int value ) {
		setByteProperty( "IsDownLoaded", value );
	}

	public int get_IsDynamicVerticalBreakInPixels() {
		return getBytePropertyValue( "IsDynamicVerticalBreakInPixels"  );
	}
	public void set_IsDynamicVerticalBreakInPixels( int value ) {
		setByteProperty( "IsDynamicVerticalBreakInPixels", value );
	}

	public int get_IsGenAllPages() {
		return getBytePropertyValue( "IsGenAllPages"  );
	}
	public void set_IsGenAllPages( int value ) {
		setByteProperty( "IsGenAllPages", value );
	}

	public int get_IsGenAllViews() {
		return getBytePropertyValue( "IsGenAllViews"  );
	}
	public void set_IsGenAllViews( int value ) {
		setByteProperty( "IsGenAllViews", value );
	}

	public int get_IsHidden() {
		return getBytePropertyValue( "IsHidden"  );
	}
	public void set_IsHidden( int value ) {
		setByteProperty( "IsHidden", value );
	}

	public int get_IsHorizontalBreakChecked() {
		return getBytePropertyValue( "IsHorizontalBreakChecked"  );
	}
	public void set_IsHorizontalBreakChecked( int value ) {
		setByteProperty( "IsHorizontalBreakChecked", value );
	}

	public int get_IsHorizontalBreakInPixels() {
		return getBytePropertyValue( "IsHorizontalBreakInPixels"  );
	}
	public void set_IsHorizontalBreakInPixels( int value ) {
		setByteProperty( "IsHorizontalBreakInPixels", value );
	}

	public int get_IsMaxXAxisChecked() {
		return getBytePropertyValue( "IsMaxXAxisChecked"  );
	}
	public void set_IsMaxXAxisChecked( int value ) {
		setByteProperty( "IsMaxXAxisChecked", value );
	}

	public int get_IsMaxZAxisChecked() {
		return getBytePropertyValue( "IsMaxZAxisChecked"  );
	}
	public void set_IsMaxZAxisChecked( int value ) {
		setByteProperty( "IsMaxZAxisChecked", value );
	}

	public int get_IsStaticNoPageBreak() {
		return getBytePropertyValue( "IsStaticNoPageBreak"  );
	}
	public void set_IsStaticNoPageBreak( int value ) {
		setByteProperty( "IsStaticNoPageBreak", value );
	}

	public int get_IsStaticVerticalBreakInPixels() {
		return getBytePropertyValue( "IsStaticVerticalBreakInPixels"  );
	}
	public void set_IsStaticVerticalBreakInPixels( int value ) {
		setByteProperty( "IsStaticVerticalBreakInPixels", value );
	}

	public int get_IsVerticalBreakChecked() {
		return getBytePropertyValue( "IsVerticalBreakChecked"  );
	}
	public void set_IsVerticalBreakChecked( int value ) {
		setByteProperty( "IsVerticalBreakChecked", value );
	}

	public int get_IsVerticalBreakInPixels() {
		return getBytePropertyValue( "IsVerticalBreakInPixels"  );
	}
	public void set_IsVerticalBreakInPixels( int value ) {
		setByteProperty( "IsVerticalBreakInPixels", value );
	}

	public int get_MaxXAxisBarsDisplayed() {
		return getDWordPropertyValue( "MaxXAxisBarsDisplayed"  );
	}
	public void set_MaxXAxisBarsDisplayed( int value ) {
		setDWordProperty( "MaxXAxisBarsDisplayed", value );
	}

	public int get_MaxZAxisBarsDisplayed() {
		return getDWordPropertyValue( "MaxZAxisBarsDisplayed"  );
	}
	public void set_MaxZAxisBarsDisplayed( int value ) {
		setDWordProperty( "MaxZAxisBarsDisplayed", value );
	}

	public int get_RefreshOption() {
		return getDWordPropertyValue( "RefreshOption"  );
	}
	public void set_RefreshOption( int value ) {
		setDWordProperty( "RefreshOption", value );
	}

	public int get_RptLock() {
		return getBytePropertyValue( "RptLock"  );
	}
	public void set_RptLock( int value ) {
		setByteProperty( "RptLock", value );
	}

	public String get_RptName() {
		return getStringPropertyValue( "RptName"  );
	}
	public void set_RptName( String value ) {
		setStringProperty( "RptName", value );
	}

	public String get_RuntimeClassName() {
		return getStringPropertyValue( "RuntimeClassName"  );
	}
	public void set_RuntimeClassName( String value ) {
		setStringProperty( "RuntimeClassName", value );
	}

	public int get_VerticalBreak() {
		return getDWordPropertyValue( "VerticalBreak"  );
	}
	public void set_VerticalBreak( int value ) {
		setDWordProperty( "VerticalBreak", value );
	}
	
	/**
	 * Searches the pattern below this node and keeps only labels of type X_TYPE. Every matched
	 * node must be a PvLabel_N, or the cast throws ClassCastException. A new list is built on each
	 * call, so changing it does not touch the tree. For example, labels with types 4, 8, 4 give a
	 * list of two labels.
	 */
	public List getXValues() throws DomException {
		List vals = new ArrayList();
		BqyNode[] children = findNodesByPattern("./PvTbl.MyPvt/PvLabel.N");
		for ( int i = 0; i < children.length; ++i ) {
			PvLabel_N label = (PvLabel_N) children[i];
			if ( label.get_Type() == X_TYPE ) {
				vals.add( label );
			}
		}
		return vals;
	}
	
	
	/**
	 * Same scan as getXValues but keeps labels of type Z_TYPE; with labels of types 4, 8, 4 the
	 * result holds the single type 8 label.
	 */
	public List getZValues() throws DomException {
		List vals = new ArrayList();
		BqyNode[] children = findNodesByPattern("./PvTbl.MyPvt/PvLabel.N");
		for ( int i = 0; i < children.length; ++i ) {
			PvLabel_N label = (PvLabel_N) children[i];
			if ( label.get_Type() == Z_TYPE ) {
				vals.add( label );
			}
		}
		return vals;
	}
	
	/**
	 * Alias that delegates to getXValues, so both names return the same kind of freshly built
	 * list.
	 */
	public List get_X() throws DomException {
		return getXValues();
	}
	
	/**
	 * Alias that delegates to getZValues.
	 */
	public List get_Z() throws DomException {
		return getZValues();
	}
	
	/**
	 * Copies the section name, type, hidden flag, page generation settings and break settings from
	 * the node. All other fields get fixed values.
	 */
	@Override
	public SectionAttributes toSectionAttributes( Set dmSectionNames ) throws DomException {
		SectionAttributes attributes = new SectionAttributes();
		attributes.setSectionName( getAnnotName() );
		attributes.setSectionType( getSectionTypeEnum() );
		attributes.setHidden( isHidden() );
		// Exportable is set to true for every pivot, whatever the stored export properties hold.
		attributes.setExportable( true );
		// isProcessable is overridden below to return false, so this field is always false here.
		attributes.setProcessable(isProcessable());
		// TC is enabled exactly when the section is not hidden; a hidden pivot gets hidden true
		// and TC false.
		attributes.setTCEnabled( ! isHidden() );
		// Boundaries is always false here, whatever the stored IsBoundaries byte holds.
		attributes.SetBoundaries( false );
		attributes.setPreGeneratePageCount( getGenPageRange() );
		attributes.setGenerateAllPages( isGenAllPages() );
		attributes.setIncludedInProcessAll( includeInProcessAll() );
		// OCE is disabled, with the null UUID value and an empty master section name as its
		// matching defaults.
		attributes.setOCEEnabled( false );
		attributes.setOCEUuid( Uuid.NULL_UUID.getValue() );
		attributes.setMasterDMSectionName( "" );
		attributes.setUseCascadingLimits( false );
		attributes.SetHorizontalBreakChecked( isHorizontalBreakChecked() );
		// Bounding width and height are fixed at zero; only the break positions and their units
		// come from the node.
		attributes.setBoundingRectWidth( 0 );
		attributes.setHorizontalPageBreak( getHorizontalBreak() );
		// The unit enum is chosen by the horizontal pixel flag; the vertical unit below uses its
		// own pixel flag.
		attributes.SetHorizontalBoundingRectUnits( getBoundingUnitEnum( isHorizontalBreakInPixels() ) );
		attributes.SetVerticalBreakChecked( isVerticalBreakChecked() );
		attributes.setBoundingRectHeight( 0 );
		attributes.setVerticalPageBreak( getVerticalBreak() );
		attributes.setBoundingRectUnits( getBoundingUnitEnum( isVerticalBreakInPixels() ) );
		// The max-axis fields are fixed at false and 0, so the node's IsMaxXAxisChecked,
		// IsMaxZAxisChecked and bar-count properties are not copied into the attributes.
		attributes.SetMaxXAxisChecked( false );
		attributes.SetMaxXAxisBarsDisplayed( 0 );
		attributes.SetMaxZAxisChecked( false );
		attributes.SetMaxZAxisBarsDisplayed( 0 );
		return attributes;
	}

	/**
	 * Reports the pivot through the service SectionTypeEnum; getSectionTypeEnumInfo reports it
	 * through the publisher enum and getSectionTypeString as text.
	 */
	@Override
	public SectionTypeEnum getSectionTypeEnum() {
		return SectionTypeEnum.SEC_PIVOT;
	}

	@Override
	public SectionTypeEnumInfo getSectionTypeEnumInfo() {
		// The publisher enum constant is cast to SectionTypeEnumInfo, so it must be an instance of
		// that type or the cast throws ClassCastException.
		return (SectionTypeEnumInfo) com.prilenor.one.services.publisher.SectionTypeEnum.BQY_TYPE_PIVOT_ENUM;
	}

	@Override
	public String getSectionTypeString() {
		return "Pivot";
	}
	
	/**
	 * Reads the V property of the fact name array node and casts it to StringProperty; a
	 * non-string property would throw ClassCastException.
	 */
	public String[] getFactNames() throws DomException {
		StringProperty prop = (StringProperty) findNodeByPattern("./PvTbl.MyPvt/StrArr.FactNames").getProperty("V");
		// a missing value property means no facts
		if ( prop == null ) {
			return new String[0];
		}
		return prop.getValues();
	}
	
	/**
	 * Same lookup as getFactNames on the user name array; a missing V property gives an empty
	 * array instead of null.
	 */
	public String[] getFactUserNames() throws DomException {
		StringProperty prop = (StringProperty) findNodeByPattern("./PvTbl.MyPvt/StrArr.FactUserNames").getProperty("V");
		if ( prop == null ) {
			return new String[0];
		}
		return prop.getValues();
	}
	
	/**
	 * Wraps the fact name node itself in a StringArray rather than reading its V values, as
	 * getFactNames does.
	 */
	public StringArray get_Facts() throws DomException {
		BqyNode n = findNodeByPattern("./PvTbl.MyPvt/StrArr.FactNames");
		return new StringArray(n);
	}

	/**
	 * Wraps the user fact name node in a StringArray, matching get_Facts.
	 */
	public StringArray get_UserFacts() throws DomException {
		BqyNode n = findNodeByPattern("./PvTbl.MyPvt/StrArr.FactUserNames");
		return new StringArray(n);
	}

	/**
	 * Marks every node of this type as a pivot section.
	 */
	@Override
	public boolean isPivotSection() {
		return true;
	}

	/**
	 * Fixed at false for pivots; toSectionAttributes reads this value for its processable field.
	 */
	@Override
	public boolean isProcessable() {
		return false;
	}
	
}
