/*
 * Wraps a job output collection with a job status and with helpers that find particular members by
 * client file name. getBQY returns the first data member whose name
 * BrioQueryOutputCollection.isBQY accepts. getHTMLFrame finds a member name that isHTMLNav
 * accepts, strips it with removeNav, and then looks for a member with exactly that name. Only the
 * integer status value passes through marshal and unmarshal; the enum field is set only locally.
 */
package com.garsaza.transformer;

import com.prilenor.one.services.bqservice.info.JobStatusTypeEnum;

import java.io.File;

public class MiniBrioQueryOutputCollection extends MiniOutputCollection
{
    private static String className = "MiniBrioQueryOutputCollection";

    /**
     * Not marshalled, so after unmarshal this is null unless setJobStatus is called again.
     */
    JobStatusTypeEnum m_jobStatus = null;
    /**
     * This is the form of the status that is sent over the wire; it defaults to 0.
     */
    int m_jobStatusValue = 0; // need this for marshal/unmarshal routines


    MiniBrioQueryOutputCollection()
    {
        super();
    }

    MiniBrioQueryOutputCollection(BrioQueryOutputCollection freshRuntime,
                              MiniContainerVersionVector parentVersions,
                              boolean saveParents)
         throws InvalidNameException
    {
        super(freshRuntime, parentVersions, saveParents);
    }

    public void setJobStatus(JobStatusTypeEnum jobStatus)
    {
        m_jobStatus = jobStatus;
    }

    public JobStatusTypeEnum getJobStatus()
    {
        return m_jobStatus;
    }

    public void setJobStatusValue(int jobStatusValue)
    {
        m_jobStatusValue = jobStatusValue;
    }

    public int getJobStatusValue()
    {
        return m_jobStatusValue;
    }

    /**
     * Returns the first BQY member; assumes there is only one BQY per
     * job output.
     */
    public MiniDataContainerVersion getBQY()
    {
        MiniContainerVersionVector members = 
            getMembers();

        for (int j = 0; j < members.size(); j++)
        {   
            MiniContainerVersion mcv = members.elementAt(j);
            // Members that are not data container versions have no client file name to test, so
            // they are skipped.
            if (!(mcv instanceof MiniDataContainerVersion))
                continue;
            MiniDataContainerVersion dcv = (MiniDataContainerVersion)mcv;

            if (!BrioQueryOutputCollection.isBQY(dcv.getClientFileName()))
                continue;


            return dcv;
        }

        return null;
    }


    public MiniDataContainerVersion getHTMLFrame()
    {
        MiniContainerVersionVector members = getMembers();

        // Two passes are made. The first finds a navigation member and derives the frame's file
        // name from it. Only the first navigation member found is used, because of the break.
        String htmlFrameName = null;
        for (int ii = 0; ii < members.size(); ii++)
        {
            MiniContainerVersion mcv = members.elementAt(ii);
            if (!(mcv instanceof MiniDataContainerVersion))
                continue;

            MiniDataContainerVersion dcv = (MiniDataContainerVersion)mcv;
            String clientFileName = dcv.getClientFileName();
            if (BrioQueryOutputCollection.isHTMLNav(clientFileName))
            {
                htmlFrameName = BrioQueryOutputCollection.removeNav(clientFileName);
                break;
            }
        }

        if (htmlFrameName != null)
        {
            // The second pass needs an exact, case-sensitive name match; if no member carries the
            // derived name, or there was no navigation member, the result is null.
            for (int j = 0; j < members.size(); j++)
            {   
                MiniContainerVersion mcv = members.elementAt(j);
                if (!(mcv instanceof MiniDataContainerVersion))
                    continue;

                MiniDataContainerVersion dcv = (MiniDataContainerVersion)mcv;
                if (htmlFrameName.equals(dcv.getClientFileName()))
                    return dcv;
            }
        }

        return null;
    }

    public boolean getThinClientView()
    {
        // Delegates to a static helper on BrioQueryJob that takes this output as its argument.
        return BrioQueryJob.getThinClientView(this);
    }

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        // Written after the superclass data; unmarshal reads it back from the same position.
        trcp.sendinteger(m_jobStatusValue);
    }

    public void unmarshal(TRCP trcp, File tempdir) throws Exception
    {
        super.unmarshal(trcp, tempdir);
        m_jobStatusValue = trcp.receiveinteger();
    }

    public void print(int indent)
    {
        super.print(indent);
        printLine(indent, "ThinClientView:", getThinClientView()+"");
    }
}
