/*
 * Converts BQService data between the public info classes and the CORBA IDL structs in both
 * directions, and turns a CORBA BQService exception into a thrown Java exception. The data covered
 * includes section attributes, query and OLAP variable limits, slicers, stored procedures,
 * document input, request and result data, and member selections. Versioned IDL structs wrap the
 * previous version in a base field, so the chains are convert3 to convert2 to convert for section
 * attributes and convert2 to convert for query limits. In the CORBA-to-public direction a null
 * input gives null. Many public-to-CORBA overloads instead return a struct filled with empty
 * strings, false, zero and NONE or UNDEFINED enum values, and turn a null array into a one-element
 * array holding such a default struct.
 */
package com.prilenor.one.services.bqservice.utils;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IProperty;
import com.prilenor.one.services.bqservice.idl.IBQServiceException;
import com.prilenor.one.services.bqservice.idl.IBQServiceInfo;
import com.prilenor.one.services.bqservice.idl.IDocInputInfo;
import com.prilenor.one.services.bqservice.idl.IExportedFileInfo;
import com.prilenor.one.services.bqservice.idl.IGDRequest3;
import com.prilenor.one.services.bqservice.idl.IGDResult3;
import com.prilenor.one.services.bqservice.idl.IHTTPRequestParams;
import com.prilenor.one.services.bqservice.idl.IOLAPMemberSelection;
import com.prilenor.one.services.bqservice.idl.IOLAPQueryLimitValue;
import com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit;
import com.prilenor.one.services.bqservice.idl.IOLAPSelectedMember;
import com.prilenor.one.services.bqservice.idl.IOLAPSlicer;
import com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer;
import com.prilenor.one.services.bqservice.idl.IOLAPSlicerViewMode;
import com.prilenor.one.services.bqservice.idl.IOpenDocInput;
import com.prilenor.one.services.bqservice.idl.IQueryVariableLimit;
import com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2;
import com.prilenor.one.services.bqservice.idl.IQueryVariableLimitInfo;
import com.prilenor.one.services.bqservice.idl.IQueryVariableLimitPreferences;
import com.prilenor.one.services.bqservice.idl.IRequestData;
import com.prilenor.one.services.bqservice.idl.IResultData;
import com.prilenor.one.services.bqservice.idl.ISectionAttributes;
import com.prilenor.one.services.bqservice.idl.ISectionAttributes2;
import com.prilenor.one.services.bqservice.idl.ISectionAttributes3;
import com.prilenor.one.services.bqservice.idl.IStoredProcInfo;
import com.prilenor.one.services.bqservice.idl.IStoredProcParam;
import com.prilenor.one.services.bqservice.idl.IVariableLimitInfo;
import com.prilenor.one.services.bqservice.info.APICodeEnum;
import com.prilenor.one.services.bqservice.info.BQServiceInfo;
import com.prilenor.one.services.bqservice.info.BQYDocInfo;
import com.prilenor.one.services.bqservice.info.BoundingUnitEnum;
import com.prilenor.one.services.bqservice.info.DataTypeEnum;
import com.prilenor.one.services.bqservice.info.DocInputInfo;
import com.prilenor.one.services.bqservice.info.ExportedFileInfo;
import com.prilenor.one.services.bqservice.info.ExportedFileTypeEnum;
import com.prilenor.one.services.bqservice.info.GenerateData3Request;
import com.prilenor.one.services.bqservice.info.GenerateData3Result;
import com.prilenor.one.services.bqservice.info.HTTPRequestParams;
import com.prilenor.one.services.bqservice.info.LimitOperatorEnum;
import com.prilenor.one.services.bqservice.info.LimitValueTypeEnum;
import com.prilenor.one.services.bqservice.info.OLAPDataOperatorEnum;
import com.prilenor.one.services.bqservice.info.OLAPMemberSelection;
import com.prilenor.one.services.bqservice.info.OLAPMemberSelectionTypeEnum;
import com.prilenor.one.services.bqservice.info.OLAPOperatorTypeEnum;
import com.prilenor.one.services.bqservice.info.OLAPQueryLimitValue;
import com.prilenor.one.services.bqservice.info.OLAPQueryVariableLimit;
import com.prilenor.one.services.bqservice.info.OLAPRequestAxesEnum;
import com.prilenor.one.services.bqservice.info.OLAPSelectedMember;
import com.prilenor.one.services.bqservice.info.OLAPSlicer;
import com.prilenor.one.services.bqservice.info.OLAPSlicerContainer;
import com.prilenor.one.services.bqservice.info.OLAPSlicerViewMode;
import com.prilenor.one.services.bqservice.info.OpenDocInput;
import com.prilenor.one.services.bqservice.info.QueryVariableLimit;
import com.prilenor.one.services.bqservice.info.QueryVariableLimitInfo;
import com.prilenor.one.services.bqservice.info.QueryVariableLimitPreferences;
import com.prilenor.one.services.bqservice.info.RequestData;
import com.prilenor.one.services.bqservice.info.ResultData;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.bqservice.info.SectionTypeEnum;
import com.prilenor.one.services.bqservice.info.StoredProcInfo;
import com.prilenor.one.services.bqservice.info.StoredProcParam;
import com.prilenor.one.services.bqservice.info.VariableLimitInfo;
import com.prilenor.one.services.bqservice.proxy.BQServiceException;
import com.prilenor.one.services.utils.ServicesIdlUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Holds only static convert overloads and keeps no state. Java overload resolution on the
 * argument's static type picks both the type and the direction. When passing null, callers use a
 * typed local or a cast to choose an overload, as the null-array branches below do.
 */
public class BQServiceIdlUtility extends ServicesIdlUtility
{
	
	/**
	* @param bqsmex the CORBA exception to convert and rethrow
	*/
	public static void convert( IBQServiceException bqsmex ) throws com.prilenor.one.common.BaseException, BQServiceException
	{
		// 2001 marks a BQService specific exception
		if( bqsmex.type == 2001 )
		{
			BaseException bse;
			String s[] = bqsmex.params;
			String msg = bqsmex.msg;
			String bundle = bqsmex.bundle;
			// create a concrete exception object to wrap
			bse = new com.prilenor.one.common.BaseException( msg );
			// Parameters are added in array order, so positional placeholders in the message keep
			// their meaning. A null params array adds no parameters.
			if( s != null )
			{
				for( int i=0; i<s.length; i++ )
				{
					bse.addParameter( s[ i ] );
				}
			}
			// The bundle is set only when present, so a null bundle never replaces whatever
			// default the new BaseException has.
			if( bundle != null )
			{
				bse.setBundle( bundle );
			}
			long errCode = bqsmex.BQServiceErrCode;
			String errMsg = bqsmex.BQServiceErrMsg;
			// now make this exception the BQServiceException
			BQServiceException bqse = new BQServiceException( bse );
			bqse.setBQServiceErrorCode( errCode );
			bqse.setBQServiceErrorMsg( errMsg );
			throw bqse;
		}
		else
		{
			// let the generic convert deal with it
			IBaseException bmex = new IBaseException();
			bmex.type = bqsmex.type;
			bmex.msg = bqsmex.msg;
			bmex.bundle = bqsmex.bundle;
			bmex.params = bqsmex.params;
			convert( bmex );
		}
	}
	
	
	
	
	/** 
	 * Converts a HTTPRequestParams to IHTTPRequestParams 
	 * 
	 * @param httpParams HTTPRequestParams that should be converted to IHTTPRequestParams
	 * @return IHTTPRequestParams IHTTPRequestParams corresponding to HTTPRequestParams
	 */
	public static IHTTPRequestParams convert( HTTPRequestParams httpParams ) 
	{
		// The form, URL and cookie maps are each flattened separately by convertStrArrayHmap. A
		// request with two form values and one cookie therefore gives a two-entry formParams array
		// and a one-entry cookies array.
		IHTTPRequestParams ihttpParams = new IHTTPRequestParams();
		ihttpParams.formParams = convertStrArrayHmap( httpParams.getHTTPformData() );
		ihttpParams.urlParams = convertStrArrayHmap( httpParams.getHTTPURLData() );
		ihttpParams.cookies = convertStrArrayHmap( httpParams.getHTTPCookieData() );
		return ihttpParams;
	}
	
	/**
	 * Converts a HashMap of key->ArrayList of Strings
	 * to a IProperty[] (null keys and null lists are skipped)
	 * 
	 * @param hmap HashMap, possibly empty or null
	 * @return an array of IProperty - possibly an empty array
	 */
	public static com.prilenor.one.common.idl.IProperty[] convertStrArrayHmap( HashMap hmap )
	{
		// A null map and an empty map both return the inherited EMPTY_PROPERTIES value rather than
		// a newly built array.
		if( hmap != null && hmap.size() > 0 )
		{
			Vector v = new Vector( hmap.size() );
			// Taking the keys as an array snapshot avoids iterating the map while reading it. The
			// output order follows HashMap iteration order, so callers must not depend on the
			// order of keys.
			Object[] keySet = hmap.keySet().toArray();
			for( int i=0; i<keySet.length; i++ )
			{
				// Keys must be Strings and values must be ArrayLists of Strings, or these casts
				// throw ClassCastException.
				String key = (String) keySet[ i ];
				if( key != null )
				{
					ArrayList values = (ArrayList) hmap.get( key );
					if( values != null )
					{
						for( int j=0; j<values.size(); j++ )
						{
							// A key with several values gives one IProperty per value, and each
							// value goes through the inherited convert(String). For example,
							// {"a":["1","2"], "b":["3"]} gives three entries, two of them with key
							// "a".
							v.add( new com.prilenor.one.common.idl.IProperty( key, convert( (String) values.get( j ) ) ) );
						}
					}
				}
			}
			// place them all into an array which is what we'll send back
			com.prilenor.one.common.idl.IProperty[] av = new com.prilenor.one.common.idl.IProperty[ v.size() ];
			for( int i=0; i<av.length; i++ )
			{
				av[ i ] = (com.prilenor.one.common.idl.IProperty) v.elementAt( i );
			}
			return av;
		}
		else
		{
			return EMPTY_PROPERTIES;
		}
	}
	
	/**
	 * Converts from public to CORBA type
	 * @param sa public SectionAttributes type
	 * @return corresponding ISectionAttributes for sa
	 */
	public static ISectionAttributes convert( SectionAttributes sa ) {
		// Unlike convert2 and convert3, this version-1 conversion returns null for a null input.
		ISectionAttributes isa = null;
		if( sa != null )
		{
			// The arguments are positional and must match the ISectionAttributes constructor
			// order. The two enums are mapped with their own convert helpers.
			isa = new ISectionAttributes(
				sa.getSectionName(),
				SectionTypeEnum.convert( sa.getSectionType() ),
				sa.isExportable(),
				sa.isTCEnabled(),
				sa.isProcessable(),
				sa.isOCEEnabled(),
				sa.getBoundingRectWidth(),
				sa.getBoundingRectHeight(),
				BoundingUnitEnum.convert( sa.getBoundingRectUnits() ),
				sa.getPreGeneratePageCount(),
				sa.getGenerateAllPages(),
				sa.useCascadingLimits(),
				sa.getOCEUuid()
			);
		}
		return isa;
	}

	/**
	* @param isa the CORBA ISectionAttributes
	* @return corresponding public object SectionAttributes
	*/
	public static SectionAttributes convert( ISectionAttributes isa )
	{
		SectionAttributes sa = null;
		if( isa != null )
		{
			// CORBA enums are rebuilt through their int value with from_int, so both sides must
			// use the same numbering.
			SectionTypeEnum st = SectionTypeEnum.from_int( isa.SectionType.value() );
			BoundingUnitEnum bu = BoundingUnitEnum.from_int( isa.BoundingRectUnits.value() );
			sa = new SectionAttributes(
				isa.SectionName,
				st,
				isa.IsExportable,
				isa.IsTCEnabled,
				isa.IsProcessable,
				isa.IsOCEEnabled,
				isa.BoundingRectWidth,
				isa.BoundingRectHeight,
				bu,
				isa.PreGeneratePageCount,
				isa.GenerateAllPages,
				isa.UseCascadingLimits
			);
			// The OCE UUID is set afterwards because the SectionAttributes constructor has no
			// parameter for it.
			sa.setOCEUuid( isa.OCEUuid );
		}
		return sa;
	}

	/**
	* @param sa an array of public object SectionAttributes
	* @return corresponding CORBA ISectionAttributes array
	*/
	public static ISectionAttributes[] convert( SectionAttributes[] sa )
	{
		// A null array stays null. Each element is converted on its own, so a null element becomes
		// a null entry.
		ISectionAttributes[] isa = null;
		if( sa != null )
		{
			isa = new ISectionAttributes[ sa.length ];
			for( int i=0; i<isa.length; i++ )
			{
				isa[ i ] = convert( sa[ i ] );
			}
		}
		return isa;
	}

	/**
	* @param isa an array of ISectionAttributes
	* @return corresponding public object SectionAttributes array
	*/
	public static SectionAttributes[] convert( ISectionAttributes[] isa )
	{
		SectionAttributes[] sa = null;
		if( isa != null )
		{
			sa = new SectionAttributes[ isa.length ];
			for( int i=0; i<sa.length; i++ )
			{
				sa[ i ] = convert( isa[ i ] );
			}
		}
		return sa;
	}

	/**
	 * Converts from public to CORBA type
	 * @param sa public SectionAttributes type
	 * @return corresponding ISectionAttributes2 for sa
	 */
	public static ISectionAttributes2 convert2( SectionAttributes sa ) {
		// The version-1 part comes from convert(sa) and becomes baseInfo. The remaining arguments
		// are the version-2 additions, passed in constructor order.
		ISectionAttributes2 isa = null;
		if( sa != null )
		{
			isa = new ISectionAttributes2(
				convert( sa ),
				sa.includedInProcessAll(),
				sa.IsMaxXAxisChecked(),
				sa.GetMaxXAxisBarsDisplayed(),
				sa.IsMaxZAxisChecked(),
				sa.GetMaxZAxisBarsDisplayed(),
				sa.IsVerticalBreakChecked(),
				sa.IsHorizontalBreakChecked(),
				BoundingUnitEnum.convert( sa.GetHorizontalBoundingRectUnits() ),
				sa.IsBoundaries(),
				sa.getMasterDMSectionName());
		}
		else {
			// For a null input, the version-2 fields get false, zero, UNITS_NONE for the
			// horizontal units and an empty master section name. The base part is whatever
			// convert(null) returns.
			isa = new ISectionAttributes2(
				convert( sa ),
				false,
				false,
				0,
				false,
				0,
				false,
				false,
		  		BoundingUnitEnum.convert(BoundingUnitEnum.UNITS_NONE ),
		  		false,
		  		new String("")
			);
		}
		return isa;
	}

	/**
	* @param isa2 the CORBA ISectionAttributes2
	* @return corresponding public object SectionAttributes
	*/
	public static SectionAttributes convert2( ISectionAttributes2 isa2 )
	{
		SectionAttributes sa = null;
		if( isa2 != null )
		{
			// The version-1 fields are restored first by convert(baseInfo), and the version-2
			// fields are then set on that object. baseInfo must be non-null, because sa is
			// dereferenced right away.
			sa = convert( isa2.baseInfo );
			sa.setIncludedInProcessAll( isa2.IncludedInProcessAll );
			sa.SetMaxXAxisChecked( isa2.IsMaxXAxisChecked );
			sa.SetMaxXAxisBarsDisplayed( isa2.MaxXAxisBarsDisplayed );
			sa.SetMaxZAxisChecked( isa2.IsMaxZAxisChecked );
			sa.SetMaxZAxisBarsDisplayed( isa2.MaxZAxisBarsDisplayed );
			sa.SetVerticalBreakChecked( isa2.IsVerticalBreakChecked );
			sa.SetHorizontalBreakChecked( isa2.IsHorizontalBreakChecked );
			// The horizontal bounding units come back through from_int on the CORBA enum value, as
			// the version-1 units do.
			sa.SetHorizontalBoundingRectUnits(BoundingUnitEnum.from_int( isa2.HorizontalBoundingRectUnits.value() ));
			sa.SetBoundaries( isa2.IsBoundaries );
			sa.setMasterDMSectionName(isa2.MasterDMSectionName);
		}
		return sa;
	}

	/**
	* @param sa a public sa object array that would be nice to convert
	* @return corresponding ISectionAttributes2Array equivalent
	*/
	public static ISectionAttributes2[] convert2( SectionAttributes[] sa )
	{
		ISectionAttributes2[] isa = null;
		if( sa != null )
		{
			isa = new ISectionAttributes2[ sa.length ];
			for( int i = 0; i < isa.length; i++ ) {
				isa[ i ] = convert2( sa[ i ] );
			}
		}
		else {
			// A typed null local selects the SectionAttributes overload. A null array becomes a
			// one-element array holding the default version-2 struct, never null.
			SectionAttributes nullSa = null;
			isa = new ISectionAttributes2[1];
			isa[0] = convert2(nullSa);
		}
		return isa;
	}

	/**
	* @param isa an array of ISectionAttributes2
	* @return corresponding public object SectionAttributes array
	*/
	public static SectionAttributes[] convert2( ISectionAttributes2[] isa )
	{
		SectionAttributes[] sa = null;
		if( isa != null )
		{
			sa = new SectionAttributes[ isa.length ];
			for( int i=0; i<sa.length; i++ )
			{
				// Each element goes through the version-2 path, so every non-null element needs a
				// non-null baseInfo.
				sa[ i ] = convert2( isa[ i ] );
			}
		}
		return sa;
	}

	/**
	 * Converts from public to CORBA type
	 * @param sa public SectionAttributes type
	 * @return corresponding ISectionAttributes3 for sa
	 */
	public static ISectionAttributes3 convert3( SectionAttributes sa ) {
		ISectionAttributes3 isa = null;
		if( sa != null )
		{
			// Version 3 wraps the version-2 struct and adds only the hidden flag. A null input
			// gets the version-2 defaults plus hidden=false.
			isa = new ISectionAttributes3(
				convert2( sa ),
				sa.isHidden()
			);
		}
		else {
			isa = new ISectionAttributes3(
				convert2( sa ),
				false
			);
		}
		return isa;
	}

	/**
	* @param isa3 the CORBA ISectionAttributes3
	* @return corresponding public object SectionAttributes
	*/
	public static SectionAttributes convert3( ISectionAttributes3 isa3 )
	{
		SectionAttributes sa = null;
		if( isa3 != null )
		{
			// The full chain runs convert3, then convert2, then convert. Both baseInfo2 and its
			// baseInfo must be non-null before setHidden is reached.
			sa = convert2( isa3.baseInfo2 );
			sa.setHidden( isa3.IsHidden );
		}
		return sa;
	}

	/**
	* @param sa a public sa object array that would be nice to convert
	* @return corresponding ISectionAttributes3Array equivalent
	*/
	public static ISectionAttributes3[] convert3( SectionAttributes[] sa )
	{
		ISectionAttributes3[] isa = null;
		if( sa != null )
		{
			isa = new ISectionAttributes3[ sa.length ];
			for( int i = 0; i < isa.length; i++ ) {
				isa[ i ] = convert3( sa[ i ] );
			}
		}
		else {
			// As with version 2, a null array gives a one-element array holding the default
			// version-3 struct.
			SectionAttributes nullSa = null;
			isa = new ISectionAttributes3[1];
			isa[0] = convert3(nullSa);
		}
		return isa;
	}

	/**
	* @param isa an array of ISectionAttributes3
	* @return corresponding public object SectionAttributes array
	*/
	public static SectionAttributes[] convert3( ISectionAttributes3[] isa )
	{
		SectionAttributes[] sa = null;
		if( isa != null )
		{
			sa = new SectionAttributes[ isa.length ];
			for( int i=0; i<sa.length; i++ )
			{
				sa[ i ] = convert3( isa[ i ] );
			}
		}
		return sa;
	}

	/**
	* used to convert a query var limit
	* @param qvl 
	* @return corresponding IQueryVariableLimit, a default one if qvl is null
	*/
	public static IQueryVariableLimit convert( QueryVariableLimit qvl ) {
		IQueryVariableLimit iqvl = null;
		if( qvl != null )
		{
			// The arguments are positional and must match the IQueryVariableLimit constructor. The
			// value-source, operator and data-type enums are mapped with their convert helpers.
			// The three value arrays are passed through as returned.
			iqvl = new IQueryVariableLimit(
				qvl.getLimitName(),
				qvl.getSectionName(),
				qvl.getPosition(),
				qvl.getCustomSQL(),
				qvl.getIgnore(),
				qvl.getIncludeNulls(),
				LimitValueTypeEnum.convert( qvl.getLimitValueSource() ),
				qvl.getNegate(),
				LimitOperatorEnum.convert( qvl.getLimitOperator() ),
				DataTypeEnum.convert( qvl.getLimitDataType() ),
				qvl.getPrompt(),
				qvl.getSelectedValues(),
				qvl.getAvailableValues(),
				qvl.getCustomValues(),
				qvl.getIsUnionQuery(),
				qvl.getIsSubQuery(),
				qvl.getParentQueryName()
			);
		}
		else {
			// In the default struct, each of the three value lists (selected, available, custom)
			// is a one-element array holding an empty string rather than a zero-length array.
			String na[] = null;
			na = new String[1];
			na[0] = new String("");

			String na1[] = null;
			na1 = new String[1];
			na1[0] = new String("");

			String na2[] = null;
			na2 = new String[1];
			na2[0] = new String("");

			// The default has empty names, SQL, prompt and parent query, position 0, every flag
			// false, and the NONE member of each enum.
			iqvl = new IQueryVariableLimit(
				new String(""),
				new String(""),
				0,
				new String(""),
				false,
				false,
				LimitValueTypeEnum.convert( LimitValueTypeEnum.LIMITVALUETYPE_NONE ),
				false,
				LimitOperatorEnum.convert( LimitOperatorEnum.LIMITOP_NONE ),
				DataTypeEnum.convert( DataTypeEnum.DATATYPE_NONE ),
				new String(""),
				na, na1, na2, false, false, new String("")
			);
		}
		return iqvl;
	}

	/**
	* Converts from CORBA to public type
	* @param iqvl 
	* @return corresponding QueryVariableLimit, could be null
	*/
	public static QueryVariableLimit convert( IQueryVariableLimit iqvl )
	{
		QueryVariableLimit qvl = null;
		if( iqvl != null )
		{
			// The three enums are rebuilt from their CORBA int values before the positional
			// constructor call.
			LimitValueTypeEnum lvt = LimitValueTypeEnum.from_int( iqvl.LimitValueType.value() );
			LimitOperatorEnum lo = LimitOperatorEnum.from_int( iqvl.LimitOperator.value() );
			DataTypeEnum dt = DataTypeEnum.from_int( iqvl.LimitDataType.value() );
			qvl = new QueryVariableLimit(
				iqvl.LimitName,
				iqvl.SectionName, 
				iqvl.Position, 
				iqvl.CustomSQL, 
				iqvl.Ignore, 
				iqvl.IncludeNulls, 
				lvt, 
				iqvl.Negate, 
				lo, 
				dt, 
				iqvl.Prompt, 
				iqvl.SelectedValues, 
				iqvl.AvailableValues, 
				iqvl.CustomValues,
				iqvl.IsUnionQuery,
				iqvl.IsSubQuery,
				iqvl.ParentQueryName
			);
		}
		return qvl;
	}
	
	/**
	* Converts from public to CORBA type.
	* A null array gives a one-element array holding a default limit
	* @param qvl array, possibly null
	* @return corresponding IQueryVariableLimit array, never null
	*/
	public static IQueryVariableLimit[] convert( QueryVariableLimit[] qvl ) {
		IQueryVariableLimit iqvl[] = null;
		if( qvl != null )
		{
			// Elements are converted one by one, so a null element becomes the default struct
			// rather than null.
			iqvl = new IQueryVariableLimit[ qvl.length ];
			for( int i=0; i<iqvl.length; i++ )
			{
				iqvl[ i ] = convert( qvl[ i ] );
			}
		}
		else {
			// A null input array gives a one-element array, so the CORBA side always receives at
			// least one limit.
			QueryVariableLimit nullQVL = null;
			iqvl = new IQueryVariableLimit[1];
			iqvl[0] = convert(nullQVL);
		}
		return iqvl;
	}

	/**
	* Converts from CORBA to public type
	* @param iqvl IQueryVariableLimit array, possibly null
	* @return corresponding QueryVariableLimit array, could be null
	*/
	public static QueryVariableLimit[] convert( IQueryVariableLimit[] iqvl )
	{
		QueryVariableLimit[] qvl = null;
		if( iqvl != null )
		{
			qvl = new QueryVariableLimit[ iqvl.length ];
			// A null array stays null here, in contrast with the public-to-CORBA direction.
			for( int i = 0; i < qvl.length; i++ ) {
				qvl[ i ] = convert( iqvl[ i ] );
			}
		}
		return qvl;
	}

  /**
   * Converts from public to CORBA type
   * @param qvl QueryVariableLimit
   * @return corresponding IQueryVariableLimit2 for qvl
   */
  public static IQueryVariableLimit2 convert2(QueryVariableLimit qvl) {
    IQueryVariableLimit2  iqvl = null;
    if (qvl != null) {
      // Version 2 wraps the version-1 struct and adds the processing section and two flags. A null
      // qvl gets the version-1 default, an empty section and false flags.
      iqvl = new IQueryVariableLimit2(
          convert(qvl),
          qvl.getProcessingSection(),
          qvl.getIsDataModel(),
          qvl.getIsDerivedTable()
      );
    }
    else {
      iqvl = new IQueryVariableLimit2(
          convert(qvl),
          new String(""),
          false,
          false
      );
    }
    return iqvl;
  }

  /**
   * Converts from CORBA to public type
   * @param iqvl IQueryVariableLimit2
   * @return corresponding QueryVariableLimit for iqvl
   */
  public static QueryVariableLimit convert2(IQueryVariableLimit2 iqvl) {
    QueryVariableLimit qvl  = null;
    if( iqvl != null ) {
      // baseInfo must be non-null. The version-2 fields are set on the object that
      // convert(baseInfo) builds.
      qvl = convert(iqvl.baseInfo);
      qvl.setProcessingSection(iqvl.processingSection);
      qvl.setIsDataModel(iqvl.IsDataModel);
      qvl.setIsDerivedTable(iqvl.IsDerivedTable);
    }
    return qvl;
  }

  /**
   * Converts from public to CORBA type
   * @param qvl QueryVariableLimit
   * @return corresponding IQueryVariableLimit2 for qvl
   */
  public static IQueryVariableLimit2[] convert2(QueryVariableLimit[] qvl) {
    IQueryVariableLimit2  iqvl[] = null;
    if (qvl != null)
    {
      iqvl = new IQueryVariableLimit2[qvl.length];
      for (int i=0; i<iqvl.length;i++)
      {
        iqvl[i] = convert2(qvl[i]);
      }
    }
    else {
      QueryVariableLimit qvl1 = null;
      iqvl = new IQueryVariableLimit2[1];
      // The typed null local selects the QueryVariableLimit overload of convert2.
      iqvl[0] = convert2(qvl1);
    }
    return iqvl;
  }

  /**
   * Converts from CORBA to public type
   * @param iqvl IQueryVariableLimit2 array
   * @return corresponding QueryVariableLimit array for iqvl
   */
  public static QueryVariableLimit[] convert2(IQueryVariableLimit2[] iqvl) {
    QueryVariableLimit  qvl[] = null;
    if (iqvl != null)
    {
      qvl = new QueryVariableLimit[iqvl.length];
      for (int i=0; i<qvl.length;i++)
      {
        qvl[i] = convert2(iqvl[i]);
      }
    }
    return qvl;
  }


	/**
	 * Preferences map field by field in constructor order, and a null input gives null.
	 */
	public static QueryVariableLimitPreferences convert( IQueryVariableLimitPreferences iqvlprf )
	{
		QueryVariableLimitPreferences qvlprf = null;
		if( iqvlprf != null )
		{
			qvlprf = new QueryVariableLimitPreferences(
				iqvlprf.Title,
				iqvlprf.Prompt,
				iqvlprf.CustomValues,
				iqvlprf.ShowValues,
				iqvlprf.CustomSQL,
				iqvlprf.IgnoreButton,
				iqvlprf.AdvancedButton,
				iqvlprf.NameEditor,
				iqvlprf.NullsCheckbox,
				iqvlprf.Operator,
				iqvlprf.TypeInBox 
			);
		}
		return qvlprf;
	}

	/**
	 * The limit goes through the version-2 path, so processing section and flags are kept. A null
	 * Limit or Preferences gives a null part in the result.
	 */
	public static QueryVariableLimitInfo convert( IQueryVariableLimitInfo iqvli )
	{
		QueryVariableLimitInfo qvli = null;
		if( iqvli != null )
		{
			qvli = new QueryVariableLimitInfo( convert2(iqvli.Limit), convert( iqvli.Preferences ) );
		}
		return qvli;
	}

	/**
	 * A null array stays null, and each element is converted independently.
	 */
	public static QueryVariableLimitInfo[] convert( IQueryVariableLimitInfo[] iqvli )
	{
		QueryVariableLimitInfo[] qvli = null;
		if( iqvli != null )
		{
			qvli = new QueryVariableLimitInfo[ iqvli.length ];
			for( int i = 0; i < qvli.length; i++ )
			{
				qvli[ i ] = convert( iqvli[ i ] );
			}
		}
		return qvli;
	}

	//*********** OLAPQueryLimitValue ******************

  /**
   * Converts from public to CORBA type
   * @param olapQLV OLAPQueryLimitValue
   * @return corresponding IOLAPQueryLimitValue for olapQLV
   */
  public static IOLAPQueryLimitValue convert(OLAPQueryLimitValue olapQLV) {
    IOLAPQueryLimitValue iolapQLV = null;
    if (olapQLV != null) {
      // The int casts fit the four index values to the IDL int fields. The data-operator and
      // operator-type enums are mapped with their convert helpers.
      iolapQLV = new IOLAPQueryLimitValue(
      olapQLV.getStrValue(),
      olapQLV.getStrUniqueValue(),
      olapQLV.getDisplayName(),
      olapQLV.getRealValue(),
      OLAPDataOperatorEnum.convert(olapQLV.getDataOp()),
      OLAPOperatorTypeEnum.convert(olapQLV.getOpType()),
      olapQLV.getTopMeasure(),
      olapQLV.getMeasureSyntax(),
      olapQLV.getMeasureValue(),
      (int) olapQLV.getTopIndex(),
      olapQLV.getIsMeasure(),
      (int) olapQLV.getDataOpIndex(),
      (int) olapQLV.getOpTypeIndex(),
      (int) olapQLV.getColumnIndex());
    }
    else {
      // The default has empty strings, a real value of 0 as float, a measure value of 0.0, zero
      // indexes, isMeasure false and the UNDEFINED operator enums.
      iolapQLV = new IOLAPQueryLimitValue(
        new String(""),
        new String(""),
        new String(""),
        (float) 0.0,
        OLAPDataOperatorEnum.convert(OLAPDataOperatorEnum.DATAOP_UNDEFINED),
        OLAPOperatorTypeEnum.convert(OLAPOperatorTypeEnum.OPTYPE_UNDEFINED),
        new String(""),
        new String(""),
        0.0,
        0,
        false,
        0,
        0,
        0
        );
    }
    return iolapQLV;
  }

  /**
   * Converts from public to CORBA type
   * @param olapQLV OLAPQueryLimitValue[]
   * @return corresponding IOLAPQueryLimitValue[] for olapQLV
   */
  public static IOLAPQueryLimitValue[] convert(OLAPQueryLimitValue[] olapQLV) {
    IOLAPQueryLimitValue iolapQLV[] = null;
    if (olapQLV != null) {
      iolapQLV = new IOLAPQueryLimitValue[olapQLV.length];
      for (int i=0; i < iolapQLV.length; i++)
      {
        iolapQLV[i] = convert(olapQLV[i]);
      }
    } 
    else {
      // A null array gives a one-element array holding the default limit value.
      OLAPQueryLimitValue olapqlv = null;
      iolapQLV = new IOLAPQueryLimitValue[1];
      iolapQLV[0] = convert(olapqlv);
    }  
    return iolapQLV;
  }

	public static OLAPQueryLimitValue convert( IOLAPQueryLimitValue iolapQLV ) 
	{
		OLAPQueryLimitValue ret = null;
		if( iolapQLV != null )
		{
			int temp = 0;
			// These enums are rebuilt with each enum's convert helper, not with from_int on an int
			// value.
			OLAPDataOperatorEnum olapdo = OLAPDataOperatorEnum.convert( iolapQLV.DataOp );
			OLAPOperatorTypeEnum olapot = OLAPOperatorTypeEnum.convert( iolapQLV.OpType );

			// The arguments are positional and must match the OLAPQueryLimitValue constructor
			// signature.
			ret = new OLAPQueryLimitValue(
				iolapQLV.StrValue,
				iolapQLV.StrUniqueValue,
				iolapQLV.DisplayName,
				iolapQLV.RealValue,
				olapdo,
				olapot,
				iolapQLV.TopMeasure,
				iolapQLV.MeasureSyntax,
				iolapQLV.MeasureValue,
				iolapQLV.TopIndex,
				iolapQLV.IsMeasure,
				iolapQLV.OpTypeIndex,
				iolapQLV.DataOpIndex,
				iolapQLV.ColumnIndex );
		}
		return ret;
	}

	public static OLAPQueryLimitValue[] convert( IOLAPQueryLimitValue[] iolapQLV )
	{
		OLAPQueryLimitValue[] ret = null;
		// A null array stays null, and each element may come back null.
		if( iolapQLV != null )
		{
			ret = new OLAPQueryLimitValue[ iolapQLV.length ];
			for( int i = 0; i < ret.length; i++ )
			{
				ret[i] = convert( iolapQLV[i] );
			}
		}
		return ret;
	}

	//*********** OLAPQueryVariableLimit ******************


  /**
   * Converts from public to CORBA type
   * @param olapQVL OLAPQueryVariableLimit
   * @return corresponding IOLAPQueryVariableLimit for olapQVL
   */
  public static IOLAPQueryVariableLimit convert(OLAPQueryVariableLimit olapQVL) {
    IOLAPQueryVariableLimit iolapQVL = null;
    if (olapQVL != null) {
      // The nested value list is converted first. A null list becomes one default
      // IOLAPQueryLimitValue through the array overload.
      IOLAPQueryLimitValue iolapQLVlist[] = convert(olapQVL.getLimitValueList());

      // The arguments are positional and must match the IOLAPQueryVariableLimit constructor. The
      // API code enum is mapped with APICodeEnum.convert.
      iolapQVL = new IOLAPQueryVariableLimit(
        olapQVL.getSectionName(),
        iolapQLVlist,
        olapQVL.getItemName(),
        olapQVL.getDimensionName(),
        olapQVL.getHierarchyName(),
        olapQVL.getShowValuesStrList(),
        olapQVL.getShowValuesUniqueStringList(),
        olapQVL.getCalcValuesStrList(),
        olapQVL.getUDAStrList(),
        olapQVL.getSubsVarsStrList(),
        olapQVL.getMeasureList(),
        olapQVL.getMeasureUniqueList(),
        olapQVL.getIsMeasure(),
        olapQVL.getIsTop(),
        olapQVL.getIsSide(),
        olapQVL.getIgnoreLimit(),
        APICodeEnum.convert(olapQVL.getAPICode()));
    }
    else {
      // The seven one-element empty-string arrays fill the seven string-list fields of the
      // default: show values, unique show values, calculated values, UDA, substitution variables,
      // measures and unique measures.
      String na[] = null;
      na = new String[1];
      na[0] = new String("");
      String na1[] = new String[1];
      na1[0] = new String("");
      String na2[] = new String[1];
      na2[0] = new String("");
      String na3[] = new String[1];
      na3[0] = new String("");
      String na4[] = new String[1];
      na4[0] = new String("");
      String na5[] = new String[1];
      na5[0] = new String("");
      String na6[] = new String[1];
      na6[0] = new String("");

      // The cast selects the array overload. A bare null literal would match several convert
      // overloads and not compile. The result is a one-element default list.
      IOLAPQueryLimitValue iolapQVList[] = convert(( OLAPQueryLimitValue[] ) null);

      // The default has empty names and all four flags false, with API_CODE_UNDEFINED.
      iolapQVL = new IOLAPQueryVariableLimit(
        new String(""),
        iolapQVList,
        new String(""),
        new String(""),
        new String(""),
        na,
        na1,
        na2,
        na3,
        na4,
        na5,
        na6,
        false,
        false,
        false,
        false,
        APICodeEnum.convert(APICodeEnum.API_CODE_UNDEFINED));
    }
    return iolapQVL;
  }

  /**
   * Converts from public to CORBA type
   * @param olapQVL OLAPQueryVariableLimit[]
   * @return corresponding IOLAPQueryVariableLimit[] for olapQVL
   */
  public static IOLAPQueryVariableLimit[] convert(OLAPQueryVariableLimit[] olapQVL) {
    IOLAPQueryVariableLimit iolapQVL[] = null;
    if (olapQVL != null)
    {
      iolapQVL = new IOLAPQueryVariableLimit[olapQVL.length];
      for (int i=0;i < iolapQVL.length; i++)
      {
        iolapQVL[i]= convert(olapQVL[i]);
      }
    }
    else {
      // A null array gives a one-element array holding the default variable limit.
      OLAPQueryVariableLimit nullQVL = null;
      iolapQVL = new IOLAPQueryVariableLimit[1];
      iolapQVL[0] = convert(nullQVL);
    }
    return iolapQVL;
  }


	public static OLAPQueryVariableLimit convert( IOLAPQueryVariableLimit iolapQVL ) {
		OLAPQueryVariableLimit ret = null;
		if( iolapQVL != null )
		{
			// The nested list goes through the array overload, so a null list stays null in the
			// public object.
			OLAPQueryLimitValue olapqlv[] = convert( iolapQVL.LimitValueList );
			int temp = 0;
			// The API code is rebuilt from the CORBA enum's int value.
			APICodeEnum ae = APICodeEnum.from_int( iolapQVL.APICode.value() );

			ret = new OLAPQueryVariableLimit(
				iolapQVL.SectionName,
				olapqlv,
				iolapQVL.ItemName,
				iolapQVL.DimensionName,
				iolapQVL.HierarchyName,
				iolapQVL.ShowValuesStrList,
				iolapQVL.ShowValuesUniqueStringList,
				iolapQVL.CalcValuesStrList,
				iolapQVL.UDAStrList,
				iolapQVL.SubsVarsStrList,
				iolapQVL.MeasureList,
				iolapQVL.MeasureUniqueList,
				iolapQVL.IsMeasure,
				iolapQVL.IsTop,
				iolapQVL.IsSide,
				iolapQVL.IgnoreLimit,
				ae );
		}
		return ret;
	}

	public static OLAPQueryVariableLimit[] convert( IOLAPQueryVariableLimit[] iolapQVL )
	{
		OLAPQueryVariableLimit[] ret = null;
		if( iolapQVL != null )
		{
			ret = new OLAPQueryVariableLimit[ iolapQVL.length ];
			for( int i = 0; i < ret.length; i++ )
			{
				ret[i] = convert( iolapQVL[i] );
			}
		}
		return ret;
	}


  /**
   * conversion methods
   *  OLAPSlicer
   *  OLAPSlicerContainer
   */
  public static IOLAPSlicer convert(OLAPSlicer olapQS) {
    IOLAPSlicer  iolapQS = null;
    if (olapQS != null)
    {
       // The five slicer strings are passed in constructor order, and a null slicer gets five
       // empty strings.
       iolapQS = new IOLAPSlicer(
           olapQS.getUniqueName(),
           olapQS.getDimensionName(),
           olapQS.getLevelName(),
           olapQS.getDisplayName(),
           olapQS.getScript());
    }
    else {
      iolapQS = new IOLAPSlicer (
          new String(""),
          new String(""),
          new String(""),
          new String(""),
          new String(""));
    }
    return iolapQS;
  }

  public static IOLAPSlicer[] convert(OLAPSlicer[] olapQS) {
    IOLAPSlicer iolapQS[] = null;
    if (olapQS != null)
    {
      iolapQS = new IOLAPSlicer[olapQS.length];
      for (int i=0; i<iolapQS.length; i++)
      {
        iolapQS[i] = convert(olapQS[i]);
      }
    }
    else {
      // The typed null local picks the OLAPSlicer overload, which gives a one-element default
      // array.
      OLAPSlicer  olapQS1 = null;
      iolapQS = new IOLAPSlicer[1];
      iolapQS[0] = convert(olapQS1);
    }
    return iolapQS;
  }

	public static OLAPSlicer convert( IOLAPSlicer iolapS )
	{
		OLAPSlicer olapS = null;
		if( iolapS != null )
		{
			// The fields are passed positionally in the same order as the public-to-CORBA
			// direction.
			olapS = new OLAPSlicer( iolapS.UniqueName, iolapS.DimensionName, iolapS.LevelName, iolapS.DisplayName, iolapS.Script );
		}
		return olapS;
	}

	public static OLAPSlicer[] convert( IOLAPSlicer[] iolapS )
	{
		OLAPSlicer[] olapS = null;
		// A null array stays null, and each element is converted on its own.
		if( iolapS != null )
		{
			olapS = new OLAPSlicer[ iolapS.length ];
			for( int i = 0; i < olapS.length; i++ )
			{
				olapS[i] = convert( iolapS[i] );
			}
		}
		return olapS;
	}

  public static IOLAPSlicerContainer convert(OLAPSlicerContainer olapSC) {
    IOLAPSlicerContainer  iolapSC = null;
    IOLAPSlicer iolapS = null;
    IOLAPSlicer iolapSlice[] = null;
    IOLAPSlicerViewMode iolapsvm = null;
    // These lists are built before the branch because both branches pass iolapSlice,
    // slicerStrMList and slicerDList to the constructor.
    OLAPSlicer olapSList[] = new OLAPSlicer[1];
    olapSList[0] = new OLAPSlicer();
    iolapSlice = convert(olapSList);
    String slicerStrMList[] = null;
    slicerStrMList = new String[1];
    slicerStrMList[0] = new String("");
    String slicerDList[] = null;
    slicerDList = new String[1];
    slicerDList[0] = new String("");
    if (olapSC != null)
    {
      // The single slicer goes through convert(OLAPSlicer), which gives a default for null, and
      // the view mode is mapped with OLAPSlicerViewMode.convert.
      iolapSC = new IOLAPSlicerContainer(
          olapSC.getSectionName(),
          olapSC.getSlicersStrList(),
          olapSC.getSlicersUniqueStrList(),
          convert(olapSC.getSlicer()),
          olapSC.getDisplayList(),
          olapSC.getDisplayUniqueList(),
          OLAPSlicerViewMode.convert(olapSC.getViewMode()),
          iolapSlice,
          slicerStrMList,
          slicerDList);
    }
    else {
      // The default container has an empty section name, one-element empty string lists, a slicer
      // built from a new OLAPSlicer and the LIST view mode.
      String slicersStrList[] = null;
      slicersStrList = new String[1];
      slicersStrList[0] = new String("");
      String slicersUniqueStrList[] = null;
      slicersUniqueStrList = new String[1];
      slicersUniqueStrList[0] = new String("");
      iolapS = convert(new OLAPSlicer ());
      String displayList[] = null;
      displayList = new String[1];
      displayList[0] = new String("");
      String displayUniqueList[] = null;
      displayUniqueList = new String[1];
      displayUniqueList[0] = new String("");

      iolapsvm = OLAPSlicerViewMode.convert(OLAPSlicerViewMode.SLICERVIEW_LIST);
      iolapSC = new IOLAPSlicerContainer(
          new String(""),
          slicersStrList,
          slicersUniqueStrList,
          iolapS,
          displayList,
          displayUniqueList,
          iolapsvm,
          iolapSlice,
          slicerStrMList,
          slicerDList);
    }
    return iolapSC;
  }

  public static IOLAPSlicerContainer[] convert(OLAPSlicerContainer[] olapSC) {
    IOLAPSlicerContainer iolapSC[] = null;
    if (olapSC != null) {
      iolapSC = new IOLAPSlicerContainer[olapSC.length];
      for (int i=0; i<iolapSC.length; i++)
      {
        iolapSC[i] = convert(olapSC[i]);
      }
    }
    else {
      OLAPSlicerContainer olapSC1 = null;
      iolapSC = new IOLAPSlicerContainer[1];
      // A null array gives a one-element array holding the default container.
      iolapSC[0] = convert(olapSC1);
    }
    return iolapSC;
  }

	public static OLAPSlicerContainer convert( IOLAPSlicerContainer iolapSC )
	{
		OLAPSlicerContainer olapSC = null;
		if( iolapSC != null )
		{
			int temp = 0;
			// The view mode is rebuilt from its int value. The single slicer and the slicer list
			// are converted separately, and a null list stays null.
			OLAPSlicerViewMode svm = OLAPSlicerViewMode.from_int( iolapSC.ViewMode.value() );
			OLAPSlicer s = convert( iolapSC.Slicer );
			OLAPSlicer[] sl = convert( iolapSC.SlicerList );

			// The tree-mode and dimension string lists are passed through unchanged, in
			// constructor order.
			olapSC = new OLAPSlicerContainer(
				iolapSC.SectionName,
				iolapSC.SlicersStrList,
				iolapSC.SlicersUniqueStrList,
				s,
				iolapSC.DisplayList,
				iolapSC.DisplayUniqueList,
				svm,
				sl,
				iolapSC.SlicerStrTreeModeList,
				iolapSC.SlicerDimensionList );
		}
		return olapSC;
	}

	public static OLAPSlicerContainer[] convert( IOLAPSlicerContainer[] iolapSC )
	{
		OLAPSlicerContainer[] olapSC = null;
		if( iolapSC != null )
		{
			// A null array stays null, and each container is converted independently.
			int length = iolapSC.length;
			olapSC = new OLAPSlicerContainer[length];
			for( int i = 0; i < length; i++ )
			{
				olapSC[i] = convert(iolapSC[i]);
			}
		}
		return olapSC;
	}

  // StoredProcParam
  public static IStoredProcParam convert( StoredProcParam spp)
  {
    // Unlike the OLAP conversions, a null parameter gives null and no default struct.
    IStoredProcParam ispp = null;
    if (spp != null)
    {
      // The data type is mapped with DataTypeEnum.convert, and the other fields are passed
      // positionally.
      ispp = new IStoredProcParam(
          spp.getName(),
          DataTypeEnum.convert(spp.getDataType()),
          spp.getPosition(),
          spp.getValue(),
          spp.getPrompt());
    }
    return ispp;
  }

	public static StoredProcParam convert( IStoredProcParam ispp )
	{
		StoredProcParam spp = null;
		if( ispp != null )
		{
			// The data type is rebuilt from its CORBA int value before construction.
			DataTypeEnum dt = DataTypeEnum.from_int( ispp.DataType.value() );
			spp = new StoredProcParam(
				ispp.Name,
				dt,
				ispp.Position,
				ispp.Value,
				ispp.Prompt );
		}
		return spp;
	}

  public static IStoredProcParam[] convert( StoredProcParam[] spp)
  {
    // A null array stays null in both directions for stored procedure parameters.
    IStoredProcParam ispp[] = null;
    if (spp != null)
    {
      ispp = new IStoredProcParam[spp.length];
      for (int i=0; i < ispp.length; i++)
      {
        ispp[i] = convert(spp[i]);
      }
    }
    return ispp;
  }

	public static StoredProcParam[] convert( IStoredProcParam[] ispp )
	{
		StoredProcParam[] spp = null;
		if( ispp != null )
		{
			int length = ispp.length;
			spp = new StoredProcParam[length];
			for( int i = 0; i < length; i++ )
			{
				spp[i] = convert( ispp[i] );
			}
		}
		return spp;
	}

  // StoredProcInfo
  public static IStoredProcInfo convert( StoredProcInfo spi)
  {
    IStoredProcInfo ispi = null;
    if (spi != null)
    {
      IStoredProcParam[] ispp = null;
      // The parameter list is converted first, and a null list stays null in the CORBA struct.
      ispp = convert(spi.getParamList());
      ispi = new IStoredProcInfo(
          spi.getStoredProcName(),
          spi.getSectionName(),
          ispp
      );
    }
    return ispi;
  }

	public static StoredProcInfo convert( IStoredProcInfo ispi )
	{
		StoredProcInfo spi = null;
		if( ispi != null )
		{
			StoredProcParam[] spp = null;
			// The parameter list is converted back with the array overload, and null stays null.
			spp = convert( ispi.ParamList );
			spi = new StoredProcInfo(
				ispi.StoredProcName,
				ispi.SectionName,
				spp );
		}
		return spi;
	}

  public static IStoredProcInfo[] convert( StoredProcInfo[] spi)
  {
    IStoredProcInfo ispi[] = null;
    if (spi != null)
    {
      // Each stored procedure is converted on its own, so null elements stay null.
      ispi = new IStoredProcInfo[spi.length];
      for (int i=0; i< ispi.length; i++)
      {
        ispi[i] = convert(spi[i]);
      }
    }
    return ispi;
  }

	public static StoredProcInfo[] convert( IStoredProcInfo[] ispi )
	{
		StoredProcInfo[] spi = null;
		if( ispi != null )
		{
			int length = ispi.length;
			spi = new StoredProcInfo[length];
			for( int i = 0; i < length; i++ )
			{
				spi[i] = convert( ispi[i] );
			}
		}
		return spi;
	}

 // DocInputInfo
 public static IDocInputInfo convert( DocInputInfo dii)
 {
   // A null input gives null. convert(OpenDocInput) avoids this by always passing a non-null
   // DocInputInfo.
   IDocInputInfo idii = null;
   if (dii != null)
   {
     idii = new IDocInputInfo(
         dii.getPortalUserName(),
         dii.get508UserStatus(),
         dii.getDocVersion(),
         dii.getDocTimeOut());
   }
   return idii;
 }

 // BQServiceInfo
 public static BQServiceInfo convert (IBQServiceInfo ibqsi)
 {
   BQServiceInfo bqsi = null;
   if(ibqsi != null)
   {
    // Only the HTML version and the service version are copied.
    bqsi = new BQServiceInfo
    (
      ibqsi.htmlVersion,
      ibqsi.serviceVersion
    );
   }
   return bqsi;
 }

 /**
  * conversion methods
  * OpenDocInput
  * ResultData
  * RequestData
  * IRequestData
  * IOpenDocInput
  */
  public static IOpenDocInput convert(OpenDocInput odi)
  {
    IOpenDocInput iodi = null;
    IProperty[] serverVariables = null;
    // Both branches send the same one-entry server-variable array, whose key is an empty string
    // and whose value comes from convert of an empty string.
    serverVariables = new IProperty[1];
    serverVariables[0] = new IProperty("", convert(""));

    // These fallbacks stand in for a missing DocInputInfo or HTTPRequestParams. The DocInputInfo
    // fallback uses the fixed UUID literal with false, 0 and 0, so the nested conversions never
    // see null.
    DocInputInfo di  = new DocInputInfo("00000000-0000-0000-0000000000000000",false,0,0);
    HTTPRequestParams requestParams = new HTTPRequestParams();
    if(odi != null)
    {
      DocInputInfo tempDi = odi.getDocInputInfo();
      if (tempDi == null)
      {
        tempDi = di;
      }
      HTTPRequestParams tempParams = odi.getHTTPRequestParams();
      if (tempParams == null)
      {
        tempParams = requestParams;
      }
      boolean isLegacy = odi.isLegacyViewNeeded();

      // getDocUUID() must be non-null, because toString is called on it directly.
      iodi = new IOpenDocInput (
        odi.getDocUUID().toString(),
        convert(tempDi),
        serverVariables,
        convert(tempParams),
        isLegacy
      );
    }
    else
    {
      // A null odi still gives a full struct, built from the same UUID literal, the fallback
      // document info, empty request parameters and legacy view false.
      iodi = new IOpenDocInput (
        "00000000-0000-0000-0000000000000000",
        convert(di),
        serverVariables,
        convert(requestParams),
        false
      );
    }
    // This method never returns null, which the request conversions below rely on.
    return iodi;
  }


	/**
	 * Conversion methods for result and request data
	 */

	public static ResultData convert (IResultData resultData)
	{
		ResultData rData = null;
		if (resultData != null)
		{
			// The CORBA document info is copied into a new BQYDocInfo through its set method
			// before it is wrapped with the content.
			BQYDocInfo bqydocInfo = new BQYDocInfo () ;
			bqydocInfo.set(resultData.bqyDocInfo);
			rData = new ResultData (		resultData.content,
											bqydocInfo );
		}

		return rData;
	}


    public static IRequestData convert (RequestData requestData)
    {
		IRequestData rData = null;

		if (requestData != null)
		{
			// The nested open-document input is never null, because convert(OpenDocInput) builds a
			// default struct even when getOpenDocInput() returns null.
			IOpenDocInput openDocInput =  convert (requestData.getOpenDocInput());

			String sectionName = requestData.getSectionName();
			// Each optional string is replaced by an empty string when null, so no null string
			// reaches the IDL struct.
			if (sectionName == null) { sectionName = new String (""); }

			String command = requestData.getCommand();
			if (command == null) {  command = new String (""); }

			String objectIDList = requestData.getObjectIDList();
			if (objectIDList == null) { objectIDList = new String (""); }

			String paramList = requestData.getParamList();
			if (paramList == null) { paramList = new String (""); }

			String hiddenParams = requestData.getHiddenParams();
			if (hiddenParams == null) { hiddenParams = new String (""); }


			// getDocInstanceUUID() must be non-null, because toString is called on it. The
			// adaptive state is passed through without a null check.
			rData =  new IRequestData( openDocInput,
									requestData.getDocInstanceUUID().toString(),
									sectionName,
									command,
									requestData.getAdaptiveState(),
									objectIDList,
									paramList,
									hiddenParams );
		}

		return rData;
    }


    public static IGDRequest3 convert ( GenerateData3Request request )
    {
		IGDRequest3 rData = null;

		if (request != null)
		{
			// This follows the same steps as the RequestData conversion, and adds the IP address
			// as the last field.
			IOpenDocInput openDocInput =  convert (request.getOpenDocInput());

			String sectionName = request.getSectionName();
			if (sectionName == null) { sectionName = new String (""); }

			String command = request.getCommand();
			if (command == null) {  command = new String (""); }

			String objectIDList = request.getObjectIDList();
			if (objectIDList == null) { objectIDList = new String (""); }

			String paramList = request.getParamList();
			if (paramList == null) { paramList = new String (""); }

			String hiddenParams = request.getHiddenParams();
			if (hiddenParams == null) { hiddenParams = new String (""); }

			// A missing IP address also becomes an empty string.
			String  ipAddress = request.getIPAddress();
			if (ipAddress == null) { ipAddress = new String (""); }

			rData =  new IGDRequest3(   openDocInput,
										request.getDocInstanceUUID().toString(),
										sectionName,
										command,
										request.getAdaptiveState(),
										objectIDList,
										paramList,
										hiddenParams,
										ipAddress );
		}

		return rData;
    }

	public static GenerateData3Result convert (IGDResult3 igdResult)
	{
		GenerateData3Result rData = null;
		if (igdResult != null)
		{
			// The exported file list is converted first, and a null list stays null in the result.
			ExportedFileInfo fileInfoArray[] = convert (igdResult.exportedFileInfoList);

			// The document info is filled through set, as in the ResultData conversion.
			BQYDocInfo bqydocInfo =  new BQYDocInfo () ;
			bqydocInfo.set(igdResult.bqyDocInfo);

			rData = new GenerateData3Result (	bqydocInfo,
												igdResult.content,
												fileInfoArray,
												igdResult.isLocal );
		}

		return rData;
	}

	public static ExportedFileInfo convert (IExportedFileInfo igdResultFileInfo)
	{
		ExportedFileInfo rData = null;
		if (igdResultFileInfo != null)
		{
			// The file type is mapped with ExportedFileTypeEnum.convert, and the name and full
			// name are copied.
			ExportedFileTypeEnum fileType = ExportedFileTypeEnum.convert(igdResultFileInfo.exportedFileType);

			rData = new ExportedFileInfo (	igdResultFileInfo.fileName,
											igdResultFileInfo.fileFullName,
											fileType );
		}

		return rData;
	}

	public static ExportedFileInfo[] convert (IExportedFileInfo[] igdResultFileInfoArray)
	{
		ExportedFileInfo[] rData = null;
		if (igdResultFileInfoArray != null)
		{
			// The output has the same length as the input, and a null entry stays null.
			rData = new ExportedFileInfo[igdResultFileInfoArray.length];

			for (int i = 0; i < rData.length; i++)
			{
				rData[i] = convert (igdResultFileInfoArray[i]);
			}
		}

		return rData;
	}

	// variable *filter* selections; with processVarFilters set only variable ones are kept
	public static OLAPMemberSelection[] convert (IOLAPMemberSelection[] iolapMS, boolean processVarFilters) {

		// nothing to convert
		if (iolapMS == null) {
			return null;
		}

		// transform from CORBA to public data structure
		OLAPMemberSelection vfilters[] = null;
		// The list is presized to the input length, which is its largest possible size after
		// filtering.
		List <OLAPMemberSelection> vfilterList =
			new ArrayList <OLAPMemberSelection> (iolapMS.length);

		for (int i = 0; i < iolapMS.length; i++)
		{
			// With processVarFilters false every selection is kept. With it true only IsVariable
			// selections are kept. For example, flags true, false, true give two results when
			// filtering and three when not. A null element throws NullPointerException here.
			if (iolapMS[i].IsVariable || !processVarFilters)
			{
				OLAPMemberSelection filter = new OLAPMemberSelection (iolapMS[i].SectionName);
				filter.setDimensionName (iolapMS[i].DimensionName);

				// The request axis is rebuilt from the CORBA enum's int value.
				filter.setRequestAxis (OLAPRequestAxesEnum.from_int(iolapMS[i].Axis.value()));
				filter.setVariable (iolapMS[i].IsVariable);
				IOLAPSelectedMember[] iolapSMList = iolapMS[i].SelectedMemberList;
				// With a null member list, setSelectedMemberList is never called on the filter.
				if (iolapSMList !=  null)
				{
					OLAPSelectedMember[] smList = new OLAPSelectedMember[iolapSMList.length];
					for (int s = 0; s < iolapSMList.length; s++)
					{
						smList[s] = new OLAPSelectedMember(iolapSMList[s].MemberName);
						smList[s].setDisplayName  (iolapSMList[s].DisplayName);
						// The selection type is passed as the raw int value of the CORBA enum, not
						// as a public enum.
						smList[s].setSelectionType  (iolapSMList[s].SelectionType.value());
						smList[s].setExcluded  (iolapSMList[s].IsExcluded);
						smList[s].setNextPrevCount  (iolapSMList[s].NextPrevCount);
						smList[s].setSeriesName  (iolapSMList[s].SeriesName);
						smList[s].setSubsetExpression (iolapSMList[s].SubsetExpression);
						smList[s].setLink (iolapSMList[s].Link);

						smList[s].setIgnored (iolapSMList[s].IsIgnored);
						smList[s].setSubstMemberName (iolapSMList[s].IsSubstMemberName);
					}
					filter.setSelectedMemberList  (smList);
				}

				vfilterList.add (filter);
			}
		}

		// create and return the transformed array of variable filters
		vfilters = new OLAPMemberSelection[vfilterList.size()];
		// The exact-size array is filled by toArray, so a fully filtered input gives a zero-length
		// array, not null.
		vfilters = vfilterList.toArray (vfilters);
		return vfilters;
	}

	// variable filter selections
	public static IOLAPMemberSelection[] convert (OLAPMemberSelection[] vfilters) {

		// nothing to convert
		if (vfilters == null) {
			return null;
		}

		// transform from public to CORBA data structure
		IOLAPMemberSelection iolapMS[] = new IOLAPMemberSelection[vfilters.length];
		for (int i = 0; i < vfilters.length; i++)
		{
			// Each struct is default-constructed, then filled field by field instead of through a
			// full constructor.
			iolapMS[i] = new IOLAPMemberSelection ();
			iolapMS[i].SectionName = vfilters[i].getSectionName ();
			iolapMS[i].DimensionName = vfilters[i].getDimensionName ();
			// The axis and the member selection type are mapped with their enums' convert helpers.
			iolapMS[i].Axis = OLAPRequestAxesEnum.convert(vfilters[i].getRequestAxis());
			iolapMS[i].IsVariable = vfilters[i].isVariable();
			OLAPSelectedMember[] smList = vfilters[i].getSelectedMemberList ();
			// When the member list is null, SelectedMemberList keeps whatever the default
			// constructor gave it.
			if (smList != null)
			{
				IOLAPSelectedMember[] iolapSMList = new IOLAPSelectedMember[smList.length];
				for (int s = 0; s < smList.length; s++)
				{
					iolapSMList[s] = new IOLAPSelectedMember ();
					iolapSMList[s].MemberName = smList[s].getMemberName ();
					iolapSMList[s].DisplayName = smList[s].getDisplayName  ();
					iolapSMList[s].SelectionType = OLAPMemberSelectionTypeEnum.convert(smList[s].getMemberSelectionType());
					iolapSMList[s].IsExcluded = smList[s].isExcluded();
					iolapSMList[s].SubsetExpression = smList[s].getSubsetExpression();
					iolapSMList[s].NextPrevCount = smList[s].getNextPrevCount();
					iolapSMList[s].SeriesName = smList[s].getSeriesName();
					iolapSMList[s].Link = smList[s].getLink();
					iolapSMList[s].IsIgnored = smList[s].isIgnored();
					iolapSMList[s].IsSubstMemberName = smList[s].isSubstMemberName();
				}

				iolapMS[i].SelectedMemberList = iolapSMList;
			}

		}

		return iolapMS;
	}

	public static VariableLimitInfo convert (IVariableLimitInfo varLimits) {

		VariableLimitInfo varLimitInfo = null;
		if (varLimits != null) {
			// The query limits go through the version-2 conversion. The OLAP limits are converted
			// with processVarFilters false, so every member selection is kept.
			QueryVariableLimit queryVarLimits[] = convert2 (varLimits.queryVarLimits);
			OLAPMemberSelection olapVarLimits[] = convert (varLimits.olapVarLimits, false);
			varLimitInfo = new VariableLimitInfo (queryVarLimits, olapVarLimits);
		}

		return varLimitInfo;
	}
}
