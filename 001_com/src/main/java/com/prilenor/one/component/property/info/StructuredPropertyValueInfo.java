/*
 * Adds a null flag to the aggregate property value, so a structured value can be null apart from
 * its elements. setNull and setNonNull change the flag and mark the value dirty, while clone, copy
 * and equals carry or compare it.
 */
package com.prilenor.one.component.property.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.StructuredPropertyValue;
import com.prilenor.one.utils.PrintUtility;

public class StructuredPropertyValueInfo extends AggregatePropertyValueInfo 
                                         implements StructuredPropertyValue
{
  /**
   * Each shown constructor overwrites this initializer, so the flag ends up as passed in or
   * copied.
   */
  private boolean isNull = true; // A StructuredProperty is null by default.

  public StructuredPropertyValueInfo(Uuid propertyDefinitionId, String name, Uuid domainId,
                        Uuid parentId, Uuid sourceParentId, boolean isNull)
  {
    super(propertyDefinitionId, name, domainId, parentId, sourceParentId);
    this.isNull = isNull;
  }

  /**
   * Constructor for copying property value objects.
   */
  protected StructuredPropertyValueInfo(StructuredPropertyValueInfo other, boolean creatingClone)
  {
    super(other, creatingClone);
    this.isNull = other.isNull;
  }

  public boolean equals(Object object, boolean ignoreCase)
  {
    // There is no identity shortcut here; the superclass checks the shared fields first, and two
    // values that differ only in isNull are unequal.
    if (!super.equals(object,ignoreCase)) return false;
    
    if(!(object instanceof StructuredPropertyValueInfo))
    {
      return false;
    }
    StructuredPropertyValueInfo that = (StructuredPropertyValueInfo)object;
   
    if(this.isNull != that.isNull)
    {
      return false;
    }

    return true;
  }

  public boolean isNull()
  {
    return this.isNull;
  }
 /**
  * Make the structured property value null.
  */
  public void setNull()
  {
    this.isNull = true;
    setDirty(true);
  }

  /**
   * Use to mark this StructuredPropertyValue as having been set to a valid
   * structured property value.
   */
  void setNonNull()
  {
    // Package-private; StructuredPropertyInfo.setNull(false) reaches it after casting its current
    // value to this class.
    this.isNull = false;
    setDirty(true);
  }

  public Object clone()
  {
    return new StructuredPropertyValueInfo(this, true);
  }

  public PropertyValue copy()
  {
    return new StructuredPropertyValueInfo(this, false);
  }

  public void print(StringBuffer buffer, int level)
  {
    super.print(buffer, level);

    PrintUtility.addLine(buffer, level, "isNull", this.isNull ? "true" : "false");
  }
}
