/*
 * Groups a user's publishing masks into six lists, one per target kind: interactive reporting
 * documents, interactive reporting jobs, production reporting jobs, generic jobs, other documents
 * and folders. Each list sits under its own key from the shared propertyIndex counter and is read
 * back as a raw List, so element types are not checked here.
 */
package com.brinera.datamodel.hpsu.principals;

import com.brinera.datamodel.CommonObject;

import java.util.List;

public class UserPublishingMaskPreferences extends CommonObject
{
  /**
   * TYPE is also the slot key under which UserPreferences stores an instance of this class. Its
   * number must therefore differ from the keys UserPreferences declares itself, which holds while
   * both classes draw from the one shared counter.
   */
  public static final Integer TYPE = new Integer(propertyIndex++);
  public static final Integer PUBLISHING_MASKS_FOR_INTERACTIVE_REPORTING_DOCUMENTS = new Integer(propertyIndex++);
  public static final Integer PUBLISHING_MASKS_FOR_INTERACTIVE_REPORTING_JOBS = new Integer(propertyIndex++);
  public static final Integer PUBLISHING_MASKS_FOR_PRODUCTION_REPORTING_JOBS = new Integer(propertyIndex++);
  public static final Integer PUBLISHING_MASKS_FOR_GENERIC_JOBS = new Integer(propertyIndex++);
  public static final Integer PUBLISHING_MASKS_FOR_OTHER_DOCUMENTS = new Integer(propertyIndex++);
  public static final Integer PUBLISHING_MASKS_FOR_FOLDERS = new Integer(propertyIndex++);

  public UserPublishingMaskPreferences()
  {
  }

  public List getPublishingMasksForInteractiveReportingDocuments()
  {
    // Casting null never fails, so for an unset slot this returns whatever getProperty gives back.
    // A ClassCastException arises only if a non-List was stored under this key.
    return (List) getProperty(PUBLISHING_MASKS_FOR_INTERACTIVE_REPORTING_DOCUMENTS);
  }

  public void setPublishingMasksForInteractiveReportingDocuments(List document)
  {
    this.setProperty(PUBLISHING_MASKS_FOR_INTERACTIVE_REPORTING_DOCUMENTS, document);
  }

  public List getPublishingMasksForInteractiveReportingJobs()
  {
    return (List) getProperty(PUBLISHING_MASKS_FOR_INTERACTIVE_REPORTING_JOBS);
  }

  public void setPublishingMasksForInteractiveReportingJobs(List jobs)
  {
    this.setProperty(PUBLISHING_MASKS_FOR_INTERACTIVE_REPORTING_JOBS, jobs);
  }

  public List getPublishingMasksForProductionReportingJobs()
  {
    return (List) getProperty(PUBLISHING_MASKS_FOR_PRODUCTION_REPORTING_JOBS);
  }

  public void setPublishingMasksForProductionReportingJobs(List jobs)
  {
    this.setProperty(PUBLISHING_MASKS_FOR_PRODUCTION_REPORTING_JOBS, jobs);
  }

  public List getPublishingMasksForGenericJobs()
  {
    return (List) getProperty(PUBLISHING_MASKS_FOR_GENERIC_JOBS);
  }

  public void setPublishingMasksForGenericJobs(List jobs)
  {
    this.setProperty(PUBLISHING_MASKS_FOR_GENERIC_JOBS, jobs);
  }

  public List getPublishingMasksForOtherDocuments()
  {
    return (List) getProperty(PUBLISHING_MASKS_FOR_OTHER_DOCUMENTS);
  }

  public void setPublishingMasksForOtherDocuments(List document)
  {
    this.setProperty(PUBLISHING_MASKS_FOR_OTHER_DOCUMENTS, document);
  }

  public List getPublishingMasksForFolders()
  {
    return (List) getProperty(PUBLISHING_MASKS_FOR_FOLDERS);
  }

  public void setPublishingMasksForFolders(List folders)
  {
    this.setProperty(PUBLISHING_MASKS_FOR_FOLDERS, folders);
  }
}
