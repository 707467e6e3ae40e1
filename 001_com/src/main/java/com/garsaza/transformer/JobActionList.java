/*
 * Keeps an ordered list of job actions and manages them by cycle number. It selects the actions of
 * one cycle, picks out process steps not yet handled, and removes a cycle while shifting later
 * cycle numbers down so no gap is left. marshal and unmarshal send and rebuild the whole list
 * through TRCP, and clone copies each action.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.ArrayList;

/**
 * This class is used to group a list of JobActions.
 */
public class JobActionList extends Transferable
{
    /**
     * Holds JobAction objects. elementAt casts each entry, so an entry of another type fails
     * there.
     */
    private ArrayList m_jobActions;


    public JobActionList()
    {
        m_jobActions = new ArrayList();
    }

    public final int size() 
    {
        return m_jobActions.size();
    }

    public final JobAction elementAt(int index)
    {
        return (JobAction)m_jobActions.get(index);
    }

    public final void removeAllElements()
    {
        // Empties the list by removing every entry it contains.
        m_jobActions.removeAll(m_jobActions);
    }

    public final void addElement(JobAction obj)
    {
        m_jobActions.add(obj);
    }

    public final void addElements(JobAction[] arrayOfJobAction)
    {
        if (arrayOfJobAction == null) return;
        for (int i=0; i<arrayOfJobAction.length; ++i)
            addElement(arrayOfJobAction[i]);
    }

    public final void removeElementAt(int index)
    {
        m_jobActions.remove(index);
    }

    public final void removeElement(JobAction obj)
    {
        // Finds the first entry equal to obj. Nothing happens when obj is absent.
        int     index = m_jobActions.indexOf(obj);
        if (index != -1)
            removeElementAt(index);
    }
    
    /**
     * Remove all elements that have a specific cycle number.
     */
    public final void removeElements(int cycleNumber)
    {
        // Walks backwards so that removing an entry does not shift the indexes still to be
        // visited.
        for(int i=size()-1 ; i>=0 ; --i)
        {
            if (elementAt(i).getCycleNumber() == cycleNumber)
                removeElementAt(i);
        }

        // Renumbers afterwards to close the gap left by the removed cycle.
        updateCycleInfo(cycleNumber);
    }

    /**
     * After deleting an element, all cycle numbers that were greater than the 
     * deleted one need to be decremented by 1.
     */
    private void updateCycleInfo(int cycleNumber)
    {
        // Example: with cycles 0, 1, 2 and 3 and cycle 1 removed, 2 becomes 1 and 3 becomes 2,
        // while 0 stays.
        for(int i=0 ; i<size() ; ++i)
        {
            JobAction   jobAction = elementAt(i);
            int         c = jobAction.getCycleNumber();
            if (c > cycleNumber)
                jobAction.setCycleNumber(c-1);
        }
    }  

    /**
     *  Returns a new JobActionList which contains all JobAction Elements of 
     *  the cycleNumber.
     */
    public JobActionList getActionsByCycleNumber(int cycleNumber)
    {
        // The new list holds the same JobAction objects, so changes made through it show in this
        // list too.
        JobActionList jobActionList = new JobActionList();    

        for(int i=0 ; i<size() ; ++i)
        {
            JobAction   jobAction = elementAt(i);
            if (jobAction.getCycleNumber() == cycleNumber)
                jobActionList.addElement(jobAction);
        }

        return jobActionList;
    }  

    /**
     *  Returns a new JobActionList which contains the process and process-to-table
     *  actions of the cycleNumber that have not been processed yet.
     */
    public JobActionList getProcessActionsToBeProcessed(int cycleNumber)
    {
        JobActionList jobActionList = new JobActionList();    

        for(int i=0 ; i<size() ; ++i)
        {
            JobAction   jobAction = elementAt(i);
            // Takes only ACTION_PROCESS and ACTION_PROCESS_TO_TABLE entries of the cycle whose
            // processed flag is still false. They are added as the same shared objects.
            if (jobAction.getCycleNumber() == cycleNumber){
            	if (jobAction.getAction() == JobAction.ACTION_PROCESS && 
            			!jobAction.isProcessActionProcessed()){
            		jobActionList.addElement(jobAction);
            	}else
            	if (jobAction.getAction() == JobAction.ACTION_PROCESS_TO_TABLE && 
            			!jobAction.isProcessActionProcessed()){
            		jobActionList.addElement(jobAction);
            	}        	
        	}
        }
        return jobActionList;
    }



    public void marshal(TRCP trcp)
            throws Exception
    {
        super.marshal(trcp);
        trcp.sendArrayList(m_jobActions);
    }


    public void unmarshal(TRCP trcp, File tempdir)
            throws Exception
    {
        super.unmarshal(trcp, tempdir);
        // Replaces the whole list with the one received.
        m_jobActions = trcp.receiveArrayList(tempdir);
    }


    public void print(int indent)
    {
        super.print(indent);

        if (m_jobActions != null)
        {
            int n = size();
            for (int i=0; i<n; ++i)
                elementAt(i).print();
        }
    }
    
    public Object clone()
    {
        JobActionList newJobActions = new JobActionList();

        if (m_jobActions != null)
        {
            int n = size();
            for (int i=0; i<n; ++i)
            {
                JobAction       jobAction = elementAt(i);
                // Each action is cloned, so the copy does not share JobAction objects with this
                // list.
                newJobActions.addElement((JobAction)jobAction.clone());
            }
        }
        return newJobActions;
    }
}
