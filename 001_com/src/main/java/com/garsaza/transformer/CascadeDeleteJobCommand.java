package com.garsaza.transformer;

import java.io.File;

/**
 * Deletes a job or a job link and its versions (DeleteContainersByUuidsCommand, for the jobs of
 * a folder it empties), as DeleteContainerCommand deletes a versioned container; the caller then
 * marks the job's schedules and tasks for deletion (DeleteJobDependantData).
 */
class CascadeDeleteJobCommand extends RepositoryCommand
{
    private ControlledContainer m_job;

    CascadeDeleteJobCommand()
    {
    }

    CascadeDeleteJobCommand(ControlledContainer job)
    {
        m_job = job;
    }

    public Transferable execute(CommonServices cs) throws TransformerException
    {
        m_job.delete(cs);
        return null;
    }

    public Transferable execute() throws TransformerException
    {
        return null;
    }

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_job);
    }

    public void unmarshal(TRCP trcp, File tempDir) throws Exception
    {
        super.unmarshal(trcp, tempDir);
        m_job = (ControlledContainer) trcp.receiveTransferable(tempDir);
    }
}
