/*
 * Holds the string of a scalar property value on top of the identity fields and dirty flag of
 * PropertyValueInfo. An empty string passed to the constructor or to setValue is stored as null,
 * so isNull reports true for it.
 */
package com.prilenor.one.component.property.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;

public class ScalarPropertyValueInfo extends PropertyValueInfo 
                                     implements ScalarPropertyValue
{
    String value;

    public ScalarPropertyValueInfo(Uuid propertyDefinitionId, 
                                   String propertyName, 
                                   Uuid domainId,
                                   String value,
                                   Uuid parentId)
    {
      super(propertyDefinitionId, propertyName, domainId, parentId);
      this.value = value;
  // Normalizing here means new ScalarPropertyValueInfo(id, name, domain, "", parent).isNull()
  // returns true.
  if (this.value != null && this.value.length() == 0) 
      {
        this.value = null;
      }
    }

    /**
     * Constructor for copying property value objects.
     */
    protected ScalarPropertyValueInfo(ScalarPropertyValueInfo other, boolean creatingClone)
    {
      super(other, creatingClone);
      this.value = other.value;
    }


    public Object clone()
    {
      // Passing true keeps this value's parent id and dirty flag; copy passes false, so the copy
      // has no parent id and is marked dirty.
      return new ScalarPropertyValueInfo(this, true);
    }

    public PropertyValue copy()
    {
      return new ScalarPropertyValueInfo(this, false);
    }

    public boolean equals(Object object, boolean ignoreCase)
    {
      if (this == object) 
      {
        return true;
      }

      if (!super.equals(object,ignoreCase)) 
      {
        return false;
      }

      if(!(object instanceof ScalarPropertyValueInfo))
      {
        return false;
      }

      ScalarPropertyValueInfo that = (ScalarPropertyValueInfo)object;
      // The superclass has already matched definition id, name, domain id and parent id;
      // ignoreCase affects only the value string.
      return ignoreCase ? SimpleUtility.equalsIgnoreCase(this.value, that.value) :
                          SimpleUtility.equals(this.value, that.value);
    }

    public String getValue()
    {
      return this.value;
    }

    public void setValue(String value)
    {
      if (value != null && value.length() == 0)
      {
        value = null;
      }
      this.value = value;
      // Marks the value dirty even when it is unchanged or set to null through setNull.
      setDirty(true);
    }

    /**
     * Set property to null (i.e. a null value).
     */
    public void setNull()
    {
      this.setValue(null);
    }

    /**
     * Find out if property is null (i.e. has null value).
     *
     * @return true if property is null, false otherwise.
     */
    public boolean isNull()
    {
      return this.value == null;
    }

    public void obscureValue()
    {
      // Replaces the value with a fixed mask without marking it dirty; afterwards isNull returns
      // false even if the value was null.
      this.value = "******";
    }
    public void print(StringBuffer buffer, int level)
    {
      super.print(buffer, level);

      PrintUtility.addLine(buffer, level, "value", this.value);
    }
}
