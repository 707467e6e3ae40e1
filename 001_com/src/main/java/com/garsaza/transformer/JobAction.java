/*
 * Holds the settings for one step a job performs: which action to take, the section or query it
 * works on, the output format, and the options for file output, printing, email, processing to a
 * table and FTP. Callers fill it through setters. marshal writes the settings to a TRCP stream in
 * a fixed order, and unmarshal reads them back in that same order, so the two must change
 * together. clone builds a separate copy, print dumps the settings in readable form, and the
 * format helpers turn the numeric format into short codes, script constants and file extensions.
 * The cycle number groups actions so that JobActionList can select and renumber them.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class defines an action for a Job. 
 */
public class JobAction extends Transferable
{
    /**
     * Action codes stored in m_action. marshal writes these numbers, so existing values must keep
     * their meaning. print names each one and reports any other value as an invalid action
     * setting.
     */
    public static final int ACTION_SAVE_TO_FTP              = 1;
    public static final int ACTION_SAVE_TO_LAN_FOLDER       = 2;
    public static final int ACTION_SAVE_TO_ODS              = 3;
    public static final int ACTION_PRINT_SECTION            = 4;
    public static final int ACTION_EMAIL_SECTION            = 5;
    public static final int ACTION_EMAIL_DOCUMENT           = 6;
    public static final int ACTION_EXPORT_SECTION           = 7;
    public static final int ACTION_EXPORT_DOC_HTML          = 8;
    public static final int ACTION_PROCESS                  = 9;
    public static final int ACTION_PROCESS_TO_TABLE         = 10;
    public static final int ACTION_CUSTOM                   = 11;
    public static final int ACTION_EXPORT_AS_JOB_OUTPUT     = 12;
    public static final int ACTION_EXPORT_SECTION_AS_JOB_OUTPUT = 13;

    /**
     * Format codes stored in m_format. The field default of 0 matches no constant, so getFormatStr
     * and getFormatJavaScriptConstant return null for it. getFormatDefaultExtension does the same
     * unless its action rule applies.
     */
    public static final int FORMAT_HTML      = 1;
    public static final int FORMAT_XLS       = 2;
    public static final int FORMAT_CSV       = 3;
    public static final int FORMAT_LOTUS_123 = 4;
    public static final int FORMAT_TEXT      = 5;
    public static final int FORMAT_PDF       = 6;
    public static final int FORMAT_JPEG      = 7;

    /**
     * Printer orientation codes. A new action starts as portrait through the field initializer.
     */
    public static final int ORIENTATION_PORTRAIT  = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;

    // Note: if you change the data members of this class, you need to add the 
    // changes to the clone(), marshal() and unmarshal() methods.

    private int                 m_action;
    /**
     * One field shared by the section, query and ODS unique name accessors. All of them read and
     * write m_section.
     */
    private String              m_section;
    private int                 m_format;

    private OutputDirectoryPhysicalResource m_outputFileFolderPath;
    private String              m_outputFileName;
    /**
     * Set and read through the AppendIdAndCycleName accessors.
     */
    private boolean             m_outputFileAppendCycleName;
    private boolean             m_outputFileAppendDate;

    private boolean             m_saveResultsWithDocument;
    private boolean             m_saveCompressed;

    private PrinterPhysicalResource         m_printerTarget;
    /**
     * Stays portrait unless a setter or unmarshal replaces it. Any value other than the two
     * constants prints as not valid.
     */
    private int                 m_printerOrientation = ORIENTATION_PORTRAIT;

    private EmailOptions        m_emailOptions;

    private String              m_processToTableName;
    private boolean             m_processToTableAppendDate;
    private boolean             m_processToTableDeleteAndRecreate;
    /**
     * Names of the grant-access list, joined with colons in the string form of the accessors. Null
     * means there is no list.
     */
    private String[]            m_grantAccessTo;

    /**
     * Marshalled through the encrypted-string pair and masked by print.
     */
    private String              m_ftpPassword;

    /**
     * Groups this action with others of the same cycle. JobActionList selects actions by this
     * number and lowers it when an earlier cycle is removed.
     */
    private int                 m_cycleNumber = 0;

    private boolean             m_saveComputedValuesWithDocument;

    /**
     * Runtime flag read by JobActionList.getProcessActionsToBeProcessed. marshal, unmarshal and
     * clone do not carry it, so a received or cloned action starts with it false.
     */
    private boolean             processActionProcessed;

    public JobAction()
    {
        // Compressed saving is on by default. The other booleans start false, the cycle starts at
        // 0 and the orientation at portrait.
        m_saveCompressed = true;        
    }

    public void setAction(int action)
    {
        this.m_action = action;
    }
    public int getAction()
    {
        return m_action;
    }
    
    public void setSection(String section)
    {
        this.m_section = section;
    }
    public String getSection()
    {
        return m_section;
    }
    
    /**
     * Aliases of the section accessors. Query, ODS unique name and section all share m_section, so
     * setting any one changes what all the getters return.
     */
    public void setQuery(String section)
    {
        this.m_section = section;
    }
    public void setODSUniqueName(String section)
    {
        this.m_section = section;
    }
    public String getQuery()
    {
        return m_section;
    }
    public String getODSUniqueName()
    {
        return m_section;
    }
    
    
    public void setOutputFileFolderPath(OutputDirectoryPhysicalResource folderPath)
    {
        this.m_outputFileFolderPath = folderPath;
    }
    public OutputDirectoryPhysicalResource getOutputFileFolderPath()
    {
        return m_outputFileFolderPath;
    }

    public void setOutputFileName(String fileName)
    {
        this.m_outputFileName = fileName;
    }
    public String getOutputFileName()
    {
        return m_outputFileName;
    }

    public void setOutputFileAppendIdAndCycleName(boolean appendCycleName)
    {
        this.m_outputFileAppendCycleName = appendCycleName;
    }
    public boolean getOutputFileAppendIdAndCycleName()
    {
        return m_outputFileAppendCycleName;
    }

    public void setOutputFileAppendDate(boolean appendDate)
    {
        this.m_outputFileAppendDate = appendDate;
    }
    public boolean getOutputFileAppendDate()
    {
        return m_outputFileAppendDate;
    }
    
    public void setSaveResultsWithDocument(boolean saveResultsWithDocument)
    {
        this.m_saveResultsWithDocument = saveResultsWithDocument;
    }
    public boolean getSaveResultsWithDocument()
    {
        return m_saveResultsWithDocument;
    }

    public void setSaveComputedValuesWithDocument(boolean saveComputedValuesWithDocument)
    {
        this.m_saveComputedValuesWithDocument = saveComputedValuesWithDocument;
    }
    public boolean getSaveComputedValuesWithDocument()
    {
        return m_saveComputedValuesWithDocument;
    }

    public void setSaveCompressed(boolean saveCompressed)
    {
        this.m_saveCompressed = saveCompressed;
    }
    public boolean getSaveCompressed()
    {
        return m_saveCompressed;
    }

    public void setFormat(int format)
    {
        this.m_format = format;
    }
    public int getFormat()
    {
        return m_format;
    }

    /**
     * Maps a code, compared without regard to case, to a format constant. A null or unknown code
     * leaves m_format unchanged. Several codes map to one constant, so a round trip normalizes the
     * code. For example, setFormatStr("xl2") stores FORMAT_XLS and getFormatStr then returns
     * "XLS". Likewise "123" and "WK3" both come back as "WKS".
     */
    public void setFormatStr(String format)
    {
        if (format == null)
            return;

        if (format.equalsIgnoreCase("HTM"))
            this.m_format = FORMAT_HTML;
        else if (format.equalsIgnoreCase("XLS") || format.equalsIgnoreCase("XL2"))
            this.m_format = FORMAT_XLS;
        else if (format.equalsIgnoreCase("CSV"))
            this.m_format = FORMAT_CSV;
        else if (format.equalsIgnoreCase("WKS") ||
                 format.equalsIgnoreCase("WK3") ||
                 format.equalsIgnoreCase("123"))
            this.m_format = FORMAT_LOTUS_123;
        else if (format.equalsIgnoreCase("TXT"))
            this.m_format = FORMAT_TEXT;
        else if (format.equalsIgnoreCase("PDF"))
            this.m_format = FORMAT_PDF;
        else if (format.equalsIgnoreCase("JPG"))
            this.m_format = FORMAT_JPEG;
    }
    /**
     * Inverse of setFormatStr, giving one canonical upper-case code per format. Returns null when
     * m_format is unset or unknown.
     */
    public String getFormatStr()
    {
        switch (m_format)
        {
            case FORMAT_HTML:       return "HTM";
            case FORMAT_XLS:        return "XLS";
            case FORMAT_CSV:        return "CSV";
            case FORMAT_LOTUS_123:  return "WKS";
            case FORMAT_TEXT:       return "TXT";
            case FORMAT_PDF:        return "PDF";
            case FORMAT_JPEG:       return "JPG";
        }
        return null;
    }
    /**
     * Gives the script constant name for the current format, or null when no case matches.
     */
    public String getFormatJavaScriptConstant()
    {
        switch (m_format)
        {
            case FORMAT_HTML:       return "bqExportFormatHTML";
            case FORMAT_XLS:        return "bqExportFormatExcel5";
            case FORMAT_CSV:        return "bqExportFormatCSV";
            case FORMAT_LOTUS_123:  return "bqExportFormatLotus123";
            case FORMAT_TEXT:       return "bqExportFormatText";
            case FORMAT_PDF:        return "bqExportFormatPDF";
            case FORMAT_JPEG:       return "bqExportFormatJPEG";
        }
        return null;
    }
    /**
     * Whole-document HTML export and job-output export return htm whatever the format. For
     * example, ACTION_EXPORT_DOC_HTML with FORMAT_PDF yields "htm". Other actions get a lower-case
     * extension from the format, or null when it is unset.
     */
    public String getFormatDefaultExtension()
    {
        if (m_action == ACTION_EXPORT_DOC_HTML || m_action == ACTION_EXPORT_AS_JOB_OUTPUT) 
            return "htm";

        switch (m_format)
        {
            case FORMAT_HTML:       return "htm";
            case FORMAT_XLS:        return "xls";
            case FORMAT_CSV:        return "csv";
            case FORMAT_LOTUS_123:  return "wks";
            case FORMAT_TEXT:       return "txt";
            case FORMAT_PDF:        return "pdf";
            case FORMAT_JPEG:       return "jpg";
        }
        return null;
    }

    public void setPrinterTarget(PrinterPhysicalResource printerTarget)
    {
        this.m_printerTarget = printerTarget;
    }
    public PrinterPhysicalResource getPrinterTarget()
    {
        return m_printerTarget;
    }

    public void setPrinterOrientation(int orientation)
    {
        this.m_printerOrientation = orientation;
    }
    public int getPrinterOrientation()
    {
        return m_printerOrientation;
    }

    public void setEmailOptions(EmailOptions emailOptions)
    {
        this.m_emailOptions = emailOptions;
    }
    public EmailOptions getEmailOptions()
    {
        return m_emailOptions;
    }

    public void setProcessToTableName(String tableName)
    {
        this.m_processToTableName = tableName;
    }
    public String getProcessToTableName()
    {
        return m_processToTableName;
    }

    public void setProcessToTableAppendDate(boolean appendDate)
    {
        this.m_processToTableAppendDate = appendDate;
    }
    public boolean getProcessToTableAppendDate()
    {
        return m_processToTableAppendDate;
    }

    public void setProcessToTableDeleteAndRecreate(boolean deleteAndRecreate)
    {
        this.m_processToTableDeleteAndRecreate = deleteAndRecreate;
    }
    public boolean getProcessToTableDeleteAndRecreate()
    {
        return m_processToTableDeleteAndRecreate;
    }

    public void setProcessToTableGrantAccessTo(String[] grantAccessTo)
    {
        this.m_grantAccessTo = grantAccessTo;
    }

    /**
     * Splits a colon-separated string into the array form. StringTokenizer drops empty tokens, so
     * "a::b:" becomes {"a","b"}. A null or empty string clears the list to null, while a string of
     * only colons gives an empty array. A name that contains a colon cannot be passed this way.
     */
    public void setProcessToTableGrantAccessTo(String grantAccessToString)
    {
        if (grantAccessToString == null || grantAccessToString.length() == 0)
        {
            m_grantAccessTo = null;
            return;
        }

        // Tokens are gathered first because the array size is only known after the whole string
        // has been scanned.
        Vector      vector = new Vector();
        StringTokenizer st = new StringTokenizer(grantAccessToString, ":");
        while (st.hasMoreTokens())
            vector.addElement(st.nextToken());
        String[]    stringArray = new String[vector.size()];
        for (int i=0; i<vector.size(); ++i)
            stringArray[i] = (String)vector.elementAt(i);

        // Stores the result through the array setter, so both forms end up in the same field.
        setProcessToTableGrantAccessTo(stringArray);
    }

    public String[] getProcessToTableGrantAccessTo()
    {
        return m_grantAccessTo;
    }

    /**
     * Joins the names with colons, reversing the string setter: {"a","b"} gives "a:b". Returns
     * null when there is no list and an empty string for an empty array.
     */
    public String getProcessToTableGrantAccessToString()
    {
        if (m_grantAccessTo == null)
            return null;
            
        StringBuffer    s = new StringBuffer();
        for (int i=0; i<m_grantAccessTo.length; ++i)
        {
            if (i>0)
                s.append(":");
            s.append(m_grantAccessTo[i]);
        }
        return s.toString();
    }

    public void setFTPPassword(String password)
    {
        this.m_ftpPassword = password;
    }
    public String getFTPPassword()
    {
        return m_ftpPassword;
    }

    public void setCycleNumber(int cycleNumber)
    {
        m_cycleNumber = cycleNumber;
    }
    public int getCycleNumber()
    {
        return m_cycleNumber;
    }

    public boolean isProcessActionProcessed() 
    {
        return processActionProcessed;
    }

    public void setProcessActionProcessed(boolean processActionProcessed) 
    {
        this.processActionProcessed = processActionProcessed;
    }


    /**
     * Writes the superclass data first, then each field in a fixed order that unmarshal must read
     * back in the same order. Adding, removing or reordering a field here without the same change
     * in unmarshal misaligns every later value.
     */
    public void marshal(TRCP trcp)
            throws Exception
    {
        super.marshal(trcp);

        trcp.sendinteger(m_action);
        trcp.sendString(m_section);
        trcp.sendinteger(m_format);
        trcp.sendTransferable(m_outputFileFolderPath);
        trcp.sendString(m_outputFileName);
        trcp.sendboolean(m_outputFileAppendCycleName);
        trcp.sendboolean(m_outputFileAppendDate);
        trcp.sendboolean(m_saveResultsWithDocument);
        trcp.sendboolean(m_saveCompressed);
        trcp.sendTransferable(m_printerTarget);
        trcp.sendinteger(m_printerOrientation);
        // Email options are sent without a header, matching receiveTransferableWithoutHeader in
        // unmarshal. The folder and printer resources use the header form.
        trcp.sendTransferableWithoutHeader(m_emailOptions);
        trcp.sendString(m_processToTableName);
        trcp.sendboolean(m_processToTableAppendDate);
        trcp.sendboolean(m_processToTableDeleteAndRecreate);
        trcp.sendStringArray(m_grantAccessTo);
        // The password uses the encrypted-string pair, so unmarshal must call
        // receiveEncryptedString at the same position.
        trcp.sendEncryptedString(m_ftpPassword);
        trcp.sendinteger(m_cycleNumber);
        trcp.sendboolean(m_saveComputedValuesWithDocument);
    }


    /**
     * Reads in exactly the order marshal writes. tempdir is passed on to the nested transferables
     * as they are rebuilt.
     */
    public void unmarshal(TRCP trcp, File tempdir)
            throws Exception
    {
        super.unmarshal(trcp, tempdir);

        m_action = trcp.receiveinteger();
        m_section = trcp.receiveString();
        m_format = trcp.receiveinteger();
        // The casts rely on the sender having written these types. Any other type at this position
        // fails with a ClassCastException.
        m_outputFileFolderPath = (OutputDirectoryPhysicalResource)trcp.receiveTransferable(tempdir);
        m_outputFileName = trcp.receiveString();
        m_outputFileAppendCycleName = trcp.receiveboolean();
        m_outputFileAppendDate = trcp.receiveboolean();
        m_saveResultsWithDocument = trcp.receiveboolean();
        m_saveCompressed = trcp.receiveboolean();
        m_printerTarget = (PrinterPhysicalResource)trcp.receiveTransferable(tempdir);
        m_printerOrientation = trcp.receiveinteger();
        m_emailOptions = (EmailOptions)trcp.receiveTransferableWithoutHeader(tempdir);
        m_processToTableName = trcp.receiveString();
        m_processToTableAppendDate = trcp.receiveboolean();
        m_processToTableDeleteAndRecreate = trcp.receiveboolean();
        m_grantAccessTo = trcp.receiveStringArray();
        m_ftpPassword = trcp.receiveEncryptedString();
        m_cycleNumber = trcp.receiveinteger();
        m_saveComputedValuesWithDocument = trcp.receiveboolean();
    }



    /**
     * Prints the superclass data, then each setting, turning codes into constant names. Nested
     * transferables are printed one indent level deeper.
     */
    public void print(int indent)
    {
        super.print(indent);

        switch (m_action)
        {
            case ACTION_SAVE_TO_FTP:
                printLine(indent, "m_action:", "ACTION_SAVE_TO_FTP");
                break;
            case ACTION_SAVE_TO_LAN_FOLDER:
                printLine(indent, "m_action:", "ACTION_SAVE_TO_LAN_FOLDER");
                break;
            case ACTION_SAVE_TO_ODS:
                printLine(indent, "m_action:", "ACTION_SAVE_TO_ODS");
                break;
            case ACTION_PRINT_SECTION:
                printLine(indent, "m_action:", "ACTION_PRINT_SECTION");
                break;
            case ACTION_EMAIL_SECTION:
                printLine(indent, "m_action:", "ACTION_EMAIL_SECTION");
                break;
            case ACTION_EMAIL_DOCUMENT:
                printLine(indent, "m_action:", "ACTION_EMAIL_DOCUMENT");
                break;
            case ACTION_EXPORT_SECTION:
                printLine(indent, "m_action:", "ACTION_EXPORT_SECTION");
                break;
            case ACTION_EXPORT_DOC_HTML:
                printLine(indent, "m_action:", "ACTION_EXPORT_DOC_HTML");
                break;
            case ACTION_PROCESS:
                printLine(indent, "m_action:", "ACTION_PROCESS");
                break;
            case ACTION_PROCESS_TO_TABLE:
                printLine(indent, "m_action:", "ACTION_PROCESS_TO_TABLE");
                break;
            case ACTION_CUSTOM:
                printLine(indent, "m_action:", "ACTION_CUSTOM");
                break;
            case ACTION_EXPORT_AS_JOB_OUTPUT:
                printLine(indent, "m_action:", "ACTION_EXPORT_AS_JOB_OUTPUT");
                break;
            case ACTION_EXPORT_SECTION_AS_JOB_OUTPUT:
                printLine(indent, "m_action:", "ACTION_EXPORT_SECTION_AS_JOB_OUTPUT");
                break;
            default:
                printLine(indent, "m_action:", "Invalid Action setting");
                break;
        }
        printLine(indent, "m_section:", m_section);

        // Format values without a case here are reported as not set to any valid format.
        switch (m_format)
        {
            case FORMAT_HTML:
                printLine(indent, "m_format:", "FORMAT_HTML");
                break;
            case FORMAT_XLS:
                printLine(indent, "m_format:", "FORMAT_XLS");
                break;
            case FORMAT_CSV:
                printLine(indent, "m_format:", "FORMAT_CSV");
                break;
            case FORMAT_LOTUS_123:
                printLine(indent, "m_format:", "FORMAT_LOTUS_123");
                break;
            case FORMAT_TEXT:
                printLine(indent, "m_format:", "FORMAT_TEXT");
                break;
            case FORMAT_PDF:
                printLine(indent, "m_format:", "FORMAT_PDF");
                break;
            default:
                printLine(indent, "m_format:", "not set to any valid format");
                break;
        }

        printTransferable(indent+1, m_outputFileFolderPath, "m_outputFileFolderPath");
        printLine(indent, "m_outputFileName:", m_outputFileName);
        printLine(indent, "m_outputFileAppendCycleName:", ""+m_outputFileAppendCycleName);
        printLine(indent, "m_outputFileAppendDate:", ""+m_outputFileAppendDate);
        printLine(indent, "m_saveResultsWithDocument:", ""+m_saveResultsWithDocument);
        printLine(indent, "m_saveCompressed:", ""+m_saveCompressed);
        printTransferable(indent+1, m_printerTarget, "m_printerTarget");

        if (m_printerOrientation == ORIENTATION_PORTRAIT)
            printLine(indent, "m_printerOrientation:", "ORIENTATION_PORTRAIT");
        else if (m_printerOrientation == ORIENTATION_LANDSCAPE)
            printLine(indent, "m_printerOrientation:", "ORIENTATION_LANDSCAPE");
        else
            printLine(indent, "m_printerOrientation:", "not set to any valid orientation");

        printTransferable(indent+1, m_emailOptions, "m_emailOptions");
        printLine(indent, "m_processToTableName:", m_processToTableName);
        printLine(indent, "m_processToTableAppendDate:", ""+m_processToTableAppendDate);
        printLine(indent, "m_processToTableDeleteAndRecreate:", ""+m_processToTableDeleteAndRecreate);

        // An empty array prints the same as null.
        if (m_grantAccessTo == null || m_grantAccessTo.length == 0)
            printLine(indent, "m_grantAccessTo:", "null");
        else
        {
            for (int i=0; i<m_grantAccessTo.length; ++i)
                printLine(indent, "m_grantAccessTo["+i+"]:", m_grantAccessTo[i]);
        }

        // Shows only whether a password is set, never its value.
        printLine(indent, "m_ftpPassword:", m_ftpPassword==null ? "null" : "********");
        printLine(indent, "m_cycleNumber: ", ""+m_cycleNumber);
        printLine(indent, "m_saveComputedValuesWithDocument:", ""+m_saveComputedValuesWithDocument);
    }


    /**
     * Casts each element to JobAction into a new array of the same length. Null input gives null.
     * An element of another type throws a ClassCastException.
     */
    public static JobAction[] castTransferableArray(Transferable t_array[])
    {
        JobAction a_array[] = null;
        if (t_array != null)
        {
            a_array = new JobAction[t_array.length];

            for (int i=0; i<t_array.length; i++)
                a_array[i] = (JobAction)t_array[i];
        }
        return a_array;        
    }   


    /**
     * Builds a new action through the setters. It copies the strings and the grant-access array,
     * and calls clone on the folder, printer and email objects when they are present.
     */
    public Object clone()
    {
        // The constructor sets compressed saving to true, but the setters below overwrite every
        // copied value.
        JobAction newJobAction = new JobAction();

        newJobAction.setAction(this.getAction());
        newJobAction.setSection(this.getSection()==null?null:new String(this.getSection()));
        // Section and query are the same field, so this call sets m_section again from the same
        // value.
        newJobAction.setQuery(this.getQuery()==null?null:new String(this.getQuery()));
        newJobAction.setFormat(this.getFormat());

        // The folder and printer stay null in the copy when they are absent here.
        if (this.getOutputFileFolderPath() != null)
            newJobAction.setOutputFileFolderPath((OutputDirectoryPhysicalResource)this.getOutputFileFolderPath().clone());

        newJobAction.setOutputFileName(this.getOutputFileName()==null?null:new String(this.getOutputFileName()));
        newJobAction.setOutputFileAppendIdAndCycleName(this.getOutputFileAppendIdAndCycleName());
        newJobAction.setOutputFileAppendDate(this.getOutputFileAppendDate());
        newJobAction.setSaveResultsWithDocument(this.getSaveResultsWithDocument());
        newJobAction.setSaveCompressed(this.getSaveCompressed());

        if (this.getPrinterTarget() != null)
            newJobAction.setPrinterTarget((PrinterPhysicalResource)this.getPrinterTarget().clone());

        newJobAction.setPrinterOrientation(this.getPrinterOrientation());
        newJobAction.setEmailOptions(this.getEmailOptions()==null?null:(EmailOptions)this.getEmailOptions().clone());
        newJobAction.setProcessToTableName(this.getProcessToTableName()==null?null:new String(this.getProcessToTableName()));
        newJobAction.setProcessToTableAppendDate(this.getProcessToTableAppendDate());
        newJobAction.setProcessToTableDeleteAndRecreate(this.getProcessToTableDeleteAndRecreate());

        // A null list stays null in the copy, because a new action leaves this field null.
        if (this.getProcessToTableGrantAccessTo() != null)
        {
            String[]    a = new String[m_grantAccessTo.length];
            for (int i=0; i<a.length; ++i)
                a[i] = new String(m_grantAccessTo[i]);
            newJobAction.setProcessToTableGrantAccessTo(a);
        }

        newJobAction.setFTPPassword(this.getFTPPassword()==null?null:new String(this.getFTPPassword()));
        newJobAction.setCycleNumber(this.getCycleNumber());
        newJobAction.setSaveComputedValuesWithDocument(this.getSaveComputedValuesWithDocument());
        
        return newJobAction;    
    }   
}
