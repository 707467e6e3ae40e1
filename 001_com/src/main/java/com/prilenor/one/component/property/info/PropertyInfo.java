/*
 * Pairs a shared property definition with one property value and answers questions about the
 * property by asking one or the other. Description, attributes, null policy and identifier come
 * from the definition, while domain, nullness and the stored data come from the value. The
 * definition's useNameOfPropertyValue flag decides which side supplies the name, for both getName
 * and getDisplayName, and whether setName is allowed at all. Subclasses supply clone, and the copy
 * constructors keep the same definition object while taking a new or duplicated value.
 */
package com.prilenor.one.component.property.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.utils.PrintUtility;

import java.util.Locale;

public abstract class PropertyInfo implements Property {
	/**
	 * Shared and never replaced after construction; each constructor takes it from the caller or
	 * from the copied property.
	 */
	private PropertyDefinition defn;

	private PropertyValue propValue;

	protected PropertyInfo(PropertyDefinition defn, PropertyValue propValue) throws InternalException {
		this.defn      = defn;
		this.propValue = propValue;
		
		// When the definition supplies the name, any name carried by the value is cleared so the
		// two cannot disagree; this requires the value to be a PropertyValueInfo.
		if(!defn.useNameOfPropertyValue()) {
			((PropertyValueInfo)propValue).clearName();
		}
	}

	protected PropertyInfo(PropertyInfo propInfo, boolean deep) throws InternalException {
		// A deep copy uses the value's clone(), otherwise its copy(); the name-clearing step of
		// the first constructor is not repeated here.
		this.propValue = deep ? (PropertyValue)propInfo.propValue.clone() : propInfo.propValue.copy();
		this.defn = propInfo.defn;
	}
	
	protected PropertyInfo(PropertyInfo propInfo, PropertyValue propValue) throws InternalException {
		// Reuses the definition of propInfo with a value from the caller, without clearing that
		// value's name.
		this.propValue = propValue;
		this.defn = propInfo.defn;
	}
	

	protected PropertyDefinition getDefinition() {
		return defn;
	}

	public PropertyValue getPropertyValue() {
		return propValue;
	}

	public String getName() {
		String nameInPropertyValue;
		
		if(defn.useNameOfPropertyValue()) {
			nameInPropertyValue =  propValue.getName();
		} else {
			nameInPropertyValue =  defn.getName();
		}
		
		return nameInPropertyValue;
	}

	public void setName(String name) throws BaseException {
		// Only allowed when the name lives in the value; otherwise the definition's name is fixed
		// and an UnsupportedException is thrown.
		if(!defn.useNameOfPropertyValue()) {
			throw new UnsupportedException("property", "PROP_PropertyNameUnableToSet");
		}
		propValue.setName(name);
	}

	public String getDescription() {
		return defn.getDescription();
	}

	public Uuid getPropertyDefinitionId() {
		return defn.getIdentifier();
	}

	public Uuid getDomainId() {
		return propValue.getDomainId();
	}

	public void setDomainId(Uuid domainId) {
		propValue.setDomainId(domainId);
	}

	public boolean canVaryByDomain() {
		return defn.canVaryByDomain();
	}

	public boolean isNullAllowed() {
		return defn.isNullAllowed();
	}

	public boolean isNull() {
		return propValue.isNull();
	}

	public void setNull() throws BaseException {
		// Refuses before touching the value, so a rejected call leaves the value unchanged.
		if (!isNullAllowed()) {
			throw new UnsupportedException("property", "PROP_PropertyCannotBeNull");
		}
		propValue.setNull();
	}

	public boolean isValid() {
		// Requires a non-empty name and an acceptable null state; for example, a property whose
		// value is null under a definition that disallows null fails even when it has a name.
		String name = getName();
		if (name == null  ||  name.length() == 0)
			return false;
		return isNullValid();
	}

	public boolean isNullValid() {
		return !isNull()  ||  isNullAllowed();
	}

	public String[] getAttributes() {
		return defn.getAttributes();
	}

	public String getDisplayName(Locale locale) {
		String displayName;
		if(defn.useNameOfPropertyValue()) {
			displayName = propValue.getName();
		} else {
			displayName = defn.getDisplayName(locale);
		}
		return displayName;
	}

	public String getDisplayDescription(Locale locale) {
		return defn.getDisplayDescription(locale);
	}

	abstract public Object clone();

	public boolean equals(Object obj) {
		return equals(obj, false);
	}

	/**
	 * Two properties are equal when their definitions are equal and their values match.
	 * ignoreCase is passed to the value comparison, which decides its meaning.
	 */
	public boolean equals(Object obj, boolean ignoreCase) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof PropertyInfo)) {
			return false;
		}

		PropertyInfo that = (PropertyInfo)obj;
		if (!defn.equals(that.defn)) {
			return false;
		}

		// Casts to PropertyValueInfo to reach the case-aware comparison; that.propValue is passed
		// as the generic value.
		return ((PropertyValueInfo)propValue).equals(that.propValue, ignoreCase);
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		print(buffer, 1);
		return buffer.toString();
	}

	public void print(StringBuffer buffer, int indent) {
		// Prints the value before the definition, each nested one indent deeper between an opening
		// and a closing label, or a single null line when absent; the casts require the info
		// implementations.
		PrintUtility.addLabel(buffer, indent, "----- " + getClass().getName() + " -----");

		if (propValue == null) {
			PrintUtility.addLine(buffer, indent, "propertyValue", null);
		} else {
			PrintUtility.addLabel(buffer, indent, "propertyValue");
			((PropertyValueInfo)propValue).print(buffer, indent + 1);
			PrintUtility.addLabel(buffer, indent, "End of propertyValue");
		}

		if (defn == null) {
			PrintUtility.addLine(buffer, indent, "propertyDefinition", null);
		} else {
			PrintUtility.addLabel(buffer, indent, "propertyDefinition");
			((PropertyDefinitionInfo)defn).print(buffer, indent + 1);
			PrintUtility.addLabel(buffer, indent, "End of propertyDefinition");
		}
	}
}
