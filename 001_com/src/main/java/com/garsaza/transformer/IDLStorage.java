/*
 * Stores and loads the parameter lists attached to a version, kept as two separate lists (input
 * and ask) that share one parameter table and differ only in the link statements used. Reading
 * goes through the base class, which passes each result row to construct; construct builds a typed
 * parameter and pulls in its dependent rows (stored values, static list entries, where-clause
 * overflow parts, custom values). Writing validates each parameter and inserts its main row with a
 * fresh identifier. It then links that row to the version and writes the same dependent rows.
 * Updates read the old list, drop the version's links, delete the old parameter rows and their
 * dependents, then insert the new list, all in the caller's transaction.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Acts both as a storage helper and as the row constructor handed to super.get, so the query
 * results for a parameter list come back through this object's construct method.
 */
public class IDLStorage extends Storage implements JDBCConstructor {
    /**
     * Kept from the services' config at construction; the same config is passed to the base
     * storage.
     */
    private DBConfig m_db_config;
    /**
     * Used to generate new parameter identifiers, to log SQL errors before they are wrapped, and
     * to build the helper storages for dependent rows.
     */
    private CommonServices m_cs;
    /**
     * The same constants index both the columns read in construct and the parameters bound on the
     * create statement in insertIDL, so the read query and the insert statement must keep this
     * column order.
     */
    private static final int m_PARAMETER_UUID               = 1;
    private static final int m_DATA_TYPE                    = 2;
    private static final int m_NAME                         = 3;
    private static final int m_DEFAULT_VALUE                = 4;
    private static final int m_IS_FIXED                     = 5;
    private static final int m_IS_REQUIRED                  = 6;
    private static final int m_SEQ_NO                       = 7;
    private static final int m_IS_DATA_DRIVEN               = 8;
    private static final int m_TABLE_NAME                   = 9;
    private static final int m_COLUMN_NAME                  = 10;
    private static final int m_PRESENTATION_STYLE           = 11;
    private static final int m_PARAMETER_TYPE               = 12;
    private static final int m_EDIT_MASK                    = 13;
    private static final int m_VALIDATION_FUNCTION          = 14;
    private static final int m_WHERE_CLAUSE                 = 15;
    private static final int m_IS_WHERE_CLAUSE_OVERFLOW     = 16;
    private static final int m_VALUE_TYPE                   = 17;
    private static final int m_MULTIPLE_VALUES              = 18;
    private static final int m_SECTION_NAME                 = 19;
    private static final int m_MULTIPLE_CYCLES              = 20;
    private static final int m_ENABLED                      = 21;
    private static final int m_DATA_OPERATOR                = 22;
    private static final int m_INCLUDE_NULLS                = 23;
    private static final int m_IS_PROMPT                    = 24;
    private static final int m_CUSTOM_SQL                   = 25;
    private static final int m_LIMIT_STATE                  = 26;
    private static final int m_PROMPT                       = 27;
    private static final int m_VAR_POS                      = 28;
    private static final int m_INT_TYPE                     = 29;
    private static final int m_PARENT_NAME                  = 30;
    private static final int m_POS_INDEX                    = 31;
    private static final int m_NEGATE                       = 32;
    private static final int m_PARAM_ATT                    = 33;
    private static final int m_DISTINCT                     = 34;
    private static final int m_DELIMITER                    = 35;
    private static final int m_DIMENSION_NAME               = 36;
    private static final int m_HIERARCHY_NAME               = 37;
    private static final int m_LABEL                        = 38;
    private static final int m_LEVEL_NAME                   = 39;
    private static final int m_DATABASE_CODE                = 40;
    
    /**
     * Prepared operations fetched once in the constructor and reused for every parameter; each one
     * holds its bound values between calls, so callers rebind every parameter they need before
     * each update.
     */
    QueryPreparedDBOperation m_getAskParms = null;
    QueryPreparedDBOperation m_getInputParms = null;
    UpdatePreparedDBOperation m_createParm = null;
    UpdatePreparedDBOperation m_deleteParm = null;
    UpdatePreparedDBOperation m_createInputIDL = null;
    UpdatePreparedDBOperation m_deleteInputIDL = null;
    UpdatePreparedDBOperation m_deleteAllInputIDL = null;
    UpdatePreparedDBOperation m_createAskIDL = null;
    UpdatePreparedDBOperation m_deleteAskIDL = null;
    UpdatePreparedDBOperation m_deleteAllAskIDL = null;
    QueryPreparedDBOperation m_getWhereClause = null;
    UpdatePreparedDBOperation m_createWhereClause = null;
    UpdatePreparedDBOperation m_deleteWhereClause = null;
    QueryPreparedDBOperation m_getParameterList = null;
    UpdatePreparedDBOperation m_createParameterList = null;
    UpdatePreparedDBOperation m_deleteParameterList = null;
    QueryPreparedDBOperation m_getParameterValue = null;
    UpdatePreparedDBOperation m_createParameterValue = null;
    UpdatePreparedDBOperation m_deleteParameterValue = null;    
    /**
     * Together with the three parameter-value operations above, these start as null and are
     * fetched on first use by the method that needs them.
     */
    QueryPreparedDBOperation m_getCustomValue = null;
    UpdatePreparedDBOperation m_createCustomValue = null;
    UpdatePreparedDBOperation m_deleteCustomValue = null;
   
	/**
	 * Fetches the eager operations from the base storage by their resource keys; a failure there
	 * surfaces as TransformerException and no object is built.
	 */
	IDLStorage(CommonServices cs) throws TransformerException {
		super((DBConfig)cs.getConfig());
		m_db_config = (DBConfig)cs.getConfig();
		m_cs = cs;
		m_createParm = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_PARM);
		m_deleteParm = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_PARM);
		m_getInputParms = (QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_TRANSFORMER_GET_INPUT_PARMS);
		m_createInputIDL = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_INPUT_IDL);
		m_deleteInputIDL = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_INPUT_IDL);
		m_deleteAllInputIDL = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_ALL_INPUT_IDL);
		m_getAskParms = (QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_TRANSFORMER_GET_ASK_PARMS);
		m_createAskIDL = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_ASK_IDL);
		m_deleteAskIDL = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_ASK_IDL);
		m_deleteAllAskIDL = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_ALL_ASK_IDL);
		m_getWhereClause = (QueryPreparedDBOperation)
									super.getDBOperation(SQLResources.m_TRANSFORMER_GET_WHERE_CLAUSE);
		m_createWhereClause = (UpdatePreparedDBOperation)
									super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_WHERE_CLAUSE);
		m_deleteWhereClause = (UpdatePreparedDBOperation)
									super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_WHERE_CLAUSE);
		m_getParameterList = (QueryPreparedDBOperation)
									super.getDBOperation(SQLResources.m_TRANSFORMER_GET_PARAMETER_LIST);
		m_createParameterList = (UpdatePreparedDBOperation)
									super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_PARAMETER_LIST);
		m_deleteParameterList = (UpdatePreparedDBOperation)
									super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_PARAMETER_LIST);
	    // Left null here on purpose; insertParameterValues, setParameterValues,
	    // insertCustomValues, setCustomValues and deleteParameters fetch them only when first
	    // needed.
	    m_getParameterValue = null;
	    m_createParameterValue = null;
	    m_deleteParameterValue = null;    
	    m_getCustomValue = null;
	    m_createCustomValue = null;
	    m_deleteCustomValue = null;        
	}


	/**
	 * Builds one InterfaceDefinition from the whole result set, one parameter per row, reading the
	 * typed columns and then running extra queries for the dependent rows of each parameter. The
	 * db_transaction argument is not used for those extra queries.
	 */
	public Object construct(ResultSet result_set, DBTransaction db_transaction)
	throws TransformerException
	{
		InterfaceDefinition idl = new InterfaceDefinition();
		Param p = null;
		int seq_no = 0;
		int index = 0;
		try {
			// The do-while reads the current row before advancing, so the result set must already
			// be positioned on its first row when construct is called.
			do {
				//find right place to put the object
				seq_no = result_set.getInt(m_SEQ_NO);

				// Finds the first element whose sequence number is greater than this row's,
				// keeping the list sorted and placing equal numbers after existing ones; with
				// sequences [1,3,3] a new 3 goes to index 3 and a new 2 goes to index 1.
				for (index = 0;
					index < idl.size() &&
					idl.elementAt(index).getSeqNo() <= seq_no;
					index++);

				boolean is_bq_param = false;
				boolean is_olap_param = false;
				boolean is_olap_slicer_param = false;

				// The stored integer type picks the class: 1 gives BQParam, 2 OLAPParam, 3
				// OLAPSlicerParam, and any other value, including 0, gives a plain Param.
				int param_obj_type = result_set.getInt(m_INT_TYPE);

				if( param_obj_type == 1 ){
				    is_bq_param = true;
				    p = new BQParam();
				}
				else if( param_obj_type == 2 ){
				    is_olap_param = true;
				    p = new OLAPParam();
				}
				else if( param_obj_type ==3 ){
				    is_olap_slicer_param = true;
				    p = new OLAPSlicerParam();
				}
				else
                    p = new Param();

				String type_str = result_set.getString(m_DATA_TYPE);
				DataType dt = DataType.getDataType(type_str);

				// The identifier must be set before setParameterValues, setCustomValues and the
				// static or where-clause lookups below, because each of those queries is keyed by
				// it.
				p.setIdentifier(new Identifier(result_set.getString(m_PARAMETER_UUID)));
				p.setName(result_set.getString(m_NAME));
				p.setDataType(dt);
				p.setValue(result_set.getString(m_DEFAULT_VALUE));
				p.setSeqNo(result_set.getInt(m_SEQ_NO));
                // Must come before setParameterValues, which picks its branch from the parameter
                // object type.
                p.setParamObjectType(param_obj_type);
				p.setDynamicParameter(
						result_set.getString(m_TABLE_NAME),
						result_set.getString(m_COLUMN_NAME),
						null);
				// Read here and passed on, because setParameterValues uses it to decide how the
				// stored values are applied to a plain or BQ parameter.
				boolean multivalues = StorageUtil.intToboolean(result_set.getInt(m_MULTIPLE_VALUES));
                p.setAllowMultipleValues(multivalues);
				//load stored values for multi-value, multi-cycle and OLAP parameters
                boolean multicycles = StorageUtil.intToboolean(result_set.getInt(m_MULTIPLE_CYCLES));
				if(multivalues || multicycles || is_olap_param || is_olap_slicer_param)
				    setParameterValues(p, multivalues);

				// The fixed column maps directly to modifiable, while the required column is
				// inverted into optional; insertIDL writes both the same way so a round trip keeps
				// them.
				p.setModifiable(StorageUtil.intToboolean(result_set.getInt(m_IS_FIXED)));
				p.setOptional(!StorageUtil.intToboolean(result_set.getInt(m_IS_REQUIRED)));
				p.setPresentationStyle(result_set.getInt(m_PRESENTATION_STYLE));
				p.setParameterType(result_set.getInt(m_PARAMETER_TYPE));

				p.setEditMask(result_set.getString(m_EDIT_MASK));
				p.setValidationFunctionName(result_set.getString(m_VALIDATION_FUNCTION));
				p.setFilter(result_set.getString(m_WHERE_CLAUSE));
				p.setDistinctOption(StorageUtil.intToboolean(result_set.getInt(m_DISTINCT)));
				p.setDelimiter(result_set.getString(m_DELIMITER));

				// Parameter type 1 loads its static value list, and type 2 appends where-clause
				// overflow parts; other types keep the filter exactly as stored in the row.
				switch(p.getParameterType()) {
					case 1:
						//populate static parameter list here
						String[] params = getStaticParameters(
								p.getIdentifier().toString());
						p.setStaticParameters(params);
						break;
					case 2:
						// When the overflow flag is set, the row holds only the first 250
						// characters and the remaining parts are concatenated in the order the
						// query returns them.
						if(StorageUtil.intToboolean(result_set.getInt(m_IS_WHERE_CLAUSE_OVERFLOW))){
							String where_clause = p.getFilter();
							where_clause += getExtendedWhereClause(p.getIdentifier().toString());
							p.setFilter(where_clause);
						}
						break;
                    default:
                        break;
				}

                // Only the columns meaningful to each object type are read; insertIDL writes nulls
                // to the others, so reading them would return nothing useful.
                if( is_olap_param ) {
                    OLAPParam olapp = (OLAPParam) p;
                    olapp.setSectionName( result_set.getString(m_SECTION_NAME));
                    olapp.setDimensionName( result_set.getString(m_DIMENSION_NAME));
                    olapp.setHierarchyName( result_set.getString(m_HIERARCHY_NAME));
                    olapp.setLabel( result_set.getInt(m_LABEL) );
                    olapp.setDatabaseCode( result_set.getString(m_DATABASE_CODE) );
                }
                else if( is_olap_slicer_param ) {
                    OLAPSlicerParam olapsp = (OLAPSlicerParam) p;
                    olapsp.setSectionName( result_set.getString(m_SECTION_NAME));
                    olapsp.setDimensionName( result_set.getString(m_DIMENSION_NAME));
                    olapsp.setLevelName( result_set.getString(m_LEVEL_NAME) );
                }
                else if( is_bq_param ) {
                    BQParam bqp = (BQParam)p;
                    bqp.setParameterValueType(
                        ParamValueTypeEnum.from_int(result_set.getInt(m_VALUE_TYPE)));
                    bqp.setSectionName( result_set.getString(m_SECTION_NAME));
                    bqp.setLimitOperator( result_set.getString(m_DATA_OPERATOR));
                    bqp.setLimitState(result_set.getInt(m_LIMIT_STATE));
                    bqp.setPrompt( result_set.getString(m_PROMPT));
                    bqp.setVariablePosition( result_set.getInt(m_VAR_POS));
                    bqp.setParentQueryName( result_set.getString(m_PARENT_NAME));
                    bqp.setPosition( result_set.getInt(m_POS_INDEX));
                    bqp.setNegate( StorageUtil.intToboolean(result_set.getInt(m_NEGATE)) );
                    //single-cycle settings are read from the parameter row itself
                    if(!multicycles){
	                    bqp.setEnabled( StorageUtil.intToboolean(result_set.getInt(m_ENABLED)), 0 );
	                    bqp.setIncludeNulls( StorageUtil.intToboolean(result_set.getInt(m_INCLUDE_NULLS)), 0 );
	                    bqp.setIsPrompt( StorageUtil.intToboolean(result_set.getInt(m_IS_PROMPT)), 0 );
	                    bqp.setCustomSQL( result_set.getString(m_CUSTOM_SQL), 0 );
                    }
                    // Runs after the column-based settings, so attributes parsed from the stored
                    // string can add to the values set just above; custom values are then loaded
                    // by a separate query.
                    bqp.parseAttributes( result_set.getString(m_PARAM_ATT));
                    setCustomValues(bqp);
                }

				// Inserting at the computed index, rather than appending, keeps the list ordered
				// by sequence number whatever order the rows arrive in.
				idl.insertElementAt(p, index);
			} while (result_set.next());
		} catch (SQLException e) {
			m_cs.log(e);
			throw new TransformerException("ErrorMessages",
					ErrorMessages.m_INTERNAL_PARAM_READ_ERR);
		}
		return idl;
	}

	/**
	 * Writes every parameter of the list as a new row, then links each one to the version through
	 * psi (input or ask link statement). Stored sequence numbers are rewritten as list position
	 * plus one, whatever getSeqNo returned.
	 */
	private void insertIDL(InterfaceDefinition idl, CVersion version,
						UpdatePreparedDBOperation psi, DBTransaction db_transaction)
	throws TransformerException
	{
		String param_id = null;
		// The version identifier and version number are bound on every link row.
		String version_id = version.getIdentifier().toString();
		int version_no = version.getVersion().getID();
		try {
			for(int index = 0; index < idl.size(); index++) {
				Param p = idl.elementAt(index);
				// A fresh identifier is generated for each parameter on each insert, so updating a
				// list never reuses the old row identifiers.
				param_id = m_cs.generateIdentifier().toString();

					// Validation happens per parameter inside the loop, so a failure on a later
					// parameter leaves the earlier ones already written in the transaction; the
					// name is limited to 250 characters, the value to 250, and the table and
					// column names to 64.
					if(p.getName() == null) {
						throw new DatabaseException("ErrorMessages",
								ErrorMessages.m_PARAM_NAME_ERROR);
					}

					if(p.getName().length() > 250) {
						throw new DatabaseException("ErrorMessages",
								ErrorMessages.m_PARAM_NAME_LENGTH);
					}

					if(p.getValue() != null && p.getValue().length() > 250) {
						throw new DatabaseException("ErrorMessages",
								ErrorMessages.m_PARAM_VALUE_LENGTH);
					}

					if(p.getTableName() != null && p.getTableName().length() > 64) {
						throw new DatabaseException("ErrorMessages",
								ErrorMessages.m_PARAM_DYNTBL_NAME_LENGTH);
					}

					if(p.getColumnName() != null && p.getColumnName().length() > 64) {
						throw new DatabaseException("ErrorMessages",
								ErrorMessages.m_PARAM_DYNTBL_COL_LENGTH);
					}

					m_createParm.setString(m_PARAMETER_UUID, param_id);
					m_createParm.setString(m_DATA_TYPE, p.getDataType().getType());
					m_createParm.setString(m_NAME, p.getName());
					m_createParm.setString(m_DEFAULT_VALUE, p.getValue());
					m_createParm.setInt(m_IS_FIXED, StorageUtil.booleanToint(p.getModifiable()));
					int tmp = 0;

					// Inverse of the optional flag, matching construct, which reads the required
					// column and negates it.
					tmp = p.getOptional() ? 0 : 1;
					m_createParm.setInt(m_IS_REQUIRED, tmp);
					// The first parameter gets 1, the second 2 and so on, which is the order
					// construct restores on reading.
					m_createParm.setInt(m_SEQ_NO, index+1);
					m_createParm.setInt(m_IS_DATA_DRIVEN, StorageUtil.booleanToint(p.isDataDriven()));
					m_createParm.setString(m_TABLE_NAME, p.getTableName());
					m_createParm.setString(m_COLUMN_NAME, p.getColumnName());
					m_createParm.setInt(m_PRESENTATION_STYLE, p.getPresentationStyle());
					m_createParm.setInt(m_PARAMETER_TYPE, p.getParameterType());
					m_createParm.setString(m_EDIT_MASK, p.getEditMask());
					m_createParm.setString(m_VALIDATION_FUNCTION, p.getValidationFunctionName());

					// A filter is split into 250-character parts: for a length of 600,
					// filter_parts is 600/250 = 2 plus 1 for the 100-character remainder, giving
					// 3.
					String filter_str = p.getFilter();
					int filter_parts = 0;

					if(filter_str != null)
						filter_parts = filter_str.length()/250 + (filter_str.length()%250 > 0 ? 1 : 0);

					String filter_overflow_str = null;
					// With no filter the column is set to null and the overflow flag to false, and
					// insertWhereClause writes nothing because filter_parts stays 0.
					if(filter_parts == 0) {
						m_createParm.setString(m_WHERE_CLAUSE,null);
						m_createParm.setInt(m_IS_WHERE_CLAUSE_OVERFLOW,StorageUtil.booleanToint(false));
					} else {
						// A filter of at most 250 characters fits the main row, so filter_parts is
						// reset to 0 and no overflow rows are written.
						if(filter_parts == 1) {
							m_createParm.setString(m_WHERE_CLAUSE,filter_str);
							m_createParm.setInt(m_IS_WHERE_CLAUSE_OVERFLOW,StorageUtil.booleanToint(false));
							filter_parts = 0;
						} else if(filter_parts > 1) {

							// For longer filters the first 250 characters go in the main row and
							// the rest, 350 characters in the 600 example, is handed to
							// insertWhereClause with filter_parts reduced to the remaining count
							// of 2.
							m_createParm.setString(m_WHERE_CLAUSE,filter_str.substring(0,250));
							m_createParm.setInt(m_IS_WHERE_CLAUSE_OVERFLOW,StorageUtil.booleanToint(true));
							filter_overflow_str = filter_str.substring(250);
							filter_parts--;
						}
					}

                    // The class checks set the flags, and the branches below test OLAP first, then
                    // slicer, then BQ, so the branch order decides if more than one check is true.
                    boolean is_bq_param = false;
                    boolean is_olap_param = false;
                    boolean is_olap_slicer_param = false;
                    if(p instanceof BQParam) is_bq_param = true;
                    if(p instanceof OLAPParam) is_olap_param = true;
				    if(p instanceof OLAPSlicerParam) is_olap_slicer_param = true;

                    m_createParm.setInt( m_MULTIPLE_VALUES, StorageUtil.booleanToint(p.getAllowMultipleValues()));
				    // The multiple-cycles flag is derived from the cycle count: any count above 1
				    // stores 1, so construct later knows to load per-cycle settings from the value
				    // rows.
				    m_createParm.setInt( m_MULTIPLE_CYCLES, StorageUtil.booleanToint(p.getCycleCount()>1));

                    //set the columns specific to the parameter object type
				    if(is_olap_param){
				        // The object type is rewritten from the actual class so that the stored
				        // type column and the later insertParameterValues call, which branches on
				        // getParamObjectType, agree with the object.
				        p.setParamObjectType( 2 );
                        OLAPParam olap_p = (OLAPParam) p;

				        m_createParm.setNull( m_VALUE_TYPE, java.sql.Types.INTEGER );
	                    m_createParm.setString( m_SECTION_NAME, olap_p.getSectionName());
				        m_createParm.setNull( m_ENABLED, java.sql.Types.INTEGER );
	                    m_createParm.setNull( m_DATA_OPERATOR, java.sql.Types.VARCHAR );
				        m_createParm.setNull( m_INCLUDE_NULLS, java.sql.Types.INTEGER );
				        m_createParm.setNull( m_IS_PROMPT, java.sql.Types.INTEGER );
	                    m_createParm.setNull( m_CUSTOM_SQL, java.sql.Types.VARCHAR );
				        m_createParm.setNull( m_LIMIT_STATE, java.sql.Types.INTEGER );
	                    m_createParm.setNull( m_PROMPT, java.sql.Types.VARCHAR );
				        m_createParm.setNull( m_VAR_POS, java.sql.Types.INTEGER );
				        m_createParm.setInt( m_INT_TYPE, 2 );
	                    m_createParm.setNull( m_PARENT_NAME, java.sql.Types.VARCHAR );
				        m_createParm.setNull( m_POS_INDEX, java.sql.Types.INTEGER );
	                    m_createParm.setNull( m_NEGATE, java.sql.Types.INTEGER );
                        m_createParm.setNull( m_PARAM_ATT, java.sql.Types.VARCHAR );
	                    m_createParm.setNull( m_DISTINCT, java.sql.Types.INTEGER );
	                    m_createParm.setNull( m_DELIMITER, java.sql.Types.VARCHAR );

                        m_createParm.setString( m_DIMENSION_NAME,olap_p.getDimensionName());
                        m_createParm.setString( m_HIERARCHY_NAME,olap_p.getHierarchyName());
                        m_createParm.setInt(m_LABEL, olap_p.getLabel());
                        m_createParm.setNull( m_LEVEL_NAME, java.sql.Types.VARCHAR );
                        m_createParm.setString( m_DATABASE_CODE, olap_p.getDatabaseCode());
			        }
			        else if(is_olap_slicer_param){
				        p.setParamObjectType( 3 );
                        OLAPSlicerParam slicer_p = (OLAPSlicerParam) p;

   				        m_createParm.setNull( m_VALUE_TYPE, java.sql.Types.INTEGER );
	                    m_createParm.setString( m_SECTION_NAME, slicer_p.getSectionName());
				        m_createParm.setNull( m_ENABLED, java.sql.Types.INTEGER );
	                    m_createParm.setNull( m_DATA_OPERATOR, java.sql.Types.VARCHAR );
				        m_createParm.setNull( m_INCLUDE_NULLS, java.sql.Types.INTEGER );
				        m_createParm.setNull( m_IS_PROMPT, java.sql.Types.INTEGER );
	                    m_createParm.setNull( m_CUSTOM_SQL, java.sql.Types.VARCHAR );
				        m_createParm.setNull( m_LIMIT_STATE, java.sql.Types.INTEGER );
				        m_createParm.setNull( m_PROMPT, java.sql.Types.VARCHAR );
				        m_createParm.setNull( m_VAR_POS, java.sql.Types.INTEGER );
				        m_createParm.setInt( m_INT_TYPE, 3 );
	                    m_createParm.setNull( m_PARENT_NAME, java.sql.Types.VARCHAR );
				        m_createParm.setNull( m_POS_INDEX, java.sql.Types.INTEGER );
	                    m_createParm.setNull( m_NEGATE, java.sql.Types.INTEGER );
                        m_createParm.setNull( m_PARAM_ATT, java.sql.Types.VARCHAR );
   				        m_createParm.setNull( m_DISTINCT, java.sql.Types.INTEGER );
	                    m_createParm.setNull( m_DELIMITER, java.sql.Types.VARCHAR );

                        m_createParm.setString( m_DIMENSION_NAME,slicer_p.getDimensionName());
                        m_createParm.setNull( m_HIERARCHY_NAME, java.sql.Types.VARCHAR );
                        m_createParm.setNull( m_LABEL, java.sql.Types.INTEGER );
                        m_createParm.setString( m_LEVEL_NAME, slicer_p.getLevelName());
                        m_createParm.setNull( m_DATABASE_CODE, java.sql.Types.VARCHAR );
				    }
			        else if(is_bq_param) {
				        p.setParamObjectType( 1 );
                        BQParam bq_p = (BQParam) p;
	                    m_createParm.setInt( m_VALUE_TYPE, bq_p.getParameterValueType().value());
	                    m_createParm.setString( m_SECTION_NAME, bq_p.getSectionName());
	                    m_createParm.setInt( m_ENABLED, StorageUtil.booleanToint(bq_p.getEnabled(0)));
	                    m_createParm.setString( m_DATA_OPERATOR, bq_p.getLimitOperator());
	                    m_createParm.setInt( m_INCLUDE_NULLS, StorageUtil.booleanToint(bq_p.getIncludeNulls(0)));
	                    m_createParm.setInt( m_IS_PROMPT, StorageUtil.booleanToint(bq_p.isPrompt(0)));
	                    m_createParm.setString( m_CUSTOM_SQL, bq_p.getCustomSQL(0));
	                    m_createParm.setInt( m_LIMIT_STATE, bq_p.getLimitState());
	                    m_createParm.setString( m_PROMPT, bq_p.getPrompt());
	                    m_createParm.setInt( m_VAR_POS, bq_p.getVariablePosition());
				        m_createParm.setInt( m_INT_TYPE, 1 );
	                    m_createParm.setString( m_PARENT_NAME, bq_p.getParentQueryName());
	                    m_createParm.setInt( m_POS_INDEX, bq_p.getPosition());
	                    m_createParm.setInt( m_NEGATE,  StorageUtil.booleanToint(bq_p.getNegate()));
                        // Stored as one string that construct hands back to parseAttributes when
                        // reading.
                        m_createParm.setString( m_PARAM_ATT, bq_p.getParsableString());
   				        m_createParm.setNull( m_DISTINCT, java.sql.Types.INTEGER );
	                    m_createParm.setNull( m_DELIMITER, java.sql.Types.VARCHAR );
                        m_createParm.setNull( m_DIMENSION_NAME, java.sql.Types.VARCHAR );
                        m_createParm.setNull( m_HIERARCHY_NAME, java.sql.Types.VARCHAR );
                        m_createParm.setNull( m_LABEL, java.sql.Types.INTEGER );
                        m_createParm.setNull( m_LEVEL_NAME, java.sql.Types.VARCHAR );
                        m_createParm.setNull( m_DATABASE_CODE, java.sql.Types.VARCHAR );
				    }
                    else{
				        // Plain parameters are the only kind that store the distinct option and
				        // delimiter; every other branch writes null to those two columns.
				        p.setParamObjectType( 0 );
					    m_createParm.setNull( m_VALUE_TYPE, java.sql.Types.INTEGER );
					    m_createParm.setNull( m_SECTION_NAME, java.sql.Types.VARCHAR );
					    m_createParm.setNull( m_ENABLED, java.sql.Types.INTEGER );
					    m_createParm.setNull( m_DATA_OPERATOR, java.sql.Types.VARCHAR);
					    m_createParm.setNull( m_INCLUDE_NULLS, java.sql.Types.INTEGER );
					    m_createParm.setNull( m_IS_PROMPT, java.sql.Types.INTEGER );
					    m_createParm.setNull( m_CUSTOM_SQL, java.sql.Types.VARCHAR );
					    m_createParm.setNull( m_LIMIT_STATE, java.sql.Types.INTEGER );
					    m_createParm.setNull( m_PROMPT, java.sql.Types.VARCHAR );
					    m_createParm.setNull( m_VAR_POS, java.sql.Types.INTEGER );
					    m_createParm.setInt( m_INT_TYPE, 0 );
					    m_createParm.setNull( m_PARENT_NAME, java.sql.Types.VARCHAR );
					    m_createParm.setNull( m_POS_INDEX, java.sql.Types.INTEGER );
					    m_createParm.setNull( m_NEGATE, java.sql.Types.INTEGER );
                        m_createParm.setNull( m_PARAM_ATT, java.sql.Types.VARCHAR );
	                    m_createParm.setInt( m_DISTINCT, StorageUtil.booleanToint(p.getDistinctOption()) );
	                    m_createParm.setString( m_DELIMITER, p.getDelimiter() );
	                    m_createParm.setNull( m_DIMENSION_NAME, java.sql.Types.VARCHAR );
	                    m_createParm.setNull( m_HIERARCHY_NAME, java.sql.Types.VARCHAR );
	                    m_createParm.setNull( m_LABEL, java.sql.Types.INTEGER );
	                    m_createParm.setNull( m_LEVEL_NAME, java.sql.Types.VARCHAR );
	                    m_createParm.setNull( m_DATABASE_CODE, java.sql.Types.VARCHAR );
				    }
					// The parameter row is written before its link row and dependent rows, and the
					// identifier is set on the object only after that insert succeeds.
					super.update(m_createParm, db_transaction);
					p.setIdentifier(new Identifier(param_id));
					psi.setString(1, param_id);
					psi.setString(2,version_id);
					psi.setInt(3,version_no);
					super.update(psi, db_transaction);
					// Writes the overflow parts prepared above; for a filter of 250 characters or
					// less filter_parts is 0 and nothing is written.
					insertWhereClause(param_id, filter_parts,filter_overflow_str, db_transaction);

					// Static list entries are written only for parameter type 1, which is also the
					// only type construct reads them for.
					if(p.getParameterType() == 1) {
						String[] params = p.getStaticParameters();
						insertStaticParameters(param_id,params, db_transaction);
					}

					// Same condition construct uses to decide whether to load the values, with the
					// cycle count standing in for the stored multiple-cycles flag.
					if(p.getAllowMultipleValues() || p.getCycleCount()>1 || is_olap_param || is_olap_slicer_param)
					    insertParameterValues(param_id, p, db_transaction);

                    if(is_bq_param)
                        insertCustomValues(param_id, (BQParam)p, db_transaction);
			}
			// Reached only when every parameter was written without an exception.
			idl.clearValueChangedFlag();
		} catch (SQLException e) {
			m_cs.log(e);
			throw new DatabaseException("ErrorMessages",
				ErrorMessages.m_PARAM_STORE_ERROR);
		}
	}

	/**
	 * Writes one row per custom value with a sequence starting at 0, unlike the static list and
	 * where-clause parts, which start at 1.
	 */
	private void insertCustomValues( String param_id, BQParam param, DBTransaction db_transaction )
		throws TransformerException,SQLException
	{
	    String[] values = param.getCustomValues();
	    // The create operation is fetched only when there is at least one value; with null or
	    // empty values the loop below does not run, so the field can stay null.
	    if( m_createCustomValue == null &&
	        (values != null && values.length >0 ) )
	        m_createCustomValue = (UpdatePreparedDBOperation)
		        super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_CUSTOM_VALUE);
		for(int index = 0; values != null &&
					       index < values.length; index++)
		{
			m_createCustomValue.setString(1,param_id);
			m_createCustomValue.setInt(2,index);
			m_createCustomValue.setString(3,values[index]);
			super.update(m_createCustomValue, db_transaction);
		}
	}

	/**
	 * Loads stored custom values for the parameter by its identifier through a CustomValuesStorage
	 * constructor and copies them onto the parameter; a null result leaves the parameter
	 * unchanged.
	 */
	private void setCustomValues( BQParam param )
		throws TransformerException, SQLException
	{
        CustomValuesStorage cvs =  new CustomValuesStorage(m_cs);

	    if( m_getCustomValue == null )
		    m_getCustomValue = (QueryPreparedDBOperation)
			    super.getDBOperation(SQLResources.m_TRANSFORMER_GET_CUSTOM_VALUE);

	    m_getCustomValue.setString( 1, param.getIdentifier().toString() );
	    cvs = (CustomValuesStorage)
				super.get(m_getCustomValue, cvs).getResult();
		if (cvs != null){
		    cvs.setCustomValues( param );
        }
	}

	 /**
	  * Writes filter_parts rows of at most 250 characters each from filter_str, numbered from 1.
	  * With 350 characters left over, the first row takes 250 and the second the final 100; with
	  * filter_parts 0, filter_str may be null because the loop never runs.
	  */
	 void insertWhereClause(String param_id, int filter_parts,String filter_str,
			 	DBTransaction db_transaction) throws SQLException,
				TransformerException
	{
		String streamLiteral = filter_str;
		for (int index = 0; index < filter_parts; index++) {
			m_createWhereClause.setString(1,param_id);
			m_createWhereClause.setInt(2,index+1);

			// The last part is written whole because it is already 250 characters or fewer, so no
			// remainder is carried past the loop.
			if(streamLiteral.length() > 250) {
				m_createWhereClause.setString(3,streamLiteral.substring(0,250));
				streamLiteral = streamLiteral.substring(250);
			} else {
				m_createWhereClause.setString(3,streamLiteral);
			}
			super.update(m_createWhereClause, db_transaction);
		}
	}

	 /**
	  * Writes each static entry with a 1-based position; a null array writes nothing.
	  */
	 void insertStaticParameters(String param_id, String[] params,
			 		DBTransaction db_transaction)
			 	throws SQLException, TransformerException
	{
		for(int index = 0; params != null &&
					index < params.length; index++)
		{
			m_createParameterList.setString(1,param_id);
			m_createParameterList.setInt(2,index+1);
			m_createParameterList.setString(3,params[index]);
			super.update(m_createParameterList, db_transaction);
		}
	}

	 /**
	  * Writes the per-value and per-cycle rows of a parameter into one shared 24-column value
	  * table, choosing the layout by getParamObjectType, which insertIDL has already set to match
	  * the class. Columns a layout does not use are set to null because the statement is reused.
	  */
	 void insertParameterValues(String param_id, Param param,
			 		DBTransaction db_transaction)
			 	throws SQLException, TransformerException
	{
	    if( m_createParameterValue == null )
            m_createParameterValue = (UpdatePreparedDBOperation)
		       super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_PARAMETER_VALUE);
        String[] values, displayNames, uniqueNames, scripts;
        OLAPLimitValueList oolv;

        int param_obj_type = param.getParamObjectType();
		// seq runs across all cycles of the parameter: two values in cycle 0 and one in cycle 1
		// get 1, 2 and 3, while column 4 stores the 0-based cycle.
		int seq=1, index = 0;
	    if(param_obj_type == 2){
            OLAPParam olap_p = (OLAPParam) param;
		    for(int cycle=0; cycle< olap_p.getCycleCount(); cycle++){
		        oolv = olap_p.getOLAPLimitValueList(cycle);
		        // A null list skips only that cycle, while an empty list stops the loop, so later
		        // cycles are not written.
		        if( oolv == null )
		            continue;
		        if( oolv.size() == 0 )
		            break;
		        // The first value of each cycle is written separately because only that row
		        // carries the cycle-level ignore-limit and prompt flags in columns 5 and 7; the
		        // following rows write null there.
		        OLAPLimitValue ov = oolv.elementAt(0);
			    m_createParameterValue.setString(1,param_id);
			    m_createParameterValue.setInt(2,seq++);
				m_createParameterValue.setNull(3,java.sql.Types.VARCHAR);
				m_createParameterValue.setInt(4,cycle);
				m_createParameterValue.setInt(5,StorageUtil.booleanToint(olap_p.isIgnoreLimit(cycle)));
				m_createParameterValue.setNull(6,java.sql.Types.INTEGER);
				m_createParameterValue.setInt(7,StorageUtil.booleanToint(olap_p.isPrompt(cycle)));
				m_createParameterValue.setNull(8,java.sql.Types.VARCHAR);
				m_createParameterValue.setNull(9,java.sql.Types.VARCHAR);
				m_createParameterValue.setNull(10,java.sql.Types.VARCHAR);
				m_createParameterValue.setString( 11,ov.getDisplayName());
				m_createParameterValue.setString( 12,ov.getStringValue());
				m_createParameterValue.setString( 13,ov.getUniqueValue());
				m_createParameterValue.setString( 14,ov.getRealValue());
	            m_createParameterValue.setInt( 15,ov.getOLAPDataOperatorType());
	            m_createParameterValue.setInt( 16,ov.getOLAPOperatorType());
	            m_createParameterValue.setString( 17,ov.getTopMeasure());
	            m_createParameterValue.setString( 18,ov.getMeasureSyntax());
	            m_createParameterValue.setString( 19,ov.getMeasureValue());
	            m_createParameterValue.setInt( 20,ov.getTopIndex());
	            m_createParameterValue.setInt( 21,ov.getOPTypeIndex());
	            m_createParameterValue.setInt( 22,ov.getDataOPIndex());
	            m_createParameterValue.setInt( 23,ov.getColumnIndex());
	            m_createParameterValue.setInt( 24,ov.getOLAPCalcType());
				super.update(m_createParameterValue, db_transaction);
		        for(index=1;index< oolv.size();index++){
		            ov = oolv.elementAt(index);
				    m_createParameterValue.setString(1,param_id);
				    m_createParameterValue.setInt(2,seq++);
					m_createParameterValue.setNull(3,java.sql.Types.VARCHAR);
					m_createParameterValue.setInt(4,cycle);
					m_createParameterValue.setNull(5,java.sql.Types.INTEGER);
					m_createParameterValue.setNull(6,java.sql.Types.INTEGER);
					m_createParameterValue.setNull(7,java.sql.Types.INTEGER);
					m_createParameterValue.setNull(8,java.sql.Types.VARCHAR);
					m_createParameterValue.setNull(9,java.sql.Types.VARCHAR);
					m_createParameterValue.setNull(10,java.sql.Types.VARCHAR);
					m_createParameterValue.setString(11, ov.getDisplayName());
					m_createParameterValue.setString( 12,ov.getStringValue());
					m_createParameterValue.setString( 13,ov.getUniqueValue());
					m_createParameterValue.setString( 14,ov.getRealValue());
	                m_createParameterValue.setInt( 15,ov.getOLAPDataOperatorType());
	                m_createParameterValue.setInt( 16,ov.getOLAPOperatorType());
	                m_createParameterValue.setString( 17,ov.getTopMeasure());
	                m_createParameterValue.setString( 18,ov.getMeasureSyntax());
	                m_createParameterValue.setString( 19,ov.getMeasureValue());
	                m_createParameterValue.setInt( 20,ov.getTopIndex());
	                m_createParameterValue.setInt( 21,ov.getOPTypeIndex());
	                m_createParameterValue.setInt( 22,ov.getDataOPIndex());
	                m_createParameterValue.setInt( 23,ov.getColumnIndex());
	                m_createParameterValue.setInt( 24,ov.getOLAPCalcType());
				    super.update(m_createParameterValue, db_transaction);
			    }
		    }
	    }
	    else if( param_obj_type == 3 ){
            // Slicer values are written from three per-cycle arrays indexed together by the unique
            // names, so the script and display-name arrays must be at least as long as the
            // unique-name array.
            OLAPSlicerParam olap_s = (OLAPSlicerParam) param;
		    for(int cycle=0; cycle< olap_s.getCycleCount(); cycle++){
		        uniqueNames = olap_s.getUniqueName(cycle);
		        displayNames = olap_s.getDisplayName(cycle);
		        scripts = olap_s.getScript(cycle);
		        for(index=0;uniqueNames != null && index< uniqueNames.length;index++){
				    m_createParameterValue.setString(1,param_id);
				    m_createParameterValue.setInt(2,seq++);
					m_createParameterValue.setNull(3,java.sql.Types.VARCHAR);
					m_createParameterValue.setInt(4,cycle);
					m_createParameterValue.setNull(5,java.sql.Types.INTEGER);
					m_createParameterValue.setNull(6,java.sql.Types.INTEGER);
					m_createParameterValue.setNull(7,java.sql.Types.INTEGER);
					m_createParameterValue.setNull(8,java.sql.Types.VARCHAR);
					m_createParameterValue.setString( 9,scripts[index]);
					m_createParameterValue.setString( 10,uniqueNames[index]);
					m_createParameterValue.setString( 11,displayNames[index]);
					m_createParameterValue.setNull(12,java.sql.Types.VARCHAR);
					m_createParameterValue.setNull(13,java.sql.Types.VARCHAR);
					m_createParameterValue.setNull(14,java.sql.Types.VARCHAR);
					m_createParameterValue.setNull(15,java.sql.Types.INTEGER);
					m_createParameterValue.setNull(16,java.sql.Types.INTEGER);
					m_createParameterValue.setNull(17,java.sql.Types.VARCHAR);
					m_createParameterValue.setNull(18,java.sql.Types.VARCHAR);
					m_createParameterValue.setNull(19,java.sql.Types.VARCHAR);
					m_createParameterValue.setNull(20,java.sql.Types.INTEGER);
					m_createParameterValue.setNull(21,java.sql.Types.INTEGER);
					m_createParameterValue.setNull(22,java.sql.Types.INTEGER);
					m_createParameterValue.setNull(23,java.sql.Types.INTEGER);
					m_createParameterValue.setNull(24,java.sql.Types.INTEGER);
				    super.update(m_createParameterValue, db_transaction);
		        }
		    }
        }
	    else{
		    // For multi-valued parameters, the first value of each cycle carries the BQ cycle
		    // settings (enabled, include nulls, prompt, custom SQL) when the type is 1; later
		    // values in the cycle carry only the value and cycle.
		    if(param.getAllowMultipleValues()){
    		    for(int cycle=0; cycle< param.getCycleCount(); cycle++){
		            values = param.getValueArray(cycle);
		            // A null or empty value array ends the loop, so no later cycle is stored once
		            // one cycle has no values.
		            if(values == null || values.length == 0 )
		                break;
			        m_createParameterValue.setString(1,param_id);
			        m_createParameterValue.setInt(2,seq++);
				    m_createParameterValue.setString(3,values[0]);
				    m_createParameterValue.setInt(4,cycle);
				    if( param_obj_type == 1 ){
				        BQParam bq = (BQParam)param;
				        m_createParameterValue.setInt(5,StorageUtil.booleanToint(bq.getEnabled(cycle)));
				        m_createParameterValue.setInt(6,StorageUtil.booleanToint(bq.getIncludeNulls(cycle)));
		                m_createParameterValue.setInt(7,StorageUtil.booleanToint(bq.isPrompt(cycle)));
		                m_createParameterValue.setString(8,bq.getCustomSQL(cycle));
		                m_createParameterValue.setNull(9,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(10,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(11,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(12,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(13,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(14,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(15,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(16,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(17,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(18,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(19,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(20,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(21,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(22,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(23,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(24,java.sql.Types.INTEGER);
				    }
				    else {
					    m_createParameterValue.setNull(5,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(6,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(7,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(8,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(9,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(10,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(11,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(12,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(13,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(14,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(15,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(16,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(17,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(18,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(19,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(20,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(21,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(22,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(23,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(24,java.sql.Types.INTEGER);
				    }
				    super.update(m_createParameterValue, db_transaction);
                    for(index=1; values !=null && index< values.length; index++){
			            m_createParameterValue.setString(1,param_id);
			            m_createParameterValue.setInt(2,seq++);
				        m_createParameterValue.setString(3,values[index]);
				        m_createParameterValue.setInt(4,cycle);
				        m_createParameterValue.setNull(5,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(6,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(7,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(8,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(9,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(10,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(11,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(12,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(13,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(14,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(15,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(16,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(17,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(18,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(19,java.sql.Types.VARCHAR);
					    m_createParameterValue.setNull(20,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(21,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(22,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(23,java.sql.Types.INTEGER);
					    m_createParameterValue.setNull(24,java.sql.Types.INTEGER);
				        super.update(m_createParameterValue, db_transaction);
		            }
		        }
            }
	        else{
        	    // The single-valued path casts to BQParam and writes one row per cycle, holding
        	    // that cycle's value and its enabled, include-nulls, prompt and custom SQL
        	    // settings.
        	    BQParam bq = (BQParam)param;
        	    for(int cycle=0; cycle< bq .getCycleCount(); cycle++){
        	        String value = bq.getValue(cycle);
		            m_createParameterValue.setString(1,param_id);
			        m_createParameterValue.setInt(2,seq++);
				    m_createParameterValue.setString(3,value);
				    m_createParameterValue.setInt(4,cycle);
                    m_createParameterValue.setInt(5,StorageUtil.booleanToint(bq.getEnabled(cycle)));
		            m_createParameterValue.setInt(6,StorageUtil.booleanToint(bq.getIncludeNulls(cycle)));
		            m_createParameterValue.setInt(7,StorageUtil.booleanToint(bq.isPrompt(cycle)));
		            m_createParameterValue.setString(8,bq.getCustomSQL(cycle));
                    m_createParameterValue.setNull(9,java.sql.Types.VARCHAR);
	    		    m_createParameterValue.setNull(10,java.sql.Types.VARCHAR);
	    		    m_createParameterValue.setNull(11,java.sql.Types.VARCHAR);
	    		    m_createParameterValue.setNull(12,java.sql.Types.VARCHAR);
	    		    m_createParameterValue.setNull(13,java.sql.Types.VARCHAR);
	    		    m_createParameterValue.setNull(14,java.sql.Types.VARCHAR);
	    		    m_createParameterValue.setNull(15,java.sql.Types.INTEGER);
	    		    m_createParameterValue.setNull(16,java.sql.Types.INTEGER);
	    		    m_createParameterValue.setNull(17,java.sql.Types.VARCHAR);
	    		    m_createParameterValue.setNull(18,java.sql.Types.VARCHAR);
	    		    m_createParameterValue.setNull(19,java.sql.Types.VARCHAR);
	    		    m_createParameterValue.setNull(20,java.sql.Types.INTEGER);
	    		    m_createParameterValue.setNull(21,java.sql.Types.INTEGER);
	    		    m_createParameterValue.setNull(22,java.sql.Types.INTEGER);
	    		    m_createParameterValue.setNull(23,java.sql.Types.INTEGER);
	    		    m_createParameterValue.setNull(24,java.sql.Types.INTEGER);
				    super.update(m_createParameterValue, db_transaction);}
        	}
	    }
	}

	/**
	 * Adds a new input list to the version without removing an existing one; a null list writes
	 * nothing.
	 */
	public void insertInputParms( InterfaceDefinition idl, CVersion version,
					DBTransaction db_transaction)
		throws TransformerException
	{
		if(idl != null)
	 		insertIDL(idl, version, m_createInputIDL,db_transaction);
	}

	/**
	 * Same as insertInputParms but links the rows through the ask link statement.
	 */
	public void insertAskParms( InterfaceDefinition idl, CVersion version,
					DBTransaction db_transaction)
		throws TransformerException
	{
		if(idl != null)
	 		insertIDL(idl, version, m_createAskIDL,db_transaction);
	}

	/**
	 * Replaces the version's input list. The old list is read first so deleteParameters knows
	 * which parameter rows to remove. Links are then dropped and the old parameter rows deleted
	 * before the new ones are inserted. A null new list leaves the version with no input
	 * parameters.
	 */
	public void updateInputParms( InterfaceDefinition idl, CVersion version,
					DBTransaction db_transaction)
		throws TransformerException
	{
		InterfaceDefinition old_idl = getInputIDL(version,db_transaction);
		deleteAllIDL(version, m_deleteAllInputIDL, db_transaction);
		deleteParameters(old_idl, db_transaction);
		if(idl != null)
	 		insertIDL(idl, version, m_createInputIDL,db_transaction);
	}

	/**
	 * Same sequence as updateInputParms, using the ask read, link-delete and link-create
	 * operations.
	 */
	public void updateAskParms( InterfaceDefinition idl, CVersion version,
					DBTransaction db_transaction)
		throws TransformerException
	{
		InterfaceDefinition old_idl = getAskIDL(version,db_transaction);
		deleteAllIDL(version, m_deleteAllAskIDL, db_transaction);
		deleteParameters(old_idl, db_transaction);
		if(idl != null)
	 		insertIDL(idl, version, m_createAskIDL,db_transaction);
	}

	/**
	 * Returns the static entries stored for the parameter, or null when the query produced no
	 * result object.
	 */
	String[] getStaticParameters(String param_id)
		throws SQLException, TransformerException
	{
		StaticParameters sp = new StaticParameters(m_cs);
		m_getParameterList.setString(1,param_id);
		sp = (StaticParameters)
				super.get(m_getParameterList, sp).getResult();
		return sp != null?sp.getValues():null;
	}

	/**
	 * Loads the stored value rows for a parameter and applies them according to its object type,
	 * which construct has already set. The query is keyed by the parameter identifier, so that
	 * must be set too.
	 */
	private void setParameterValues(Param param, boolean multivalues)
		throws SQLException, TransformerException
	{
        int param_obj_type = param.getParamObjectType();
        ParameterValuesStorage pos =  new ParameterValuesStorage(m_cs, param_obj_type);

	    if( m_getParameterValue == null )
		    m_getParameterValue = (QueryPreparedDBOperation)
			    super.getDBOperation(SQLResources.m_TRANSFORMER_GET_PARAMETER_VALUE);

	    m_getParameterValue.setString( 1, param.getIdentifier().toString() );
	    pos = (ParameterValuesStorage)
				super.get(m_getParameterValue, pos).getResult();
		if (pos != null){
	        // Slicer parameters take scripts, display names and unique names; OLAP parameters take
	        // enabled, prompt and their OLAP value lists. Plain and BQ parameters take their
	        // values, and BQ parameters also take their per-cycle settings.
	        if( param_obj_type == 3 ){
                 pos.setScript( param );
                 pos.setDisplayName( param );
                 pos.setUniqueName( param );
            }
            else if( param_obj_type == 2 ){
                pos.setEnabled( param );
                pos.setIsPrompt( param );
                pos.setOLAPValues( param );
            }
            else{
                pos.setValues( param,multivalues );
                if( param_obj_type == 1 ){
                    pos.setEnabled( param );
                    pos.setIncludeNulls( param );
                    pos.setIsPrompt( param );
                    pos.setCustomSQL( param );
                }
            }
        }
	}

	/**
	 * Concatenates the stored overflow parts of a filter in the order the query returns them,
	 * starting from an empty string.
	 */
	String getExtendedWhereClause(String param_id)
		throws SQLException, TransformerException
	{
		String wh_clause = "";
		WhereClauseExtension wce = new WhereClauseExtension(m_cs);

		m_getWhereClause.setString(1,param_id);
		wce = (WhereClauseExtension)
				super.get(m_getWhereClause, wce).getResult();
		String[] clause_parts = wce.getValues();
		for(int index = 0; index < clause_parts.length; index++)
			wh_clause += clause_parts[index];
		return wh_clause;
	}

	/**
	 * Reads the ask list for the version without passing a transaction to the base storage.
	 */
	public InterfaceDefinition getAskIDL( CVersion version )
		throws TransformerException
	{
		return getAskIDL( version, null);
	}

	/**
	 * Runs the ask query for the version through construct and never returns null: no rows give an
	 * empty InterfaceDefinition.
	 */
	public InterfaceDefinition getAskIDL( CVersion version,
						DBTransaction db_transaction )
		throws TransformerException
	{
		InterfaceDefinition idl = null;
		String version_id = version.getIdentifier().toString();
		int version_no = version.getVersion().getID();
		try {
			m_getAskParms.setString(1,version_id);
			m_getAskParms.setInt(2,version_no);
			idl = (InterfaceDefinition)
						super.get(m_getAskParms, this,db_transaction).getResult();
			if(idl == null) idl = new InterfaceDefinition();
			return idl;
		} catch (SQLException e) {
			m_cs.log(e);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_ASK_PARAM_READ_ERROR);
		}
	}

	/**
	 * Reads the input list for the version without passing a transaction to the base storage.
	 */
	public InterfaceDefinition getInputIDL( CVersion version )
		throws TransformerException
	{
		return getInputIDL(version, null);
	}

	/**
	 * Same as getAskIDL but uses the input query; an SQL failure gives the internal parameter read
	 * error instead of the ask read error.
	 */
	public InterfaceDefinition getInputIDL( CVersion version, DBTransaction db_transaction )
		throws TransformerException
	{
		InterfaceDefinition idl = null;
		String version_id = version.getIdentifier().toString();
		int version_no = version.getVersion().getID();
		try {
			m_getInputParms.setString(1,version_id);
			m_getInputParms.setInt(2,version_no);
			idl = (InterfaceDefinition)
				super.get(m_getInputParms, this, db_transaction).getResult();
			if(idl == null) idl = new InterfaceDefinition();
			return idl;
		} catch (SQLException e) {
			m_cs.log(e);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_INTERNAL_PARAM_READ_ERR);
		}
	}

	 /**
	  * Deletes every stored parameter in the list together with its dependent rows, using each
	  * parameter's identifier. The list must not be null, since its size is read directly.
	  */
	 void deleteParameters(InterfaceDefinition idl, DBTransaction db_transaction)
		throws TransformerException
	{
		Param p = null;
	    // Fetched outside the try block, so a failure here propagates as the base storage raised
	    // it rather than as the delete error.
	    if( m_deleteParameterValue == null )
            m_deleteParameterValue = (UpdatePreparedDBOperation)
		       super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_PARAMETER_VALUE);
	    if( m_deleteCustomValue == null )
            m_deleteCustomValue = (UpdatePreparedDBOperation)
		       super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_CUSTOM_VALUE);

		try {
			for (int index = 0; index < idl.size(); index++) {
				p = idl.elementAt(index);
				Identifier i = p.getIdentifier();
				// Parameters without an identifier are skipped.
				if(i != null)
				{
					// Where-clause parts, static entries, stored values and custom values are
					// deleted before the parameter row itself, so no dependent rows are left
					// pointing at a removed parameter.
					m_deleteWhereClause.setString(1,i.toString());
					super.update(m_deleteWhereClause, db_transaction);
					m_deleteParameterList.setString(1,i.toString());
					super.update(m_deleteParameterList, db_transaction);
					m_deleteParameterValue.setString(1,i.toString());
					super.update(m_deleteParameterValue, db_transaction);
					m_deleteCustomValue.setString(1,i.toString());
					super.update(m_deleteCustomValue, db_transaction);
					m_deleteParm.setString(1,i.toString());
					super.update(m_deleteParm, db_transaction);
				}
			}
			return;
		} catch (SQLException e) {
			m_cs.log(e);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_PARAM_DELETE_ERROR);
		}
	}

	 /**
	  * Runs the given delete statement with only the version identifier bound, so psi must take a
	  * single parameter.
	  */
	 void deleteIDL(CVersion version, UpdatePreparedDBOperation psi,
		 				DBTransaction db_transaction)
		throws TransformerException
	{
		String version_id = version.getIdentifier().toString();
		int version_no = version.getVersion().getID();
		try {
			psi.setString(1,version_id);
			super.update(psi, db_transaction);
			return;
		} catch (SQLException e) {
			m_cs.log(e);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_PARAM_DELETE_ERROR);
		}
	}

	 /**
	  * Runs the given delete statement with the version identifier and version number, as used for
	  * the input and ask link statements.
	  */
	 void deleteAllIDL(CVersion version, UpdatePreparedDBOperation psi,
		 				DBTransaction db_transaction)
		throws TransformerException
	{
		String version_id = version.getIdentifier().toString();
		int version_no = version.getVersion().getID();
		try {
			psi.setString(1,version_id);
			psi.setInt(2,version_no);
			super.update(psi, db_transaction);
			return;
		} catch (SQLException e) {
			m_cs.log(e);
			throw new TransformerException("ErrorMessages",
				ErrorMessages.m_PARAM_DELETE_ERROR);
		}
	}

	/**
	 * Removes only the input link rows for the version; unlike updateInputParms, it does not call
	 * deleteParameters, so parameter rows and their dependent rows stay.
	 */
	public void deleteAllInputIDL(CVersion version,
						DBTransaction db_transaction)
		throws TransformerException
	{
		deleteAllIDL(version, m_deleteAllInputIDL,db_transaction);
	}

	/**
	 * Removes only the ask link rows for the version, leaving the parameter rows and their
	 * dependent rows in place.
	 */
	public void deleteAllAskIDL(CVersion version,
						DBTransaction db_transaction)
		throws TransformerException
	{
		deleteAllIDL(version, m_deleteAllAskIDL,db_transaction);
	}

}
