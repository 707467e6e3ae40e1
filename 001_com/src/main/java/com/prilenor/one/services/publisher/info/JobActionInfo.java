/*
 * Wraps a mutable IJobActionInfo record and exposes each of its fields through typed getters and
 * setters that read and write the record directly, so every wrapper around the same record shares
 * its state. The constructors either adopt an existing record, build a fresh one with
 * createIJobActionInfo, or copy each setting from a transformer JobAction. convert goes the other
 * way and resolves the printer target through a CommandDispatcher. The string, array and options
 * setters replace null with empty values. print renders the fields and maps the action and format
 * codes to names through small lookup tables.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.EmailOptions;
import com.prilenor.one.services.publisher.JobAction;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IJobActionInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.services.publisher.impl.PrinterPhysicalResourceImpl;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;

/**
 * The business-object identity is always NULL_UUID, because every constructor ends in the one that
 * passes NULL_UUID to the superclass; an action is distinguished only by its wrapped record.
 */
public class JobActionInfo extends BusinessObjectInfo
															implements JobAction, PublisherConst {

	
	public JobActionInfo() {
		this(createIJobActionInfo());
	}

	
	/**
	 * Keeps a reference to the given record rather than a copy, so later setter calls also change
	 * the caller's IJobActionInfo.
	 */
	public JobActionInfo(IJobActionInfo action) {
		super(NULL_UUID);
		m_action = action;
	}

	
	public JobActionInfo(String user) {
		this(createIJobActionInfo(user));
	}

	
	public JobActionInfo(com.garsaza.transformer.JobAction action)
																throws BaseException {
		this(action, createIJobActionInfo());
	}

	
	/**
	 * Copies each setting from the transformer action in turn. A null printer target becomes
	 * NULL_UUID, and the email options are wrapped in a new EmailOptionsInfo. The FTP password is
	 * not read here, so it keeps whatever value the supplied record already holds.
	 */
	protected JobActionInfo(com.garsaza.transformer.JobAction action, 
																	 IJobActionInfo info)
																	 	throws BaseException {
		this(info);
		setAction(action.getAction());
		setCycleNumber(action.getCycleNumber());
		setEmailOptions(new EmailOptionsInfo(action.getEmailOptions()));
		setFormat(action.getFormat());
		setFormatString(action.getFormatStr());
		setODSName(action.getODSUniqueName());
		setOutputFileAppendDate(action.getOutputFileAppendDate());
		setOutputFileAppendIdAndCycleName(action.getOutputFileAppendIdAndCycleName());
		setOutputFileName(action.getOutputFileName());
		setPrinterOrientation(action.getPrinterOrientation());
		setPrinterTarget( (action.getPrinterTarget() == null) ?
											NULL_UUID :
											action.getPrinterTarget().getUuid());
		setProcessToTableAppendDate(action.getProcessToTableAppendDate());
		setProcessToTableDeleteAndRecreate(action.getProcessToTableDeleteAndRecreate());
		setProcessToTableGrantAccessTo(action.getProcessToTableGrantAccessTo());
		setProcessToTableName(action.getProcessToTableName());
		setQuery(action.getQuery());
		setSaveCompressed(action.getSaveCompressed());
	}

	public IJobActionInfo getIJobActionInfo() { return(m_action); }

	public int getAction() {
		return(getIJobActionInfo().action);
	}
	public void setAction(int action) {
		getIJobActionInfo().action = action;
	}

	public int getCycleNumber() {
		return(getIJobActionInfo().cycle);
	}
	public void setCycleNumber(int cycle) {
		getIJobActionInfo().cycle = cycle;
	}

	public void setFormat(int exportFormat) {
		getIJobActionInfo().exportFormat = exportFormat;
	}
	public int getFormat() {
		return(getIJobActionInfo().exportFormat);
	}

	/**
	 * Searches the code-to-name table linearly and returns the first match. A code missing from
	 * the table yields text such as "UNKNOWN: 13" for an action code of 13 instead of an
	 * exception, so print still produces a line.
	 */
	private static String getPrintableBaseType(BaseTypeAssociator[] table, int type)
																					 throws BaseException {
		for (int i = 0; i < table.length; i++)
			if (type == table[i].m_type)
				return (table[i].m_name);

		return ("UNKNOWN: " + type);
	}
	private String getPrintableFormatType() throws BaseException {
		return(getPrintableBaseType(s_formatNames, getFormat()));
	}

	/**
	 * Null is stored as an empty string, as in the other string setters, so this setter never
	 * writes null into the record.
	 */
	public void setFormatString(String s) throws BaseException {
		getIJobActionInfo().formatString = (s == null) ? "" : s;
	}
	public String getFormatString() throws BaseException {
		return(getIJobActionInfo().formatString);
	}

	public void setODSName(String s) throws BaseException {
		getIJobActionInfo().odsName = (s == null) ? "" : s;
	}

	public String getODSName() throws BaseException {
		return(getIJobActionInfo().odsName);
	}

	/**
	 * Null stores the shared empty encrypted text instead of wrapping null; any other value is
	 * wrapped in a new IEncryptedText whose first argument is false.
	 */
	public void setFTPPassword(String password) {
		getIJobActionInfo().ftpPassword =
			(SimpleUtility.equals(password, null)) ? PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT
			: new IEncryptedText(false, password);
	}
	/**
	 * Returns the text field of whatever encrypted-text value is stored, with no further
	 * processing.
	 */
	public String getFTPPassword() throws BaseException {
		return(getIJobActionInfo().ftpPassword.text);
	}

	public void setOutputFileAppendDate(boolean appendDate) {
		getIJobActionInfo().outputAppendDate = appendDate;
	}
	public boolean getOutputFileAppendDate() {
		return(getIJobActionInfo().outputAppendDate);
	}

	public void setOutputFileAppendIdAndCycleName(boolean appendName) {
		getIJobActionInfo().outputAppendIdAndCycleName = appendName;
	}
	public boolean getOutputFileAppendIdAndCycleName() {
		return(getIJobActionInfo().outputAppendIdAndCycleName);
	}

	public void setOutputFileName(String name) {
		getIJobActionInfo().outputFileName = (name == null) ? "" : name;
	}
	public String getOutputFileName() {
		return(getIJobActionInfo().outputFileName);
	}

	private String getPrintablePrinterOrientationType() throws BaseException {
		return(getPrintableBaseType(s_poNames, getPrinterOrientation()));
	}
	public void setPrinterOrientation(int orientation) {
		getIJobActionInfo().printerOrientation = orientation;
	}
	public int getPrinterOrientation() {
		return(getIJobActionInfo().printerOrientation);
	}

	/**
	 * The UUID is stored in its string form and null becomes the NULL_UUID string;
	 * getPrinterTarget parses that string back into a new Uuid on every call.
	 */
	public void setPrinterTarget(Uuid target) {
		getIJobActionInfo().printerTarget = (target == null) ?
			NULL_UUID.toString() : target.toString();
	}
	public Uuid getPrinterTarget() {
		return(new Uuid(getIJobActionInfo().printerTarget));
	}

	/**
	 * Null gets a freshly built default options record. Any other value must be an
	 * EmailOptionsInfo, or the cast throws ClassCastException, and its underlying record is stored
	 * as-is.
	 */
	public void setEmailOptions(EmailOptions emailOptions) {
		getIJobActionInfo().emailOptions = (emailOptions == null) ?
			new EmailOptionsInfo().getIEmailOptionsInfo()
			: ((EmailOptionsInfo)emailOptions).getIEmailOptionsInfo();
	}
	/**
	 * Builds a new EmailOptionsInfo wrapper around the stored record on every call.
	 */
	public EmailOptions getEmailOptions() {
		return(new EmailOptionsInfo(getIJobActionInfo().emailOptions));
	}

	public void setProcessToTableAppendDate(boolean appendDate) {
		getIJobActionInfo().processTableAppendDate = appendDate;
	}
	public boolean getProcessToTableAppendDate() {
		return(getIJobActionInfo().processTableAppendDate);
	}

	public void setProcessToTableDeleteAndRecreate(boolean delRecreate) {
		getIJobActionInfo().processTableDeleteRecreate = delRecreate;
	}
	public boolean getProcessToTableDeleteAndRecreate() {
		return(getIJobActionInfo().processTableDeleteRecreate);
	}

	/**
	 * A single user is stored as a one-element array, so "sales" becomes {"sales"}; null stores
	 * the shared empty list.
	 */
	public void setProcessToTableGrantAccessTo(String user) {
		if (user == null)
			setProcessToTableGrantAccessTo(PublisherIDLUtility.EMPTY_STRING_LIST);
		else {
			String[] list = new String[1];
			list[0] = user;
			setProcessToTableGrantAccessTo(list);
		}
	}
	/**
	 * The caller's array is stored by reference, so later changes to that array appear in the
	 * record.
	 */
	public void setProcessToTableGrantAccessTo(String[] users) {
		getIJobActionInfo().processTableGrantAccessUsers =
			(users == null) ? PublisherIDLUtility.EMPTY_STRING_LIST : users;
	}
	public String[] getProcessToTableGrantAccessTo() {
		return(getIJobActionInfo().processTableGrantAccessUsers);
	}

	public void setProcessToTableName(String name) {
		getIJobActionInfo().processTableName = (name == null) ? "" : name;
	}
	public String getProcessToTableName() {
		return(getIJobActionInfo().processTableName);
	}

	public void setQuery(String query) {
		getIJobActionInfo().queryName = (query == null) ? "" : query;
	}
	public String getQuery() {
		return(getIJobActionInfo().queryName);
	}

	public void setSaveCompressed(boolean saveCompressed) {
		getIJobActionInfo().saveCompressed = saveCompressed;
	}
	public boolean getSaveCompressed() {
		return(getIJobActionInfo().saveCompressed);
	}

	/**
	 * Writes one line per field at tabCount, with the grant-access users indented one level deeper
	 * and numbered from 0. Any failure, including a BaseException from the name lookups, is caught
	 * and its stack trace printed, which leaves the buffer partly filled.
	 */
	public void print(StringBuffer buffer, int tabCount) {										
		try{
			
			PrintUtility.addLine(buffer, tabCount, "action",
													 getPrintableActionType());
			PrintUtility.addLine(buffer, tabCount, "cycle",
													 new Integer(getCycleNumber()));
			PrintUtility.addInfo(buffer, tabCount, "emailOptions",
													 (EmailOptionsInfo)getEmailOptions());
			PrintUtility.addLine(buffer, tabCount, "format",
													 getPrintableFormatType());			
			PrintUtility.addLine(buffer, tabCount, "formatString",
													 getFormatString());
			PrintUtility.addLine(buffer, tabCount, "odsName", getODSName());
			PrintUtility.addLine(buffer, tabCount, "outputFileAppendDate",
													 new Boolean(getOutputFileAppendDate()));
			PrintUtility.addLine(buffer, tabCount, "outputIdCycleName",
													 new Boolean(getOutputFileAppendIdAndCycleName()));
			PrintUtility.addLine(buffer, tabCount, "outputFileName",
													 getOutputFileName());
			PrintUtility.addLine(buffer, tabCount, "printer orientation",
													 new Integer(getPrinterOrientation()));
			PrintUtility.addLine(buffer, tabCount, "printer target", getPrinterTarget());
			PrintUtility.addLine(buffer, tabCount, "process table append date",
													 new Boolean(getProcessToTableAppendDate()));
			PrintUtility.addLine(buffer, tabCount, "process delete recreate",
													 new Boolean(getProcessToTableDeleteAndRecreate()));

			// The count line comes first so that a reader knows how many access lines follow; for
			// two users it prints "2 elements", then access[0] and access[1].
			String[] users = getProcessToTableGrantAccessTo();
			PrintUtility.addLine(buffer, tabCount, "grant accessto:",
													 Integer.toString(users.length) + " elements");
			for (int i=0; i<users.length; i++)
				PrintUtility.addLine(buffer, tabCount+1, "access[" + i + "]", users[i]);
			PrintUtility.addLine(buffer, tabCount, "process table table name",
													 getProcessToTableName());
			PrintUtility.addLine(buffer, tabCount, "query", getQuery());
			PrintUtility.addLine(buffer, tabCount, "save compressed",
													 new Boolean(getSaveCompressed()));		
				
	
		} catch (Throwable t) {
			t.printStackTrace();				
		}


	}

	private String getPrintableActionType() throws BaseException {
		return (getPrintableBaseType(s_typeNames, getAction()));
	}

	/**
	 * Builds a new transformer JobAction field by field. Only the printer target needs the
	 * dispatcher, which fetchPrinterResource uses to turn the stored UUID into a printer resource.
	 * The options from getEmailOptions are cast back to EmailOptionsInfo to reach their convert
	 * method.
	 */
	public com.garsaza.transformer.JobAction convert(CommandDispatcher dispatcher)
	   																						throws BaseException {
		com.garsaza.transformer.JobAction action = 
			new com.garsaza.transformer.JobAction();

		action.setAction(getAction());
		action.setCycleNumber(getCycleNumber());
		action.setEmailOptions(((EmailOptionsInfo)getEmailOptions()).convert());
		action.setFormat(getFormat());
		action.setFormatStr(getFormatString());
		action.setODSUniqueName(getODSName());
		action.setOutputFileAppendDate(getOutputFileAppendDate());
		action.setOutputFileAppendIdAndCycleName(getOutputFileAppendIdAndCycleName());
		action.setOutputFileName(getOutputFileName());
		action.setPrinterOrientation(getPrinterOrientation());
		action.setPrinterTarget(PrinterPhysicalResourceImpl.fetchPrinterResource(dispatcher,
																														 getPrinterTarget()));
		action.setProcessToTableAppendDate(getProcessToTableAppendDate());
		action.setProcessToTableDeleteAndRecreate(getProcessToTableDeleteAndRecreate());
		action.setProcessToTableGrantAccessTo(getProcessToTableGrantAccessTo());
		action.setProcessToTableName(getProcessToTableName());	
		action.setQuery(getQuery());
		action.setSaveCompressed(getSaveCompressed());

		return(action);
	}
	

	
	/**
	 * Wraps the given record without copying it.
	 */
	public static JobActionInfo convert(IJobActionInfo action) {
		return(new JobActionInfo(action));
	}

	
	/**
	 * Passes the literal "one" as the user argument.
	 */
	public static IJobActionInfo createIJobActionInfo() {
		return(createIJobActionInfo("one"));
	}

	
	/**
	 * The arguments are positional and must follow the order of the IJobActionInfo constructor.
	 * The email options get a fresh default record, the password gets the shared empty encrypted
	 * text, the printer target gets the NULL_UUID string and the grant list gets the shared empty
	 * list. The user argument is passed through unchecked.
	 */
	public static IJobActionInfo createIJobActionInfo(String user) {
		IJobActionInfo action = new IJobActionInfo(
			EmailOptionsInfo.createIEmailOptionsInfo(),
			9,
			0,
			1,
			"",
			PublisherIDLUtility.EMPTY_ENCRYPTED_TEXT,
			"",
			user,
			false,
			false,
			"",
			"",
			1,
			NULL_UUID.toString(),
			false,
			true,
			PublisherIDLUtility.EMPTY_STRING_LIST,
			"",
			"",
			true);
		
		return(action);
	}

	
	/**
	 * Pairs a numeric code with its display name for getPrintableBaseType. Table order does not
	 * matter because the search is linear and the codes within each table are distinct.
	 */
	private static class BaseTypeAssociator {

		int m_type;
		String m_name;

		BaseTypeAssociator(int type, String name) {
			m_type = type;
			m_name = name;
		}

	}

	/**
	 * Holds the names for getFormat codes; it is read only when print writes the format line.
	 */
	private static BaseTypeAssociator[] s_formatNames = {
		new BaseTypeAssociator(3,"FORMAT_CSV"),
		new BaseTypeAssociator(1,"FORMAT_HTML"),
		new BaseTypeAssociator(7,"FORMAT_JPEG"),
		new BaseTypeAssociator(4,"FORMAT_LOTUS_123"),
		new BaseTypeAssociator(6,"FORMAT_PDF"),
		new BaseTypeAssociator(5,"FORMAT_TEXT"),
		new BaseTypeAssociator(2,"FORMAT_XLS")
	};
	
	private static BaseTypeAssociator[] s_poNames = {
		new BaseTypeAssociator(2,"LANDSCAPE"),
		new BaseTypeAssociator(1,"PORTRAIT"),
	};

	/**
	 * Holds the names for getAction codes, which are looked up when print writes the action line.
	 */
	private static BaseTypeAssociator[] s_typeNames = {
		new BaseTypeAssociator(11,"ACTION_CUSTOM"),
		new BaseTypeAssociator(6,"ACTION_EMAIL_DOCUMENT"),
		new BaseTypeAssociator(5,"ACTION_EMAIL_SECTION"),
		new BaseTypeAssociator(8,"ACTION_EXPORT_DOC_HTML"),
		new BaseTypeAssociator(12,"ACTION_EXPORT_DOC_PDF"),
		new BaseTypeAssociator(7,"ACTION_EXPORT_SECTION"),
		new BaseTypeAssociator(4,"ACTION_PRINT_SECTION"),
		new BaseTypeAssociator(9,"ACTION_PROCESS"),
		new BaseTypeAssociator(10,"ACTION_PROCESS_TO_TABLE"),
		new BaseTypeAssociator(1,"ACTION_SAVE_TO_FTP"),
		new BaseTypeAssociator(2,"ACTION_SAVE_TO_LAN_FOLDER"),
		new BaseTypeAssociator(3,"ACTION_SAVE_TO_ODS")
	};

	/**
	 * Holds all of this object's state; every getter and setter reaches it through
	 * getIJobActionInfo.
	 */
	private IJobActionInfo m_action;

}
