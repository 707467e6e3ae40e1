/*
 * Carries the sixteen fields of one IParameterInfo record as public data with no behaviour.
 * IParameterInfoHelper reads and writes them in exactly the declared order, so adding or moving a
 * field needs the same change there.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.portable.IDLEntity;

final public class IParameterInfo implements IDLEntity {
	public String name;
	public String id;
	public boolean isOptional;
	public boolean isModifiable;
	public IDataType dataType;
	public int sequenceNumber;
	public int controlType;
	public short validationType;
	public boolean allowMultiples;
	public String cycleData[];
	public String staticValues[];
	public String columnName;
	public String tableName;
	public String filterText;
	public String validationFunctionName;
	public String validationMask;

	public IParameterInfo() {
	}

	public IParameterInfo(String name, String id, boolean isOptional,
			boolean isModifiable, IDataType dataType, int sequenceNumber,
			int controlType, short validationType, boolean allowMultiples,
			String cycleData[], String staticValues[], String columnName,
			String tableName, String filterText, String validationFunctionName,
			String validationMask) {
		// Each argument is stored as given, so the cycleData and staticValues arrays are shared
		// with the caller rather than copied, and later changes by the caller show in this object.
		this.name = name;
		this.id = id;
		this.isOptional = isOptional;
		this.isModifiable = isModifiable;
		this.dataType = dataType;
		this.sequenceNumber = sequenceNumber;
		this.controlType = controlType;
		this.validationType = validationType;
		this.allowMultiples = allowMultiples;
		this.cycleData = cycleData;
		this.staticValues = staticValues;
		this.columnName = columnName;
		this.tableName = tableName;
		this.filterText = filterText;
		this.validationFunctionName = validationFunctionName;
		this.validationMask = validationMask;
	}
}
