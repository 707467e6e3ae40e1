package com.prilenor.one.services.bqservice;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.bqservice.idl.IBQLanguage;
import com.prilenor.one.services.bqservice.info.BQServiceInfo;
import com.prilenor.one.services.bqservice.info.BQYDocInfo;
import com.prilenor.one.services.bqservice.info.DocInputInfo;
import com.prilenor.one.services.bqservice.info.GenerateData3Request;
import com.prilenor.one.services.bqservice.info.GenerateData3Result;
import com.prilenor.one.services.bqservice.info.HTTPRequestParams;
import com.prilenor.one.services.bqservice.info.JobStatusTypeEnum;
import com.prilenor.one.services.bqservice.info.OLAPMemberSelection;
import com.prilenor.one.services.bqservice.info.OLAPQueryVariableLimit;
import com.prilenor.one.services.bqservice.info.OLAPSlicer;
import com.prilenor.one.services.bqservice.info.OLAPSlicerContainer;
import com.prilenor.one.services.bqservice.info.OfficeProductEnum;
import com.prilenor.one.services.bqservice.info.QueryVariableLimit;
import com.prilenor.one.services.bqservice.info.QueryVariableLimitInfo;
import com.prilenor.one.services.bqservice.info.RequestData;
import com.prilenor.one.services.bqservice.info.ResultData;
import com.prilenor.one.services.bqservice.info.SectionAttributes;
import com.prilenor.one.services.bqservice.info.StoredProcInfo;
import com.prilenor.one.services.bqservice.info.VariableLimitInfo;
import com.prilenor.one.services.bqservice.proxy.BQServiceException;
import com.prilenor.one.services.bqservice.utils.BQString;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

/**
 * Contract of the query service. Every method declares UnauthorizedException, BaseException and
 * BQServiceException, so callers must handle all three. Only some also declare IOException, and
 * adding it to an existing method forces every caller to catch or rethrow it.
 */
public interface BQService extends BusinessService 
{    
	/**
	 * This field is implicitly public static final. It aliases BQServiceMethods.BQ_SERVICE, so the
	 * interface type and the method table always hold the same id; change it there, not here.
	 */
	public final static Uuid type = BQServiceMethods.BQ_SERVICE;

	public boolean isReady() throws UnauthorizedException, BaseException, BQServiceException;
    
    /**
     * The four openDocument overloads are told apart by parameter count and type. No overload
     * combines int access with DocInputInfo, so a caller that supplies document input must use the
     * third or fourth form.
     */
    public Uuid openDocument(Uuid resId, int access)
		throws UnauthorizedException, BaseException, BQServiceException;
		
    public Uuid openDocument(Uuid resId, int access, BQYDocInfo setupOptions)
		throws UnauthorizedException, BaseException, BQServiceException;
		
    public Uuid openDocument(Uuid resId, DocInputInfo docInput, BQYDocInfo setupOptions)
		throws UnauthorizedException, BaseException, BQServiceException;
		
    public Uuid openDocument(Uuid resId, DocInputInfo docInput, BQYDocInfo setupOptions, HTTPRequestParams httpParams)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	/**
	 * This needs its own name because its parameters (Uuid, int) match the first openDocument
	 * exactly, and Java would reject that as a duplicate overload.
	 */
	public Uuid openDocumentSV(Uuid resId, int access)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	public boolean closeDocument(Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	public void keepalive(Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;

	/**
	 * This overload and the next differ only in parameter types, not count. A literal null in the
	 * second position matches both String and DocInputInfo, so such a call will not compile
	 * without a cast.
	 */
	public byte[] exportSectionForDocSV(Uuid docId,
	                                    DocInputInfo docInfo,
	                                    String options,
	                                    OfficeProductEnum officeProd,
										String sectionName, 
										Properties dbUserProps)
		throws UnauthorizedException, BaseException, BQServiceException;

    public byte[] exportSectionForDocSV (Uuid docId, 
                                       String docType,
                                       RequestData request,
                                       OfficeProductEnum officeProd,
                                       String clientIP,
                                       HashMap dbUserProps)
        throws UnauthorizedException, BaseException, BQServiceException;
        
    /**
     * Unlike the byte[] versions above, this returns a GenerateData3Result and also declares
     * IOException.
     */
    public GenerateData3Result exportSectionForDocSV3 (Uuid docId, 
                                       String uid,
                                       GenerateData3Request request3,
                                       String docType,
                                       String options,
                                       OfficeProductEnum officeProd,
                                       String clientIP,
                                       HashMap dbUserProps)
        throws IOException, UnauthorizedException, BaseException, BQServiceException;
	
	public byte[] generateData(Uuid docId, String uid, String requestData, int dataFormat,
	                          String sourceFilePath, String outputFilePath, String options)
		throws UnauthorizedException, BaseException, BQServiceException;

    public ResultData generateData (RequestData request)
        throws UnauthorizedException, BaseException, BQServiceException;

    public GenerateData3Result generateData3 (GenerateData3Request request3, String srcFilePath, String options)
        throws IOException, UnauthorizedException, BaseException, BQServiceException;

	public void saveDocument(Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	public void saveDocument(Uuid docId, Uuid resId)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	public String getInitialTCSection(Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	public SectionAttributes[] getSectionList(Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	public File generateHTML(Uuid docId, BQString jspParams)
		throws IOException, UnauthorizedException, BaseException, BQServiceException;
		
	public File generateHTML(Uuid docId, BQString jspParams, String options)
		throws IOException, UnauthorizedException, BaseException, BQServiceException;
			
	public StoredProcInfo getStoredProcParams(Uuid docId, String storedProcName)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	public String[] getStoredProcSections(Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	public QueryVariableLimit[] getVariableLimits(Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	public QueryVariableLimit[] getVariableLimits2(Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;
		
    public QueryVariableLimitInfo[] getVariableLimitInfo(Uuid docId)
        throws UnauthorizedException, BaseException, BQServiceException;
		
	public QueryVariableLimit[] getVariableLimits3(Uuid docId, String traceOn)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	public VariableLimitInfo getVariableLimitInfoSV(Uuid docId, String sectName)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	public String[]	getDependQuerySections(Uuid docId, String varName)
		throws UnauthorizedException, BaseException, BQServiceException;		

    public SectionAttributes[] getDependQuerySectionAttrs(Uuid docId,   String varName)
		throws UnauthorizedException, BaseException, BQServiceException;		
		
	/**
	 * The second overload inserts sectName and secondary between varName and myVarLimits. All
	 * three are Strings, so misordered arguments still compile.
	 */
	public QueryVariableLimit getAvailableLimitValues(Uuid docId, 
		String	varValue,	
		String	varName, 
		QueryVariableLimit[] myVarLimits)
		throws UnauthorizedException, BaseException, BQServiceException;		

	public QueryVariableLimit getAvailableLimitValues(Uuid docId, 
		String	varValue,	
		String	varName, 
		String  sectName, 
		String  secondary,
		QueryVariableLimit[] myVarLimits)
		throws UnauthorizedException, BaseException, BQServiceException;		

    public OLAPQueryVariableLimit[] getOLAPVariableLimits(Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;

    public OLAPMemberSelection[] getOLAPVariableMemberSelections(Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;
    
    public OLAPMemberSelection[] getOLAPMemberSelections(Uuid oDocId) 
		throws UnauthorizedException, BaseException, BQServiceException;
		
    public OLAPQueryVariableLimit[] getOLAPVariableLimitsForSection(Uuid docId, String sectName)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	/**
	 * Both condValue and sectName are Strings next to varValue and varName, so the compiler cannot
	 * catch a swap.
	 */
	public OLAPQueryVariableLimit getAvailableOLAPLimitValues (Uuid docId,
		String	varValue,	
		String	varName, 
		String	condValue, 
		String  sectName) 
		throws UnauthorizedException, BaseException, BQServiceException;

    public OLAPSlicerContainer[] getOLAPVariableSlicers (Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;
		
    public OLAPSlicerContainer[] getOLAPVariableSlicersForSection (Uuid docId,
        String sectName)
		throws UnauthorizedException, BaseException, BQServiceException;
		
	public OLAPSlicerContainer getAvailableOLAPSlicerValues (Uuid docId,
		String	varValue,	
		OLAPSlicer slicer,
		String	condValue, 
		String  sectName) 
		throws UnauthorizedException, BaseException, BQServiceException;

	/**
	 * This takes exactly the same parameters as getAvailableOLAPSlicerValues but returns a String
	 * instead of an OLAPSlicerContainer.
	 */
	public String getSlicerScript (Uuid docId, String varValue,	 
		OLAPSlicer slicer, String condValue, String sectName)  
		throws UnauthorizedException, BaseException, BQServiceException;

    public void updateOLAPVariableLimits (Uuid docId, String sectName, 
        OLAPQueryVariableLimit[] olapQueryLimits)
		throws UnauthorizedException, BaseException, BQServiceException;

    public void updateOLAPVariableSlicers (Uuid docId, String sectName,
        OLAPSlicerContainer[] olapSlicerContainers)
		throws UnauthorizedException, BaseException, BQServiceException;

	public File executeJavaScript(Uuid docId, byte[] javaScript)
		throws IOException, UnauthorizedException, BaseException, BQServiceException;
		
	public File executeJavaScript(Uuid docId, byte[] javaScript, String options, JobStatusTypeEnum logType)
		throws IOException, UnauthorizedException, BaseException, BQServiceException;
			
	/**
	 * This returns an int, where the other executeJavaScript forms return a File. Here libIndex
	 * comes last, while in runJob it sits before options.
	 */
	public int executeJavaScript3 (Uuid docId, byte[] javaScript, String options, int libIndex)
	    throws IOException, UnauthorizedException, BaseException, BQServiceException;
	
	public File runJob(String sCustName, String sabVersion, String sIPAddress, Uuid docId, DocInputInfo docInput,
				Uuid docOutput, byte[] jobBuffer, String options, JobStatusTypeEnum logType) 
		throws IOException, UnauthorizedException, BaseException, BQServiceException;
				
	/**
	 * This matches the previous runJob except that libIndex is inserted before options. Overloads
	 * resolve by argument count, so leaving out libIndex quietly selects the other version.
	 */
	public File runJob(String sCustName, String sabVersion, String sIPAddress, Uuid docId, DocInputInfo docInput,
				Uuid docOutput, byte[] jobBuffer, int libIndex, String options, JobStatusTypeEnum logType) 
		throws IOException, UnauthorizedException, BaseException, BQServiceException;
			
    public BQServiceInfo getServiceInfo()
		throws IOException, UnauthorizedException, BaseException, BQServiceException;
				
	public void cancelRequest(Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;
			
	/**
	 * Both convertBQYToUnicode forms return a File but do not declare IOException, unlike
	 * generateHTML and executeJavaScript.
	 */
	public File convertBQYToUnicode(File  sourceFile, boolean readCompiled)
		throws UnauthorizedException, BaseException, BQServiceException;

	public File convertBQYToUnicode(File  sourceFile, IBQLanguage srcLanguage, boolean readCompiled)
		throws UnauthorizedException, BaseException, BQServiceException;

	/**
	 * The last five options are Strings, not booleans, so swapping any two of them still compiles;
	 * keep the declared order.
	 */
	public byte[] retrieveXML(Uuid docId, String tagList, String allowSP,
						 String numericAsNum, String groupByRepeated, String keepSuppressed) 
		throws UnauthorizedException, BaseException, BQServiceException;

	public byte[] getDocPreloadEBXMLList(Uuid docId)
		throws UnauthorizedException, BaseException, BQServiceException;

    public boolean updateOLAPMemberSelections (Uuid oDocId, OLAPMemberSelection[] arrMemberSelections)
		throws UnauthorizedException, BaseException, BQServiceException;

    /**
     * The user name comes before the password. Both are Strings, so reversing them compiles
     * without error.
     */
    public boolean validateDBUserForSection(Uuid oDocId, String sectionName, String dbUserName, String dbPassword)
		throws UnauthorizedException, BaseException, BQServiceException;

}
