/*
 * Maps the byte codes 0, 1 and 2 to three shared instances named for scalar, structured and array
 * properties. The static factory and toString both switch on that code, and both equals overloads
 * compare only the code.
 */
package com.prilenor.one.component.property;

//----------------------------------------------------------------------------------------------------------------------
//
//     Class PropertyInterfaceTypes
//
//----------------------------------------------------------------------------------------------------------------------

public class PropertyInterfaceTypes
{

public static final byte ScalarProperty = 0;
public static final byte StructuredProperty = 1;

public static final byte ArrayProperty = 2;



public static PropertyInterfaceTypes scalarProperty = new PropertyInterfaceTypes(ScalarProperty);


public static PropertyInterfaceTypes structuredProperty = new PropertyInterfaceTypes(StructuredProperty);


public static PropertyInterfaceTypes arrayProperty = new PropertyInterfaceTypes(ArrayProperty);;




/**
 * Returns the shared instance for a code, so PropertyInterfaceTypes(2) yields arrayProperty; any
 * code outside 0 to 2 yields null.
 */
public static PropertyInterfaceTypes PropertyInterfaceTypes(int type)
{
switch (type) {
case ScalarProperty :
	return scalarProperty;
case StructuredProperty :
	return structuredProperty;
case ArrayProperty :
	return arrayProperty;
}
return null;
}



private int type;

/**
 * This method initializes an instance of the enumaration type.
 *
 * @param value the value of the base enumeration type.
 *
 */
private PropertyInterfaceTypes(int value)
{
super();
type = value;
}




public int getType()
{
return type;
}


public String toString()
{
switch (getType()) {
case ScalarProperty :
	return "ScalarProperty";
case StructuredProperty :
	return "StructuredProperty";
case ArrayProperty:
	return "ArrayProperty";
}
// Not reached by the three shared instances, whose codes are all 0 to 2.
return null;
}



public boolean equals(Object other)
{
if (other == this)
	return true;
else if (!(other instanceof PropertyInterfaceTypes))
	return false;
PropertyInterfaceTypes pit = (PropertyInterfaceTypes)other;
return type == pit.getType();
}


/**
 * Chosen when the argument's static type is PropertyInterfaceTypes; null yields false.
 */
public boolean equals(PropertyInterfaceTypes other)
{
if (other == null)
	return false;
else
	return type == other.getType();
}

}
