package com.brinera.changemgmt.bqy.dom.property;

import com.prilenor.one.mgmt.logging.Log;

/**
 * The StructureValue can either store a byte array that represents the data, or a reference
 * to the data in a bqy file.
 */
public class StructureValue extends BaseStructureValue
{
  // Log object; used for logging error messages.
  private static final Log log = Log.getLog(StructureValue.class);

  // This is stored as a String object, so that duplicate paths can refer to the same object.
  // Note that this is interned in the class constructor.
  private String source;
  private int offset;
  private int length;

  // The byte data stored for this object.
  private byte[] data;

  /**
   * Class constructor.  Initializes the source reference as unset.
   */
  public StructureValue()
  {
    // Just set a blank value
    this.source = null;
    // -1 marks the source reference as unset, and data stays null.
    this.offset = -1;
    this.length = -1;
  }

  /**
   * Class constructor.
   *
   * @param data the byte array holding the data for this object.
   */
  public StructureValue(byte[] data)
  {
    // The array is kept, not copied. The source stays null, and offset and length stay 0, not -1.
    this.data = data;
  }


  /**
   * Class constructor.  Initializes data within the object.
   * The input 'source' value will be interned (to reduce the amount of memory that is
   * required).
   *
   * @param source the 'source' file.
   * @param offset the offset within the 'source' file.
   * @param length the length of the data, in bytes.
   */
  public StructureValue(String source, int offset, int length)
  {
    // A null source throws NullPointerException; data stays null for this form.
    this.source = source.intern();
    this.offset = offset;
    this.length = length;
  }

  /**
   * Method to retrieve the populated data from the object.
   */
  public byte[] getData()
  {
    return this.data;
  }

  /**
   * Method to retrive the name of the source file for this item.
   */
  public String getSource()
  {
    return this.source;
  }


  /**
   * Method to retrieve the offset within the source file for the data held within this object.
   */
  public int getOffset()
  {
    return this.offset;
  }


  /**
   * Method to retrieve the length, in bytes, of the data held within this object.
   */
  public int getLength()
  {
    return this.length;
  }


  /**
   * Method to return a 'cloned' value holding the same byte data.
   *
   * @return a cloned copy of this instance
   */
  public Object cloneValue()
  {
    // The clone shares this data array rather than copying it.
    StructureValue clonedValue = new StructureValue(this.data);
    clonedValue.source = this.source;
    clonedValue.offset = this.offset;
    clonedValue.length = this.length;
    return clonedValue;
  }
}
