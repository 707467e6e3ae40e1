/*
 * Adapts a generated IBQYJobActionInfo structure to the BQYJobAction interface. Its nested
 * jobAction part goes to the JobActionInfo parent, and the outer structure is kept for the
 * section, the two save-with-document flags and the output file location. Values move between this
 * structure and a transformer JobAction in both directions: the JobAction constructor copies them
 * in, and convert(dispatcher) copies them back onto the JobAction built by the parent.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.BQYJobAction;
import com.prilenor.one.services.publisher.BQYOutputFileLocation;
import com.prilenor.one.services.publisher.idl.IBQYJobActionInfo;
import com.prilenor.one.services.publisher.idl.IJobActionInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.services.publisher.impl.OutputDirPhysicalResourceImpl;
import com.prilenor.one.utils.PrintUtility;
import com.garsaza.transformer.JobAction;

public class BQYJobActionInfo extends JobActionInfo implements BQYJobAction
{
    
	private static Log log;
	/**
	 * A single shared zero-length array of actions.
	 */
	static BQYJobActionInfo[] NULL_LIST = new BQYJobActionInfo[0];
	private IBQYJobActionInfo m_bqyaction;

	public BQYJobActionInfo()
    {
		this(createIBQYJobActionInfo());
    }

	public BQYJobActionInfo(String name)
	{
		this(createIBQYJobActionInfo(name));
	}

	public BQYJobActionInfo(IBQYJobActionInfo param)
	{
		super(param.jobAction);
		m_bqyaction = param;
	}

	public BQYJobActionInfo(JobAction aval)throws BaseException
	{
	    this(aval,createIBQYJobActionInfo());
	}

	public BQYJobActionInfo(JobAction aval,  IBQYJobActionInfo baval)throws BaseException
	{
		// m_bqyaction has to be assigned before the setters below, because each of them writes
		// through getIBQYJobActionInfo(). The JobAction's output folder path is wrapped into a new
		// location object.
		super(aval,baval.jobAction);
		m_bqyaction = baval;
		setSection(aval.getSection());
		setSaveResultsWithDocument(aval.getSaveResultsWithDocument());
		setOutputFileLocation(new BQYOutputFileLocationInfo(aval.getOutputFileFolderPath()));
        setSaveComputedValuesWithDocument(aval.getSaveComputedValuesWithDocument());
	}

	public IBQYJobActionInfo getIBQYJobActionInfo()
	{
		return m_bqyaction;
	}

	public void setOutputFileLocation(BQYOutputFileLocation loc)
    {
		// The location must be a BQYOutputFileLocationInfo, or the cast fails. Only its underlying
		// structure is stored.
		getIBQYJobActionInfo().fileOutput = ((BQYOutputFileLocationInfo )loc).getIBQYOutputFileInfo();
    }

	public BQYOutputFileLocation getOutputFileLocation()
    {
		// Each call returns a new wrapper over the same stored fileOutput structure.
		return new BQYOutputFileLocationInfo(getIBQYJobActionInfo().fileOutput);
    }

	public void setSection(String section)
    {
		// A null section is stored as an empty string, so a section set through this method is
		// never null.
		getIBQYJobActionInfo().bqySection = section==null?"":section;
    }

	public String getSection()
    {
		return getIBQYJobActionInfo().bqySection;
    }

	public void setSaveResultsWithDocument(boolean val)
    {
		getIBQYJobActionInfo().saveResultsWithDocument =val;
    }

	public boolean getSaveResultsWithDocument()
    {
		return  getIBQYJobActionInfo().saveResultsWithDocument;
    }

	public void setSaveComputedValuesWithDocument(boolean val)
    {
		getIBQYJobActionInfo().saveComputedWithDocument =val;
    }

	public boolean getSaveComputedValuesWithDocument()
    {
		return  getIBQYJobActionInfo().saveComputedWithDocument;
    }

	public void print(StringBuffer buf,int indent)
    {
		super.print(buf,indent);
		// Any Throwable raised while adding these lines is logged. print then returns with
		// whatever lines were added before the failure.
		try
        {
            PrintUtility.addLine(buf,indent,"section",getSection());
            PrintUtility.addLine(buf,indent,"saveresults",new Boolean(getSaveResultsWithDocument()));
            PrintUtility.addInfo(buf,indent,"filelocation", (BQYOutputFileLocationInfo)getOutputFileLocation());
            PrintUtility.addLine(buf,indent,"savecomputed",new Boolean(getSaveComputedValuesWithDocument()));
        }
		catch(Throwable e)
        {
			log.error( e);
        }
    }

	public static BQYJobActionInfo convert(IBQYJobActionInfo val)
    {
		return new BQYJobActionInfo(val);
    }

    public JobAction convert(CommandDispatcher dispatcher) throws BaseException{
        JobAction action = super.convert(dispatcher);
        action.setFTPPassword(((BQYOutputFileLocationInfo)this.getOutputFileLocation()).getFTPPassword());
        // The stored directory path is resolved against the dispatcher through
        // OutputDirPhysicalResourceImpl before it becomes the JobAction's output folder. The FTP
        // password comes from a location object read from the same stored structure.
        action.setOutputFileFolderPath(OutputDirPhysicalResourceImpl.fetchOutdirResource(dispatcher, this.getOutputFileLocation().getDirectoryPath()));
        action.setSaveResultsWithDocument(this.getSaveResultsWithDocument());
        action.setSection(this.getSection());
        action.setSaveComputedValuesWithDocument(this.getSaveComputedValuesWithDocument());
        return (action);
    }

    public static IBQYJobActionInfo createIBQYJobActionInfo()
    {
        return createIBQYJobActionInfo(JobActionInfo.createIJobActionInfo());
    }

    public static IBQYJobActionInfo createIBQYJobActionInfo(String name)
    {
        return createIBQYJobActionInfo(JobActionInfo.createIJobActionInfo(name));
    }
    
    public static IBQYJobActionInfo createIBQYJobActionInfo(IJobActionInfo params)
    {
        // Each default structure gets a fresh output file location, and its remaining fields get
        // true, an empty string and true, in that order.
        return new IBQYJobActionInfo(params,BQYOutputFileLocationInfo.createIBQYOutputFileInfo(),true,"",true);
    }
    
    static Class bqyJobActionInfoClass;
    static 
    {
    	// The class object is loaded by name and cached in bqyJobActionInfoClass. It is then
    	// passed to Log.getLog to create the logger used by print.
    	log = Log.getLog(bqyJobActionInfoClass==null?
    			bqyJobActionInfoClass=loadClass("com.prilenor.one.services.publisher.info.BQYJobActionInfo")
    			:bqyJobActionInfoClass);
    }
    
    static Class loadClass(String cname)
    {
    	try{ return Class.forName(cname); }catch(ClassNotFoundException ex){ throw new NoClassDefFoundError(ex.getMessage());}
    }

}
