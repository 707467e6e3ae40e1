/*
 * Holds the settings for one variable limit: the names of its section, item, dimension and
 * hierarchy, a list of OLAPQueryLimitValue entries, seven string arrays, four flags and an
 * APICodeEnum. The no-argument constructor gives every field a non-null value, while the full
 * constructor and the array setters store fresh copies of what they are passed. The copy
 * constructor feeds another instance's getters into the full constructor, so it copies to the same
 * depth. Getters hand back the internal references, so writing into a returned array changes this
 * object. The single-string, flag and code setters store their argument as given.
 */
package com.prilenor.one.services.bqservice.info;

public class OLAPQueryVariableLimit
{

  private String mSectionName;

  /**
   * Entries are never stored as passed in: the full constructor and setLimitValueList build a new
   * OLAPQueryLimitValue from each source entry's getters.
   */
  private OLAPQueryLimitValue[] mLimitValueList;
  private String mItemName;
  private String mDimensionName;

  private String mHierarchyName;

  private String[] mShowValuesStrList;
  private String[] mShowValuesUniqueStringList;

  private String[] mCalcValuesStrList;

  private String[] mUDAStrList;
  private String[] mSubsVarsStrList;
  private String[] mMeasureList;
  private String[] mMeasureUniqueList;
  private boolean mIsMeasure;
  private boolean mIsTop;
  private boolean mIsSide;
  private boolean mIgnoreLimit;

  /**
   * Starts as API_CODE_UNDEFINED in the no-argument constructor; the full constructor and
   * setAPICode accept any value, null included.
   */
  private APICodeEnum mAPICode;

  /**
   * Each array gets one element rather than none, either "" or a default OLAPQueryLimitValue, so
   * reading index 0 of any list right after construction finds an entry instead of throwing.
   */
  public OLAPQueryVariableLimit()
  {
    mSectionName = new String("");
    mLimitValueList = new OLAPQueryLimitValue[1];
    mLimitValueList[0] = new OLAPQueryLimitValue();
    mItemName = new String("");
    mDimensionName = new String("");
    mHierarchyName = new String("");
    mShowValuesStrList = new String[1];
    mShowValuesStrList[0] = new String("");
    mShowValuesUniqueStringList = new String[1];
    mShowValuesUniqueStringList[0] = new String("");
    mCalcValuesStrList = new String[1];
    mCalcValuesStrList[0] = new String("");
    mUDAStrList = new String[1];
    mUDAStrList[0] = new String("");
    mSubsVarsStrList = new String[1];
    mSubsVarsStrList[0] = new String("");
    mMeasureList = new String[1];
    mMeasureList[0] = new String("");
    mMeasureUniqueList = new String[1];
    mMeasureUniqueList[0] = new String("");
    mIsMeasure = false;
    mIsTop = false;
    mIsSide = false;
    mIgnoreLimit = false;
    mAPICode = APICodeEnum.API_CODE_UNDEFINED;
  }

  /**
   * Copies everything it is given, so later changes to the caller's arrays or limit entries do not
   * reach this object. A null string argument, a null array or a null element in any array throws
   * NullPointerException, since both new String and .length dereference their input.
   */
  public OLAPQueryVariableLimit(String sectionName, OLAPQueryLimitValue[] limitValueList, String itemName,
      String dimensionName, String hierarchyName, String[] showValuesStrList, String[] showValuesUniqueStringList,
      String[] calcValuesStrList, String[] UDAStrList, String[] subsVarsStrList, String[] measureList,
      String[] measureUniqueList, boolean isMeasure, boolean isTop, boolean isSide, boolean ignoreLimit,
      APICodeEnum APICode)
  {
    mSectionName = new String(sectionName);

    mLimitValueList = new OLAPQueryLimitValue[limitValueList.length];
    for (int i = 0; i < limitValueList.length; i++)
    {
      // Rebuilds the entry from its fourteen getter results. Because each entry is a new object,
      // setters later called on the source entry leave this list alone.
      mLimitValueList[i] = new OLAPQueryLimitValue(limitValueList[i].getStrValue(), limitValueList[i]
          .getStrUniqueValue(), limitValueList[i].getDisplayName(), limitValueList[i].getRealValue(),
          limitValueList[i].getDataOp(), limitValueList[i].getOpType(), limitValueList[i].getTopMeasure(),
          limitValueList[i].getMeasureSyntax(), limitValueList[i].getMeasureValue(),
          limitValueList[i].getTopIndex(), limitValueList[i].getIsMeasure(), limitValueList[i].getDataOpIndex(),
          limitValueList[i].getOpTypeIndex(), limitValueList[i].getColumnIndex());
    }
    mItemName = new String(itemName);
    mDimensionName = new String(dimensionName);
    mHierarchyName = new String(hierarchyName);
    mShowValuesStrList = new String[showValuesStrList.length];
    for (int i = 0; i < showValuesStrList.length; i++)
    {
      mShowValuesStrList[i] = new String(showValuesStrList[i]);
    }
    mShowValuesUniqueStringList = new String[showValuesUniqueStringList.length];
    for (int i = 0; i < showValuesUniqueStringList.length; i++)
    {
      mShowValuesUniqueStringList[i] = new String(showValuesUniqueStringList[i]);
    }
    mCalcValuesStrList = new String[calcValuesStrList.length];
    for (int i = 0; i < calcValuesStrList.length; i++)
    {
      mCalcValuesStrList[i] = new String(calcValuesStrList[i]);
    }
    mUDAStrList = new String[UDAStrList.length];
    for (int i = 0; i < UDAStrList.length; i++)
    {
      mUDAStrList[i] = new String(UDAStrList[i]);
    }
    mSubsVarsStrList = new String[subsVarsStrList.length];
    for (int i = 0; i < subsVarsStrList.length; i++)
    {
      mSubsVarsStrList[i] = new String(subsVarsStrList[i]);
    }
    mMeasureList = new String[measureList.length];
    for (int i = 0; i < measureList.length; i++)
    {
      mMeasureList[i] = new String(measureList[i]);
    }
    mMeasureUniqueList = new String[measureUniqueList.length];
    for (int i = 0; i < measureUniqueList.length; i++)
    {
      mMeasureUniqueList[i] = new String(measureUniqueList[i]);
    }

    // The flags and the API code are assigned directly, with no copy step.
    mIsMeasure = isMeasure;
    mIsTop = isTop;
    mIsSide = isSide;
    mIgnoreLimit = ignoreLimit;
    mAPICode = APICode;

  }

  /**
   * Goes through the full constructor, so the copy gets its own arrays and limit entries. If a
   * setter has put null into a source string field, as SetSectionName(null) does, this throws
   * NullPointerException.
   */
  public OLAPQueryVariableLimit(OLAPQueryVariableLimit olapQueryVariableLimit)
  {
    this(olapQueryVariableLimit.getSectionName(), olapQueryVariableLimit.getLimitValueList(), olapQueryVariableLimit
        .getItemName(), olapQueryVariableLimit.getDimensionName(), olapQueryVariableLimit.getHierarchyName(),
        olapQueryVariableLimit.getShowValuesStrList(), olapQueryVariableLimit.getShowValuesUniqueStringList(),
        olapQueryVariableLimit.getCalcValuesStrList(), olapQueryVariableLimit.getUDAStrList(),
        olapQueryVariableLimit.getSubsVarsStrList(), olapQueryVariableLimit.getMeasureList(), olapQueryVariableLimit
            .getMeasureUniqueList(), olapQueryVariableLimit.getIsMeasure(), olapQueryVariableLimit.getIsTop(),
        olapQueryVariableLimit.getIsSide(), olapQueryVariableLimit.getIgnoreLimit(), olapQueryVariableLimit
            .getAPICode());

  }

  public String getSectionName()
  {
    return mSectionName;
  }

  /**
   * Stores the given reference without the copy the constructor makes, and accepts null.
   */
  public void SetSectionName(String mSectionName)
  {
    this.mSectionName = mSectionName;
  }

  /**
   * Returns the internal array itself, not a copy; replacing an element through it bypasses the
   * per-entry rebuild that setLimitValueList performs.
   */
  public OLAPQueryLimitValue[] getLimitValueList()
  {
    return mLimitValueList;
  }

  /**
   * A null argument is ignored and the current list is kept. Otherwise a list of, say, three
   * entries becomes a new array of three newly built OLAPQueryLimitValue objects, as in the full
   * constructor.
   */
  public void setLimitValueList(OLAPQueryLimitValue[] limitValueList)
  {
    if (limitValueList != null)
    {
      mLimitValueList = new OLAPQueryLimitValue[limitValueList.length];
      for (int i = 0; i < limitValueList.length; i++)
      {
        mLimitValueList[i] = new OLAPQueryLimitValue(limitValueList[i].getStrValue(),
            limitValueList[i].getStrUniqueValue(), limitValueList[i].getDisplayName(), limitValueList[i]
                .getRealValue(), limitValueList[i].getDataOp(), limitValueList[i].getOpType(), limitValueList[i]
                .getTopMeasure(), limitValueList[i].getMeasureSyntax(), limitValueList[i].getMeasureValue(),
            limitValueList[i].getTopIndex(), limitValueList[i].getIsMeasure(), limitValueList[i].getDataOpIndex(),
            limitValueList[i].getOpTypeIndex(), limitValueList[i].getColumnIndex());
      }
    }
  }

  public String getItemName()
  {
    return mItemName;
  }

  public void setItemName(String itemName)
  {
    this.mItemName = itemName;
  }

  public String getDimensionName()
  {
    return mDimensionName;
  }

  public void setDimensionName(String mDimensionName)
  {
    this.mDimensionName = mDimensionName;
  }

  public String getHierarchyName()
  {
    return mHierarchyName;
  }

  public void setHierarchyName(String hierarchyName)
  {
    this.mHierarchyName = hierarchyName;
  }

  public String[] getShowValuesStrList()
  {
    return mShowValuesStrList;
  }

  /**
   * A null array throws NullPointerException while reading .length, before the field is assigned,
   * so the old list survives. A null element throws only after the field already points at the new
   * array, leaving it partly filled: for {"a", null, "b"} the field ends as {"a", null, null}.
   */
  public void setShowValuesStrList(String[] showValuesStrList)
  {
    mShowValuesStrList = new String[showValuesStrList.length];
    for (int i = 0; i < showValuesStrList.length; i++)
    {
      mShowValuesStrList[i] = new String(showValuesStrList[i]);
    }
  }

  public String[] getShowValuesUniqueStringList()
  {
    return mShowValuesUniqueStringList;
  }

  /**
   * Copies like setShowValuesStrList, with the same outcome for a null array or a null element.
   */
  public void SetShowValuesUniqueStringList(String[] showValuesUniqueStringList)
  {
    mShowValuesUniqueStringList = new String[showValuesUniqueStringList.length];
    for (int i = 0; i < showValuesUniqueStringList.length; i++)
    {
      mShowValuesUniqueStringList[i] = new String(showValuesUniqueStringList[i]);
    }
  }

  public String[] getCalcValuesStrList()
  {
    return mCalcValuesStrList;
  }

  public void setCalcValuesStrList(String[] calcValuesStrList)
  {
    mCalcValuesStrList = new String[calcValuesStrList.length];
    for (int i = 0; i < calcValuesStrList.length; i++)
    {
      mCalcValuesStrList[i] = new String(calcValuesStrList[i]);
    }
  }

  public String[] getUDAStrList()
  {
    return mUDAStrList;
  }

  /**
   * This setter and the other array setters replace the whole list with a copy; none of them
   * merges with the previous contents.
   */
  public void setUDAStrList(String[] UDAStrList)
  {
    mUDAStrList = new String[UDAStrList.length];
    for (int i = 0; i < UDAStrList.length; i++)
    {
      mUDAStrList[i] = new String(UDAStrList[i]);
    }
  }

  public String[] getSubsVarsStrList()
  {
    return mSubsVarsStrList;
  }

  public void setSubsVarsStrList(String[] subsVarsStrList)
  {
    mSubsVarsStrList = new String[subsVarsStrList.length];
    for (int i = 0; i < subsVarsStrList.length; i++)
    {
      mSubsVarsStrList[i] = new String(subsVarsStrList[i]);
    }
  }

  /**
   * Like the other array getters, this returns the live array, so a caller that must not alter
   * this object should copy it first.
   */
  public String[] getMeasureList()
  {
    return mMeasureList;
  }

  public void setMeasureList(String[] measureList)
  {
    mMeasureList = new String[measureList.length];
    for (int i = 0; i < measureList.length; i++)
    {
      mMeasureList[i] = new String(measureList[i]);
    }
  }

  public String[] getMeasureUniqueList()
  {
    return mMeasureUniqueList;
  }

  public void setMeasureUniqueList(String[] measureUniqueList)
  {
    mMeasureUniqueList = new String[measureUniqueList.length];
    for (int i = 0; i < measureUniqueList.length; i++)
    {
      mMeasureUniqueList[i] = new String(measureUniqueList[i]);
    }
  }

  /**
   * The four flags start false and change only through the full constructor or their own setters.
   */
  public boolean getIsMeasure()
  {
    return mIsMeasure;
  }

  public void setIsMeasure(boolean isMeasure)
  {
    mIsMeasure = isMeasure;
  }

  public boolean getIsTop()
  {
    return mIsTop;
  }

  public void setIsTop(boolean isTop)
  {
    mIsTop = isTop;
  }

  public boolean getIsSide()
  {
    return mIsSide;
  }

  public void setIsSide(boolean isSide)
  {
    mIsSide = isSide;
  }

  public boolean getIgnoreLimit()
  {
    return mIgnoreLimit;
  }

  public void setIgnoreLimit(boolean ignoreLimit)
  {
    mIgnoreLimit = ignoreLimit;
  }

  public APICodeEnum getAPICode()
  {
    return mAPICode;
  }

  /**
   * Stores the reference directly; passing null replaces the undefined default with null.
   */
  public void setAPICode(APICodeEnum APICode)
  {
    mAPICode = APICode;
  }

}
