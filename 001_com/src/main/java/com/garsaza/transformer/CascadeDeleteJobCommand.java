/*
 * Holds the container given at construction; execute(cs) deletes it through the container's own
 * delete and returns no result.
 */
package com.garsaza.transformer;

/**
 * Deletes a job or a job link and its versions (DeleteContainersByUuidsCommand, for the jobs of
 * a folder it empties), as DeleteContainerCommand deletes a versioned container; the caller then
 * marks the job's schedules and tasks for deletion (DeleteJobDependantData).
 */
class CascadeDeleteJobCommand extends RepositoryCommand
{
    private ControlledContainer m_job;

    CascadeDeleteJobCommand(ControlledContainer job)
    {
        m_job = job;
    }

    public Transferable execute(CommonServices cs) throws TransformerException
    {
        m_job.delete(cs);
        return null;
    }

    /**
     * Does nothing and returns null; only the CommonServices overload deletes anything.
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }
}
