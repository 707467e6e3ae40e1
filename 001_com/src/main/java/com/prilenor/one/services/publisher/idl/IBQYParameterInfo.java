/*
 * Plain data carrier for one job parameter sent over CORBA, grouping a nested IParameterInfo with
 * a limit value type, limit operator and state, position numbers, flags, strings and a string
 * array. It has no behavior or validation. IBQYParameterInfoHelper reads and writes its fourteen
 * fields in the order they are declared here, and IBQYParameterInfoArrayHelper streams arrays of
 * it.
 */
package com.prilenor.one.services.publisher.idl;

/**
 * This IDL structure describes per-job parameter information
 */

public final class IBQYParameterInfo
    implements org.omg.CORBA.portable.IDLEntity
{
        /**
         * Leaves references null, ints 0 and booleans false; the helper's read starts from this
         * and assigns each field.
         */
        public IBQYParameterInfo() {}

        /**
         * Stores the given references as they are, including the customValues array, so later
         * changes to that array are seen through this object.
         */
        public IBQYParameterInfo(
            IParameterInfo parmInfo,
            IValueType limitValueType,
            String limitOperator,
            int limitState,
            int varPosition,
            boolean negateAttrib,
            String sectionName,
            String[] customValues,
            String prompt,
            String storedProc,
            String parentName,
            boolean isUnionQuery,
            boolean isSubQuery,
            int position_index
        )
        {
            this.parmInfo = parmInfo;
            this.limitValueType = limitValueType;
            this.limitOperator = limitOperator;
            this.limitState = limitState;
            this.varPosition = varPosition;
            this.negateAttrib = negateAttrib;
            this.sectionName = sectionName;
            this.customValues = customValues;
            this.prompt = prompt;
            this.storedProc = storedProc;
            this.parentName = parentName;
            this.isUnionQuery = isUnionQuery;
            this.isSubQuery = isSubQuery;
            this.position_index = position_index;
        }

    public IParameterInfo parmInfo;
    public IValueType limitValueType;
    public String limitOperator;
    public int limitState;
    public int varPosition;
    public boolean negateAttrib;
    public String sectionName;
    public String[] customValues;
    public String prompt;
    public String storedProc;
    public String parentName;
    public boolean isUnionQuery;
    public boolean isSubQuery;
    public int position_index;
}
