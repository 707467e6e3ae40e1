package com.brinera.changemgmt.bqy.dom.property;

import com.brinera.changemgmt.bqy.dom.DomException;

/**
 * EncryptedStringProperty holds a string value that may be encrypted.
 * If it is encrypted, it cannot be updated or changed.
 */
public class EncryptedStringProperty extends StringProperty
{
  // Flag to indicate whether or not this string has been encrypted.
  private boolean isEncrypted;


  /**
   * Class constructor.
   *
   * @param name    the name of the property.
   * @param values  the property values
   * @param isEncrypted  an indicator of whether or not the property values
   * have been encrypted.
   */
  public EncryptedStringProperty(String name, String[] values, boolean isEncrypted)
  {
    super(name, values);
    // The flag is fixed at construction and has no setter, so an encrypted property stays
    // read-only for its whole life.
    this.isEncrypted = isEncrypted;
  }


  /**
   * Method to verify that this string may be set; throws if it is encrypted.
   */
  private void isEncryptedEx()
  {
    // The DomException travels as the cause of an unchecked RuntimeException, so the overriding
    // setters keep their signatures.
    if (isEncrypted)
      throw new RuntimeException(new DomException("Unable to set an encrypted string value"));
  }


  /**
   * Method to set the (String) property value.
   *
   * This method is overriden so that an encrypted string cannot be set; in
   * that case it generates a java.lang.RuntimeException.
   *
   * @param stringValue the (String) value to set.
   */
  public void setStringValue(String stringValue)
  {
    // The check runs before the parent call, so an encrypted value is never partly changed.
    isEncryptedEx();
    super.setStringValue(stringValue);
  }


  /**
   * Method to set the property value.
   *
   * This method is overriden to ensure that an encrypted string cannot be set.
   *
   * @param propertyValue   the (String) value to set.
   */
  public void setValue(String propertyValue)
  {
    isEncryptedEx();
    super.setValue(propertyValue);
  }


  /**
   * Method to set the property values.
   *
   * This method is overriden to ensure that an encrypted string cannot be set.
   *
   * @param propertyValues an array of (String) values to set.
   */
  public void setValues(String[] propertyValues)
  {
    isEncryptedEx();
    super.setValues(propertyValues);
  }


  /**
   * Method to add properties to the list of property values.
   *
   * This method is overriden to ensure that no value can be added to an
   * encrypted string.
   *
   * @param propertyValue   the (String) value to add to the list of values.
   */
  public void addValue(String propertyValue)
  {
    isEncryptedEx();
    super.addValue(propertyValue);
  }


  /**
   * Method to clone this property.
   *
   * This method is overriden to return an EncryptedStringProperty, rather
   * than a StringProperty.
   *
   * @return the cloned instance of a property.
   */
  public Object cloneProperty()
  {
    // The flag is carried over, so a clone of an encrypted property is locked too. The
    // StringProperty constructor copies the array.
    EncryptedStringProperty clonedProperty = new EncryptedStringProperty(getName(), getValues(), isEncrypted);
    return clonedProperty;
  }
}
