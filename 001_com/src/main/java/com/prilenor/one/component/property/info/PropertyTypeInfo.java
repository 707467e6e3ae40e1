package com.prilenor.one.component.property.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyType;
import com.prilenor.one.utils.PrintUtility;

/**
 * Holds a property type's identifier, name, description and int type code, with equality and hash
 * based on the identifier alone, so two infos with the same identifier but different names are
 * equal.
 */
public class PropertyTypeInfo implements PropertyType {
	Uuid identifier;

  	String name;

 	String desc;

 	int type;
	
	public PropertyTypeInfo(
		Uuid identifier, 
		String name, 
		String desc, 
		int type) {
			
		this.identifier = identifier;
		this.name = name;
		this.desc = desc;
		this.type = type;
	}
	
	public PropertyTypeInfo(PropertyTypeInfo typeInfo) {
		// Copies field by field; the identifier object is shared with the source.
		this.identifier = typeInfo.identifier;
		this.name       = typeInfo.name;
		this.desc       = typeInfo.desc;
		this.type       = typeInfo.type;
	}
	
	public boolean equals(Object obj) {
		if (this == obj)
			return true;

		if (!(obj instanceof PropertyTypeInfo))
			return false;
			
		PropertyTypeInfo that = (PropertyTypeInfo)obj;
		
		// Requires a non-null identifier; name, description and type code play no part.
		return identifier.equals(that.identifier);
	}

	public int hashCode() {
		return identifier.hashCode();
	}
	
	public Uuid getIdentifier() {
		return identifier;
	}
	
	public String getName() {
		return name;
	}

	public String getDescription() {
		return desc;
	}

	public int getType() {
		return type;
	}
	
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		print(buffer, 1);
		return buffer.toString();
	}

	public void print(StringBuffer buffer, int indent) {
		PrintUtility.addLabel(buffer, indent, "----- " + getClass().getName() + " -----");
		PrintUtility.addLine (buffer, indent, "identifier", identifier);
		PrintUtility.addLine (buffer, indent, "name",       name);
		PrintUtility.addLine (buffer, indent, "description",desc);
		// The type code is printed as its decimal number on the same indent as the other fields.
		PrintUtility.addLine (buffer, indent, "type",  		Integer.toString(type));
	}
}
