/*
 * Holds one usage event payload at a time, tagged by an IUsageEventEnum discriminator, in the
 * style of a CORBA IDL union. Each case has four parts: a private predicate that switches on a
 * discriminator's int value, a public is_ test on the stored tag, a getter, and setters that write
 * the tag and the payload together. The getter throws BAD_OPERATION when the stored tag belongs to
 * another case. The tag and the untyped payload are the only state, and each case setter replaces
 * both, so a later setter discards the earlier case. __default() moves the union to a tag that no
 * case accepts, after which every getter throws.
 */
package com.prilenor.one.mgmt.usage.idl;

/**
 * A discriminated union of all supported use cases. A use case
 * is a "time boundary" case. See the IUsageEventEnum for a list 
 * of the supported cases that this union can contain.
 */
public final class IUsageEvent implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Selects which case _object holds. It is null until a setter or __default runs, and the is_
   * tests and getters call value() on it, so a newly built union needs a setter call before any
   * read.
   */
  private IUsageEventEnum _discriminator;
  /**
   * Payload for the current case, stored as Object and cast back by the matching getter; after
   * __default() it holds the IT_ENUM_MAX constant itself rather than an event info.
   */
  private Object _object;

  /**
   * Leaves both fields null, so no case is selected until a setter runs.
   */
  public IUsageEvent ()
  {
  } // ctor

  public IUsageEventEnum discriminator ()
  {
    return _discriminator;
  } // discriminator

  /**
   * Takes the discriminator as a parameter so one check serves both the stored tag, through
   * is_doc(), and a tag proposed to the two-argument setter. It compares int values, so the
   * instance with value 0 counts as CLOSE_BQY.
   */
  private boolean is_doc (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._CLOSE_BQY:
        return true;
      default:
        return false;
    }
  }

  public boolean is_doc ()
  {
    return is_doc (_discriminator);
  }

  /**
   * Throws BAD_OPERATION with COMPLETED_NO when another case is stored, so callers test is_doc()
   * first. When the tag matches, it returns the stored object, which is null if null was set.
   */
  public ICloseBQYDocumentEventInfo doc () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_doc ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (ICloseBQYDocumentEventInfo)_object;
  }

  /**
   * Sets the tag and payload together. For example, doc(info) stores CLOSE_BQY (value 0); then
   * is_doc() is true, and dbloggin() throws because 0 is not 1.
   */
  public void doc (ICloseBQYDocumentEventInfo value)
  {
    _discriminator = IUsageEventEnum.CLOSE_BQY;
    _object = value;
  }

  /**
   * Accepts d only if its value is 0; any other tag throws BAD_OPERATION before either field
   * changes, so a failed call leaves the union as it was. With one label for this case, a
   * successful call has the same effect as doc(value).
   */
  public void doc (ICloseBQYDocumentEventInfo value, IUsageEventEnum d)
  {
    if (!is_doc (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Matches only value 1 (_DATABASE_LOGIN), the tag that the dbloggin setters store.
   */
  private boolean is_dbloggin (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._DATABASE_LOGIN:
        return true;
      default:
        return false;
    }
  }

  public boolean is_dbloggin ()
  {
    return is_dbloggin (_discriminator);
  }

  /**
   * Uses the same guard as doc(): after dbloggin(info), is_dbloggin() sees value 1 and this
   * returns info; after any other case setter it throws BAD_OPERATION.
   */
  public IDatabaseLoginEventInfo dbloggin () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_dbloggin ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (IDatabaseLoginEventInfo)_object;
  }

  public void dbloggin (IDatabaseLoginEventInfo value)
  {
    _discriminator = IUsageEventEnum.DATABASE_LOGIN;
    _object = value;
  }

  /**
   * Rejects every tag but DATABASE_LOGIN before writing. For example, dbloggin(info,
   * FOUNDATION_LOGIN) throws because 2 is not 1, and the old case stays in place.
   */
  public void dbloggin (IDatabaseLoginEventInfo value, IUsageEventEnum d)
  {
    if (!is_dbloggin (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * True only for value 2, FOUNDATION_LOGIN.
   */
  private boolean is_foundationLogin (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._FOUNDATION_LOGIN:
        return true;
      default:
        return false;
    }
  }

  public boolean is_foundationLogin ()
  {
    return is_foundationLogin (_discriminator);
  }

  public IFoundationLoginEventInfo foundationLogin () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_foundationLogin ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (IFoundationLoginEventInfo)_object;
  }

  /**
   * Replaces whatever case was stored, so the previous payload can no longer be reached through
   * any getter.
   */
  public void foundationLogin (IFoundationLoginEventInfo value)
  {
    _discriminator = IUsageEventEnum.FOUNDATION_LOGIN;
    _object = value;
  }

  public void foundationLogin (IFoundationLoginEventInfo value, IUsageEventEnum d)
  {
    if (!is_foundationLogin (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Matches value 3, the OPEN_BQY_DOC tag.
   */
  private boolean is_openBQYDoc (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._OPEN_BQY_DOC:
        return true;
      default:
        return false;
    }
  }

  public boolean is_openBQYDoc ()
  {
    return is_openBQYDoc (_discriminator);
  }

  /**
   * Casts to IOpenBQYDocumentEventInfo only after the tag check, so asking for the wrong case
   * surfaces as BAD_OPERATION rather than a cast failure.
   */
  public IOpenBQYDocumentEventInfo openBQYDoc () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_openBQYDoc ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (IOpenBQYDocumentEventInfo)_object;
  }

  public void openBQYDoc (IOpenBQYDocumentEventInfo value)
  {
    _discriminator = IUsageEventEnum.OPEN_BQY_DOC;
    _object = value;
  }

  public void openBQYDoc (IOpenBQYDocumentEventInfo value, IUsageEventEnum d)
  {
    if (!is_openBQYDoc (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Matches value 4, OPEN_STANDARD_DOC.
   */
  private boolean is_openStandardDoc (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._OPEN_STANDARD_DOC:
        return true;
      default:
        return false;
    }
  }

  public boolean is_openStandardDoc ()
  {
    return is_openStandardDoc (_discriminator);
  }

  public IOpenStandardDocumentEventInfo openStandardDoc () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_openStandardDoc ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (IOpenStandardDocumentEventInfo)_object;
  }

  public void openStandardDoc (IOpenStandardDocumentEventInfo value)
  {
    _discriminator = IUsageEventEnum.OPEN_STANDARD_DOC;
    _object = value;
  }

  /**
   * Validates d against value 4 first and throws without touching either field when it differs.
   */
  public void openStandardDoc (IOpenStandardDocumentEventInfo value, IUsageEventEnum d)
  {
    if (!is_openStandardDoc (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Matches value 5; this case is named processBQY, but its tag is PROCESS_BQY_DOC.
   */
  private boolean is_processBQY (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._PROCESS_BQY_DOC:
        return true;
      default:
        return false;
    }
  }

  public boolean is_processBQY ()
  {
    return is_processBQY (_discriminator);
  }

  public IProcessBQYEventInfo processBQY () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_processBQY ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (IProcessBQYEventInfo)_object;
  }

  /**
   * Stores PROCESS_BQY_DOC (value 5) with the payload, so is_processBQY() becomes true and the
   * other thirteen is_ tests return false.
   */
  public void processBQY (IProcessBQYEventInfo value)
  {
    _discriminator = IUsageEventEnum.PROCESS_BQY_DOC;
    _object = value;
  }

  public void processBQY (IProcessBQYEventInfo value, IUsageEventEnum d)
  {
    if (!is_processBQY (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Matches value 6, PROCESS_QUERY.
   */
  private boolean is_processQuery (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._PROCESS_QUERY:
        return true;
      default:
        return false;
    }
  }

  public boolean is_processQuery ()
  {
    return is_processQuery (_discriminator);
  }

  /**
   * Getter for value 6; it throws BAD_OPERATION with COMPLETED_NO for any other stored tag,
   * including IT_ENUM_MAX.
   */
  public IProcessQueryEventInfo processQuery () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_processQuery ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (IProcessQueryEventInfo)_object;
  }

  public void processQuery (IProcessQueryEventInfo value)
  {
    _discriminator = IUsageEventEnum.PROCESS_QUERY;
    _object = value;
  }

  public void processQuery (IProcessQueryEventInfo value, IUsageEventEnum d)
  {
    if (!is_processQuery (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Matches value 7, RUN_BQY_JOB.
   */
  private boolean is_runBQYJob (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._RUN_BQY_JOB:
        return true;
      default:
        return false;
    }
  }

  public boolean is_runBQYJob ()
  {
    return is_runBQYJob (_discriminator);
  }

  public IRunBQYJobEventInfo runBQYJob () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_runBQYJob ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (IRunBQYJobEventInfo)_object;
  }

  public void runBQYJob (IRunBQYJobEventInfo value)
  {
    _discriminator = IUsageEventEnum.RUN_BQY_JOB;
    _object = value;
  }

  /**
   * Writes nothing unless d has value 7, so a mismatched tag never pairs with an
   * IRunBQYJobEventInfo payload.
   */
  public void runBQYJob (IRunBQYJobEventInfo value, IUsageEventEnum d)
  {
    if (!is_runBQYJob (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Matches value 8, RUN_GENERIC_JOB.
   */
  private boolean is_runGenericJob (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._RUN_GENERIC_JOB:
        return true;
      default:
        return false;
    }
  }

  public boolean is_runGenericJob ()
  {
    return is_runGenericJob (_discriminator);
  }

  public IRunGenericJobEventInfo runGenericJob () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_runGenericJob ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (IRunGenericJobEventInfo)_object;
  }

  public void runGenericJob (IRunGenericJobEventInfo value)
  {
    _discriminator = IUsageEventEnum.RUN_GENERIC_JOB;
    _object = value;
  }

  public void runGenericJob (IRunGenericJobEventInfo value, IUsageEventEnum d)
  {
    if (!is_runGenericJob (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Matches value 9, RUN_SQR_JOB.
   */
  private boolean is_runSQRJob (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._RUN_SQR_JOB:
        return true;
      default:
        return false;
    }
  }

  public boolean is_runSQRJob ()
  {
    return is_runSQRJob (_discriminator);
  }

  public IRunSQRJobEventInfo runSQRJob () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_runSQRJob ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (IRunSQRJobEventInfo)_object;
  }

  public void runSQRJob (IRunSQRJobEventInfo value)
  {
    _discriminator = IUsageEventEnum.RUN_SQR_JOB;
    _object = value;
  }

  public void runSQRJob (IRunSQRJobEventInfo value, IUsageEventEnum d)
  {
    if (!is_runSQRJob (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Matches value 10, TIMED_QUERY.
   */
  private boolean is_timedQuery (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._TIMED_QUERY:
        return true;
      default:
        return false;
    }
  }

  public boolean is_timedQuery ()
  {
    return is_timedQuery (_discriminator);
  }

  public ITimedQueryEventInfo timedQuery () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_timedQuery ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (ITimedQueryEventInfo)_object;
  }

  /**
   * Stores TIMED_QUERY (value 10) along with the payload, overwriting any earlier case.
   */
  public void timedQuery (ITimedQueryEventInfo value)
  {
    _discriminator = IUsageEventEnum.TIMED_QUERY;
    _object = value;
  }

  public void timedQuery (ITimedQueryEventInfo value, IUsageEventEnum d)
  {
    if (!is_timedQuery (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Matches value 11, VIEW_BQY_OUTPUT.
   */
  private boolean is_viewBQYoutput (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._VIEW_BQY_OUTPUT:
        return true;
      default:
        return false;
    }
  }

  public boolean is_viewBQYoutput ()
  {
    return is_viewBQYoutput (_discriminator);
  }

  public IViewBQYOutputEventInfo viewBQYoutput () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_viewBQYoutput ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (IViewBQYOutputEventInfo)_object;
  }

  public void viewBQYoutput (IViewBQYOutputEventInfo value)
  {
    _discriminator = IUsageEventEnum.VIEW_BQY_OUTPUT;
    _object = value;
  }

  public void viewBQYoutput (IViewBQYOutputEventInfo value, IUsageEventEnum d)
  {
    if (!is_viewBQYoutput (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Matches value 12, VIEW_GENERIC_OUTPUT.
   */
  private boolean is_viewGenericOutput (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._VIEW_GENERIC_OUTPUT:
        return true;
      default:
        return false;
    }
  }

  public boolean is_viewGenericOutput ()
  {
    return is_viewGenericOutput (_discriminator);
  }

  public IViewGenericOutputEventInfo viewGenericOutput () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_viewGenericOutput ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (IViewGenericOutputEventInfo)_object;
  }

  public void viewGenericOutput (IViewGenericOutputEventInfo value)
  {
    _discriminator = IUsageEventEnum.VIEW_GENERIC_OUTPUT;
    _object = value;
  }

  public void viewGenericOutput (IViewGenericOutputEventInfo value, IUsageEventEnum d)
  {
    if (!is_viewGenericOutput (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Matches value 13, VIEW_SQR_OUTPUT, the last case; IT_ENUM_MAX matches none of the fourteen
   * predicates.
   */
  private boolean is_viewSQROutput (IUsageEventEnum d)
  {
    switch (d.value ())
    {
      case IUsageEventEnum._VIEW_SQR_OUTPUT:
        return true;
      default:
        return false;
    }
  }

  public boolean is_viewSQROutput ()
  {
    return is_viewSQROutput (_discriminator);
  }

  public IViewSQROutputEventInfo viewSQROutput () throws org.omg.CORBA.BAD_OPERATION
  {
    if (!is_viewSQROutput ())
      throw new org.omg.CORBA.BAD_OPERATION (12245, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    return (IViewSQROutputEventInfo)_object;
  }

  public void viewSQROutput (IViewSQROutputEventInfo value)
  {
    _discriminator = IUsageEventEnum.VIEW_SQR_OUTPUT;
    _object = value;
  }

  public void viewSQROutput (IViewSQROutputEventInfo value, IUsageEventEnum d)
  {
    if (!is_viewSQROutput (d))
      throw new org.omg.CORBA.BAD_OPERATION (12227, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
    _discriminator = d;
    _object = value;
  }

  /**
   * Selects IT_ENUM_MAX, which no case predicate accepts, so every is_ test returns false and
   * every getter throws BAD_OPERATION. The tag object itself fills _object, so the payload is not
   * null.
   */
  public void __default ()
  {
    _discriminator = IUsageEventEnum.IT_ENUM_MAX;
    _object = _discriminator;
  }

  /**
   * Changes only the tag; _object keeps whatever the previous setter stored.
   */
  public void __default (IUsageEventEnum d)
  {
    _discriminator = d;
  }

} // class IUsageEvent
