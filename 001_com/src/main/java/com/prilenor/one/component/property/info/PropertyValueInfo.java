package com.prilenor.one.component.property.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;

public abstract class PropertyValueInfo implements PropertyValue
{
  private Uuid propertyDefinitionId;
  private String propertyName;
  private Uuid domainId = null;
  private Uuid parentId = null;
  /**
   * Because it is transient, Java serialization does not write this flag, and a deserialized value
   * reads back as false.
   */
  private transient boolean isDirty = false;

  /**
   * Stores the arguments as given; any of them may be null here, but equals later requires a
   * non-null propertyDefinitionId.
   */
  protected PropertyValueInfo(Uuid propertyDefinitionId, String propertyName,
                                                             Uuid domainId, Uuid parentId)
  {
    this.propertyDefinitionId  = propertyDefinitionId;
    this.propertyName = propertyName;
    this.domainId = domainId;
    this.parentId = parentId;
  }

  /**
   * A clone keeps parentId and the dirty flag as they are. A copy is detached from its parent
   * (parentId null) and always starts dirty, so it counts as changed.
   */
  protected PropertyValueInfo(PropertyValueInfo other, boolean creatingClone)
  {
    this.propertyDefinitionId  = other.propertyDefinitionId;
    this.propertyName = other.propertyName;
    this.domainId = other.domainId;
    this.parentId = creatingClone ? other.parentId : null;

    this.isDirty = creatingClone ? other.isDirty : true;
    // If the property passed in is a clone, it comes with a parentId and its current
    // state of isDirty.  If it is not a clone, then the parentId field is reset and
    // isDirty set to true
  }

  /**
   * Return a clone (i.e. a copy with same identifier) of the property value.
   */
  public abstract Object clone();

  /**
   * Return a copy (i.e. another property value with same value but new identifier)
   * of this PropertyValue.
   */
  public abstract PropertyValue copy();

  /**
   * Compares definition id, name, domain id and parent id; ignoreCase is not used at this level
   * and is left to subclasses for their own values. propertyDefinitionId must be non-null on this
   * object, or the comparison throws. Because parentId is compared, a copy (parentId null) never
   * equals its source unless the source also has no parent.
   */
  public boolean equals(Object object, boolean ignoreCase)
  {
    if (this == object)
    {
      return true;
    }

    if (!(object instanceof PropertyValueInfo))
    {
      return false;
    }

    PropertyValueInfo that = (PropertyValueInfo)object;

    if (!this.propertyDefinitionId.equals(that.propertyDefinitionId))
    {
      return false;
    }


    if (!SimpleUtility.equals(this.propertyName, that.propertyName))
    {
      return false;
    }


    if (!SimpleUtility.equals(this.domainId, that.domainId))
    {
      return false;
    }

    if (!SimpleUtility.equals(this.parentId, that.parentId))
    {
      return false;
    }

    return true;
  }

  /**
   * Returns the domain id associated with this property value.
   *
   * @return the domain id
   */
  public Uuid getDomainId()
  {
    return this.domainId;
  }

  /**
   * Set the domain id associated with this property value
   *
   * @param domainId the domain id
   */
  public void setDomainId(Uuid domainId)
  {
    this.domainId = domainId;
    // Changing the domain marks the value dirty, unlike setParentId, which leaves the flag alone.
    setDirty(true);
  }

  public boolean isDirty()
  {
    return isDirty;
  }

  public void setDirty(boolean isDirty)
  {
    this.isDirty = isDirty;
  }

  /**
   * Returns the property definition identifier associated with this property value
   */
  public Uuid getPropertyDefinitionId()
  {
    return this.propertyDefinitionId;
  }

  public String getName()
  {
    return propertyName;
  }

  /**
   * The name can only be set once, while the current name is null or has
   * zero length.  The new name must be non-null, non-empty and not too long.
   */
  public void setName(String newPropertyName) throws BaseException
  {
    // A name is present only when it is non-null and non-empty; an empty name still allows the
    // one-time set.
    if (this.propertyName != null && this.propertyName.length() != 0)
    {
      throw new UnsupportedException("property",
                                     "PROP_PropertyNameAlreadySet");
    }

    if (newPropertyName == null || newPropertyName.length() == 0)
    {
      throw new InvalidArgumentException("property",
                                         "PROP_PropertyNameNull");
    }
    else if (newPropertyName.length() > 250)
    {
      throw new InvalidArgumentException("property",
                                         "PROP_PropertyNameTooLong");
    }

    this.propertyName = newPropertyName;
    setDirty(true);
  }

  /**
   * Sets the name to "" without any checks and without marking the value dirty.
   */
  void clearName()
  {
    propertyName = "";
  }

  /**
   * Return the id of the node that contains this property value. When set
   * return value is a Uuid, otherwise return value is null.
   */
  public Uuid getParentId()
  {
    return this.parentId;
  }

  /**
   * Set the id of the node that contains this property value.
   */
  protected void setParentId(Uuid parentId)
  {
    this.parentId = parentId;
  }

  public String toString()
  {
    StringBuffer buffer = new StringBuffer();
    print(buffer, 1);
    return buffer.toString();
  }

  public void print(StringBuffer buffer, int level)
  {
    PrintUtility.addLabel(buffer, level, "----- " + this.getClass().getName() + " -----");
    PrintUtility.addLine(  buffer, level, "propertyName", this.propertyName);
    PrintUtility.addLine(  buffer, level, "propertyDefinitionId", this.propertyDefinitionId);
    PrintUtility.addLine(  buffer, level, "domainId", this.domainId);
    PrintUtility.addLine(  buffer, level, "parentId", this.parentId);
    PrintUtility.addLine(  buffer, level, "isDirty", this.isDirty ? "true" : "false");
  }
}
