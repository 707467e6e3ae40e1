/*
 * Groups the slicer data for one section: a section name, four string lists, one current
 * OLAPSlicer, a view mode and three further lists. Constructors and array setters take copies, the
 * string lists element by element and the slicer through OLAPSlicer's own constructors, while
 * getters return the internal objects. The copy constructor runs another container's getters
 * through the full constructor.
 */
package com.prilenor.one.services.bqservice.info;

public class OLAPSlicerContainer
{
  private String mSectionName;
  private String[] mSlicersStrList;
  private String[] mSlicersUniqueStrList;
  private OLAPSlicer mSlicer;
  private String[] mDisplayList;
  private String[] mDisplayUniqueList;
  private OLAPSlicerViewMode mViewMode;
  private OLAPSlicer[] mSlicerList;
  private String[] mSlicerStrTreeModeList;
  private String[] mSlicerDimensionList;

  /**
   * Each string list starts with a single "" element and the slicer with all-"" fields, so index 0
   * and the slicer's getters can be read right away.
   */
  public OLAPSlicerContainer()
  {
    mSectionName = new String("");
    mSlicersStrList = new String[1];
    mSlicersStrList[0] = new String("");
    mSlicersUniqueStrList = new String[1];
    mSlicersUniqueStrList[0] = new String("");
    mSlicer = new OLAPSlicer();
    mDisplayList = new String[1];
    mDisplayList[0] = new String("");
    mDisplayUniqueList = new String[1];
    mDisplayUniqueList[0] = new String("");
    // The view mode starts as SLICERVIEW_LIST; only the full constructor and setOLAPSlicerViewMode
    // change it.
    mViewMode = OLAPSlicerViewMode.SLICERVIEW_LIST;
    // These three start as null here and in the full constructor, so code reading them must handle
    // null.
    mSlicerList = null;
    mSlicerStrTreeModeList = null;
    mSlicerDimensionList = null;
  }

  public OLAPSlicerContainer(String sectionName, String[] slicersStrList, String[] slicersUniqueStrList,
      OLAPSlicer slicer, String[] displayList, String[] displayUniqueList, OLAPSlicerViewMode viewMode,
      OLAPSlicer[] slicerList, String[] slicerStrTreeModeList, String[] slicerDimensionList)
  {
    // Any null string, null array or null array element throws NullPointerException; a null slicer
    // throws inside the OLAPSlicer copy constructor.
    mSectionName = new String(sectionName);
    mSlicersStrList = new String[slicersStrList.length];
    for (int i = 0; i < slicersStrList.length; i++)
    {
      mSlicersStrList[i] = new String(slicersStrList[i]);
    }
    mSlicersUniqueStrList = new String[slicersUniqueStrList.length];
    for (int i = 0; i < slicersUniqueStrList.length; i++)
    {
      mSlicersUniqueStrList[i] = new String(slicersUniqueStrList[i]);
    }
    // Copies the slicer so that later setter calls on the caller's instance do not change this
    // container.
    mSlicer = new OLAPSlicer(slicer);
    mDisplayList = new String[displayList.length];
    for (int i = 0; i < displayList.length; i++)
    {
      mDisplayList[i] = new String(displayList[i]);
    }
    mDisplayUniqueList = new String[displayUniqueList.length];
    for (int i = 0; i < displayUniqueList.length; i++)
    {
      mDisplayUniqueList[i] = new String(displayUniqueList[i]);
    }

    // Stored as given, null included.
    mViewMode = viewMode;
    mSlicerList = null;
    mSlicerStrTreeModeList = null;
    mSlicerDimensionList = null;
  }

  public OLAPSlicerContainer(OLAPSlicerContainer olapSlicerContainer)
  {
    // Goes through the full constructor, so the copy gets its own lists and slicer. A source whose
    // section name was set to null through setSectionName makes this throw.
    this(olapSlicerContainer.getSectionName(), olapSlicerContainer.getSlicersStrList(), olapSlicerContainer
        .getSlicersUniqueStrList(), olapSlicerContainer.getSlicer(), olapSlicerContainer.getDisplayList(),
        olapSlicerContainer.getDisplayUniqueList(), olapSlicerContainer.getViewMode(), olapSlicerContainer
            .getSlicerList(), olapSlicerContainer.getSlicerStrTreeModeList(), olapSlicerContainer
            .getSlicerDimensionList());

  }

  public String getSectionName()
  {
    return mSectionName;
  }

  public void setSectionName(String sectionName)
  {
    mSectionName = sectionName;
  }

  public String[] getSlicersStrList()
  {
    return mSlicersStrList;
  }

  /**
   * A null array throws before the assignment, keeping the old list. A null element throws after
   * the field already holds the new, partly filled array.
   */
  public void setSlicersStrList(String[] slicersStrList)
  {
    mSlicersStrList = new String[slicersStrList.length];
    for (int i = 0; i < slicersStrList.length; i++)
    {
      mSlicersStrList[i] = new String(slicersStrList[i]);
    }
  }

  public String[] getSlicersUniqueStrList()
  {
    return mSlicersUniqueStrList;
  }

  public void setSlicersUniqueStrList(String[] slicersUniqueStrList)
  {
    mSlicersUniqueStrList = new String[slicersUniqueStrList.length];
    for (int i = 0; i < slicersUniqueStrList.length; i++)
    {
      mSlicersUniqueStrList[i] = new String(slicersUniqueStrList[i]);
    }
  }

  public OLAPSlicer getSlicer()
  {
    return mSlicer;
  }

  /**
   * Builds a new OLAPSlicer from the argument's five getters, giving the same copy as new
   * OLAPSlicer(slicer). A null slicer throws NullPointerException, and so does any null field in
   * it, inside the OLAPSlicer constructor.
   */
  public void setOLAPSlicer(OLAPSlicer slicer)
  {
    mSlicer = new OLAPSlicer(slicer.getUniqueName(), slicer.getDimensionName(), slicer.getLevelName(), slicer
        .getDisplayName(), slicer.getScript());
  }

  public String[] getDisplayList()
  {
    return mDisplayList;
  }

  public void setDisplayList(String[] displayList)
  {
    mDisplayList = new String[displayList.length];
    for (int i = 0; i < displayList.length; i++)
    {
      mDisplayList[i] = new String(displayList[i]);
    }
  }

  public String[] getDisplayUniqueList()
  {
    return mDisplayUniqueList;
  }

  public void setDisplayUniqueList(String[] displayUniqueList)
  {
    mDisplayUniqueList = new String[displayUniqueList.length];
    for (int i = 0; i < displayUniqueList.length; i++)
    {
      mDisplayUniqueList[i] = new String(displayUniqueList[i]);
    }
  }

  public OLAPSlicerViewMode getViewMode()
  {
    return mViewMode;
  }

  /**
   * Stores the mode as given; null is accepted.
   */
  public void setOLAPSlicerViewMode(OLAPSlicerViewMode viewMode)
  {
    this.mViewMode = viewMode;
  }

  public OLAPSlicer[] getSlicerList()
  {
    return mSlicerList;
  }

  public void setSlicerList(OLAPSlicer[] slicerList)
  {}

  public String[] getSlicerStrTreeModeList()
  {
    return mSlicerStrTreeModeList;
  }

  public void setSlicerStrTreeModeList(String[] slicerStrTreeModeList)
  {}

  public String[] getSlicerDimensionList()
  {
    return mSlicerDimensionList;
  }

  public void setSlicerDimensionList(String[] slicerDimensionList)
  {}

}
