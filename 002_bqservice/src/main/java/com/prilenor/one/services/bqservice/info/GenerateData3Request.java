/*
 * Carries the inputs for one request as a serializable bean: the open-document input, the document
 * instance id, a section name and command, an adaptive state, object id and parameter lists,
 * hidden parameters and the caller's IP address. It is filled either by the nine-argument
 * constructor or field by field through setters. Every getter returns the stored reference without
 * copying or checking it.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.common.Uuid;

import java.io.Serializable;

public final class GenerateData3Request implements Serializable
{
  private OpenDocInput mOpenDocInput;
  private Uuid          mDocInstanceUUID;
  private String        mSectionName;
  private String        mCommand;
  private int           mAdaptiveState;
  private String        mObjectIDList;
  /**
   * The parameter and list fields are plain strings; this class does not parse or validate their
   * format.
   */
  private String        mParamList;
  private String        mHiddenParams;
  private String        mIPAddress;

  /**
   * Default constructor.
   *
   */
   public GenerateData3Request()
   {
    // Leaves every reference field null except the instance id, which always starts as a Uuid
    // object, and sets the adaptive state to 0.
    mOpenDocInput         = null;
    mDocInstanceUUID      = new Uuid("00000000-0000-0000-0000000000000000");
    mSectionName          = null;
    mCommand              = null;
    mAdaptiveState        = 0;
    mObjectIDList         = null;
    mParamList            = null;
    mHiddenParams         = null;
    mIPAddress            = null;
   }

  /**
   * Stores each argument as given, with no copying or null checks. Unlike the default constructor,
   * this one leaves the id null when docInstanceUUID is null.
   */
  public GenerateData3Request( OpenDocInput          openDocInput,
                              Uuid                   docInstanceUUID,
                              String                 sectionName,
                              String                 command,
                              int                    adaptiveState,
                              String                 objectIDList,
                              String                 paramList,
                              String                 hiddenParams,
                              String                 ipAddress)
 {
  mOpenDocInput         = openDocInput;
  mDocInstanceUUID              = docInstanceUUID;
  mSectionName          = sectionName;
  mCommand              = command;
  mAdaptiveState        = adaptiveState;
  mObjectIDList         = objectIDList;
  mParamList            = paramList;
  mHiddenParams         = hiddenParams;
  mIPAddress            = ipAddress;
 }

  public OpenDocInput getOpenDocInput()
  {
    return (mOpenDocInput);
  }

  public void setOpenDocInput( OpenDocInput openDocInput )
  {
    mOpenDocInput = openDocInput;
  }

  public Uuid getDocInstanceUUID()
  {
    return (mDocInstanceUUID);
  }

  /**
   * Replaces the id outright; passing null makes getDocInstanceUUID return null.
   */
  public void setDocInstanceUUID( Uuid docInstId )
  {
    mDocInstanceUUID = docInstId;
  }

  public String getSectionName()
  {
    return (mSectionName);
  }

  public void setSectionName( String sectionName )
  {
    mSectionName = sectionName;
  }

  public String getCommand()
  {
    return (mCommand);
  }

  public void setCommand( String command )
  {
    mCommand = command;
  }

  public int getAdaptiveState()
  {
    return (mAdaptiveState);
  }

  public void setAdaptiveState( int adaptiveState )
  {
    mAdaptiveState = adaptiveState;
  }

  public String getObjectIDList()
  {
    return (mObjectIDList);
  }

  public void setObjectIDList( String objectIDList )
  {
    mObjectIDList = objectIDList;
  }

  public String getParamList()
  {
    return (mParamList);
  }

  public void setParamList( String paramList )
  {
    mParamList = paramList;
  }


  public String getHiddenParams()
  {
    return (mHiddenParams);
  }

  public void setHiddenParams( String hiddenList )
  {
    mHiddenParams = hiddenList;
  }

   public String getIPAddress()
  {
    return (mIPAddress);
  }

 /**
   * @param IPAddress IP Address of the incoming request
   */
  public void setIPAddress( String IPAddress )
  {
      mIPAddress = IPAddress;
  }

}
