package com.prilenor.one.services.bqservice.idl;

/**
 * Operations of the Business Query (BQY document) service.
 */
public interface IBQServiceOperations extends com.prilenor.one.services.idl.IBusinessServiceOperations
{
	/**
	 * Check service status.
	 *
	 * @return boolean TRUE if the service can be requested.
	 */
	boolean isReady(
		com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Opens a BQY document.
	 *
	 * @param docName The name of the BQY file that is opened.
	 *
	 * @param mode The mode in which to open the document.
	 *
	 * @return IBQYDocInfo Information about opened document.
	 */
	com.prilenor.one.services.bqservice.idl.IBQYDocInfo openDocument(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the report name
		String docName,
		// mode
		int mode)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Opens a BQY document.
	 *
	 * @param docName The name of the BQY file that is opened.
	 *
	 * @param docInputInfo The document input parameters.
	 *
	 * @return IBQYDocInfo Information about opened document.
	 */
	com.prilenor.one.services.bqservice.idl.IBQYDocInfo openDocument2(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the document input parameters
		com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Opens a BQY document.
	 *
	 * @param docName The name of the BQY file to be opened.
	 *
	 * @param docInputInfo The document input parameters.
	 *
	 * @param jobProps Document properties.
	 *
	 * @return IBQYDocInfo Information about opened document.
	 */
	com.prilenor.one.services.bqservice.idl.IBQYDocInfo openDocument3(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the document input parameters
		com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo,
		// document properties
		com.prilenor.one.common.idl.IProperty[] jobProps)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Opens a BQY document.
	 *
	 * @param docName The name of the BQY file to be opened.
	 *
	 * @param docInputInfo The document input parameters.
	 *
	 * @param jobProps Document properties.
	 *
	 * @param httpRequestParams The HTTP request parameters.
	 *
	 * @return IBQYDocInfo Information about opened document.
	 */
	com.prilenor.one.services.bqservice.idl.IBQYDocInfo openDocument4(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the document input parameters
		com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo,
		// document properties
		com.prilenor.one.common.idl.IProperty[] jobProps,
		// IHTTPRequestParams
		com.prilenor.one.services.bqservice.idl.IHTTPRequestParams httpRequestParams)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Opens a BQY document for section export.
	 *
	 * @see exportSectionForDocSV
	 */
	com.prilenor.one.services.bqservice.idl.IBQYDocInfo openDocumentSV(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the document input parameters
		com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo,
		// document properties
		com.prilenor.one.common.idl.IProperty[] jobProps)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Exports a section of a document.
	 *
	 * @param docName The document name.
	 * @param docInputInfo The document input parameters.
	 * @param jobProps Document properties.
	 * @param sectionName The section to export.
	 * @param officeProduct Office product for the export.
	 * @param displayFormat The display format.
	 * @param exportProps Export properties.
	 *
	 * @return exported data.
	 */
	byte[] exportSectionForDocSV(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the document input parameters
		com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo,
		// document properties
		com.prilenor.one.common.idl.IProperty[] jobProps,
		// section name
		String sectionName,
		// the office product
		com.prilenor.one.services.bqservice.idl.IOfficeProductEnum officeProduct,
		// the display format
		String displayFormat,
		// export properties
		com.prilenor.one.common.idl.IProperty[] exportProps)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Exports a section of a document.
	 *
	 * @param docName The document name.
	 * @param sectionName section to generate data for.
	 * @param reqData request data.
	 * @param officeProduct office product for the export.
	 * @param displayFormat The display format.
	 * @param exportProps Export properties.
	 *
	 * @return exported data.
	 *
	 * @see exportSectionForDocSV
	 */
	byte[] exportSectionForDocSV2(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// section name
		String sectionName,
		// request data
		com.prilenor.one.services.bqservice.idl.IRequestData reqData,
		// the office product
		com.prilenor.one.services.bqservice.idl.IOfficeProductEnum officeProduct,
		// the display format
		String displayFormat,
		// export properties
		com.prilenor.one.common.idl.IProperty[] exportProps)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Exports a section of a document.
	 *
	 * @see exportSectionForDocSV
	 */
	com.prilenor.one.services.bqservice.idl.IGDResult3 exportSectionForDocSV3(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the section name
		String sectionName,
		// the request
		com.prilenor.one.services.bqservice.idl.IGDRequest3 request,
		// the office product
		com.prilenor.one.services.bqservice.idl.IOfficeProductEnum officeProduct,
		// display format
		String displayFormat,
		// properties for additional arguments
		com.prilenor.one.common.idl.IProperty[] extraProps)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Closes a BQY document.
	 *
	 * @param docName The document that was previously opened.
	 */
	void closeDocument(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name to close
		String docName);
	/**
	 * Keeps an opened document alive.
	 *
	 * @param docName The document that was previously opened.
	 */
	void keepalive(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName);
	/**
	 * Releases a previous job result.
	 *
	 * @param docName The opened document.
	 */
	void releaseJobResult(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document's name
		String docName);
	/**
	 * Cancels a previous request.
	 *
	 * @param docName The opened document.
	 */
	void cancelRequest(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document's name
		String docName);
	/**
	 * Generates data from a section.
	 *
	 * @param docName The name of the BQY document from which data is retrieved.
	 * @param sectionName The section from which data is retrieved.
	 * @param variableName The variable to export.
	 * @param displayFormat The display format.
	 * @param dataFormat The data format.
	 * @param locale The locale.
	 * @param dataOptions Export data options.
	 *
	 * @return byte[] data.
	 */
	byte[] generateData(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the section name
		String sectionName,
		// the variable name
		String variableName,
		// the format to display the data in
		int displayFormat,
		// the format of the data
		String dataFormat,
		// the locale
		String locale,
		// the options for export data
		String dataOptions)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Generates section data.
	 *
	 * @param requestData request data.
	 *
	 * @return result data.
	 *
	 * @see generateData
	 */
	com.prilenor.one.services.bqservice.idl.IResultData generateData2(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// request data
		com.prilenor.one.services.bqservice.idl.IRequestData requestData)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Generates data.
	 *
	 * @see generateData
	 */
	com.prilenor.one.services.bqservice.idl.IGDResult3 generateData3(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// a gd request
		com.prilenor.one.services.bqservice.idl.IGDRequest3 gdRequest)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves an exported file.
	 *
	 * @param docName The name of the BQY document.
	 * @param exportedFile The exported file.
	 *
	 * @return IResult data.
	 */
	com.prilenor.one.services.bqservice.idl.IResult getExportedFileStream(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the document's export result
		String exportedFile)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves the name of the initial TC section.
	 *
	 * @param docName The document to scan.
	 *
	 * @return name of the initial section.
	 */
	String getInitialTCSection(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves section attributes from a document.
	 *
	 * @param docName The opened document to scan.
	 *
	 * @return list of sections.
	 */
	com.prilenor.one.services.bqservice.idl.ISectionAttributes[] getSectionList(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves section attributes from a document.
	 *
	 * @param docName The opened document to scan.
	 *
	 * @return list of sections.
	 */
	com.prilenor.one.services.bqservice.idl.ISectionAttributes2[] getSectionList2(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves section attributes from a document.
	 *
	 * @param docName The opened document to scan.
	 *
	 * @return list of sections.
	 */
	com.prilenor.one.services.bqservice.idl.ISectionAttributes3[] getSectionList3(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Generates HTML for a document.
	 *
	 * @param docName The opened document.
	 * @param htmlText Holder for the HTML text.
	 *
	 * @return HTML data.
	 */
	byte[] generateHTML(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName,
		// the html document
		org.omg.CORBA.StringHolder htmlText)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Generates HTML for a document.
	 *
	 * @param docName The requesting document name.
	 * @param htmlText Holder for the HTML text.
	 * @param callbackFunction Name of callback function.
	 * @param isDone Holder for the done flag.
	 * @param jobRequestID Holder for the job request id.
	 *
	 * @return The result document.
	 */
	com.prilenor.one.services.bqservice.idl.IResult generateHTML2(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the name of the document
		String docName,
		// the result html
		org.omg.CORBA.StringHolder htmlText,
		// the callback function name
		String callbackFunction,
		// the done flag
		org.omg.CORBA.BooleanHolder isDone,
		// the job request id
		org.omg.CORBA.StringHolder jobRequestID)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves stored procedure parameters.
	 *
	 * @param docName The requesting document name.
	 * @param sectionName The requesting stored procedure section name.
	 *
	 * @return A stored procedure information.
	 */
	com.prilenor.one.services.bqservice.idl.IStoredProcInfo getStoredProcParams(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the section name
		String sectionName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves stored procedure sections.
	 *
	 * @param docName The requesting document name.
	 *
	 * @return The stored procedure sections.
	 */
	String[] getStoredProcSections(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves the sections which depend on a query section.
	 *
	 * @param docName The requesting document name.
	 * @param sectionName The requesting section name.
	 *
	 * @return The dependent sections.
	 */
	String[] getDependQuerySections(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// section name
		String sectionName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves section attributes of the sections which depend on a query section.
	 *
	 * @param docName  The requesting document name.
	 * @param sectionName The requesting section name.
	 *
	 * @return ISectionAttributes Attributes of the dependent sections.
	 */
	com.prilenor.one.services.bqservice.idl.ISectionAttributes[] getDependQuerySectionAttrs(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// section name
		String sectionName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves variable limits for a document.
	 *
	 * @param docName The opened document that is queried.
	 *
	 * @return The variable limits.
	 */
	com.prilenor.one.services.bqservice.idl.IQueryVariableLimit[] getVariableLimits(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves variable limits for a document.
	 *
	 * @param docName The currently opened document.
	 *
	 * @return The variable limits.
	 */
	com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] getVariableLimits2(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves variable limit information for a document.
	 *
	 * @param docName The currently opened document.
	 *
	 * @return The variable limit information.
	 */
	com.prilenor.one.services.bqservice.idl.IQueryVariableLimitInfo[] getVariableLimitInfo(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves variable limits for a section.
	 *
	 * @param docName The currently opened document.
	 * @param sectionName The section to query limits from.
	 *
	 * @return The variable limits.
	 */
	com.prilenor.one.services.bqservice.idl.IQueryVariableLimit2[] getVariableLimits3(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName,
		// the section to query limits from
		String sectionName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves variable limit information for a section.
	 *
	 * @param docName The currently opened document.
	 * @param sectionName The section to query limits from.
	 *
	 * @return The variable limit information.
	 */
	com.prilenor.one.services.bqservice.idl.IVariableLimitInfo getVariableLimitInfoSV(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName,
		// section to grab variable limits from
		String sectionName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Gets the available limit values of a variable.
	 *
	 * @param docName Active document.
	 * @param sectionName Active section.
	 * @param variableName Source variable.
	 * @param restrictionLimits Limits restricting the source variable.
	 *
	 * @return The variable limit.
	 */
	com.prilenor.one.services.bqservice.idl.IQueryVariableLimit getAvailableLimitValues(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the name of the document
		String docName,
		// the name of the section
		String sectionName,
		// the name of the variable
		String variableName,
		// variable limit values that are restricting the source
		// variable
		com.prilenor.one.services.bqservice.idl.IQueryVariableLimit[] restrictionLimits)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Gets the available limit values of a variable.
	 *
	 * @param docName Active document.
	 * @param sectionName Active section.
	 * @param sourceVariable The source variable.
	 * @param controlVariableName The controlling variable name.
	 * @param sourceLimits The source limits.
	 * @param restrictionLimits Limits restricting the source variable.
	 *
	 * @return The variable limit.
	 */
	com.prilenor.one.services.bqservice.idl.IQueryVariableLimit getAvailableLimitValues2(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the name of the document
		String docName,
		// the name of the section
		String sectionName,
		// the name of the variable
		String sourceVariable,
		// the controlling variable name
		String controlVariableName,
		// the source limits
		String sourceLimits,
		// variable limit values that are restricting the source variable
		com.prilenor.one.services.bqservice.idl.IQueryVariableLimit[] restrictionLimits)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Gets OLAP variable limits from a document.
	 *
	 * @param docName The currently opened document.
	 *
	 * @return The OLAP variable limits.
	 */
	com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit[] getOLAPVariableLimits(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Gets OLAP variable limits from a document for a specific section.
	 *
	 * @param docName The currently opened document.
	 * @param sectionName Section from which variable limits are needed.
	 *
	 * @return The OLAP variable limits.
	 */
	com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit[] getOLAPVariableLimitsForSection(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName,
		// target section
		String sectionName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Gets the available OLAP limit values of a variable.
	 *
	 * @param docName The currently opened document.
	 * @param sectionName The currently opened section.
	 * @param sourceVariable The source variable.
	 * @param controlVariableName The controlling variable name.
	 * @param sourceLimits The source limits.
	 *
	 * @return The OLAP variable limit.
	 */
	com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit getAvailableOLAPLimitValues(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the name of the document
		String docName,
		// the name of the section
		String sectionName,
		// the source variable
		String sourceVariable,
		// the controlling variable name
		String controlVariableName,
		// sourceLimits
		String sourceLimits)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Gets OLAP variable slicers from a document.
	 *
	 * @param docName The currently opened document.
	 *
	 * @return The slicer containers.
	 */
	com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer[] getOLAPVariableSlicers(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Gets OLAP variable slicers from a document for a specific section.
	 *
	 * @param docName The currently opened document.
	 * @param sectionName Section from which slicer containers are needed.
	 *
	 * @return The slicer containers.
	 */
	com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer[] getOLAPVariableSlicersForSection(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName,
		// target section
		String sectionName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Gets the available OLAP slicer values.
	 *
	 * @param docName The currently opened document.
	 * @param sectionName OLAP section.
	 * @param slicer The slicer.
	 * @param controlVariableName The controlling variable name.
	 * @param sourceLimits The source limits.
	 *
	 * @return The slicer container.
	 */
	com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer getAvailableOLAPSlicerValues(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the name of the document
		String docName,
		// the name of the section
		String sectionName,
		// the slicer
		com.prilenor.one.services.bqservice.idl.IOLAPSlicer slicer,
		// the controlling variable name
		String controlVariableName,
		// the source limits
		String sourceLimits)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Gets the slicer update script.
	 *
	 * @param docName The currently opened document.
	 * @param sectionName OLAP section.
	 * @param slicer The slicer.
	 * @param parentVariable The parent variable.
	 * @param sourceLimits The source limits.
	 *
	 * @return the slicer update script.
	 */
	String getSlicerScript(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the name of the document
		String docName,
		// the name of the section
		String sectionName,
		// the slicer
		com.prilenor.one.services.bqservice.idl.IOLAPSlicer slicer,
		// the parent variable
		String parentVariable,
		// the source limits
		String sourceLimits)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Updates the OLAP variable limits of a document.
	 *
	 * @param docName The currently opened document.
	 * @param sectionName Section being updated.
	 * @param limits The new limits.
	 */
	void updateOLAPVariableLimits(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName,
		// target section to be updated
		String sectionName,
		// new collection of limits
		com.prilenor.one.services.bqservice.idl.IOLAPQueryVariableLimit[] limits)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Updates the OLAP variable slicers of a document.
	 *
	 * @param docName The currently opened document.
	 * @param sectionName Section being updated.
	 * @param slicers The new slicers.
	 */
	void updateOLAPVariableSlicers(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName,
		// target section to be updated
		String sectionName,
		// new collection of slicers
		com.prilenor.one.services.bqservice.idl.IOLAPSlicerContainer[] slicers)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Executes a script on a document.
	 *
	 * @param docName A previously opened document.
	 * @param script The script to execute.
	 *
	 * @return The result data.
	 */
	byte[] executeJavaScript(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the javascripts
		byte[] script)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Executes a script on a document.
	 *
	 * @param docName A previously opened document.
	 * @param script The script to execute.
	 * @param callbackFunction Name of callback function.
	 * @param isDone Holder for the done flag.
	 * @param errorString Holder for the error string.
	 * @param jobStatusTypeEnumHolder Holder for the job status.
	 *
	 * @return The result data.
	 */
	com.prilenor.one.services.bqservice.idl.IResult executeJavaScript2(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the javascripts
		byte[] script,
		// the callback function name
		String callbackFunction,
		// the result bool value
		org.omg.CORBA.BooleanHolder isDone,
		// holder for the error string
		org.omg.CORBA.StringHolder errorString,
		// job status
		com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder jobStatusTypeEnumHolder)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Executes a script on a document.
	 *
	 * @param docName A previously opened document.
	 * @param script The script to execute.
	 * @param callbackFunction Name of callback function.
	 * @param timeOut The time out.
	 *
	 * @return The result value.
	 */
	int executeJavaScript3(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the javascripts
		byte[] script,
		// the callback function name
		String callbackFunction,
		// the time out
		int timeOut)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Executes a job.
	 *
	 * @param jobName The job container name.
	 * @param exportSection Section name to be exported.
	 * @param outputFormat The output format.
	 * @param outputOverwriteReplacement The output overwrite replacement.
	 * @param docInputInfo The document input parameters.
	 * @param propList The properties list.
	 * @param scriptName The script name.
	 * @param scriptParameters The script parameters.
	 * @param inputDocName The input document.
	 * @param isDone Holder for the done flag.
	 * @param jobRequestID Holder for the job request id.
	 * @param jobStatusEnum Holder for the job status.
	 *
	 * @return Information about job result.
	 */
	com.prilenor.one.services.bqservice.idl.IResult runJob(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the job container name
		String jobName,
		// the exportSection
		String exportSection,
		// the output format
		String outputFormat,
		// the output overwrite replacement
		String outputOverwriteReplacement,
		// the document input info
		com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo,
		// the properties list
		com.prilenor.one.common.idl.IProperty[] propList,
		// the script name
		String scriptName,
		// the script parameters
		byte[] scriptParameters,
		// the input document data
		String inputDocName,
		// is_done
		org.omg.CORBA.BooleanHolder isDone,
		// job request id
		com.prilenor.one.services.bqservice.idl.StringListHolder jobRequestID,
		// the job status enum
		com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder jobStatusEnum)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Executes a job.
	 *
	 * @param timeOut The time out.
	 *
	 * @see runJob
	 */
	com.prilenor.one.services.bqservice.idl.IResult runJob2(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the job container name
		String jobName,
		// the exportSection
		String exportSection,
		// the output format
		String outputFormat,
		// the output overwrite replacement
		String outputOverwriteReplacement,
		// the document input info
		com.prilenor.one.services.bqservice.idl.IDocInputInfo docInputInfo,
		// the properties list
		com.prilenor.one.common.idl.IProperty[] propList,
		// the script name
		String scriptName,
		// the script parameters
		byte[] scriptParameters,
		// the time out
		int timeOut,
		// the input document data
		String inputDocName,
		// is_done
		org.omg.CORBA.BooleanHolder isDone,
		// the request ID
		com.prilenor.one.services.bqservice.idl.StringListHolder jobRequestID,
		// the job status enum
		com.prilenor.one.services.bqservice.idl.IJobStatusTypeEnumHolder jobStatusTypeEnum)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves service information.
	 *
	 * @return IBQService service information.
	 */
	com.prilenor.one.services.bqservice.idl.IBQServiceInfo getServiceInfo(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Saves a document.
	 *
	 * @param name The document name.
	 * @param saveFile The file to save to.
	 * @param doc The document.
	 */
	void SaveDocument(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// document name to save
		String name,
		// the file to save to
		String saveFile,
		// the document
		String doc)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Converts a document to Unicode.
	 *
	 * @param convertToUnicode The conversion flag.
	 * @param bqLang Language of the new file.
	 * @param doc The document to convert.
	 */
	void convertBQYToUnicode(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the conversion flag
		boolean convertToUnicode,
		// language of new file
		com.prilenor.one.services.bqservice.idl.IBQLanguage bqLang,
		// the document
		String doc)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves XML generated from section data.
	 *
	 * @param docName The opened document.
	 * @param sectionName The section from which to grab data.
	 * @param variablesList The list of variables.
	 * @param linktoElement The element to link to.
	 * @param orderByElement The element to order by.
	 * @param dataFormat The data format.
	 *
	 * @return result A byte array containing the XML data.
	 */
	byte[] retrieveXML(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the section name
		String sectionName,
		// the variables list
		String variablesList,
		// the element to link to
		String linktoElement,
		// the element to order by
		String orderByElement,
		// the data format
		String dataFormat)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Sends XML data to a document.
	 *
	 * @param docName The document to receive the data.
	 * @param sectionName The section within the document.
	 * @param operation The operation.
	 * @param htmlFormat The data format.
	 * @param xmlData The XML data.
	 */
	void sendXMLData(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document name
		String docName,
		// the section name
		String sectionName,
		// the operation of xml
		String operation,
		// the html format of the xml
		String htmlFormat,
		// the data of xml
		byte[] xmlData)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves the preload EBXML list of a document.
	 *
	 * @param docName A previously opened document.
	 *
	 * @return The preload list data.
	 */
	byte[] getDocPreloadEBXMLList(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the name of the document
		String docName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Retrieves the OLAP member selections of a document.
	 *
	 * @param docName The currently opened document.
	 *
	 * @return The member selections.
	 */
	com.prilenor.one.services.bqservice.idl.IOLAPMemberSelection[] getOLAPMemberSelections(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Updates the OLAP member selections of a document.
	 *
	 * @param docName The document name.
	 * @param olapVarSelections The OLAP member selections.
	 *
	 * @return True on success.
	 */
	boolean updateOLAPMemberSelections(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName,
		// olapVarSelections
		com.prilenor.one.services.bqservice.idl.IOLAPMemberSelection[] olapVarSelections)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
	/**
	 * Validates a database login for a section of an opened document.
	 *
	 * @param docName The opened document.
	 * @param sectionName Section to test login on.
	 * @param databaseLogin Database login to test.
	 * @param databasePassword Database password to test.
	 *
	 * @return True if the login is valid.
	 */
	boolean validateDBUserForSection(
		// the request context
		com.prilenor.one.common.idl.IRequestContext context,
		// the document
		String docName,
		// the section
		String sectionName,
		// database login
		String databaseLogin,
		// database password
		String databasePassword)
		throws com.prilenor.one.services.bqservice.idl.IBQServiceException, com.prilenor.one.common.idl.IBaseException;
}
