/*
 * Saves and reloads the input parameters of a scheduled job task, using SQL statements that the
 * base Storage looks up by key. create writes one main row per parameter of a job definition. It
 * then writes extra rows to a multi-value table for multi-value, multi-cycle, OLAP and slicer
 * params, and to a custom-value table for BQ params. delete clears the same three tables, and
 * modify runs delete and then create on one transaction. get runs the fetch query with this object
 * as the row constructor, so construct rebuilds a ParamVector and, row by row, calls back into the
 * multi-value and custom-value queries. Each prepared operation lives in a field, is fetched on
 * first use and is re-bound before every run, so bound values are shared by all calls on one
 * instance.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BQParam;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.CustomValuesStorage;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.OLAPLimitValue;
import com.garsaza.transformer.OLAPLimitValueList;
import com.garsaza.transformer.OLAPParam;
import com.garsaza.transformer.OLAPSlicerParam;
import com.garsaza.transformer.Param;
import com.garsaza.transformer.ParamValueTypeEnum;
import com.garsaza.transformer.ParamVector;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

/**
 * Extends Storage for its getDBOperation, get, fetch and update helpers, and implements
 * JDBCConstructor so that fetch can hand it the task's result set to turn into a ParamVector.
 */
public class TaskInputStorage extends Storage implements JDBCConstructor {
    /**
     * Shared services used to log SQL errors, to look up error message text and to build the
     * helper storages for multi values and custom values.
     */
    CommonServices m_cs = null;
    /**
     * Each operation field starts null, is fetched once by its SQL key when a method first needs
     * it, and is then kept and re-bound on every later call.
     */
    QueryDBOperation m_fetch = null;
    UpdateDBOperation m_create = null;
    UpdateDBOperation m_delete = null;
    QueryDBOperation m_mvparam_get = null;
    UpdateDBOperation m_mvparam_create = null;
    UpdateDBOperation m_mvparam_delete = null;
    /**
     * Keys naming statements in the storage's SQL resources; they are handed to getDBOperation,
     * not run as SQL text.
     */
    private final static String SQL_FETCH = "scheduler.FetchInput";
    private final static String SQL_DELETE = "scheduler.DeleteInput";
    private final static String SQL_INSERT = "scheduler.CreateInput";
    private final static String SQL_MVPARAM_FETCH = "scheduler.GetInputMultiValues";
    private final static String SQL_MVPARAM_DELETE = "scheduler.DeleteInputMultiValues";
    private final static String SQL_MVPARAM_INSERT = "scheduler.CreateInputMultiValues";
    /**
     * The custom-value operations use keys from SQLResources rather than this class's constants,
     * but are cached in the same lazy way.
     */
    QueryPreparedDBOperation m_getCustomValue = null;
    UpdatePreparedDBOperation m_createCustomValue = null;
    UpdatePreparedDBOperation m_deleteCustomValue = null;
    /** The task uuid position in the SQL fetch */
    private final static int m_TASK_UUID = 1;
    /** The job def uuid position in the SQL fetch */
    private final static int m_JOB_DEF_UUID = 2;
    /** The sequence number position */
    private final static int m_SEQ_NO = 3;
    /** The allow multiple values in the SQL fetch*/
    private final static int m_MULTI_VAL = 4;
    /** The value position in the SQL fetch */
    private final static int m_VALUE = 5;
    /** The multi-cycle flag position in the SQL fetch */
    private final static int m_MULTI_CYCLE = 6;
    /** The value type position in the SQL fetch */
    private final static int m_VALUE_TYPE = 7;
    /** The section name position in the SQL fetch */
    private final static int m_SECTION_NAME = 8;
    /** The is_enabled position in the SQL fetch */
    private final static int m_ENABLED = 9;
    /** The data operator position in the SQL fetch */
    private final static int m_DATA_OPERATOR = 10;
    /** The include null position in the SQL fetch */
    private final static int m_INCLUDE_NULLS = 11;
    /** The is prompt position in the SQL fetch */
    private final static int m_IS_PROMPT = 12;
    /** The custom sql position in the SQL fetch */
    private final static int m_CUSTOM_SQL = 13;
    /** The limit state position in the SQL fetch */
    private final static int m_LIMIT_STATE = 14;
    /** The prompt position in the SQL fetch */
    private final static int m_PROMPT = 15;
    /** The variable position name position in the SQL fetch */
    private final static int m_VAR_POS = 16;
    /** The param object type position in the SQL fetch */
    private final static int m_INT_TYPE = 17;

    /**
     * Constructs the storage for the job task parameter inputs
     */
    TaskInputStorage(DBConfig a_config, CommonServices a_cs) throws FileNotFoundException, IOException {
        // The base Storage takes the DB config; the operation fields stay null until the first
        // method that needs each one fetches it.
        super(a_config);

        m_cs = a_cs;
        m_fetch = null;
        m_create = null;
        m_delete = null;
        m_mvparam_get = null;
        m_mvparam_create = null;
        m_mvparam_delete = null;
    }

    /**
     * Instantiates the ParamVector, ie the individual parameters of the job definition,
     * from the result set
     * 
     * @param a_rs Extract the job parameters from the result set
     * @param a_tx The transaction
     * @return Object ParamVector containing the job parameters
     * @throws SQLException TransformerException
     */
    public Object construct(ResultSet a_rs, DBTransaction a_tx) throws SQLException, TransformerException {
        // get passes this object to fetch, which calls it with the result set. The do/while reads
        // the current row before calling next, so the result set must already sit on its first
        // row; every remaining row becomes one param in the vector.
        ParamVector paramVector = new ParamVector();

        Param param = null;
        // Counts rows read, from 0. create stores each param's list index as its sequence number,
        // so when rows come back in that order this equals seqno. The custom-value lookup keys on
        // this counter, while the multi-value lookup keys on seqno.
        Integer paramposition = 0;
        // Build each param and add it to the vector
        try {
            do {
                String task_uuid = a_rs.getString(m_TASK_UUID);
                String jobdef_uuid = a_rs.getString(m_JOB_DEF_UUID);
                // Retrieve the sequence number
                int seqno = a_rs.getInt(m_SEQ_NO);
                // The stored object type picks the Param subclass; any code other than the BQ,
                // OLAP and slicer codes gives a plain Param.
                int objType = a_rs.getInt(m_INT_TYPE);
                // Build the parameter object depending on the type
                boolean isBQParam = false, isOLAPParam = false, isSlicerParam = false;
                if (objType == Param.BQParam) {
                    param = new BQParam();
                    isBQParam = true;
                } else if (objType == Param.OLAPParam) {
                    param = new OLAPParam();
                    isOLAPParam = true;
                } else if (objType == Param.OLAPSlicer) {
                    param = new OLAPSlicerParam();
                    isSlicerParam = true;
                } else {
                    param = new Param();
                }
                // Recorded on the param because getMultiValues branches on getParamObjectType to
                // decide how to unpack the multi-value rows.
                param.setParamObjectType(objType);
                // Retrieve the allow multiple value
                boolean allowMultiple = StorageUtil.intToboolean(a_rs.getInt(m_MULTI_VAL));
                param.setAllowMultipleValues(allowMultiple);
                // Retrieve the value.
                String value = a_rs.getString(m_VALUE);
                // Retrieve the multi-cycle flag
                boolean multi_cycle = StorageUtil.intToboolean(a_rs.getInt(m_MULTI_CYCLE));
                // Multi-value, multi-cycle and OLAP params keep their values in the multi values table
                if (allowMultiple || multi_cycle || isOLAPParam || isSlicerParam) {
                    // For these params the value column is not used. create writes it as NULL for
                    // OLAP and slicer params, and the values come from the multi-value table. If
                    // that table has no rows the param is left with no values.
                    getMultiValues(param, allowMultiple, task_uuid, jobdef_uuid, seqno);
                } // Just simply get the param value
                else {
                    param.setValue(value);
                }
                // BQ-only columns. The value type integer is turned back into the enum with
                // from_int, the reverse of the value() call that create stores.
                if (isBQParam) {
                    BQParam bqParam = (BQParam) param;
                    // Limit state, prompt text and variable position are read for every BQ param,
                    // single-cycle or not, because create writes them on the main row in all
                    // cases.
                    bqParam.setParameterValueType(ParamValueTypeEnum.from_int(a_rs.getInt(m_VALUE_TYPE)));
                    bqParam.setSectionName(a_rs.getString(m_SECTION_NAME));
                    bqParam.setLimitOperator(a_rs.getString(m_DATA_OPERATOR));
                    bqParam.setLimitState(a_rs.getInt(m_LIMIT_STATE));
                    bqParam.setPrompt(a_rs.getString(m_PROMPT));
                    bqParam.setVariablePosition(a_rs.getInt(m_VAR_POS));
                    // We retrieve this only for single-cycle params.
                    if (!multi_cycle) {
                        // These per-cycle flags are kept on the main row at cycle index 0. They
                        // are read here only for single-cycle params; multi-cycle params get them
                        // per cycle from the multi-value rows that getMultiValues has already
                        // applied.
                        bqParam.setEnabled(StorageUtil.intToboolean(a_rs.getInt(m_ENABLED)), 0);
                        bqParam.setIncludeNulls(StorageUtil.intToboolean(a_rs.getInt(m_INCLUDE_NULLS)), 0);
                        bqParam.setIsPrompt(StorageUtil.intToboolean(a_rs.getInt(m_IS_PROMPT)), 0);
                        bqParam.setCustomSQL(a_rs.getString(m_CUSTOM_SQL), 0);
                    }
                    // Runs for every BQ param, whether or not any custom values were stored. An
                    // empty lookup leaves the param as it is.
                    setCustomValues(bqParam, task_uuid, jobdef_uuid, paramposition);
                }
                // Add the param to the vector of params
                paramVector.addElement(param);

                paramposition++;
            } while (a_rs.next());
        } 
        catch (SQLException e) {
            // An SQLException from reading rows, advancing the cursor or the nested lookups is
            // logged and rethrown as a TransformerException with the parameter fetch error. A
            // TransformerException from the nested calls passes through unchanged.
            m_cs.log(e);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_PARAM_FETCH_ERROR);
        }

        return paramVector;
    }

    private void setCustomValues(BQParam bqParam, String a_taskuuid, String a_jobdefuuid, int a_paramposition)
            throws TransformerException, SQLException {
        // A fresh CustomValuesStorage is the row constructor for the query. The result replaces
        // it, and a null result means nothing was stored, so the param is left untouched.
        CustomValuesStorage customValues = new CustomValuesStorage(m_cs);
        // The query is fetched by its SQLResources key on first use and reused for every later BQ
        // param.
        if (m_getCustomValue == null) {
            m_getCustomValue =
                    (QueryPreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_GET_JOBDEF_CUSTOM_VALUE);
        }
        // Binds task uuid, job definition uuid and then param position, the same three keys
        // insertCustomValues writes into placeholders 1, 2 and 5.
        m_getCustomValue.setString(1, a_taskuuid);
        m_getCustomValue.setString(2, a_jobdefuuid);
        m_getCustomValue.setInt(3, a_paramposition);
        customValues = (CustomValuesStorage) super.get(m_getCustomValue, customValues).getResult();
        if (customValues != null) {
            customValues.setCustomValues(bqParam);
        }
    }

    /**
     * Utility method to get the values for the param in case of multi-select
     * or multicycle
     * 
     * @param a_param The job parameter, whose value will be set
     * @param a_allowMultiple flag indicating whether the parameter allows
     * multiple select or not
     * @param a_task_uuid The task
     * @param a_jobdef_uuid The job definition
     * @param a_paramposition The parameter position
     * @throws TransformerException, SQLException 
     */
    private void getMultiValues(Param a_param, boolean a_allowMultiple, String a_task_uuid, String a_jobdef_uuid,
            int a_paramposition) throws TransformerException, SQLException {
        // Fetched on first use. The three bindings below overwrite whatever the previous param
        // left in the shared operation.
        if (m_mvparam_get == null) {
            m_mvparam_get = (QueryDBOperation) super.getDBOperation(SQL_MVPARAM_FETCH);
        }

        int objecttype = a_param.getParamObjectType();
        // Create the multivalue param object
        TaskMultiValueInputStorage tasks = new TaskMultiValueInputStorage(m_cs, objecttype);
        m_mvparam_get.setString(1, a_task_uuid);
        m_mvparam_get.setString(2, a_jobdef_uuid);
        m_mvparam_get.setInt(3, a_paramposition);

        tasks = (TaskMultiValueInputStorage) super.get(m_mvparam_get, tasks).getResult();
        // Update the param with the values retrieved from the schedule multivalue
        // Even if no parameters are found, we leave the param with no values.
        // Only set the values if there is a result.
        if (tasks != null) {
            // Slicer
            if (objecttype == Param.OLAPSlicer) {
                // Slicers take script, display and unique names; OLAP params take enabled, prompt
                // and their limit values. All others take their values, and BQ params also take
                // per-cycle enabled, include-nulls, prompt and custom SQL. This matches the
                // placeholders insertParameterValues fills for each type.
                tasks.setScript(a_param);
                tasks.setDisplayName(a_param);
                tasks.setUniqueName(a_param);
            }
            // OLAP param
            else if (objecttype == Param.OLAPParam) {
                tasks.setEnabled(a_param);
                tasks.setIsPrompt(a_param);
                tasks.setOLAPValues(a_param);
            } else {
                // a_allowMultiple is passed on because insertParameterValues stores multi-value
                // params as one row per array element and other params as one row per cycle.
                tasks.setValues(a_param, a_allowMultiple);
                // BQ params
                if (objecttype == Param.BQParam) {
                    tasks.setEnabled(a_param);
                    tasks.setIncludeNulls(a_param);
                    tasks.setIsPrompt(a_param);
                    tasks.setCustomSQL(a_param);
                }
            }
        }
    }

    /**
     * Delete all the job input parameters, and multivalue 
     * job input parameters uuid.
     * 
     * @param a_tx The transaction
     * @param a_task_uuid The task
     * @param a_jobdef The job definition
     * @throws TransformerException
     */
    void delete(DBTransaction a_tx, Identifier a_task_uuid, JobDefinition a_jobdef) throws TransformerException {
        // All three delete operations are fetched on first use. The custom-value delete takes its
        // key from SQLResources.
        if (m_delete == null) {
            m_delete = (UpdateDBOperation) super.getDBOperation(SQL_DELETE);
        }
        if (m_mvparam_delete == null) {
            m_mvparam_delete = (UpdatePreparedDBOperation) super.getDBOperation(SQL_MVPARAM_DELETE);
        }
        if (m_deleteCustomValue == null) {
            m_deleteCustomValue =
                    (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_JOBDEF_CUSTOM_VALUE);
        }
        try {
            // Deletes run in this order: multi-value rows, then custom values, then the main input
            // rows. Each is keyed by task uuid and job definition uuid, and all share a_tx.
            m_mvparam_delete.setString(1, a_task_uuid.toString());
            m_mvparam_delete.setString(2, a_jobdef.getIdentifier().toString());
            super.update(m_mvparam_delete, a_tx);
            m_deleteCustomValue.setString(1, a_task_uuid.toString());
            m_deleteCustomValue.setString(2, a_jobdef.getIdentifier().toString());
            super.update(m_deleteCustomValue, a_tx);
            m_delete.setString(1, a_task_uuid.toString());
            m_delete.setString(2, a_jobdef.getIdentifier().toString());
            
            super.update(m_delete, a_tx);
            
        } 
        catch (SQLException e) {
            // An SQLException here is logged and replaced by a TransformerException carrying the
            // task delete failure message.
            m_cs.log(e);
            throw new TransformerException(m_cs.getErrorMessage(ErrorMessages.m_TASK_DELETE_FAILURE));
        }
    }

    /**
     * Insert an entry into the job inputs
     * 
     * @param a_tx The transaction
     * @param a_task_uuid The task uuid
     * @param a_jobdef The job definition
     * @throws TransformerException, SQLException  
     */
    void create(DBTransaction a_tx, Identifier a_task_uuid, JobDefinition a_jobdef) throws TransformerException, SQLException {
        // Fetched on first use; the same operation then inserts every param of the job definition.
        if (m_create == null) {
            m_create = (UpdateDBOperation) super.getDBOperation(SQL_INSERT);
        }

        Identifier jobdef_uuid = a_jobdef.getIdentifier();
        ParamVector jobDefParams = a_jobdef.getInputParameters();
        // The two uuids are bound once, before the loop. Only placeholders 3 and up are re-bound
        // for each param, so every row inserted here shares these two keys.
        m_create.setString(1, a_task_uuid.toString());
        m_create.setString(2, jobdef_uuid.toString());

        int paramposition = 0;

        int numparams = jobDefParams.size();
        // Store each param and it's value.
        for (paramposition = 0; paramposition < numparams; paramposition++) {
            Param param = jobDefParams.elementAt(paramposition);
            // The fetch column constants double as insert placeholder indices, so the insert
            // statement must list its columns in the same order as the fetch query. The list index
            // becomes the sequence number, so params are stored as 0, 1, 2 and so on.
            m_create.setInt(m_SEQ_NO, paramposition);
            m_create.setInt(m_MULTI_VAL, StorageUtil.booleanToint(param.getAllowMultipleValues()));
            // Multi-cycle is worked out from the live cycle count, not taken from a stored flag. A
            // count of 3 writes 1 and a count of 1 writes 0.
            m_create.setInt(m_MULTI_CYCLE, StorageUtil.booleanToint(param.getCycleCount() > 1));
            boolean isBQParam = false, isOLAPParam = false, isSlicerParam = false;
            // Each subclass is tested on its own with instanceof. The if/else below then gives
            // OLAP first claim, then slicer, then BQ, and a plain Param comes last.
            if (param instanceof BQParam) {
                isBQParam = true;
            }
            if (param instanceof OLAPParam) {
                isOLAPParam = true;
            }
            if (param instanceof OLAPSlicerParam) {
                isSlicerParam = true;
            }
            // OLAP and slicer main rows carry only the sequence number, the two flags and the
            // object type. Every value and BQ column is NULL because their data goes into the
            // multi-value table.
            if (isOLAPParam) {
                // The object type is set on the param before insertParameterValues runs, since
                // that method branches on getParamObjectType.
                param.setParamObjectType(Param.OLAPParam);
                m_create.setNull(m_VALUE, Types.VARCHAR);
                m_create.setNull(m_VALUE_TYPE, Types.INTEGER);
                m_create.setNull(m_SECTION_NAME, Types.VARCHAR);
                m_create.setNull(m_ENABLED, Types.INTEGER);
                m_create.setNull(m_DATA_OPERATOR, Types.VARCHAR);
                m_create.setNull(m_INCLUDE_NULLS, Types.INTEGER);
                m_create.setNull(m_IS_PROMPT, Types.INTEGER);
                m_create.setNull(m_CUSTOM_SQL, Types.VARCHAR);
                m_create.setNull(m_LIMIT_STATE, Types.INTEGER);
                m_create.setNull(m_PROMPT, Types.VARCHAR);
                m_create.setNull(m_VAR_POS, Types.INTEGER);
                m_create.setInt(m_INT_TYPE, Param.OLAPParam);
            } else if (isSlicerParam) {
                param.setParamObjectType(Param.OLAPSlicer);
                m_create.setNull(m_VALUE, Types.VARCHAR);
                m_create.setNull(m_VALUE_TYPE, Types.INTEGER);
                m_create.setNull(m_SECTION_NAME, Types.VARCHAR);
                m_create.setNull(m_ENABLED, Types.INTEGER);
                m_create.setNull(m_DATA_OPERATOR, Types.VARCHAR);
                m_create.setNull(m_INCLUDE_NULLS, Types.INTEGER);
                m_create.setNull(m_IS_PROMPT, Types.INTEGER);
                m_create.setNull(m_CUSTOM_SQL, Types.VARCHAR);
                m_create.setNull(m_LIMIT_STATE, Types.INTEGER);
                m_create.setNull(m_PROMPT, Types.VARCHAR);
                m_create.setNull(m_VAR_POS, Types.INTEGER);
                m_create.setInt(m_INT_TYPE, Param.OLAPSlicer);
            }
            // Store the param and its value for constant params.
            else if (isBQParam) {
                // BQ rows store the value and the first cycle's flags and custom SQL at index 0.
                // construct restores those four only for single-cycle params.
                param.setParamObjectType(Param.BQParam);
                BQParam bqParam = (BQParam) param;
                m_create.setString(m_VALUE, param.getValue());
                m_create.setInt(m_VALUE_TYPE, bqParam.getParameterValueType().value());
                m_create.setString(m_SECTION_NAME, bqParam.getSectionName());
                m_create.setInt(m_ENABLED, StorageUtil.booleanToint(bqParam.getEnabled(0)));
                m_create.setString(m_DATA_OPERATOR, bqParam.getLimitOperator());
                m_create.setInt(m_INCLUDE_NULLS, StorageUtil.booleanToint(bqParam.getIncludeNulls(0)));
                m_create.setInt(m_IS_PROMPT, StorageUtil.booleanToint(bqParam.isPrompt(0)));
                m_create.setString(m_CUSTOM_SQL, bqParam.getCustomSQL(0));
                m_create.setInt(m_LIMIT_STATE, bqParam.getLimitState());
                m_create.setString(m_PROMPT, bqParam.getPrompt());
                m_create.setInt(m_VAR_POS, bqParam.getVariablePosition());
                m_create.setInt(m_INT_TYPE, Param.BQParam);
            } else {
                // Plain params keep only their value, with NULL in every BQ column and PARAM as
                // the type code.
                param.setParamObjectType(Param.PARAM);
                m_create.setString(m_VALUE, param.getValue());
                m_create.setNull(m_VALUE_TYPE, Types.INTEGER);
                m_create.setNull(m_SECTION_NAME, Types.VARCHAR);
                m_create.setNull(m_ENABLED, Types.INTEGER);
                m_create.setNull(m_DATA_OPERATOR, Types.VARCHAR);
                m_create.setNull(m_INCLUDE_NULLS, Types.INTEGER);
                m_create.setNull(m_IS_PROMPT, Types.INTEGER);
                m_create.setNull(m_CUSTOM_SQL, Types.VARCHAR);
                m_create.setNull(m_LIMIT_STATE, Types.INTEGER);
                m_create.setNull(m_PROMPT, Types.VARCHAR);
                m_create.setNull(m_VAR_POS, Types.INTEGER);
                m_create.setInt(m_INT_TYPE, Param.PARAM);
            }

            // The main row for a position is written before any multi-value or custom-value rows
            // for it.
            super.update(m_create, a_tx);
            // If param allows multi-cycle or multi-value, we insert the values
            // into the schedule multi values table.
            if (param.getAllowMultipleValues() || param.getCycleCount() > 1 || isOLAPParam || isSlicerParam) {
                // Uses the same test that construct applies on read, except that multi-cycle comes
                // from the current cycle count rather than the stored flag.
                insertParameterValues(paramposition, param, a_task_uuid, jobdef_uuid, a_tx);
            }
            if (isBQParam) {
                // Only BQ params have custom values, matching construct, which looks them up only
                // for BQ params.
                insertCustomValues(a_task_uuid, jobdef_uuid, (BQParam) param, a_tx, paramposition);
            }
        }
    }

    private void insertCustomValues(Identifier a_task_uuid, Identifier jobdef_uuid, BQParam param, DBTransaction a_tx,
            int paramposition) throws TransformerException, SQLException {
        // A null or empty array writes nothing, and in that case the insert operation is not even
        // fetched.
        String[] customValues = param.getCustomValues();
        if (m_createCustomValue == null && customValues != null && customValues.length > 0) {
            m_createCustomValue = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_JOBDEF_CUSTOM_VALUE);
        }
        for (int i = 0; customValues != null && i < customValues.length; i++) {
            // Each value gets its array index in placeholder 3 and the param position in
            // placeholder 5. For values [x, y] at position 2, two rows are written with indexes 0
            // and 1, both at position 2.
            m_createCustomValue.setString(1, a_task_uuid.toString());
            m_createCustomValue.setString(2, jobdef_uuid.toString());
            m_createCustomValue.setInt(3, i);
            m_createCustomValue.setString(4, customValues[i]);
            m_createCustomValue.setInt(5, paramposition);
            super.update(m_createCustomValue, a_tx);
        }
    }

    /**
     * This utility method will insert values into the multi-value inputs
     * table for the parameters that have multiple values or multiple 
     * cycles.
     * 
     * @param a_paramposition The parameter position
     * @param a_param The parameter
     * @param a_task_uuid The task 
     * @param a_jobdef_uuid The job definition
     * @param a_tx The transaction
     * @throws SQLException, TransformerException   
     */
    private void insertParameterValues(int a_paramposition, Param a_param, Identifier a_task_uuid, Identifier a_jobdef_uuid,
            DBTransaction a_tx) throws SQLException, TransformerException {
        // Fetched on first use and shared by every branch below.
        if (m_mvparam_create == null) {
            m_mvparam_create = (UpdateDBOperation) super.getDBOperation(SQL_MVPARAM_INSERT);
        }
        String value;
        String entikeyvalues[] = null;
        // Numbers the rows within this param. It starts at 1 and is not reset between cycles: two
        // cycles holding [a, b] and [c] give rows 1 and 2 for cycle 0 and row 3 for cycle 1.
        int counter = 1;
        int cyclenum;
        // Branches on the type create just set: OLAP first, then slicer, then multi-value. All
        // other params fall through to the one-value-per-cycle loop at the end.
        int objtype = a_param.getParamObjectType();
        if (objtype == Param.OLAPParam) {
            OLAPParam olapParam = (OLAPParam) a_param;
            for (cyclenum = 0; cyclenum < olapParam.getCycleCount(); cyclenum++) {
                OLAPLimitValueList list = olapParam.getOLAPLimitValueList(cyclenum);
                // A null list skips that cycle without writing a row, so the stored cycle numbers
                // can have gaps. A non-null list is read from element 0, so it must hold at least
                // one value.
                if (list == null)
                    continue;
                // Add the first value set to sql
                OLAPLimitValue firstValue = list.elementAt(0);
                // Placeholders: 1 and 2 are the uuids, 3 the param position, 4 the row counter, 5
                // a single value, 6 the cycle, 7 to 10 the per-cycle flags and custom SQL, 11 to
                // 13 the script, unique and display names, and 14 to 26 the OLAP limit value
                // fields.
                m_mvparam_create.setString(1, a_task_uuid.toString());
                m_mvparam_create.setString(2, a_jobdef_uuid.toString());
                m_mvparam_create.setInt(3, a_paramposition);
                m_mvparam_create.setInt(4, counter++);
                m_mvparam_create.setNull(5, Types.VARCHAR);
                m_mvparam_create.setInt(6, cyclenum);
                // For OLAP rows, placeholder 7 holds the ignore-limit flag. It and the prompt flag
                // repeat on every row of the cycle.
                m_mvparam_create.setInt(7, StorageUtil.booleanToint(olapParam.isIgnoreLimit(cyclenum)));
                m_mvparam_create.setNull(8, Types.INTEGER);
                m_mvparam_create.setInt(9, StorageUtil.booleanToint(olapParam.isPrompt(cyclenum)));
                m_mvparam_create.setNull(10, Types.VARCHAR);
                m_mvparam_create.setNull(11, Types.VARCHAR);
                m_mvparam_create.setNull(12, Types.VARCHAR);
                m_mvparam_create.setString(13, firstValue.getDisplayName());
                m_mvparam_create.setString(14, firstValue.getStringValue());
                m_mvparam_create.setString(15, firstValue.getUniqueValue());
                m_mvparam_create.setString(16, firstValue.getRealValue());
                m_mvparam_create.setInt(17, firstValue.getOLAPDataOperatorType());
                m_mvparam_create.setInt(18, firstValue.getOLAPOperatorType());
                m_mvparam_create.setString(19, firstValue.getTopMeasure());
                m_mvparam_create.setString(20, firstValue.getMeasureSyntax());
                m_mvparam_create.setString(21, firstValue.getMeasureValue());
                m_mvparam_create.setInt(22, firstValue.getTopIndex());
                m_mvparam_create.setInt(23, firstValue.getOPTypeIndex());
                m_mvparam_create.setInt(24, firstValue.getDataOPIndex());
                m_mvparam_create.setInt(25, firstValue.getColumnIndex());
                m_mvparam_create.setInt(26, firstValue.getOLAPCalcType());
                super.update(m_mvparam_create, a_tx);

                // The rest of the cycle's values get the same keys and flags, with the next
                // counter values.
                for (int i = 1; i < list.size(); i++) {
                    OLAPLimitValue val = list.elementAt(i);
                    m_mvparam_create.setString(1, a_task_uuid.toString());
                    m_mvparam_create.setString(2, a_jobdef_uuid.toString());
                    m_mvparam_create.setInt(3, a_paramposition);
                    m_mvparam_create.setInt(4, counter++);
                    m_mvparam_create.setNull(5, Types.VARCHAR);
                    m_mvparam_create.setInt(6, cyclenum);
                    m_mvparam_create.setInt(7, StorageUtil.booleanToint(olapParam.isIgnoreLimit(cyclenum)));
                    m_mvparam_create.setNull(8, Types.INTEGER);
                    m_mvparam_create.setInt(9, StorageUtil.booleanToint(olapParam.isPrompt(cyclenum)));
                    m_mvparam_create.setNull(10, Types.VARCHAR);
                    m_mvparam_create.setNull(11, Types.VARCHAR);
                    m_mvparam_create.setNull(12, Types.VARCHAR);
                    m_mvparam_create.setString(13, val.getDisplayName());
                    m_mvparam_create.setString(14, val.getStringValue());
                    m_mvparam_create.setString(15, val.getUniqueValue());
                    m_mvparam_create.setString(16, val.getRealValue());
                    m_mvparam_create.setInt(17, val.getOLAPDataOperatorType());
                    m_mvparam_create.setInt(18, val.getOLAPOperatorType());
                    m_mvparam_create.setString(19, val.getTopMeasure());
                    m_mvparam_create.setString(20, val.getMeasureSyntax());
                    m_mvparam_create.setString(21, val.getMeasureValue());
                    m_mvparam_create.setInt(22, val.getTopIndex());
                    m_mvparam_create.setInt(23, val.getOPTypeIndex());
                    m_mvparam_create.setInt(24, val.getDataOPIndex());
                    m_mvparam_create.setInt(25, val.getColumnIndex());
                    m_mvparam_create.setInt(26, val.getOLAPCalcType());
                    super.update(m_mvparam_create, a_tx);
                }

            }
            // OLAP params end here; none of the code below applies to them.
            return;
        } else if (objtype == Param.OLAPSlicer) {
            OLAPSlicerParam slicerParam = (OLAPSlicerParam) a_param;
            for (cyclenum = 0; cyclenum < slicerParam.getCycleCount(); cyclenum++) {

                // Rows are driven by the unique-name array, and script and display name are read
                // at the same index, so the three arrays of a cycle must line up. A null
                // unique-name array writes no rows for that cycle.
                String[] unamevalues = slicerParam.getUniqueName(cyclenum);
                String[] dispvalues = slicerParam.getDisplayName(cyclenum);
                String[] Scriptvalues = slicerParam.getScript(cyclenum);
                // Add the unique name values to sql
                for (int m = 0; unamevalues != null && m < unamevalues.length; m++) {
                    m_mvparam_create.setString(1, a_task_uuid.toString());
                    m_mvparam_create.setString(2, a_jobdef_uuid.toString());
                    m_mvparam_create.setInt(3, a_paramposition);
                    m_mvparam_create.setInt(4, counter++);
                    m_mvparam_create.setNull(5, Types.VARCHAR);
                    m_mvparam_create.setInt(6, cyclenum);
                    // Slicer rows store no flags and no OLAP fields; only the three names in
                    // placeholders 11 to 13 carry data.
                    m_mvparam_create.setNull(7, Types.INTEGER);
                    m_mvparam_create.setNull(8, Types.INTEGER);
                    m_mvparam_create.setNull(9, Types.INTEGER);
                    m_mvparam_create.setNull(10, Types.VARCHAR);
                    m_mvparam_create.setString(11, Scriptvalues[m]);
                    m_mvparam_create.setString(12, unamevalues[m]);
                    m_mvparam_create.setString(13, dispvalues[m]);
                    m_mvparam_create.setNull(14, Types.VARCHAR);
                    m_mvparam_create.setNull(15, Types.VARCHAR);
                    m_mvparam_create.setNull(16, Types.VARCHAR);
                    m_mvparam_create.setNull(17, Types.INTEGER);
                    m_mvparam_create.setNull(18, Types.INTEGER);
                    m_mvparam_create.setNull(19, Types.VARCHAR);
                    m_mvparam_create.setNull(20, Types.VARCHAR);
                    m_mvparam_create.setNull(21, Types.VARCHAR);
                    m_mvparam_create.setNull(22, Types.INTEGER);
                    m_mvparam_create.setNull(23, Types.INTEGER);
                    m_mvparam_create.setNull(24, Types.INTEGER);
                    m_mvparam_create.setNull(25, Types.INTEGER);
                    m_mvparam_create.setNull(26, Types.INTEGER);
                    super.update(m_mvparam_create, a_tx);
                }

            }
            return;
        } else if (a_param.getAllowMultipleValues()) {
            // Each cycle has it's own entikey values set.
            for (cyclenum = 0; cyclenum < a_param.getCycleCount(); cyclenum++) {

                // Each cycle's value array is written one row per element. Element 0 is written
                // first, and the loop below writes the rest.
                entikeyvalues = a_param.getValueArray(cyclenum);
                // Add the first value set to sql
                m_mvparam_create.setString(1, a_task_uuid.toString());
                m_mvparam_create.setString(2, a_jobdef_uuid.toString());
                m_mvparam_create.setInt(3, a_paramposition);
                m_mvparam_create.setInt(4, counter++);
                // Element 0 is read before the null check that guards the later loop, so every
                // cycle of a multi-value param must supply a non-null, non-empty array.
                m_mvparam_create.setString(5, entikeyvalues[0]);
                m_mvparam_create.setInt(6, cyclenum);
                // BQ params add that cycle's enabled, include-nulls, prompt and custom SQL. Other
                // types leave placeholders 7 to 26 NULL.
                if (objtype == Param.BQParam) {
                    BQParam bqp = (BQParam) a_param;
                    m_mvparam_create.setInt(7, StorageUtil.booleanToint(bqp.getEnabled(cyclenum)));
                    m_mvparam_create.setInt(8, StorageUtil.booleanToint(bqp.getIncludeNulls(cyclenum)));
                    m_mvparam_create.setInt(9, StorageUtil.booleanToint(bqp.isPrompt(cyclenum)));
                    m_mvparam_create.setString(10, bqp.getCustomSQL(cyclenum));
                    m_mvparam_create.setNull(11, Types.VARCHAR);
                    m_mvparam_create.setNull(12, Types.VARCHAR);
                    m_mvparam_create.setNull(13, Types.VARCHAR);
                    m_mvparam_create.setNull(14, Types.VARCHAR);
                    m_mvparam_create.setNull(15, Types.VARCHAR);
                    m_mvparam_create.setNull(16, Types.VARCHAR);
                    m_mvparam_create.setNull(17, Types.INTEGER);
                    m_mvparam_create.setNull(18, Types.INTEGER);
                    m_mvparam_create.setNull(19, Types.VARCHAR);
                    m_mvparam_create.setNull(20, Types.VARCHAR);
                    m_mvparam_create.setNull(21, Types.VARCHAR);
                    m_mvparam_create.setNull(22, Types.INTEGER);
                    m_mvparam_create.setNull(23, Types.INTEGER);
                    m_mvparam_create.setNull(24, Types.INTEGER);
                    m_mvparam_create.setNull(25, Types.INTEGER);
                    m_mvparam_create.setNull(26, Types.INTEGER);
                } else {
                    m_mvparam_create.setNull(7, Types.INTEGER);
                    m_mvparam_create.setNull(8, Types.INTEGER);
                    m_mvparam_create.setNull(9, Types.INTEGER);
                    m_mvparam_create.setNull(10, Types.VARCHAR);
                    m_mvparam_create.setNull(11, Types.VARCHAR);
                    m_mvparam_create.setNull(12, Types.VARCHAR);
                    m_mvparam_create.setNull(13, Types.VARCHAR);
                    m_mvparam_create.setNull(14, Types.VARCHAR);
                    m_mvparam_create.setNull(15, Types.VARCHAR);
                    m_mvparam_create.setNull(16, Types.VARCHAR);
                    m_mvparam_create.setNull(17, Types.INTEGER);
                    m_mvparam_create.setNull(18, Types.INTEGER);
                    m_mvparam_create.setNull(19, Types.VARCHAR);
                    m_mvparam_create.setNull(20, Types.VARCHAR);
                    m_mvparam_create.setNull(21, Types.VARCHAR);
                    m_mvparam_create.setNull(22, Types.INTEGER);
                    m_mvparam_create.setNull(23, Types.INTEGER);
                    m_mvparam_create.setNull(24, Types.INTEGER);
                    m_mvparam_create.setNull(25, Types.INTEGER);
                    m_mvparam_create.setNull(26, Types.INTEGER);
                }
                super.update(m_mvparam_create, a_tx);
                // Add the rest of the values.
                for (int i = 1; (entikeyvalues != null) && (i < entikeyvalues.length); i++) {
                    m_mvparam_create.setString(1, a_task_uuid.toString());
                    m_mvparam_create.setString(2, a_jobdef_uuid.toString());
                    m_mvparam_create.setInt(3, a_paramposition);
                    m_mvparam_create.setInt(4, counter++);
                    m_mvparam_create.setString(5, entikeyvalues[i]);
                    m_mvparam_create.setInt(6, cyclenum);
                    if (a_param instanceof BQParam) {
                        BQParam bqp = (BQParam) a_param;
                        m_mvparam_create.setInt(7, StorageUtil.booleanToint(bqp.getEnabled(cyclenum)));
                        m_mvparam_create.setInt(8, StorageUtil.booleanToint(bqp.getIncludeNulls(cyclenum)));
                        m_mvparam_create.setInt(9, StorageUtil.booleanToint(bqp.isPrompt(cyclenum)));
                        m_mvparam_create.setString(10, bqp.getCustomSQL(cyclenum));
                        m_mvparam_create.setNull(11, Types.VARCHAR);
                        m_mvparam_create.setNull(12, Types.VARCHAR);
                        m_mvparam_create.setNull(13, Types.VARCHAR);
                        m_mvparam_create.setNull(14, Types.VARCHAR);
                        m_mvparam_create.setNull(15, Types.VARCHAR);
                        m_mvparam_create.setNull(16, Types.VARCHAR);
                        m_mvparam_create.setNull(17, Types.INTEGER);
                        m_mvparam_create.setNull(18, Types.INTEGER);
                        m_mvparam_create.setNull(19, Types.VARCHAR);
                        m_mvparam_create.setNull(20, Types.VARCHAR);
                        m_mvparam_create.setNull(21, Types.VARCHAR);
                        m_mvparam_create.setNull(22, Types.INTEGER);
                        m_mvparam_create.setNull(23, Types.INTEGER);
                        m_mvparam_create.setNull(24, Types.INTEGER);
                        m_mvparam_create.setNull(25, Types.INTEGER);
                        m_mvparam_create.setNull(26, Types.INTEGER);
                    } else {
                        m_mvparam_create.setNull(7, Types.INTEGER);
                        m_mvparam_create.setNull(8, Types.INTEGER);
                        m_mvparam_create.setNull(9, Types.INTEGER);
                        m_mvparam_create.setNull(10, Types.VARCHAR);
                        m_mvparam_create.setNull(11, Types.VARCHAR);
                        m_mvparam_create.setNull(12, Types.VARCHAR);
                        m_mvparam_create.setNull(13, Types.VARCHAR);
                        m_mvparam_create.setNull(14, Types.VARCHAR);
                        m_mvparam_create.setNull(15, Types.VARCHAR);
                        m_mvparam_create.setNull(16, Types.VARCHAR);
                        m_mvparam_create.setNull(17, Types.INTEGER);
                        m_mvparam_create.setNull(18, Types.INTEGER);
                        m_mvparam_create.setNull(19, Types.VARCHAR);
                        m_mvparam_create.setNull(20, Types.VARCHAR);
                        m_mvparam_create.setNull(21, Types.VARCHAR);
                        m_mvparam_create.setNull(22, Types.INTEGER);
                        m_mvparam_create.setNull(23, Types.INTEGER);
                        m_mvparam_create.setNull(24, Types.INTEGER);
                        m_mvparam_create.setNull(25, Types.INTEGER);
                        m_mvparam_create.setNull(26, Types.INTEGER);
                    }

                    super.update(m_mvparam_create, a_tx);
                }
            }
            // Multi-value params end here, so the code below handles only single-value,
            // multi-cycle params.
            return;
        }
        // Each cycle has it's own value. 
        BQParam bqp = (BQParam) a_param;
        // Reached only by params that are not OLAP, not slicer and not multi-value, and create
        // sends those here only when the cycle count is above 1. The param is read as a BQParam,
        // and one row per cycle holds that cycle's value, flags and custom SQL.
        for (cyclenum = 0; cyclenum < a_param.getCycleCount(); cyclenum++) {
            value = a_param.getValue(cyclenum);
            m_mvparam_create.setString(1, a_task_uuid.toString());
            m_mvparam_create.setString(2, a_jobdef_uuid.toString());
            m_mvparam_create.setInt(3, a_paramposition);
            m_mvparam_create.setInt(4, counter++);
            m_mvparam_create.setString(5, value);
            m_mvparam_create.setInt(6, cyclenum);
            m_mvparam_create.setInt(7, StorageUtil.booleanToint(bqp.getEnabled(cyclenum)));
            m_mvparam_create.setInt(8, StorageUtil.booleanToint(bqp.getIncludeNulls(cyclenum)));
            m_mvparam_create.setInt(9, StorageUtil.booleanToint(bqp.isPrompt(cyclenum)));
            m_mvparam_create.setString(10, bqp.getCustomSQL(cyclenum));
            m_mvparam_create.setNull(11, Types.VARCHAR);
            m_mvparam_create.setNull(12, Types.VARCHAR);
            m_mvparam_create.setNull(13, Types.VARCHAR);
            m_mvparam_create.setNull(14, Types.VARCHAR);
            m_mvparam_create.setNull(15, Types.VARCHAR);
            m_mvparam_create.setNull(16, Types.VARCHAR);
            m_mvparam_create.setNull(17, Types.INTEGER);
            m_mvparam_create.setNull(18, Types.INTEGER);
            m_mvparam_create.setNull(19, Types.VARCHAR);
            m_mvparam_create.setNull(20, Types.VARCHAR);
            m_mvparam_create.setNull(21, Types.VARCHAR);
            m_mvparam_create.setNull(22, Types.INTEGER);
            m_mvparam_create.setNull(23, Types.INTEGER);
            m_mvparam_create.setNull(24, Types.INTEGER);
            m_mvparam_create.setNull(25, Types.INTEGER);
            m_mvparam_create.setNull(26, Types.INTEGER);
            super.update(m_mvparam_create, a_tx);
        }
    }

    /**
     * Delete the job task, and create a new entry 
     * 
     * @param a_tx The transaction
     * @param a_task_uuid The task uuid
     * @param a_jobdef The job definiton
     * @throws TransformerException, SQLException 
     */
    void modify(DBTransaction a_tx, Identifier a_task_uuid, JobDefinition a_jobdef) throws TransformerException, SQLException {
        // Inputs are replaced by deleting and then recreating them on the same transaction. delete
        // uses a_jobdef only for its identifier, so the rows removed and written share the same
        // two keys.
        delete(a_tx, a_task_uuid, a_jobdef);
        create(a_tx, a_task_uuid, a_jobdef);
    }

    /**
     * Get the inputs for the job definition
     * 
     * @param a_tx
     * @param a_task_uuid
     * @throws SQLException TransformerException
     * @return Object that contains the paramaters, ie the ParamVector 
     */
    ParamVector get(DBTransaction a_tx, Identifier a_task_uuid) throws SQLException, TransformerException {
        // Fetched on first use and reused for later lookups.
        if (m_fetch == null) {
            m_fetch = (QueryDBOperation) super.getDBOperation(SQL_FETCH);
        }

        // Only the task uuid is bound, so the query returns every input row stored for the task.
        m_fetch.setString(1, a_task_uuid.toString());

        // fetch hands the rows to construct, which reads all of them into one ParamVector, so the
        // result vector holds that single ParamVector at index 0.
        ParamVector params = null;
        // Only one row will be returned as the result, since each task definition is unique.
        Vector rs = super.fetch(m_fetch, this, FETCH_ALL).getResult();

        // Return result.
        if (rs != null && rs.size() > 0) {
            // Each vector in the result is a paramvector, but since the pk is unique... there is only
            // one param set
            params = (ParamVector) rs.elementAt(0);
        }

        // Null when the task has no stored inputs.
        return params;
    }
}
