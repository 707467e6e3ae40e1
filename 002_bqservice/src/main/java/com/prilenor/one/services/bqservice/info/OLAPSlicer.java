/*
 * Holds five strings describing a slicer: unique, dimension, level and display names plus a
 * script. The copy constructor feeds another slicer's getters into the five-argument constructor,
 * which copies each string, while the setters store what they get.
 */
package com.prilenor.one.services.bqservice.info;

public class OLAPSlicer
{
  private String mUniqueName;
  private String mDimensionName;
  private String mLevelName;
  private String mDisplayName;
  private String mScript;

  /**
   * All five start as "", so the getters return non-null values until a setter stores null.
   */
  public OLAPSlicer()
  {
    mUniqueName = new String("");
    mDimensionName = new String("");
    mLevelName = new String("");
    mDisplayName = new String("");
    mScript = new String("");
  }

  /**
   * Every argument passes through new String, so a null one throws NullPointerException.
   */
  public OLAPSlicer(String uniqueName, String dimensionName, String levelName, String displayName, String script)
  {
    mUniqueName = new String(uniqueName);
    mDimensionName = new String(dimensionName);
    mLevelName = new String(levelName);
    mDisplayName = new String(displayName);
    mScript = new String(script);
  }

  /**
   * A slicer whose field a setter has made null therefore cannot be copied; this call throws.
   */
  public OLAPSlicer(OLAPSlicer olapSlicer)
  {
    this(olapSlicer.getUniqueName(), olapSlicer.getDimensionName(), olapSlicer.getLevelName(), olapSlicer
        .getDisplayName(), olapSlicer.getScript());

  }

  public String getUniqueName()
  {
    return mUniqueName;
  }

  public void SetUniqueName(String mUniqueName)
  {
    this.mUniqueName = mUniqueName;
  }

  public String getDimensionName()
  {
    return mDimensionName;
  }

  public void setDimensionName(String mDimensionName)
  {
    this.mDimensionName = mDimensionName;
  }

  public String getLevelName()
  {
    return mLevelName;
  }

  public void setLevelName(String mLevelName)
  {
    this.mLevelName = mLevelName;
  }

  public String getDisplayName()
  {
    return mDisplayName;
  }

  public void setDisplayName(String mDisplayName)
  {
    this.mDisplayName = mDisplayName;
  }

  public String getScript()
  {
    return mScript;
  }

  public void setScript(String script)
  {
    this.mScript = script;
  }

}
