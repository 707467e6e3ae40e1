/*
 * Holds the settings for a new query job and, when executed, builds one first version from them,
 * creates the job in the current folder, and then calls setAccessControlId on the Program that
 * owns the program version. Settings arrive through either constructor, and each constructor hands
 * off to the matching refresh overload, which can also be called later to replace them. The
 * thin-client and actions-locked flags are set on their own. marshal and unmarshal move every
 * field across a TRCP stream in one fixed order, with the containers sent as a count followed by
 * version and container pairs.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.CustomCalendar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CreateBrioQueryJobCommand extends RepositoryCommand
{
    /**
     * Passed as an argument to the error message raised for an invalid publisher rating.
     */
    private static final String className = CreateBrioQueryJobCommand.class.getName();
    private ProgramVersion m_program_version;
    private ContainerVersion[] m_container_array;
    private String m_version_name;
    private String m_name;
    private MetaType m_mt;
    private MetaType m_output_mt;
    private String m_desc;
    private int m_pubRating;
    private String m_primaryOutputFileFormat;
    private QueryDBConnectivityList m_dbConnectivityList;
    private JobActionList m_jobActions;
    private boolean m_thinClientView;
    private boolean m_actionsLocked;
    private CustomCalendar m_calendar;


    public CreateBrioQueryJobCommand(
        String jobName, MetaType mt, ProgramVersion pv,
        ContainerVersion[] cvs, MetaType outputMt, String desc,
        String version, int pubRating, String primaryOutputFileFormat, 
        QueryDBConnectivity[] connectivities, JobAction[] actions,
        CustomCalendar calendar)
        throws BadParameterException
    {
        refresh(jobName,mt,pv,cvs,outputMt,desc,version,pubRating,primaryOutputFileFormat,connectivities,actions,calendar);
    }

    /**
     * This array overload copies the given connectivities and actions into new lists through
     * addElements. The list overload instead stores the caller's lists as they are.
     */
    public void refresh(
        String jobName, MetaType mt, ProgramVersion pv,
        ContainerVersion[] cvs, MetaType outputMt, String desc,
        String version, int pubRating, String primaryOutputFileFormat,
        QueryDBConnectivity[] connectivities, JobAction[] actions,
        CustomCalendar calendar)
        throws BadParameterException
    {
        m_program_version = pv;
        m_container_array = cvs;
        m_version_name = version;
        m_name = jobName;
        m_mt = mt;
        m_output_mt = outputMt;
        m_desc = desc;
        
        m_dbConnectivityList = new QueryDBConnectivityList();
        m_dbConnectivityList.addElements(connectivities);

        m_jobActions = new JobActionList();
        m_jobActions.addElements(actions);
        
        // An invalid rating throws after the fields above have already been replaced, so
        // m_pubRating, the output format and the calendar keep their earlier values.
        if(!PublisherRating.isValid(pubRating)) 
            throw new BadParameterException("ErrorMessages",ErrorMessages.m_INVALID_PUB_RATING,new Object[] {className,"setPublisherRating"});
        else 
            m_pubRating = pubRating;

        m_primaryOutputFileFormat = primaryOutputFileFormat;
         
        m_calendar = calendar; 
    }

    public CreateBrioQueryJobCommand(
        String jobName, MetaType mt, ProgramVersion pv,
        ContainerVersion[] cvs, MetaType outputMt, String desc,
        String version, int pubRating, String primaryOutputFileFormat, 
        QueryDBConnectivityList connectivities, JobActionList actions,
        CustomCalendar calendar)
        throws BadParameterException
    {
        refresh(jobName,mt,pv,cvs,outputMt,desc,version,pubRating,
                primaryOutputFileFormat,connectivities,actions,calendar);
    }

    /**
     * The lists are stored by reference, so later changes the caller makes to them are seen by
     * execute and marshal.
     */
    public void refresh(
        String jobName, MetaType mt, ProgramVersion pv,
        ContainerVersion[] cvs, MetaType outputMt, String desc,
        String version, int pubRating, String primaryOutputFileFormat,
        QueryDBConnectivityList connectivities, JobActionList actions,
        CustomCalendar calendar)
        throws BadParameterException
    {
        m_program_version = pv;
        m_container_array = cvs;
        m_version_name = version;
        m_name = jobName;
        m_mt = mt;
        m_output_mt = outputMt;
        m_desc = desc;
        
        m_dbConnectivityList = connectivities;

        m_jobActions = actions;
        
        if(!PublisherRating.isValid(pubRating)) 
            throw new BadParameterException("ErrorMessages",ErrorMessages.m_INVALID_PUB_RATING,new Object[] {className,"setPublisherRating"});
        else 
            m_pubRating = pubRating;

        m_primaryOutputFileFormat = primaryOutputFileFormat;
         
        m_calendar = calendar; 
    }    

    /**
     * Neither flag is set by refresh. Both start false and are copied onto the job in execute.
     */
    public void setThinClientView(boolean newVal)
    {
        m_thinClientView = newVal;
    }
    
    
    public void setActionsLocked(boolean newVal)
    {
        m_actionsLocked = newVal;
    }
    
    
    public boolean getThinClientView() { return m_thinClientView; }
    public boolean getActionsLocked() { return m_actionsLocked; }
    
    
    /**
     * Leaves every field at its default value. unmarshal or refresh must fill them before execute
     * or print is called.
     */
    CreateBrioQueryJobCommand() { }

      
    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        // The write check comes first, so nothing is built or created when the user cannot write
        // to the folder.
        validateFolderAccess(cs.getFolder(), cs);
        // Missing meta types are looked up by name and stored in the fields, so a later execute or
        // marshal uses the resolved values.
        if(m_mt == null)
            m_mt = MetaType.get(cs, "BrioQueryJob");

        if(m_output_mt == null)
            m_output_mt = MetaType.get(cs, "BrioQueryOutputCollection");

        // The job is given a one-element version array holding only this new version.
        BrioQueryJobVersion[] vb = new BrioQueryJobVersion[1];
        // The first version is always numbered 1 and carries the supplied version name.
        Version version = new Version(1, m_version_name);
        BrioQueryJobVersion bjv = new BrioQueryJobVersion(m_container_array, version, null, null, null, m_pubRating, 
			   m_program_version, m_primaryOutputFileFormat,  m_dbConnectivityList,  
		           m_jobActions, m_calendar);
		vb[0] = bjv;

        // The owner is the current user's identifier as a string, and the parent is the
        // CommonServices folder.
        BrioQueryJob job = new BrioQueryJob(null, m_name,
            m_desc, cs.getGroup(), null, null, null,
            cs.getUser().getIdentifier().toString(), m_mt,
            cs.getFolder().getIdentifier(), true, false, false,
            new Keywords(), vb, m_output_mt);
        // Both flags are set before job.create(cs) is called.
        job.setActionsLocked(m_actionsLocked);
        job.setThinClientView(m_thinClientView);

        // Point the version back to the job it belongs to.
        bjv.setVersionable(job);
        // Called only after the version points back to its job.
        job.create(cs);

        ((Program)(m_program_version.getVersionable())).setAccessControlId(job, cs);
        return job;
    }
    
    /**
     * Does nothing; the job is created through execute(CommonServices).
     */
    public Transferable execute() throws TransformerException { return null; }
    
    /**
     * Every send here must line up, in type and order, with a receive in unmarshal. Adding or
     * reordering a field on only one side breaks the stream.
     */
    public void marshal(TRCP trcp) throws Exception
    {
       super.marshal(trcp);
       
       trcp.sendTransferable(m_program_version); 
       trcp.sendString(m_version_name);
       trcp.sendString(m_name);
       trcp.sendString(m_desc);
       trcp.sendTransferable(m_mt);
       trcp.sendTransferable(m_output_mt);
       trcp.sendinteger(m_pubRating);
       trcp.sendString(m_primaryOutputFileFormat);

       // A null array is sent as a count of 0, so the receiving side rebuilds an empty array, not
       // null.
       if (m_container_array != null)
       {
          trcp.sendinteger( m_container_array.length );
       } else {
          trcp.sendinteger( 0 );
       }
       
       for(int i=0;m_container_array != null && i < m_container_array.length;i++)
       {
          // Each container goes out as its Version and then its versionable, cast to
          // ControlledContainer. unmarshal rebuilds the ContainerVersion from this pair.
          trcp.sendTransferable(m_container_array[i].getVersion() );   
          trcp.sendTransferable( (ControlledContainer) m_container_array[i].getVersionable() );
       }
               
       trcp.sendTransferable(m_dbConnectivityList);
       trcp.sendTransferable(m_jobActions);
       trcp.sendboolean(m_thinClientView);
       trcp.sendboolean(m_actionsLocked);
       trcp.sendTransferable(m_calendar);
    }
    
    public void unmarshal(TRCP trcp, File tmpdir)throws Exception 
    {
       super.unmarshal(trcp,tmpdir);
       m_program_version = (ProgramVersion) trcp.receiveTransferable(tmpdir);
       m_version_name = trcp.receiveString();
       m_name = trcp.receiveString();
       m_desc = trcp.receiveString();
       m_mt = (MetaType) trcp.receiveTransferable(tmpdir);    
       m_output_mt = (MetaType) trcp.receiveTransferable(tmpdir); 
       m_pubRating = trcp.receiveinteger();
       m_primaryOutputFileFormat = trcp.receiveString(); 
       

       int containerCount = trcp.receiveinteger();  
       // A negative count stops the read with an IOException before any container pairs are read.
       if (containerCount < 0)
           throw new IOException("Invalid container count: " + containerCount);
       
       ContainerVersion tmpCvs = null;
       ControlledContainer cc = null;
       List containers = new ArrayList();
       
       for(int i=0;i < containerCount; i++)
       {
           // Reads each pair in the order marshal sent it: the Version first, then the container.
           Version vi = (Version) trcp.receiveTransferable(tmpdir);       
           cc = (ControlledContainer) trcp.receiveTransferable(tmpdir);
           // The container must also implement Versionable. getContainerVersion then turns the
           // received Version back into a ContainerVersion.
           containers.add( ((Versionable) cc).getContainerVersion( vi ) );
       }
       // A count of 2 gives a two-element array, and a count of 0 gives an empty array.
       m_container_array = (ContainerVersion[]) containers.toArray(new ContainerVersion[ containers.size() ]);
       
       // The remaining fields are read in the same order marshal sent them, ending with the
       // calendar.
       m_dbConnectivityList = (QueryDBConnectivityList) trcp.receiveTransferable(tmpdir);
       m_jobActions = (JobActionList) trcp.receiveTransferable(tmpdir);
       m_thinClientView = trcp.receiveboolean();
       m_actionsLocked = trcp.receiveboolean();
       m_calendar = (CustomCalendar) trcp.receiveTransferable(tmpdir);
    }


    public void print(int indent) 
    {
       super.print(indent);
       printLine(indent,"m_name ",m_name);
       printLine(indent,"m_desc ",m_desc);
       printLine(indent,"m_version_name ",m_version_name);
       printLine(indent,"m_pubRating",(new Integer(m_pubRating)).toString());
       printLine(indent,"m_primaryOutputFileFormat ",m_primaryOutputFileFormat);
       printTransferable(indent+1,m_mt,"m_mt");
       printTransferable(indent+1,m_output_mt,"m_output_mt");   
       printTransferable(indent+1,m_program_version ,"m_program_version ");
       // The loop reads m_container_array.length with no null check, so print needs the array to
       // be set.
       for(int i=0;i < m_container_array.length;i++)
       {
         printTransferable(indent + 1, m_container_array[i], "m_container_array[" + i + "]");
       }
       // Unlike the transferables above, which are printed at indent+1, the lists are printed at
       // the current indent.
       printTransferable(indent,m_dbConnectivityList ,"m_dbConnectivityList");
       printTransferable(indent,m_jobActions,"m_jobActions");
       printLine(indent,"m_thinClientView",m_thinClientView + "");
       printLine(indent,"m_actionsLocked",m_actionsLocked + "");
              
       String name = null;
       // With no calendar, the name is printed as null.
       if(m_calendar != null)        
          name = m_calendar.getName();
       
       printLine(indent, "Calendar Name", name);
    }

    /**
     * Returns normally when the user can write to the folder. Otherwise it throws
     * AuthorizationException, passing the folder's name as the message argument.
     */
    public static void validateFolderAccess(Folder folder, CommonServices cs)
        throws TransformerException
    {
        if (!(folder.canWrite(cs.getUser())))
            throw new AuthorizationException("ErrorMessages",ErrorMessages.m_NO_WRITE_PERM,new Object[] {folder.getName()});
    }
}
