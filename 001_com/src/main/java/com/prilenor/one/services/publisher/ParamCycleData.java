package com.prilenor.one.services.publisher;

/**
* All classes which implement this interface have values associated with
* the base values specified in the DocumentAction.
*/
public interface ParamCycleData 
{
  public String[] getValues();
 
  /**
   * A single-value setter sits next to setValues, but the only getter is getValues.
   */
  public void setValue(String value);
  
  public void setValues(String[] values);
  
  /**
   * The enabled flag is set separately from the prompt and include-nulls flags.
   */
  public void setEnabled(boolean enabled);
  
  public boolean getEnabled();
  
  public String getCustomSQL();
  
  public void setCustomSQL(String s);
  
  // Whether or not this parameter should include a null value
  public void setIncludeNulls( boolean includeNull );
  
  public boolean getIncludeNulls();
  
  /**
  * Specifies whether or not this parameter will be a prompt.
  *
   * @param isPrompt Specifies whether or not the Parameter will prompt at cycle execution.
   */
   public void setIsPrompt( boolean isPrompt );

  /**	
  * Retrieves whether or not this parameter will be a prompt.
  *
  * @return boolean value of IsPrompt
   */
  public boolean getIsPrompt();
  
  
}
