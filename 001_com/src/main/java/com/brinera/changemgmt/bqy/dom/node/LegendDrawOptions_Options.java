/*
 * Presents an options node as typed accessors. AutoSize, Visible and WrapText are Byte flags
 * returned as int. The BgR/BgG/BgB and FgR/FgG/FgB components, LegendAlignment, Margin and Type
 * are DWord ints. The four Border values are doubles. The int accessors use the BqyNode value
 * helpers, while the Border accessors fetch the double property object and read or write its value
 * directly on it.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

///////////////////////////////////////////////////////////////////////////////////////////////////
// Definition class for node LegendDrawOptions_Options
///////////////////////////////////////////////////////////////////////////////////////////////////
public class LegendDrawOptions_Options extends BqyNode
{
  public LegendDrawOptions_Options(String name, BaseNode[] children, BaseProperty[] properties)
  {
    super(name, children, properties);
  }

  /**
   * Lets code holding only a BqyNode create another LegendDrawOptions_Options from the given
   * parts, keeping these typed accessors.
   */
  public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties)
  {
    return new LegendDrawOptions_Options(name, children, properties);
  }

  public int get_AutoSize()
  {
    return getBytePropertyValue("AutoSize");
  }
  
  public void set_AutoSize( int value )
  {
    setByteProperty("AutoSize", value);
  }
  
  /**
   * BgR, BgG and BgB are three separate DWord properties. This class neither packs them into one
   * value nor checks their range, so each one has to be set on its own.
   */
  public int get_BgB()
  {
    return getDWordPropertyValue("BgB");
  }
  
  public void set_BgB( int value )
  {
    setDWordProperty("BgB", value);
  }
  
  public int get_BgG()
  {
    return getDWordPropertyValue("BgG");
  }
  
  public void set_BgG( int value )
  {
    setDWordProperty("BgG", value);
  }
  
  public int get_BgR()
  {
    return getDWordPropertyValue("BgR");
  }
  
  public void set_BgR( int value )
  {
    setDWordProperty("BgR", value);
  }
  
  /**
   * Unlike the int accessors, this pair calls getDoubleValue or setDoubleValue on the object
   * getDoubleProperty returns. The value keeps double precision: 0.5 stays 0.5 rather than being
   * cut to an int.
   */
  public double get_BorderBottom()
  {
    return getDoubleProperty("BorderBottom").getDoubleValue();
  }
  
  public void set_BorderBottom( double value )
  {
    getDoubleProperty("BorderBottom").setDoubleValue(value);
  }
  
  public double get_BorderLeft()
  {
    return getDoubleProperty("BorderLeft").getDoubleValue();
  }
  
  public void set_BorderLeft( double value )
  {
    getDoubleProperty("BorderLeft").setDoubleValue(value);
  }
  
  public double get_BorderRight()
  {
    return getDoubleProperty("BorderRight").getDoubleValue();
  }
  
  public void set_BorderRight( double value )
  {
    getDoubleProperty("BorderRight").setDoubleValue(value);
  }
  
  public double get_BorderTop()
  {
    return getDoubleProperty("BorderTop").getDoubleValue();
  }
  
  public void set_BorderTop( double value )
  {
    getDoubleProperty("BorderTop").setDoubleValue(value);
  }
  
  /**
   * FgR, FgG and FgB follow the same pattern as the Bg properties, one DWord property per
   * component.
   */
  public int get_FgB()
  {
    return getDWordPropertyValue("FgB");
  }
  
  public void set_FgB( int value )
  {
    setDWordProperty("FgB", value);
  }
  
  public int get_FgG()
  {
    return getDWordPropertyValue("FgG");
  }
  
  public void set_FgG( int value )
  {
    setDWordProperty("FgG", value);
  }
  
  public int get_FgR()
  {
    return getDWordPropertyValue("FgR");
  }
  
  public void set_FgR( int value )
  {
    setDWordProperty("FgR", value);
  }
  
  public int get_LegendAlignment()
  {
    return getDWordPropertyValue("LegendAlignment");
  }
  
  public void set_LegendAlignment( int value )
  {
    setDWordProperty("LegendAlignment", value);
  }
  
  public int get_Margin()
  {
    return getDWordPropertyValue("Margin");
  }
  
  public void set_Margin( int value )
  {
    setDWordProperty("Margin", value);
  }
  
  public int get_Type()
  {
    return getDWordPropertyValue("Type");
  }
  
  public void set_Type( int value )
  {
    setDWordProperty("Type", value);
  }
  
  /**
   * Visible and WrapText are Byte properties read back as int, like AutoSize.
   */
  public int get_Visible()
  {
    return getBytePropertyValue("Visible");
  }
  
  public void set_Visible( int value )
  {
    setByteProperty("Visible", value);
  }
  
  public int get_WrapText()
  {
    return getBytePropertyValue("WrapText");
  }
  
  public void set_WrapText( int value )
  {
    setByteProperty("WrapText", value);
  }
}
