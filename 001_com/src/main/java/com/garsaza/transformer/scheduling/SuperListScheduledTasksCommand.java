/*
 * Lists scheduled tasks for a privileged caller, filtered by one selector: absolute-time,
 * recurring or externally triggered events, tasks, a controlled container identifier, or owner
 * subjects. If no selector is set, it lists every scheduled task. Each constructor delegates to a
 * refresh overload, which stores its own selector and nulls most of the others.
 * execute(CommonServices) queries ScheduledTaskStorage using the first non-null selector in a
 * fixed priority order and wraps the ScheduledTask objects in a ResultVector. marshal and
 * unmarshal carry the six selector fields in the same order, so both sides must keep that order.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUserVector;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.UUIDVector;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class SuperListScheduledTasksCommand extends SchedulerCommand implements PrivilegedCommand
{
    private Identifier                   m_uuid = null;  // identifier of the controlled container
    /**
     * Highest-priority selector: when it is non-null, execute ignores every other field, even if
     * that field was also set.
     */
    private AbsoluteTimeEventVector      m_ate_vector;
    private ExternallyTriggeredEventVector m_ete_vector;
    private RecurringTimeEventVector     m_rte_vector;
    private TaskVector                   m_task_vector;
    /**
     * Lowest-priority selector, used only when all other fields are null; execute casts each
     * element to String and looks it up as an owner.
     */
    private UUIDVector                   m_subject_vector;

    public SuperListScheduledTasksCommand()
    {
        refresh();
    }

    public SuperListScheduledTasksCommand(ControlledContainer def)
    {
        refresh(def);
    }

	/**
	 * The list argument is not stored, so every selector ends up null and execute lists all
	 * scheduled tasks.
	 */
	public SuperListScheduledTasksCommand(MiniUserVector cont_list)
    {
        refresh(cont_list);
    }
    
    public SuperListScheduledTasksCommand(UUIDVector uuid_list)
    {
        refresh(uuid_list);
    }
    
    public SuperListScheduledTasksCommand(AbsoluteTimeEventVector ate_vector)
    {
        refresh(ate_vector);
    }

    public SuperListScheduledTasksCommand(RecurringTimeEventVector rte_vector)
    {
        refresh(rte_vector);
    }
    
    public SuperListScheduledTasksCommand(TaskVector task_vector)
    {
        refresh(task_vector);
    }
    
    public SuperListScheduledTasksCommand(ExternallyTriggeredEventVector ete_vector)
    {
        refresh(ete_vector);
    }
    
    // refuse to execute this as a regular command
	public Transferable execute()
			  throws TransformerException
	{
        // Plain execution produces no result; a query needs the DBConfig that only the
        // CommonServices overload can supply.
        return null;
    }
	
	// this is the privileged execute that takes a CommonServices obj as parameter
	public Transferable execute (CommonServices cs)
			  throws TransformerException
	{
		// Stays null unless results is non-null after the query, and in that case null is what the
		// caller receives.
		ResultVector reply = null;
        Vector results = new Vector();
        Identifier uuid = (Identifier)null;
        
        try {
            // The configuration from cs must be a DBConfig, or the cast throws ClassCastException
            // before any query runs.
            ScheduledTaskStorage sts = new
                ScheduledTaskStorage((DBConfig)cs.getConfig());

            // Selectors are tried in the order ate, rte, ete, task, uuid, subject, and only the
            // first non-null one is used.
            if (m_ate_vector != null) {
                java.util.Enumeration e = m_ate_vector.elements();
                while (e.hasMoreElements()) {
                    // Each event gets its own lookup, and the returned Vectors are flattened into
                    // results in order. For example, two events matching 3 and 0 tasks give 3
                    // results, and a null Vector adds nothing.
                    Vector v = sts.superFetchScheduledTaskByATE
                        ((AbsoluteTimeEvent)e.nextElement());
                    if (v != null) {
                        Enumeration e2 = v.elements();
                        while (e2.hasMoreElements()) {
                            results.addElement(e2.nextElement());
                        }
                    }
                }
            }
            else if (m_rte_vector != null) {
                java.util.Enumeration e = m_rte_vector.elements();
                while (e.hasMoreElements()) {
                    Vector v = sts.superFetchScheduledTaskByRTE
                        ((RecurringTimeEvent)e.nextElement());
                    if (v != null) {
                        Enumeration e2 = v.elements();
                        while (e2.hasMoreElements()) {
                            results.addElement(e2.nextElement());
                        }
                    }
                }
            }
            else if (m_ete_vector != null) {
                java.util.Enumeration e = m_ete_vector.elements();
                while (e.hasMoreElements()) {
                    Vector v = sts.superFetchScheduledTaskByETE
                        ((ExternallyTriggeredEvent)e.nextElement());
                    if (v != null) {
                        Enumeration e2 = v.elements();
                        while (e2.hasMoreElements()) {
                            results.addElement(e2.nextElement());
                        }
                    }
                }
            }
            else if (m_task_vector != null) {
                java.util.Enumeration e = m_task_vector.elements();
                while (e.hasMoreElements()) {
                    Vector v = sts.superFetchScheduledTaskByTask
                        ((Task)e.nextElement());
                    if (v != null) {
                        Enumeration e2 = v.elements();
                        while (e2.hasMoreElements()) {
                            results.addElement(e2.nextElement());
                        }
                    }
                }
            }
            else if (m_uuid != null) {
                uuid = m_uuid;
                // This replaces results instead of appending to it, so if the storage call returns
                // null, the reply is null.
                results = sts.superFetchScheduledTasksByCC(uuid);
            }
            else if (m_subject_vector != null) {
                java.util.Enumeration e = m_subject_vector.elements();
                while (e.hasMoreElements()) {
                    // Elements are cast to String, so a UUIDVector holding other object types
                    // fails here with ClassCastException.
                    String subject = (String)e.nextElement();
                    Vector v = sts.fetchScheduledTasksByOwner(subject);
                    if (v != null) {
                        Enumeration e2 = v.elements();
                        while (e2.hasMoreElements()) {
                            results.addElement(e2.nextElement());
                        }
                    }
                }
            }
            else {
                // With no selector set, every scheduled task is listed, and a null return again
                // yields a null reply.
                results = sts.fetchScheduledTasks();
            }
        }
        catch (FileNotFoundException fe) {
            cs.log(fe);
            throw new TransformerException("ErrorMessages",ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
        }
        catch (IOException e) {
            // Any other I/O failure is logged and then reported as a missing SQL statement.
            cs.log(e);
            throw new TransformerException("ErrorMessages",ErrorMessages.m_SQL_STMNT_NOT_FOUND);
        }
        
        if (results != null) {
            reply = new ResultVector();

            Enumeration e = results.elements();
            while (e.hasMoreElements()) {
                // Every element must be a ScheduledTask, or the loop stops with ClassCastException
                // and no reply is returned.
                ScheduledTask st = (ScheduledTask)e.nextElement();

                reply.addElement(st);
            }
        }
        
        return (Transferable)reply;
	}
    
	public Uuid getMethodID()
	{
		return EventServiceConst.M_SuperListScheduledTasks;
	}
    
    public void marshal(TRCP trcp) throws Exception
    {
        // Fields go out after the superclass state, in the order uuid, ate, rte, ete, task,
        // subject, which unmarshal reads back identically.
        super.marshal(trcp);
        trcp.sendTransferable(m_uuid);
        trcp.sendTransferable(m_ate_vector);
        trcp.sendTransferable(m_rte_vector);
        trcp.sendTransferable(m_ete_vector);
        trcp.sendTransferable(m_task_vector);
        trcp.sendTransferable(m_subject_vector);
    }

    public void print(int spaces)
    {
        super.print(spaces);
        printObject(spaces,"m_uuid =",m_uuid);
    }

    public void refresh()
    {
        m_uuid = (Identifier)null;
        m_ate_vector = (AbsoluteTimeEventVector)null;
        m_rte_vector = (RecurringTimeEventVector)null;
        m_ete_vector = (ExternallyTriggeredEventVector)null;
        m_task_vector = (TaskVector)null;
    }

    public void refresh(ControlledContainer def)
    {
        if (def != null) {
            // When def is null, m_uuid keeps whatever value it already had, and only the vector
            // selectors are cleared.
            m_uuid = def.getIdentifier();
        }
        m_ate_vector = (AbsoluteTimeEventVector)null;
        m_rte_vector = (RecurringTimeEventVector)null;
        m_ete_vector = (ExternallyTriggeredEventVector)null;
        m_task_vector = (TaskVector)null;
    }

    public void refresh(MiniUserVector cont_list)
    {
        m_uuid = (Identifier)null;
        m_ate_vector = (AbsoluteTimeEventVector)null;
        m_rte_vector = (RecurringTimeEventVector)null;
        m_ete_vector = (ExternallyTriggeredEventVector)null;
        m_task_vector = (TaskVector)null;
		m_subject_vector = (UUIDVector) null;
   }
    
    public void refresh(UUIDVector uuidv)
    {
        // The identifiers become owner subjects, and every other selector is nulled, so execute
        // takes the owner branch.
        m_subject_vector = uuidv;
        m_uuid = (Identifier)null;
        m_ate_vector = (AbsoluteTimeEventVector)null;
        m_rte_vector = (RecurringTimeEventVector)null;
        m_ete_vector = (ExternallyTriggeredEventVector)null;
        m_task_vector = (TaskVector)null;
    }

    public void refresh(AbsoluteTimeEventVector ate_vector)
    {
        m_ate_vector = ate_vector;
        m_uuid = (Identifier)null;
        m_rte_vector = (RecurringTimeEventVector)null;
        m_ete_vector = (ExternallyTriggeredEventVector)null;
        m_task_vector = (TaskVector)null;
        m_subject_vector = (UUIDVector)null;
    }
    
    public void refresh(RecurringTimeEventVector rte_vector)
    {
        m_rte_vector = rte_vector;
        m_uuid = (Identifier)null;
        m_ate_vector = (AbsoluteTimeEventVector)null;
        m_ete_vector = (ExternallyTriggeredEventVector)null;
        m_task_vector = (TaskVector)null;
        m_subject_vector = (UUIDVector)null;
    }

    public void refresh(TaskVector task_vector)
    {
        m_task_vector = task_vector;
        m_uuid = (Identifier)null;
        m_ate_vector = (AbsoluteTimeEventVector)null;
        m_rte_vector = (RecurringTimeEventVector)null;
        m_ete_vector = (ExternallyTriggeredEventVector)null;
        m_subject_vector = (UUIDVector)null;
    }
    
    public void refresh(ExternallyTriggeredEventVector ete_vector)
    {
        m_ete_vector = ete_vector;
        m_uuid = (Identifier)null;
        m_ate_vector = (AbsoluteTimeEventVector)null;
        m_rte_vector = (RecurringTimeEventVector)null;
        m_task_vector = (TaskVector)null;
        m_subject_vector = (UUIDVector)null;
    }

    
    public void unmarshal(TRCP trcp, File tmpdir)
        throws Exception
    {
        // Superclass state is read first, matching marshal, and any change to the field order must
        // be made in both methods.
        super.unmarshal(trcp, tmpdir);
        m_uuid = (Identifier) trcp.receiveTransferable(tmpdir);
        m_ate_vector = (AbsoluteTimeEventVector)trcp.receiveTransferable(tmpdir);
        m_rte_vector = (RecurringTimeEventVector)trcp.receiveTransferable(tmpdir);
        m_ete_vector = (ExternallyTriggeredEventVector)trcp.receiveTransferable(tmpdir);
        m_task_vector = (TaskVector)trcp.receiveTransferable(tmpdir);
        m_subject_vector = (UUIDVector)trcp
            .receiveTransferable(tmpdir);
    }
}
