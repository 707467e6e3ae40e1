/*
 * Defines a structured property made of an ordered array of element definitions. After
 * setElementPropertyDefinitions has stored that array, getPropertyModel builds each element's
 * property model, links each element value to one new parent id, and wraps the element properties
 * and a non-null StructuredPropertyValueInfo in a StructuredPropertyInfo. print dumps each element
 * definition nested two levels below this one.
 */
package com.prilenor.one.component.property.info;

import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.StructuredPropertyDefinition;
import com.prilenor.one.utils.PrintUtility;

public class StructuredPropertyDefinitionInfo extends PropertyDefinitionInfo
                                  implements StructuredPropertyDefinition
{
    /**
     * Null until setElementPropertyDefinitions is called; getPropertyModel reads its length, so it
     * must be set before a model is built.
     */
    PropertyDefinition[] elementDefinitions;

    public StructuredPropertyDefinitionInfo(Uuid identifier, String name,
                                            String description,
                                 boolean isRequired, boolean isReadOnly,
                                    boolean isHidden, String defaultValue)
    {
        super(identifier, name, description,
            isRequired, isReadOnly, isHidden, defaultValue);
    }

    // Copy constructor.
    public StructuredPropertyDefinitionInfo(StructuredPropertyDefinitionInfo other)
    {
        super(other);
        // The copy refers to the same array object as the original.
        this.elementDefinitions = other.elementDefinitions;
    }


    public PropertyDefinition[] getElementPropertyDefinitions()
    {
        return this.elementDefinitions;
    }

    public void setElementPropertyDefinitions(PropertyDefinition[] elementDefinitions)
                                                   throws InvalidArgumentException
    {
      // Null and zero-length arrays are both rejected, with the definition's name as the message
      // argument; an accepted array is stored as given, not copied.
      if (elementDefinitions == null || elementDefinitions.length == 0)
      {
        throw new InvalidArgumentException("property",
                                           "PROP_NoElementDefinitions",
                                           new Object[] {this.getName()});
      }

        this.elementDefinitions = elementDefinitions;
    }

    /**
     * Builds a structured property whose element values are linked to it
     * through a newly generated parent id.
     */
    public Property getPropertyModel() throws InternalException 
    {
        Uuid parentId = new Uuid(true);   // a unique id for linking elements to property

        // Arguments are the definition id, no name, no domain, the new parent id, no source parent
        // id and isNull false, so the model starts as a non-null structured value.
        StructuredPropertyValueInfo defaultPropertyValue
                                            = new StructuredPropertyValueInfo(
                                                  getIdentifier(), null, null,
                                                  parentId, null, false);

        Property[] elementList = new Property[elementDefinitions.length];
        PropertyValue[] elementValueList = new PropertyValue[elementDefinitions.length];
        // elementList and elementValueList are filled at the same index, so element i's property
        // and value stay in matching positions; each element model must be a PropertyInfo whose
        // value is a PropertyValueInfo for the casts to hold.
        for (int i=0; i<elementDefinitions.length; i++)
        {
            Property elementProperty =
                                elementDefinitions[i].getPropertyModel();
            elementList[i] = elementProperty;
            
            PropertyValueInfo elementValue =
                       (PropertyValueInfo)((PropertyInfo)elementProperty).getPropertyValue();
            
            // setParentId is protected in PropertyValueInfo and reachable here because both
            // classes share a package; it does not mark the element value dirty.
            elementValue.setParentId(parentId);
            elementValueList[i] = elementValue;
        }

       defaultPropertyValue.initializeElements(elementValueList);

       return new StructuredPropertyInfo(this, defaultPropertyValue, elementList);
    };

    public void print(StringBuffer buffer, int level)
    {
      super.print(buffer, level);

      if (this.elementDefinitions != null)
      {
        PrintUtility.addLabel(buffer, level,
                              "Array of " + elementDefinitions.length
                              + " element definitions");
        for (int ii = 0; ii < elementDefinitions.length; ii++)
        {
          PrintUtility.addLabel(buffer, level+1, "definition[" + ii + "]");

          PropertyDefinitionInfo elementDefinition =
                                                (PropertyDefinitionInfo)this.elementDefinitions[ii];
          // Each element definition must be a PropertyDefinitionInfo to be printed.
          elementDefinition.print(buffer, level+2);

          PrintUtility.addLabel(buffer, level+1, "End of element definitions");
        }
      }
      else
      {
        PrintUtility.addLine(  buffer, level, "elementDefinitions", null);
      }
    }
}
