package com.prilenor.one.services.bqservice;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.BusinessServiceConst;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;

/**
 * Table of fixed method ids for the query service. It also inherits every constant declared in
 * BusinessServiceConst.
 */
public class BQServiceMethods implements BusinessServiceConst 
{
	/**
	 * Taking this from the resource type list keeps the service id in one place; BQService.type
	 * reads this field.
	 */
	public static final Uuid BQ_SERVICE							= ResourceTypeUuidListDef.BRIO_QUERY_SERVICE;
	/**
	 * Each id must stay unique and unchanged, because two methods sharing one id could not be told
	 * apart. Keep every literal exactly as written, including its letter case.
	 */
	public static final Uuid OPEN_DOCUMENT_METHOD 				= new Uuid("C149C0E5-5E65-4f43-9014-A09B34A32B88");
	public static final Uuid CLOSE_DOCUMENT_METHOD 				= new Uuid("F349D40B-092D-4a3d-8832-D7E97A742C2A");
	public static final Uuid GENERATE_DATA_METHOD 				= new Uuid("F54E505E-9598-4f0e-AE51-BE43DB0EAD8A");
	public static final Uuid GET_INITIAL_SECTIONNAME_METHOD 	= new Uuid("33738883-C676-4e5f-8729-42562157AB04");
	public static final Uuid GET_SECTIONLIST_METHOD 			= new Uuid("1437A6D1-30CA-4fba-99E2-3C49C0CC633F");
	public static final Uuid GENERATE_HTML_METHOD 				= new Uuid("899F58AB-60EF-4ce9-B3FA-CA20846E6FDC");
	public static final Uuid GET_STORED_PROC_PARAMS_METHOD 		= new Uuid("E4F287AF-4F5F-4c71-8681-7376A0BA6FAB");
	public static final Uuid GET_VARIABLE_LIMITS_METHOD 		= new Uuid("C96DBFAC-EB42-43ee-B1B8-B6457E4D7E6F");
	public static final Uuid GET_AVAILABLE_VALUES_METHOD 		= new Uuid("6F1AF1C2-8D7E-4178-A8B4-9763F4BF6DB9");
	public static final Uuid EXECUTE_JAVASCRIPT_METHOD 			= new Uuid("99BD54DC-33A0-4f59-95CE-B5431ADF465F");
	public static final Uuid RUN_JOB_METHOD 					= new Uuid("82580382-C733-47BE-8693-7B8737C56365");
	public static final Uuid GET_SERVICE_INFO_METHOD 			= new Uuid("d56a0c54-71ff-40d0-bb85-07cd5bb43ec5");
	public static final Uuid GET_OLAP_VARIABLE_LIMITS_METHOD 	= new Uuid("D424D138-2538-4c13-837E-D34FF8935D8F");
	public static final Uuid GET_OLAP_VARIABLE_LIMITS_FOR_METHOD = new Uuid("AF41CEBF-F034-4421-AF4E-5BA56CD53E7C");
	public static final Uuid GET_AVAILABLE_OLAP_LIMIT_VALUES_METHOD = new Uuid("F6A702B6-9FDF-42f4-9BA9-4616329FE997");
	public static final Uuid GET_OLAP_VARIABLE_SLICERS_METHOD 	= new Uuid("F33B3EF8-91CA-4bbf-8921-2D7E37F1EC95");
	public static final Uuid GET_OLAP_VARIABLE_SLICERS_FOR_METHOD = new Uuid("A126CE80-6EB0-4ca9-8FED-27AED47A4AED");
	public static final Uuid GET_AVAILABLE_OLAP_SLICER_VALUES_METHOD = new Uuid("EFF820CF-BD98-46c4-A53B-CEF3A7FA5D92");
	public static final Uuid GET_SLICER_SCRIPT_METHOD 			= new Uuid("90A98C18-0685-41a4-90F1-F027A1763E90");
    /**
     * These two ids lack the _METHOD suffix the others carry, so refer to them by these exact
     * names.
     */
    public static final Uuid UPDATE_OLAP_VARIABLE_LIMITS        = new Uuid("e23d8d63-6a42-4285-b462-664b1e27c075");
    public static final Uuid UPDATE_OLAP_VARIABLE_SLICERS       = new Uuid("ee8d37da-ee02-4de7-9ae7-982e3ac862f8");
}
