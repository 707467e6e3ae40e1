package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DatabaseException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Group;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Reads and writes tasks together with their single job definition. The prepared operations below
 * are instance state: each call binds its parameters and then runs the operation.
 */
public class TaskStorage extends Storage implements JDBCConstructor
{
    /**
     * Kept so jobDefinitionFactory can open a JobDefinitionStorage on the same database.
     */
    private DBConfig m_db_config;
    private CommonServices m_cs = null;

    QueryPreparedDBOperation m_dopGet = null;
    QueryPreparedDBOperation m_dopFetch = null;
    QueryPreparedDBOperation m_dopFetchByOwner = null;
    QueryPreparedDBOperation m_dopFetchByCC = null;
    QueryPreparedDBOperation m_dopFetchAllButUnnamed = null;
    QueryPreparedDBOperation m_dopFetchByCCButUnnamed = null;
    /**
     * Loaded on first use by fetchTasksForGC, unlike the operations the constructors load.
     */
    QueryPreparedDBOperation m_fetchTasksByGC = null;
    UpdatePreparedDBOperation m_dopCreate = null;
    UpdatePreparedDBOperation m_dopUpdate = null;
    UpdatePreparedDBOperation m_dopDelete = null;


    /**
     * Constructs a new TaskStorage object.
     *
     * @param _db_config a configuration for the database the caller is refferencing
     * @param  cs the common services used for logging and identifier generation
     */
    public TaskStorage (DBConfig _db_config, CommonServices cs) throws FileNotFoundException, IOException
    {
        super(_db_config);
        m_cs = cs;
        m_db_config = _db_config;

        // Statements are looked up by name through Storage. A cast fails with ClassCastException
        // if a name maps to the other operation kind.
        m_dopGet = (QueryPreparedDBOperation)super.getDBOperation("scheduler.GetTask");
        m_dopFetch = (QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchTask");
        m_dopFetchAllButUnnamed = (QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchAllButUnnamedTask");
        m_dopFetchByOwner = (QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchTaskByOwner");
        m_dopFetchByCC = (QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchTaskByCC");
        m_dopFetchByCCButUnnamed = (QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchTaskByCCButUnnamed");
        m_dopCreate = (UpdatePreparedDBOperation)super.getDBOperation("scheduler.CreateTask");
        m_dopUpdate = (UpdatePreparedDBOperation)super.getDBOperation("scheduler.UpdateTask");
        m_dopDelete = (UpdatePreparedDBOperation)super.getDBOperation("scheduler.DeleteTask");
    }


    /**
     * Constructs a new TaskStorage object for this thread.
     * NOTE: the thread must be a TThread
     *
     * @param _db_config a configuration for the database the caller is refferencing
     */
    TaskStorage (DBConfig _db_config) throws FileNotFoundException, IOException
    {
        super(_db_config);
        // Takes the services from the current thread, so this constructor may only run on a
        // TThread. Any other thread fails here with ClassCastException.
        m_cs = ((TThread) Thread.currentThread()).getCommonServices();

        m_db_config = _db_config;

        m_dopGet = (QueryPreparedDBOperation)super.getDBOperation("scheduler.GetTask");
        m_dopFetch = (QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchTask");
        m_dopFetchAllButUnnamed = (QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchAllButUnnamedTask");
        m_dopFetchByOwner = (QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchTaskByOwner");
        m_dopFetchByCC = (QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchTaskByCC");
        m_dopFetchByCCButUnnamed = (QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchTaskByCCButUnnamed");
        m_dopCreate = (UpdatePreparedDBOperation)super.getDBOperation("scheduler.CreateTask");
        m_dopUpdate = (UpdatePreparedDBOperation)super.getDBOperation("scheduler.UpdateTask");
        m_dopDelete = (UpdatePreparedDBOperation)super.getDBOperation("scheduler.DeleteTask");
    }


    /**
     * Implementation of the common interface -- a generic way to construct a
     * Task object from a resultset
     *
     * @param  rs  the current row of the task query
     * @param  transaction  the transaction used to fetch the job definitions
     *
     * @return  a Task object with its job definitions
     *
     * @exception  SQLException  if a column could not be read
     */
    public Object construct (ResultSet rs, DBTransaction transaction) throws SQLException, TransformerException
    {
        // The column order read here matches the insert binding in createTask: 1 identifier, 2
        // owner, 3 name, 4 hold, 5 sequential, 6 description, 7 group name, 8 view type.
        boolean hold = false, sequential = false;
        Task t = null;
        Identifier TaskIdentifier = new Identifier(rs.getString(1));
        Uuid owner_id = new Uuid(rs.getString(2));
        JobDefinitionVector jdVector = new JobDefinitionVector();

        // Hold and sequential are stored as integers. Any non-zero value reads as true.
        hold = intToboolean(rs.getInt(4));
        sequential = intToboolean(rs.getInt(5));
        
        Vector jdVector2;

        try
        {
            // Job definitions are loaded on the caller's transaction, so they are read in the same
            // transaction as the task row.
            jdVector2 = jobDefinitionFactory().fetchJobDefinitions(TaskIdentifier, transaction);
        }
        catch (FileNotFoundException fnfException)
        {
            m_cs.log(fnfException);
            // FileNotFoundException is caught first because it is a subclass of IOException.
            // Swapping the two catch blocks would not compile.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
        }
        catch (IOException ioException)
        {
            m_cs.log(ioException);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_STMNT_NOT_FOUND);
        }

        // Copies the untyped Vector into the typed JobDefinitionVector. An element that is not a
        // JobDefinition fails the cast here.
        for (int i = 0; i < jdVector2.size(); i++)
        {
            jdVector.addJobDefinition((JobDefinition) jdVector2.elementAt(i));
        }

        Group group = new Group(rs.getString(7));
        int viewType = rs.getInt(8);

        try
        {
            t = new Task(TaskIdentifier, jdVector, rs.getString(3), hold, rs.getString(6), owner_id, group, viewType);
            // For view type 3 the name column holds the task identifier (see createTask), so the
            // name is cleared on the task and on its first job definition. This needs at least one
            // job definition. Any exception here, including one from elementAt(0), is rethrown as
            // TransformerException.
            if (viewType == 3)
            {
                t.setName(null);    // set task to null no one should know about it
                jdVector.elementAt(0).setName(null);
            }
            // Set after construction because the Task constructor takes no sequential argument.
            t.setSequential(sequential);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new TransformerException(e.getMessage());
        }

        return t;
    }


    /**
     * Create a new task in the database using its own transaction.
     *
     * @param  task  a Task object to be stored in the database
     * @param  cs  the common services used to generate the identifier
     *
     * @exception  TransformerException  any problems
     * @exception  FileNotFoundException if the resource file was not found
     * @exception  IOException if the SQL statement could not be read
     */
    private void createTask (Task task, CommonServices cs) throws TransformerException, FileNotFoundException, IOException
    {
        // This overload is used by saveTask. It opens, commits and returns its own transaction.
        DBTransaction transaction = super.getTransaction(false);
        boolean authorizationCreated = false;

        try
        {
            // The identifier is set on the task before any insert. A later saveTask on the same
            // object therefore takes the update path, even if this call fails.
            Identifier TaskIdentifier = cs.generateIdentifier();
            String taskId = TaskIdentifier.toString();
            task.setUUID(TaskIdentifier);

            // We only have one job definition in a "Real" task so we can
            // safely just get the first one.
            JobDefinition jd = task.getJobDefinitionVector().elementAt(0);

            m_dopCreate.setString(1, taskId);
            m_dopCreate.setString(2, task.getOwnerId().toString());

            // For view type 3 the task identifier is stored as the name and copied to the job
            // definition. The job definition's name is cleared again after commit.
            if (task.getViewType() == Task.UNNAMED_TASK)
            {
                m_dopCreate.setString(3, taskId);
                jd.setName(taskId);
            }
            else
            {
                m_dopCreate.setString(3, task.getName());
            }

            m_dopCreate.setInt(4, booleanToint(task.getHold()));
            m_dopCreate.setInt(5, booleanToint(task.getSequential()));
            m_dopCreate.setString(6, task.getDescription());
            m_dopCreate.setString(7, task.getGroup().getName());
            m_dopCreate.setInt(8, task.getViewType());
            super.update(m_dopCreate, transaction);

            // The task row is written before the job definition saved under its identifier.
            jobDefinitionFactory().saveJobDefinition(jd, TaskIdentifier, transaction);

            // Registration runs after both writes, so a failed write never leaves a registration
            // behind. The flag lets the catch undo it if the commit fails.
            Task.registerWithAuthorizationService(task, m_cs);
            authorizationCreated = true;

            transaction.commit();

            // The name is cleared only after a successful commit. On failure the job definition
            // keeps the identifier as its name.
            if (task.getViewType() == Task.UNNAMED_TASK)
            {
                task.setName(null);
                jd.setName(null);
            }
        }
        catch (SQLException e)
        {
            if (authorizationCreated)
            {
                Task.unregisterFromAuthorizationService(task, m_cs);
            }

            cs.log(e);
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_TASK_DML_FAILURE);
        }
        finally
        {
            super.returnTransaction(transaction);
        }
    }


    /**
     * Create a new task in the database.  It creates and returns a task
     * object.
     *
     * @param  task  a Task object to be stored in the database
     * @return the created Task object
     * @exception  TransformerException  any problems
     */
    public Task create (Task task) throws TransformerException
    {
        // create owns the transaction. createTask receives a non-null one, so it neither commits
        // nor returns it; this method commits, rolls back and returns it.
        DBTransaction transaction = null;

        try
        {
            transaction = super.getTransaction(false);
            Task parameterTask = createTask(transaction, task);
            transaction.commit();

            return parameterTask;
        }
        catch (TransformerException e)
        {
            try
            {
                // Rollback failures are only logged, so the original exception still reaches the
                // caller.
                transaction.rollback();
            }
            catch (SQLException se)
            {
                m_cs.log(se);
            }

            throw e;
        }
        catch (SQLException e)
        {
            // Reached when commit fails. createTask reports its own SQL failures as
            // DatabaseException.
            m_cs.log(e);
            try
            {
                transaction.rollback();
            }
            catch (SQLException se)
            {
                m_cs.log(se);
            }

            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_STORING_GENERIC,
                                        new String[] {"Task"});
        }
        finally
        {
            super.returnTransaction(transaction);
        }
    }



    /**
     * Create a new task in the database.  If no transaction is given, a local
     * one is opened and committed.
     *
     * @param  transaction  a database transaction, or null
     * @param  task  a Task object to be stored in the database
     * @return the given Task object with its new identifier
     * @exception  TransformerException  any problems
     */
    public Task createTask (DBTransaction transaction, Task task) throws TransformerException
    {
        // A transaction opened here is committed, rolled back and returned here. A caller's
        // transaction is never committed, rolled back or returned by this method.
        boolean localTransaction = false;
        boolean authorizationCreated = false;

        try
        {
            if (transaction == null)
            {
                transaction = super.getTransaction(false);
                localTransaction = true;
            }

            // The identifier is set on the task before the insert, so it stays set even when this
            // call fails.
            Identifier taskIdentifier = m_cs.generateIdentifier();
            String taskId = taskIdentifier.toString();
            task.setUUID(taskIdentifier);

            // We only have one job definition in a "Real" task so we can
            // safely just get the first one.
            JobDefinition jd = task.getJobDefinitionVector().elementAt(0);

            m_dopCreate.setString(1, taskId);
            m_dopCreate.setString(2, task.getOwnerId().toString());

            if (task.getViewType() == Task.UNNAMED_TASK)
            {
                m_dopCreate.setString(3, taskId);
                jd.setName(taskId);
            }
            else
            {
                m_dopCreate.setString(3, task.getName());
            }

            m_dopCreate.setInt(4, booleanToint(task.getHold()));
            m_dopCreate.setInt(5, booleanToint(task.getSequential()));
            m_dopCreate.setString(6, task.getDescription());
            m_dopCreate.setString(7, task.getGroup().getName());
            m_dopCreate.setInt(8, task.getViewType());
            super.update(m_dopCreate, transaction);

            jobDefinitionFactory().saveJobDefinition(jd, taskIdentifier, transaction);
            // With a caller's transaction, registration happens before the caller commits.
            Task.registerWithAuthorizationService(task, m_cs);
            authorizationCreated = true;

            if (localTransaction)
                transaction.commit();

            if (task.getViewType() == Task.UNNAMED_TASK)
            {
                task.setName(null);
                jd.setName(null);
            }

            return task;
        }
        catch (SQLException e)
        {            
            // Only a registration made by this call is undone.
            if (authorizationCreated)
            {
                Task.unregisterFromAuthorizationService(task, m_cs);
            }

            m_cs.log(e);
            try
            {
                // A caller's transaction is left for the caller to roll back.
                if (localTransaction)
                    transaction.rollback();
            }
            catch (SQLException se)
            {
                m_cs.log(se);
            }

            throw new DatabaseException("ErrorMessages", ErrorMessages.m_TASK_DML_FAILURE);
        }
        catch (IOException ioException)
        {
            // The IOException comes from creating the JobDefinitionStorage. It is reported with
            // the same message as a SQL failure.
            m_cs.log(ioException);
            try
            {
                if (localTransaction)
                    transaction.rollback();
            }
            catch (SQLException se)
            {
                m_cs.log(se);
            }

            throw new DatabaseException("ErrorMessages", ErrorMessages.m_TASK_DML_FAILURE);
        }
        finally
        {
            if (localTransaction)
                super.returnTransaction(transaction);
        }
    }


    /**
     * Creates a new JobDefinitionStorage for this storage's database.
     */
    private JobDefinitionStorage jobDefinitionFactory () throws FileNotFoundException, IOException
    {
        // A new instance on every call; nothing is cached, so each call may throw
        // FileNotFoundException or IOException.
        JobDefinitionStorage jds = new JobDefinitionStorage(m_db_config, m_cs);
        return jds;
    }

    /**
     * Update the task object and its job definition in the database.
     *
     * @param  task  a Task object to be updated in the database
     * @exception  TransformerException  any problems
     */
    private synchronized void updateTask (Task task) throws TransformerException, FileNotFoundException, IOException
    {
        // synchronized serializes updates on this instance, since they all bind the shared
        // m_dopUpdate.
        DBTransaction transaction = super.getTransaction(false);

        try
        {
            Identifier TaskIdentifier = task.getIdentifier();
            String taskId = TaskIdentifier.toString();

            // We only have one job definition in a "Real" task so we can
            // safely just get the first one.
            JobDefinition jd = task.getJobDefinitionVector().elementAt(0);

            // The update binding order differs from create: the owner is 1, and the task
            // identifier is bound last, as 8, after the seven column values.
            m_dopUpdate.setString(1, task.getOwnerId().toString());

            if (task.getViewType() == Task.UNNAMED_TASK)
            {
                m_dopUpdate.setString(2, taskId);
                jd.setName(taskId);
            }
            else
            {
                m_dopUpdate.setString(2, task.getName());
            }

            m_dopUpdate.setInt(3, booleanToint(task.getHold()));
            m_dopUpdate.setInt(4, booleanToint(task.getSequential()));
            m_dopUpdate.setString(5, task.getDescription());
            m_dopUpdate.setString(6, task.getGroup().getName());
            m_dopUpdate.setInt(7, task.getViewType());
            m_dopUpdate.setString(8, task.getIdentifier().toString());
            super.update(m_dopUpdate, transaction);

            jobDefinitionFactory().saveJobDefinition(jd, TaskIdentifier, transaction);

            transaction.commit();

            // As in createTask, the view type 3 name is cleared only after commit.
            if (task.getViewType() == Task.UNNAMED_TASK)
            {
                task.setName(null);
                jd.setName(null);
            }
        }
        catch (SQLException e)
        {
            m_cs.log(e);
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_TASK_DML_FAILURE);
        }
        finally
        {
            super.returnTransaction(transaction);
        }
    }


    void saveTask (Task task, CommonServices cs) throws TransformerException, FileNotFoundException, IOException
    {
        // A task with an identifier is updated; one without is created. eventExists does not query
        // the database, so a task whose row is gone still takes the update path.
        if (eventExists(task))
        {
            updateTask(task);
        }
        else
        {
            createTask(task, cs);
        }
    }


    /**
     * Fetch a single task with all the related job definitions.
     *
     * @param  taskId  the identifier of the task to be fetched
     * @return  the task object or null
     * @exception  TransformerException  any problems
     */
    Task getTask (String taskId, DBTransaction transaction) throws TransformerException
    {
        try
        {
            // The caller's transaction is passed on to construct, so the job definitions are read
            // in it as well.
            m_dopGet.setString(1, taskId);
            return (Task) super.get(m_dopGet, this, transaction).getResult();
        }
        catch (SQLException sqlException)
        {
            m_cs.log(sqlException);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_TASK_QUERY_FAILURE);
        }
    }


    /**
     * Fetch all of the tasks.
     *
     * @return  a vector of task objects
     * @exception  TransformerException  any problems
     */
    Vector fetchTasks () throws TransformerException
    {
        try
        {
            return super.fetch(m_dopFetch, this, FETCH_ALL).getResult();
        }
        catch (SQLException sqlException)
        {
            m_cs.log(sqlException);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_TASK_QUERY_FAILURE);
        }
    }

    /**
     * Fetch all of the tasks except the unnamed task.
     *
     * @param   unnamedTaskId the identifier of the unnamed task
     * @return  a vector of task objects
     * @exception  TransformerException  any problems
     */
    Vector fetchAllButUnnamedTasks (Identifier unnamedTaskId) throws TransformerException
    {
        try
        {
            // unnamedTaskId must not be null, because toString is called on it.
            m_dopFetchAllButUnnamed.setString(1, unnamedTaskId.toString());
            return super.fetch(m_dopFetchAllButUnnamed, this, FETCH_ALL).getResult();
        }
        catch (SQLException sqlException)
        {
            m_cs.log(sqlException);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_TASK_QUERY_FAILURE);
        }
    }

    /**
     * Fetch all of the tasks for a particular container collection.  This method returns the tasks
     * with all the related job definitions.
     *
     * @param  ccID the Container Collection Identifier for the Task; must not be null
     * @return  a vector of task objects without duplicates
     * @exception  TransformerException  any problems
     */
    Vector fetchTasksByCCID (Identifier ccID) throws TransformerException
    {
        Vector returnedVector = null;

        // A missing container identifier is not allowed.
        if (ccID == null)
        {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_MISSING_CONTAINER_UUID);
        }

        try
        {
            m_dopFetchByCC.setString(1, ccID.toString());
            returnedVector = super.fetch(m_dopFetchByCC, this, FETCH_ALL).getResult();
            // A null or empty result is returned unchanged at the end. A single row cannot hold a
            // duplicate, so only two or more rows go through checkForDupes.
            if (returnedVector != null && returnedVector.size() != 0)
            {
                if (returnedVector.size() == 1)
                    return returnedVector;
                else
                    return checkForDupes(returnedVector);
            }
        }
        catch (SQLException sqlException)
        {
            m_cs.log(sqlException);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_TASK_QUERY_FAILURE);
        }

        return returnedVector;
    }

    /**
     * Fetch all of the tasks for a particular container collection, excluding the
     * unnamed task.
     *
     * @param  ccID the Container Collection Identifier for the Task; must not be null
     * @param  unnamedID The UUID for the unnamed TRun Task.
     *         
     * @return  a vector of task objects without duplicates
     * @exception  TransformerException  any problems
     */
    Vector fetchTasksByCCIDButUnnamed (Identifier ccID, Identifier unnamedID) throws TransformerException
    {
        Vector returnedVector = null;

        // A missing container identifier is not allowed.
        if (ccID == null)
        {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_MISSING_CONTAINER_UUID);
        }

        try
        {            
            m_dopFetchByCCButUnnamed.setString(1, ccID.toString());
            // unnamedID must not be null. toString is called on it, and the NullPointerException
            // is not caught here.
            m_dopFetchByCCButUnnamed.setString(2, unnamedID.toString());
            returnedVector = super.fetch(m_dopFetchByCCButUnnamed, this, FETCH_ALL).getResult();
            if (returnedVector != null && returnedVector.size() != 0)
            {
                if (returnedVector.size() == 1)
                    return returnedVector;
                else
                    return checkForDupes(returnedVector);
            }
        }
        catch (SQLException sqlException)
        {
            m_cs.log(sqlException);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_TASK_QUERY_FAILURE);
        }

        return returnedVector;
    }


    /**
     * Removes tasks with an identifier already seen earlier in the vector.
     */
    private Vector checkForDupes (Vector v)
    {
        // Works in place and keeps the first task for each identifier string, so the query's order
        // is preserved. Example: identifiers A, B, A, C, B become A, B, C. A task with a null
        // identifier fails with NullPointerException.
        Hashtable htTasks = null;
        Task task = null;
        Identifier idStr = null;

        int vSize = v.size();
        htTasks = new Hashtable(vSize);

        for (int i = 0; i < vSize; i++)
        {
            task = (Task) v.elementAt(i);
            idStr = task.getIdentifier();
            if (htTasks.get(idStr.toString()) != null)
            {
                // After a removal, the next element shifts into slot i. The index is stepped back
                // and the bound refreshed so that element is still examined.
                v.removeElementAt(i);
                vSize = v.size();
                i--;
            }
            else
            {
                htTasks.put(idStr.toString(), task.getIdentifier());
            }
        }
        return v;
    }


    /**
     * Delete the task and its job definition from the database.
     *
     * @param  task  a Task object to be deleted in the database
     * @exception  TransformerException  any problems
     */
    public synchronized void deleteTask (Task task) throws TransformerException, FileNotFoundException, IOException
    {
        // Opens, commits and returns its own transaction.
        DBTransaction transaction = super.getTransaction(false);

        try
        {
            // We only have one job definition in a "Real" task so we can
            // safely just get the first one.
            JobDefinition jd = task.getJobDefinitionVector().elementAt(0);

            // The job definition is deleted before the task row, inside the same transaction.
            jobDefinitionFactory().deleteJobDefinition(task.getIdentifier(), jd, transaction);

            m_dopDelete.setString(1, task.getIdentifier().toString());
            super.update(m_dopDelete, transaction);
            transaction.commit();
        }
        catch (SQLException e)
        {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_TASK_DELETE_FAILURE);
        }
        finally
        {
            super.returnTransaction(transaction);
        }

        // Reached only after a successful commit, because any exception from the try leaves before
        // this line.
        Task.unregisterFromAuthorizationService(task, m_cs);
    }


    /**
     * Delete the tasks and related data from the database.  This method implements
     * the Event Service's Garbage Collector that deletes the tasks fetched by
     * {@link #fetchTasksForGC(DBTransaction)}.
     *
     */
    public void deleteTasksByGC ()
    {
        // Each task is deleted and committed on its own. A failure stops the loop, keeps the
        // deletions committed before it, and rolls back only the current one.
        DBTransaction transaction = null;

        try
        {
            transaction = super.getTransaction(false);
            Vector tasks = fetchTasksForGC(transaction);
            int vSize = tasks.size();

            if (DebugLog.GARBAGE_COLLECTOR.isDebugEnabled())
            {
                DebugLog.GARBAGE_COLLECTOR.debug("Event Service garbage collector fetched " + vSize +
                                                " number of tasks to delete");
            }

            Task t = null;
            for (int i = 0; i < vSize; i++)
            {
                // After each commit the same transaction is reopened for the next task. The first
                // task uses it as opened.
                if (i != 0)
                    transaction.reOpen();

                t = (Task) tasks.get(i);
                if (DebugLog.GARBAGE_COLLECTOR.isDebugEnabled())
                {
                    DebugLog.GARBAGE_COLLECTOR.debug("Event Service garbage collector deleteing task/viewtype " +
                                                    t.getName() + "/" + t.getViewType());
                }
                // Passing the transaction keeps deleteTask from committing or returning it.
                // Unregistration then runs on its connection before the commit below.
                deleteTask(transaction, t);
                transaction.commit();
            }
        }
        catch (Exception e)
        {
            // Every exception from the loop is caught and logged here rather than passed on.
            m_cs.log(e);
            transaction.rollbackLogExecption(m_cs);
        }
        finally
        {
            super.returnTransaction(transaction);
        }
    } // deleteTasksByGC


    /**
     * Fetch all of the tasks to be deleted by the garbage collector.
     *
     * @param  transaction  a database transaction
     * @return  a vector of task objects
     * @exception  TransformerException  any problems
     */
    Vector fetchTasksForGC (DBTransaction transaction) throws TransformerException
    {
        try
        {
            DebugLog.GARBAGE_COLLECTOR.debug("Event Service garbage collector fetching tasks to delete");

            // The operation is loaded on first use and then kept. Its name comes from SQLResources
            // rather than a scheduler key.
            if (m_fetchTasksByGC == null)
            {
                m_fetchTasksByGC = (QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_FETCH_TASKS_FOR_GC);
            }

            // Runs on the caller's transaction, so construct also reads the job definitions in it.
            return super.fetch(m_fetchTasksByGC, this, FETCH_ALL, transaction).getResult();
        }
        catch (SQLException sqlException)
        {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_TASK_QUERY_FAILURE);
        }
    }


    /**
     * Delete the task and its job definition from the database.  If no
     * transaction is given, a local one is opened and committed.
     *
     * @param  transaction  a database transaction, or null
     * @param  task  a Task object to be deleted in the database
     * @exception  TransformerException  any problems
     */
    public synchronized void deleteTask (DBTransaction transaction, Task task)
      throws TransformerException
    {
        // Same ownership rule as createTask(DBTransaction, Task). A transaction opened here is
        // committed, rolled back and returned here; a caller's transaction is left to the caller.
        boolean localTransaction = false;

        if (transaction == null)
        {
            transaction = super.getTransaction(false);
            localTransaction = true;
        }

        try
        {
            // We only have one job definition in a "Real" task so we can
            // safely just get the first one.
            JobDefinition jd = task.getJobDefinitionVector().elementAt(0);

            jobDefinitionFactory().deleteJobDefinition(task.getIdentifier(), jd, transaction);

            m_dopDelete.setString(1, task.getIdentifier().toString());
            super.update(m_dopDelete, transaction);

            if (localTransaction)
                transaction.commit();
        }
        catch (SQLException e)
        {
            m_cs.log(e);

            try
            {
                if (localTransaction)
                    transaction.rollback();
            }
            catch (SQLException se)
            {
                m_cs.log(se);
            }

            throw new DatabaseException("ErrorMessages", ErrorMessages.m_TASK_DELETE_FAILURE);
        }
        catch (IOException ioException)
        {
            m_cs.log(ioException);

            try
            {
                if (localTransaction)
                    transaction.rollback();
            }
            catch (SQLException se)
            {
                m_cs.log(se);
            }

            // An IOException from creating the JobDefinitionStorage is reported as a DML failure,
            // not a delete failure.
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_TASK_DML_FAILURE);
        }
        finally
        {
            if (localTransaction)
                super.returnTransaction(transaction);
        }

        // Reached only without an exception. With a caller's transaction, unregistration goes
        // through that transaction's connection. With a local one, the transaction has already
        // been returned, so the overload without a connection is used.
        if (localTransaction)
        {
            Task.unregisterFromAuthorizationService(task, m_cs);
        }
        else
        {
            Task.unregisterFromAuthorizationService(task, m_cs, transaction.getDBConnection());
        }
    }



    /**
     * Determine whether the task is already stored, i.e. has an identifier.
     *
     * @param newTask the task to check
     * @return true if the task has an identifier
     */
    private boolean eventExists (Task newTask)
    {
        // Only checks for an identifier. createTask sets it before inserting, so a task counts as
        // existing even if its insert failed.
        if (newTask.getIdentifier() != null)
        {
            return true;
        }

        return false;
    }




    private boolean intToboolean (int i)
    {
        // Any non-zero value maps to true, for example 2 or -1.
        if (i == 0)
        {
            return false;
        }

        return true;
    }


    private int booleanToint (boolean b)
    {
        // Produces only 0 or 1.
        if (b)
        {
            return 1;
        }

        return 0;
    }
}
