package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.BQYJobActionMethods;
import com.prilenor.one.services.publisher.EmailOptions;
import com.prilenor.one.services.publisher.JobAction;
import com.prilenor.one.services.publisher.info.JobActionInfo;

/**
 * Java proxy class for all stubbed job actions in the Publisher service.
 */
public class JobActionProxy extends PublisherBaseProxy implements JobAction, BQYJobActionMethods  {

    /**
     * Constructs a new JobActionProxy.
     */
    public JobActionProxy(PublisherServiceProxy serviceProxy) {
        // This starts from a new, locally built JobActionInfo rather than one fetched through the
        // service proxy.
        this(serviceProxy, new JobActionInfo());
    }

    public JobActionProxy(PublisherServiceProxy serviceProxy, JobActionInfo info) {
        super(serviceProxy,info);
    }

    /**
     * Get the proxied <code>JobActionInfo</code>.
     *
     * @return the proxied <code>JobActionInfo</code>
     */
    public JobActionInfo getJobActionInfo() {
        // The cast holds because both constructors supply a JobActionInfo.
        return (JobActionInfo) getInfo();
    }

    /**
     * Get the job action's action.
     *
     * @return the job action's action
     */
    public int getAction() throws BaseException {
        // Action, cycle number, format and printer orientation are plain int codes. This proxy
        // passes them on without checking their range.
        return getJobActionInfo().getAction();
    }

    /**
     * Set the job action's action.
     *
     * @param action the job action's action
     */
    public void setAction(int action) throws BaseException {
        // No setter in this class calls setPropertiesChanged; each only updates the wrapped info.
        getJobActionInfo().setAction(action);
    }

    /**
     * Get the job action's cycle number.
     *
     * @return the job action's cycle number
     */
    public int getCycleNumber() throws BaseException {
        return getJobActionInfo().getCycleNumber();
    }

    /**
     * Set the job action's cycle number.
     *
     * @param cycleNumber the job action's cycle number
     */
    public void setCycleNumber(int cycleNumber) throws BaseException {
        getJobActionInfo().setCycleNumber(cycleNumber);
    }

    /**
     * Set the format.
     *
     * @param format the format
     */
    public void setFormat(int format) throws BaseException {
        // The int format and the format string are stored by separate calls. Setting one does not
        // touch the other here.
        getJobActionInfo().setFormat(format);
    }

    /**
     * Get the format.
     *
     * @return the format
     */
    public int getFormat() throws BaseException {
        return getJobActionInfo().getFormat();
    }

    /**
     * Set the format string.
     *
     * @param formatString the format string
     */
    public void setFormatString(String formatString) throws BaseException {
        getJobActionInfo().setFormatString(formatString);
    }

    /**
     * Get the format string.
     *
     * @return the format string
     */
    public String getFormatString() throws BaseException {
        return getJobActionInfo().getFormatString();
    }

    /**
     *  Set the ODS name.
     *
     * @param odsName the ODS name
     */
    public void setODSName(String odsName) throws BaseException {
        getJobActionInfo().setODSName(odsName);
    }

    /**
     *  Get the ODS name.
     *
     * @return the ODS name
     */
    public String getODSName() throws BaseException {
        return getJobActionInfo().getODSName();
    }

    /**
     *  Set the FTP password.
     *
     * @param ftpPassword the FTP password
     */
    public void setFTPPassword(String ftpPassword) throws BaseException {
        // The password is passed through as given; this proxy does no encoding of its own.
        getJobActionInfo().setFTPPassword(ftpPassword);
    }

    /**
     *  Get the FTP password.
     *
     * @return the FTP password
     */
    public String getFTPPassword() throws BaseException {
        return getJobActionInfo().getFTPPassword();
    }

    /**
     * Set the enabled state for output file name appended date flag.
     *
     * @param outputFileAppendDate true to append the date to the output file
     */
    public void setOutputFileAppendDate(boolean outputFileAppendDate) throws BaseException {
        // The append-date flag and the append-ID-and-cycle-name flag are set by separate calls
        // here.
        getJobActionInfo().setOutputFileAppendDate(outputFileAppendDate);
    }

    /**
     * Get the enabled state for output file name appended date flag.
     *
     * @return true to append the date to the output file
     */
    public boolean getOutputFileAppendDate() throws BaseException {
        return getJobActionInfo().getOutputFileAppendDate();
    }

    /**
     * Set the enabled state for output file name appended job id and cycle name flag.
     *
     * @param outputFileAppendIdAndCycleName true to append the ID and cycle name to the output file
     */
    public void setOutputFileAppendIdAndCycleName(boolean outputFileAppendIdAndCycleName) throws BaseException {
        getJobActionInfo().setOutputFileAppendIdAndCycleName(outputFileAppendIdAndCycleName);
    }

    /**
     * Get the enable state for output file's name appended job id and cycle name flag.
     *
     * @return true to append the ID and cycle name to the output file
     */
    public boolean getOutputFileAppendIdAndCycleName() throws BaseException {
        return getJobActionInfo().getOutputFileAppendIdAndCycleName();
    }

    /**
     * Set the output file name.
     *
     * @param outputFileName the job's output file name
     */
    public void setOutputFileName(String outputFileName) throws BaseException {
        getJobActionInfo().setOutputFileName(outputFileName);
    }

    /**
     * Get the output file name.
     *
     * @return the job's output file name
     */
    public String getOutputFileName() throws BaseException {
        return getJobActionInfo().getOutputFileName();
    }

    /**
     * Set the output printer orientation value.
     *
     * @param printerOrientation the output printer orientation
     */
    public void setPrinterOrientation(int printerOrientation) throws BaseException {
        getJobActionInfo().setPrinterOrientation(printerOrientation);
    }

    /**
     * Get the output printer orientation value.
     *
     * @return the output printer orientation
     */
    public int getPrinterOrientation() throws BaseException {
        return getJobActionInfo().getPrinterOrientation();
    }

    /**
     * Set the printer.
     *
     * @param printer the job's target printer
     */
    public void setPrinterTarget(Uuid printer) throws BaseException {
        // A null Uuid is passed on unchanged. ExternalLinkProxy.setURLObjectType, by contrast,
        // swaps null for NULL_UUID.
        getJobActionInfo().setPrinterTarget(printer);
    }

    /**
     * Get the printer.
     *
     * @return the job's target printer
     */
    public Uuid getPrinterTarget() throws BaseException {
        return getJobActionInfo().getPrinterTarget();
    }
    
    /**
     * Set the email options.
     *
     * @param emailOptions the job's email options
     */
    public void setEmailOptions(EmailOptions emailOptions) throws BaseException {
        // The EmailOptions object is handed on as given; no copy is made here.
        getJobActionInfo().setEmailOptions(emailOptions);
    }

    /**
     * Get the email options.
     *
     * @return the job's email options
     */
    public EmailOptions getEmailOptions() throws BaseException {
        return getJobActionInfo().getEmailOptions();
    }

    /**
     *  Enable or disable the append date flag for processing a document to a database table.
     *
     * @param processToTableAppendDate true to append the date to the table name
     */
    public void setProcessToTableAppendDate(boolean processToTableAppendDate) throws BaseException {
        getJobActionInfo().setProcessToTableAppendDate(processToTableAppendDate);
    }

    /**
     *  Get whether the processing to table append date flag is set.
     *
     * @return whether the processing to table append date flag is set
     */
    public boolean getProcessToTableAppendDate() throws BaseException {
        return getJobActionInfo().getProcessToTableAppendDate();
    }
    
    /**
     * Enable or disable the delete and recreate table flag.
     *
     * @param processToTableDeleteAndRecreate true to delete and recreate the table
     */
    public void setProcessToTableDeleteAndRecreate(boolean processToTableDeleteAndRecreate) throws BaseException {
        getJobActionInfo().setProcessToTableDeleteAndRecreate(processToTableDeleteAndRecreate);
    }
    
    /**
     * Get whether the delete and recreate table flag has been set.
     *
     * @return true if the delete and recreate table flag is set
     */
    public boolean getProcessToTableDeleteAndRecreate() throws BaseException {
        return getJobActionInfo().getProcessToTableDeleteAndRecreate();
    }

    /**
     * Set the processing to table grant access to string.
     *
     * @param processToTableGrantAccessTo the processing to table grant access to string
     */
    public void setProcessToTableGrantAccessTo(String processToTableGrantAccessTo) throws BaseException {
        // The single-string and array overloads both go to the info. Only the array form can be
        // read back, through getProcessToTableGrantAccessTo.
        getJobActionInfo().setProcessToTableGrantAccessTo(processToTableGrantAccessTo);
    }

    /**
     * Set the processing to table grant access to strings.
     *
     * @param processToTableGrantAccessToStrings the processing to table grant access to strings
     */
    public void setProcessToTableGrantAccessTo(String[] processToTableGrantAccessToStrings) throws BaseException {
        getJobActionInfo().setProcessToTableGrantAccessTo(processToTableGrantAccessToStrings);
    }

    /**
     * Get the processing to table grant access to strings.
     *
     * @return the processing to table grant access to strings
     */
    public String[] getProcessToTableGrantAccessTo() throws BaseException {
        return getJobActionInfo().getProcessToTableGrantAccessTo();
    }

    /**
     * Set the processing to table name.
     *
     * @param processToTableName the processing to table name
     */
    public void setProcessToTableName(String processToTableName) throws BaseException {
        getJobActionInfo().setProcessToTableName(processToTableName);
    }

    /**
     * Get the processing to table name.
     *
     * @return the processing to table name
     */
    public String getProcessToTableName() throws BaseException {
        return getJobActionInfo().getProcessToTableName();
    }

    /**
     * Get the query for the job action.
     *
     * @return the query for the job action
     */
    public String getQuery() throws BaseException {
        // The query is handed on as text; this proxy neither parses nor checks it.
        return getJobActionInfo().getQuery();
    }

    /**
     * Set the query for the job action.
     *
     * @param query the query for the job action
     */
    public void setQuery(String query) throws BaseException {
        getJobActionInfo().setQuery(query);
    }

    /**
     * Set the SaveCompressed flag.
     *
     * @param saveCompressed whether or not to save compressed
     */
    public void setSaveCompressed(boolean saveCompressed) throws BaseException {
        getJobActionInfo().setSaveCompressed(saveCompressed);
    }

    /**
     * Get the SaveCompressed flag.
     *
     * @return whether or not to save compressed
     */
    public boolean getSaveCompressed() throws BaseException {
        return getJobActionInfo().getSaveCompressed();
    }

}
