/*
 * Holds the settings of one business query parameter on top of what Param keeps. Beside plain
 * fields such as section name, value kind, negation, limit operator and prompt, it keeps four
 * per-cycle lists (enabled, include-nulls, is-prompt, custom SQL). These lists are Vectors indexed
 * by cycle that setters grow on demand and getters read with defaults. marshal and unmarshal write
 * and read every field in one fixed order after the Param part, so the two must change together.
 * Five attributes (subquery, union, data model, derived table, processing section) travel as a
 * single "key=value;..." string built by getParsableString and read back by parseAttributes.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class represents business query parameter specification.
 */
public class BQParam extends Param {
	// For Union queries, this helps to associate the union
	// dummy query (which in itself has no parameters and hence no "section") 
	// with a parameter that belongs to the first (real) query
	// in the union.
    private boolean mIsUnionQuery = false;
	// SubQuery Flag
	private boolean mIsSubQuery = false;
    /**
     * Like the union and subquery flags, this and the derived-table flag are not sent as fields of
     * their own; they travel only inside the attribute string.
     */
    private boolean m_isDataModel = false;
    private boolean m_isDerivedTable = false;
    /**
     * Starts as PARAM_KIND_NORMAL in the constructor, and setParameterValueType only accepts kinds
     * that pass ParamValueTypeEnum.isValid.
     */
    private ParamValueTypeEnum m_valueParameterType;
    private String m_sectionName;
    private int m_variable_position;
    private boolean m_negate;
    private String m_limitOperator;
    private String[] m_customValues;
    private String m_prompt;
    /**
     * Holds one Boolean per cycle, indexed by cycle number; a missing index or a null entry reads
     * back as true.
     */
    private Vector m_includeNulls;
    private Vector m_enabled;
    private String m_stored_proc_name;
    private Vector m_isPrompt;
    /**
     * Holds one String per cycle; unlike the Boolean lists, a missing index or null entry reads
     * back as null.
     */
    private Vector m_customSQL;
    private int m_limitState;
    // Index of the parameter within the query. This index
    // preserves the order in which the parameters are found.
    private int m_position_index;
    private String m_parentName;
    /**
     * When null, getProcessingSectionName falls back to m_sectionName.
     */
    private String m_processingSection;
    
    public BQParam() {
        super();
        
        m_sectionName = null;
        m_valueParameterType = ParamValueTypeEnum.PARAM_KIND_NORMAL;
        m_position_index = 0;
        setParamObjectType(1);
	}
	
	public void setPosition(int index) {
		m_position_index = index;
	} 
	
	public int getPosition() {
		return m_position_index;
	} 
	
	/**
	 * This is used when the parameter is coming from a SubQuery/Nested
	 * Query within a query.
	 */
	public void setParentQueryName(String name) {
		m_parentName = name;
	}
	
	public String getParentQueryName() {
		return m_parentName;
	}
	
	public boolean isUnionQuery() {
		return mIsUnionQuery;
	}
	
	public void setUnionQuery(boolean unionFlag) {
		mIsUnionQuery = unionFlag;
	}
    
    public void setLimitState(int limitState) {
        m_limitState = limitState;
    }
    
    public int getLimitState() {
        return m_limitState;
    }
    
    public ParamValueTypeEnum getParameterValueType() {
        return m_valueParameterType;
    }

    /**
     * The kind is checked through its integer value before it is stored, so a rejected kind throws
     * and leaves the previous kind in place.
     */
    public void setParameterValueType(ParamValueTypeEnum valueParameterType) throws BadParameterException {
        if(! ParamValueTypeEnum.isValid(valueParameterType.value()))
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_BAD_PARAMETER_TYPE);

        m_valueParameterType = valueParameterType;
    }
    

    public String getSectionName() {
        return m_sectionName;
    }

    public void setSectionName(String sectionName) {
        m_sectionName = sectionName;
    }

    /**
     * setSize pads the list with nulls up to index, and those padded slots read back as true. For
     * example, setEnabled(false, 3) on an empty list gives [null, null, null, FALSE], and
     * getEnabled(1) then returns true.
     */
    public void setEnabled(boolean enabled, int index) {
        if(m_enabled == null) 
            m_enabled = new Vector();
        
        if(index >= m_enabled.size()) 
            m_enabled.setSize(index + 1);
        
        m_enabled.setElementAt(new Boolean(enabled), index);
        
    }
    
    public boolean getEnabled(int index) {
        if(m_enabled == null || index >= m_enabled.size())
            return true; // default

        Boolean b = (Boolean) m_enabled.elementAt(index);
        if(b == null)
            return true; // default 
        
        return b.booleanValue();
        
    }
    

    public void setVariablePosition(int variablePosition) {
    	m_variable_position = variablePosition;
    }
    
    public int getVariablePosition() {
    	return m_variable_position;
    }
    
	public void setLimitOperator(String operator) {
		m_limitOperator = operator;
	}
	
	public String getLimitOperator() {
		return m_limitOperator;
	}

    public void setNegate(boolean negate) {
        m_negate = negate;
    }

    public boolean getNegate() {
        return m_negate;
    }

    public void setPrompt(String prompt) {
        m_prompt = prompt;
    }

    public String getPrompt() {
        return m_prompt;
    }

	public void setStoredProcName(String name) {
		m_stored_proc_name = name;
	}

	public String getStoredProcName() {
		return m_stored_proc_name;
	}
	
    public void setCustomValues(String[] values) {
        m_customValues = values;
    }

    public String[] getCustomValues() {
        return m_customValues;
    }

    
    /**
     * These overrides only delegate to Param and add no behaviour of their own.
     */
    public String getValue(int cycle) {
        return super.getValue(cycle);
    }

    public void setValue(String value, int cycle) {
        super.setValue(value, cycle);
    }

    public String[] getValueArray(int cycle) {
        return super.getValueArray(cycle);
    }

    public void setValue(String[] values, int cycle) throws BadParameterException {
        super.setValue(values, cycle);
    }

    public int getCycleCount() {
        return super.getCycleCount();
    }

    public void setIncludeNulls(boolean includeNulls, int index) {
        if(m_includeNulls == null) 
            m_includeNulls = new Vector();
        
        if(index >= m_includeNulls.size()) 
            m_includeNulls.setSize(index + 1);
        
        m_includeNulls.setElementAt(new Boolean(includeNulls), index);
    }
    
    /**
     * The package-level list setters replace the whole Vector; clone uses them to install copied
     * lists.
     */
    void setIncludeNulls(Vector includeNullsList) {
        m_includeNulls = includeNullsList;
    }

    void setEnabled(Vector enabledList) {
        m_enabled = enabledList;
    }

    void setIsPrompt(Vector isPromptList) {
        m_isPrompt = isPromptList;
    }

    void setCustomSQL(Vector customSQLList) {
        m_customSQL  = customSQLList;
    }

    public boolean getIncludeNulls(int index) {
        if(m_includeNulls == null || index >= m_includeNulls.size())
            return true; // default

        Boolean b = (Boolean) m_includeNulls.elementAt(index);
        if(b == null)
            return true; // default 
        
        return b.booleanValue();
    }

    public void setCustomSQL(String customSQL, int index) {
        if(m_customSQL == null) 
            m_customSQL = new Vector();
        
        if(index >= m_customSQL.size()) 
            m_customSQL.setSize(index + 1);
        
        m_customSQL.setElementAt(customSQL, index);
    }

    /**
     * An index past the end gives null, so a cycle with no custom SQL and one set explicitly to
     * null look the same.
     */
    public String getCustomSQL(int index) {
        if((m_customSQL == null) || (index >= m_customSQL.size()))
            return null; // default

        return (String) m_customSQL.elementAt(index);
    }

    public void setIsPrompt(boolean isPrompt, int index) {
        if(m_isPrompt == null) 
            m_isPrompt = new Vector();
        
        if(index >= m_isPrompt.size()) 
            m_isPrompt.setSize(index + 1);
        
        m_isPrompt.setElementAt(new Boolean(isPrompt), index);
    }

    public boolean isPrompt(int index) {
        if((m_isPrompt == null) || (index >= m_isPrompt.size()))
            return true; // default

        Boolean b = (Boolean) m_isPrompt.elementAt(index);
        if(b == null)
            return true; // default 
        
        return b.booleanValue();
    }
	
	public void setSubQuery(boolean isSubQuery) {
		mIsSubQuery = isSubQuery;
	}
	
	public boolean isSubQuery() {
		return mIsSubQuery;
	}
	
	/**
	 * Returns the section this parameter is used for processing
	 */
	public String getProcessingSectionName() {
		// The fallback means a caller always gets the section name unless a separate processing
		// section was set.
		if(m_processingSection == null) 
			return getSectionName();
		else 
			return m_processingSection;
	}
	
	public void setProcessingSectionName(String section) {
		m_processingSection = section;
	}
	
	public void setDataModel(boolean isDataModel) {
		m_isDataModel = isDataModel;
	}
	
	public boolean isDataModel() {
		return m_isDataModel;
	}
	
	public void setDerivedTable(boolean isDerived) {
		m_isDerivedTable = isDerived;
	}
	
	public boolean isDerivedTable() {
		return m_isDerivedTable;
	}
	
    /**
     * Creates a new BQParam and has Param.clone fill in the base fields. It then copies each field
     * of this class: strings are rebuilt with new String, and the lists go through
     * cloneBooleanVector and cloneStringVector, so the copy shares no Vector with this instance.
     */
    public Object clone() {
        BQParam clonedParam = new BQParam();
        super.clone(clonedParam);

        try {
            clonedParam.setParameterValueType(this.getParameterValueType());
        } catch(BadParameterException be) {
            // the type was already validated on this instance
        }

        clonedParam.setSectionName(this.getSectionName() == null ? 
                null : new String(this.getSectionName()));

        clonedParam.setVariablePosition(this.getVariablePosition());
        clonedParam.setNegate(this.getNegate());

        clonedParam.setLimitOperator(this.getLimitOperator() == null ? 
                null : new String(this.getLimitOperator()));

        // When this instance has no custom values, the clone keeps the null it was built with.
        if(m_customValues != null) {
            String[] values = new String[m_customValues.length];
            for(int x = 0; x < m_customValues.length; x++) {
                values[x] = new String(m_customValues[x]);
            }

            clonedParam.setCustomValues(values);
        }

        clonedParam.setPrompt(this.getPrompt() == null ? 
                null : new String(this.getPrompt()));

        clonedParam.setIncludeNulls(cloneBooleanVector(m_includeNulls));
        clonedParam.setEnabled(cloneBooleanVector(m_enabled));
        clonedParam.setStoredProcName(this.getStoredProcName() == null ?
                null : new String(this.getStoredProcName()));

        clonedParam.setIsPrompt(cloneBooleanVector(m_isPrompt));
        
        clonedParam.setCustomSQL(cloneStringVector(m_customSQL));
        
        clonedParam.setLimitState(this.getLimitState());
		clonedParam.setParentQueryName(this.getParentQueryName());
		clonedParam.setPosition(this.getPosition());
		// The value comes from the getter, so when this instance has no processing section, the
		// clone gets the section name stored as its explicit processing section.
		clonedParam.setProcessingSectionName(this.getProcessingSectionName());
		clonedParam.setDerivedTable(this.isDerivedTable());
		clonedParam.setUnionQuery(this.isUnionQuery());
		clonedParam.setSubQuery(this.isSubQuery());
		clonedParam.setDataModel(this.isDataModel());
		
        return clonedParam;
    }

    /**
     * Loops over the other parameter's cycle count and copies each per-cycle value by index
     * through the getters, so unset source entries arrive here as explicit TRUE, or null for SQL.
     * This instance's lists grow to at least that length, and entries beyond it keep their old
     * values. The limit state is set inside the loop, so with zero cycles it is not copied.
     */
    public void overlayRuntimeValues(BQParam param) {
        super.overlayRuntimeValues(param);

        int nCycles = param.getCycleCount();
		for(int index = 0; index < nCycles; ++index) {
            this.setLimitState(param.getLimitState());
            this.setEnabled(param.getEnabled(index), index);
            this.setIncludeNulls(param.getIncludeNulls(index), index);
            this.setIsPrompt(param.isPrompt(index), index);
            this.setCustomSQL(param.getCustomSQL(index), index);
		}
        
        // The array is assigned, not copied, so both instances refer to the same custom values
        // array.
        this.setCustomValues(param.getCustomValues());

		this.setPosition(param.getPosition());
    }
    
	/**
	 * Splits on ';', then splits each entry on '=' and matches the key against the names
	 * getParsableString writes; other keys are ignored. For example,
	 * "mIsSubQuery=true;m_processingSection=Q1" sets mIsSubQuery to true and m_processingSection
	 * to Q1 and leaves the other flags unchanged. Boolean.valueOf gives true only for "true" in
	 * any letter case.
	 */
	void parseAttributes(String parameterValue) {
        if (parameterValue == null) 
            return;

        // entries are "key=value" pairs separated by ';'
        StringTokenizer entries = new StringTokenizer(parameterValue, ";");
		String variable = null;
		String value = null;
		while (entries.hasMoreTokens()) {
            StringTokenizer item_kv = new StringTokenizer(entries.nextToken(), "=");
            
            if (item_kv.hasMoreTokens()) 
				variable = item_kv.nextToken();
            
            if (item_kv.hasMoreTokens()) 
				value = item_kv.nextToken();

			if(variable.equals("mIsSubQuery"))
				mIsSubQuery = Boolean.valueOf(value).booleanValue();
			if(variable.equals("mIsUnionQuery"))
				mIsUnionQuery = Boolean.valueOf(value).booleanValue();
			if(variable.equals("m_processingSection"))
				m_processingSection = value;
			if(variable.equals("m_isDataModel"))
				m_isDataModel = Boolean.valueOf(value).booleanValue();
			if(variable.equals("m_isDerivedTable"))
				m_isDerivedTable = Boolean.valueOf(value).booleanValue();
        }
    }
    
	/**
	 * The four flags are always written; the processing section is added only when set. It is read
	 * from the field, not the getter, so a null section stays null after a round trip. Example
	 * output: "mIsSubQuery=false;mIsUnionQuery=true;m_isDataModel=false;m_isDerivedTable=false".
	 */
	String getParsableString() {
		StringBuffer parsableValue = new StringBuffer();
		
		parsableValue.append("mIsSubQuery").append("=").append(String.valueOf(mIsSubQuery));
		parsableValue.append(";").append("mIsUnionQuery").append("=").append(String.valueOf(mIsUnionQuery));
		parsableValue.append(";").append("m_isDataModel").append("=").append(String.valueOf(m_isDataModel));
		parsableValue.append(";").append("m_isDerivedTable").append("=").append(String.valueOf(m_isDerivedTable));
		if (m_processingSection != null) {
			parsableValue.append(";").append("m_processingSection").append("=").append(m_processingSection);
		}
		
		return parsableValue.toString();
	}
	
	/**
	 * A null list gives null, and null entries stay null, so the copy keeps the same size and
	 * reads back the same defaults as the original.
	 */
	public static Vector cloneBooleanVector(Vector original_vector) {
		Vector cloned_vector = null;
		
		if(original_vector != null) {
            int size = original_vector.size();
			cloned_vector = new Vector(size);
            for(int index = 0; index < size; index++) {
				Boolean b = (Boolean)original_vector.elementAt(index);
				cloned_vector.addElement(b == null ? null : new Boolean(b.booleanValue()));
            }
		}
		
        return cloned_vector;
	}
	
	/**
	 * Same rules as cloneBooleanVector, with each String rebuilt by new String.
	 */
	public static Vector cloneStringVector(Vector original_vector) {
		Vector cloned_vector = null;
		
		if(original_vector != null) {
            int size = original_vector.size();
			cloned_vector = new Vector(size);
            for(int index = 0; index < size; index++) {
				String str = (String)original_vector.elementAt(index);
				cloned_vector.addElement(str == null ? null : new String(str));
			}
		}
		
        return cloned_vector;
	}

    /**
     * Each list is preceded by its element count so that unmarshal knows how many items to read.
     * The order here must match unmarshal exactly, because both sides read a sequential stream
     * with no field tags.
     */
    public void marshal(TRCP trcp) throws Exception {
        // invoke super marshal
        super.marshal(trcp);

        // Parameter value type
        trcp.sendinteger(m_valueParameterType.value());

        // Name of the section the parameter belongs
        trcp.sendString(m_sectionName);

        trcp.sendinteger(m_variable_position);
        trcp.sendboolean(m_negate);
        trcp.sendString(m_limitOperator);

        // Custom values
        trcp.sendinteger(m_customValues != null ? m_customValues.length : 0);
        // The array is sent only when the count is non-zero, matching unmarshal, which reads it
        // only when the count is above zero.
        if(m_customValues != null && m_customValues.length > 0) {
            trcp.sendStringArray(m_customValues);
        }

        trcp.sendinteger(m_customSQL != null ? m_customSQL.size() : 0);
        if(m_customSQL != null) 
            for(int x = 0; x < m_customSQL.size(); x++) {
                String sql = (String) m_customSQL.elementAt(x);
                trcp.sendString(sql);
            }
        
        trcp.sendString(m_prompt);

        // Include nulls?
        trcp.sendinteger(m_includeNulls != null ? m_includeNulls.size() : 0);
        if(m_includeNulls != null) {
            for(int x = 0; x < m_includeNulls.size(); ++x)
                trcp.sendBoolean((Boolean) m_includeNulls.elementAt(x));
        }

        // Enabled or disabled?
        trcp.sendinteger(m_enabled != null ? m_enabled.size() : 0);
        if(m_enabled != null) {
            for(int x = 0; x < m_enabled.size(); ++x)
                trcp.sendBoolean((Boolean) m_enabled.elementAt(x));
        }

        // Is a prompt?
        trcp.sendinteger(m_isPrompt != null ? m_isPrompt.size() : 0);
        if(m_isPrompt != null) {
            for(int x = 0; x < m_isPrompt.size(); ++x)
                trcp.sendBoolean((Boolean) m_isPrompt.elementAt(x));
        }


		trcp.sendString(m_stored_proc_name);
        
        trcp.sendinteger(m_limitState);
        
		trcp.sendString(m_parentName);
		
		trcp.sendinteger(m_position_index);
		
		String parsable = getParsableString();
		trcp.sendString(parsable);
    }

    /**
     * Reads back exactly what marshal wrote, in the same order, after Param has consumed its own
     * part. When a count is zero, custom values are reset to null, but the four per-cycle lists
     * keep whatever they held before.
     */
    public void unmarshal(TRCP trcp, File file) throws Exception {
        // invoke super unmarshal
        super.unmarshal(trcp, file);

        // Parameter value type
        m_valueParameterType = ParamValueTypeEnum.from_int(trcp.receiveinteger());

        // Name of the section the parameter belongs
        m_sectionName = trcp.receiveString();

        m_variable_position = trcp.receiveinteger();
        m_negate = trcp.receiveboolean();
        m_limitOperator = trcp.receiveString();

        // Custom values
        int nvalues = trcp.receiveinteger();
        if(nvalues > 0) {
            m_customValues = trcp.receiveStringArray();
        } else {
            m_customValues = null;
        }

        nvalues = trcp.receiveinteger();
        if(nvalues > 0) {
            m_customSQL  = new Vector(nvalues);
            for(int x = 0; x < nvalues; x++) {
                String sql = trcp.receiveString();
                m_customSQL.addElement(sql);
            }
        }
        
        m_prompt = trcp.receiveString();

        // Include nulls?
        nvalues = trcp.receiveinteger();
        if(nvalues > 0) {
            m_includeNulls = new Vector(nvalues);
            for(int x = 0; x < nvalues; ++x) 
                m_includeNulls.addElement(trcp.receiveBoolean());
        }

        // Enabled or disabled?
        nvalues = trcp.receiveinteger();
        if(nvalues > 0) {
            m_enabled = new Vector(nvalues);
            for(int x = 0; x < nvalues; ++x) 
                m_enabled.addElement(trcp.receiveBoolean());
        }


        // Is a prompt?
        nvalues = trcp.receiveinteger();
        if(nvalues > 0) {
            m_isPrompt= new Vector(nvalues);
            for(int x = 0; x < nvalues; ++x) 
                m_isPrompt.addElement(trcp.receiveBoolean());
        }
        
		m_stored_proc_name = trcp.receiveString();
        
        m_limitState = trcp.receiveinteger();
        
		m_parentName = trcp.receiveString();
		
		m_position_index = trcp.receiveinteger();
		
		String attrs = trcp.receiveString();
		// The five attribute fields get their values only from this string, so it must stay the
		// last item read, matching the last item marshal sends.
		parseAttributes(attrs);
    }

    /**
     * Removes the cycle from Param and from each list. Later cycles shift down by one, so removing
     * cycle 1 from [T, F, T] leaves [T, T]. Each removal has its own try block, so a list shorter
     * than index is left as it is and the remaining lists are still trimmed.
     */
    public void removeCycle(int index) {
        try { super.removeCycle(index); } catch(Exception e) {} 

        if(m_enabled != null) try { m_enabled.removeElementAt(index); } catch(Exception e) {}
        if(m_includeNulls != null) try { m_includeNulls.removeElementAt(index); } catch(Exception e) {}
        if(m_isPrompt != null) try { m_isPrompt.removeElementAt(index); } catch(Exception e) {}
        if(m_customSQL != null) try { m_customSQL.removeElementAt(index); } catch(Exception e) {}
    }

    /**
     * Per-cycle values are printed through the getters, so cycles with no stored entry show the
     * defaults.
     */
    public void print(int depth) {
        super.print(depth);
        Transferable.printLine(depth, "Parameter value type:", String.valueOf(m_valueParameterType.value()));
        Transferable.printLine(depth, "BQ section name:", m_sectionName);
        printObject(depth,  "m_variable_position: ", new Integer(m_variable_position));
        printObject(depth,  "m_negate: ", new Boolean(m_negate));
        Transferable.printLine(depth, "m_limitOperator: ", m_limitOperator);
        if(m_customValues != null) {
            System.out.println(" Custom values list");
            for(int x = 0; x < m_customValues.length; x++) 
                Transferable.printLine(depth + 1, "", m_customValues[x]);
        }
        Transferable.printLine(depth, "m_prompt: ", m_prompt);
        for(int x = 0; x < this.getCycleCount(); x++) {
            printObject(depth, "Include nulls (cycle " + x + "):", "" + this.getIncludeNulls(x));
            printObject(depth, "Enabled (cycle " + x + "):", "" + this.getEnabled(x));
            printObject(depth, "IsPrompt (cycle " + x + "):", "" + this.isPrompt(x));
            printObject(depth, "CustomSQL (cycle " + x + "):", "" + this.getCustomSQL(x));
        }

        Transferable.printLine(depth, "m_stored_proc_name: ", m_stored_proc_name);
        printObject(depth, "m_limitState", new Integer(m_limitState));
		Transferable.printLine(depth, "m_parentName: ", m_parentName);
		Transferable.printLine(depth, "m_processingSection: ", m_processingSection);
		printObject(depth,  "mIsSubQuery: ", new Boolean(mIsSubQuery));
		printObject(depth,  "mIsUnionQuery: ", new Boolean(mIsUnionQuery));
		printObject(depth,  "m_isDataModel: ", new Boolean(m_isDataModel));
		printObject(depth,  "m_isDerivedTable: ", new Boolean(m_isDerivedTable));
		Transferable.printLine(depth, "m_position_index: ", String.valueOf(m_position_index));
    }
}
