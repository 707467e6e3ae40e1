/*
 * Flattens one action and its parent request into a single CORBA struct. The request fields come
 * first (type, ID, subject, submission time, priority, description). The action fields follow
 * (type, ID, script details, service instance, status, duration, completion time, revision). The
 * sixteen fields appear in the order IActionItemViewHelper marshals them; numbers start at zero
 * and strings at null.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IActionItemView implements org.omg.CORBA.portable.IDLEntity
{
  public int requestType = (int)0;
  public long requestId = (long)0;
  public String subjectName = null;
  public long timeSubmitted = (long)0;
  public int priority = (int)0;
  public String description = null;
  public int actionType = (int)0;
  public long actionId = (long)0;
  public String scriptUuid = null;
  public int scriptVersion = (int)0;
  public String scriptName = null;
  public String serviceInstanceName = null;
  public int status = (int)0;
  public int duration = (int)0;
  public long timeCompleted = (long)0;
  public int revision = (int)0;

  /**
   * Empty constructor used by IActionItemViewHelper.read, which then sets each field from the
   * stream.
   */
  public IActionItemView ()
  {
  } // ctor

  public IActionItemView (int _requestType, long _requestId, String _subjectName, long _timeSubmitted, int _priority, String _description, int _actionType, long _actionId, String _scriptUuid, int _scriptVersion, String _scriptName, String _serviceInstanceName, int _status, int _duration, long _timeCompleted, int _revision)
  {
    requestType = _requestType;
    requestId = _requestId;
    subjectName = _subjectName;
    timeSubmitted = _timeSubmitted;
    priority = _priority;
    description = _description;
    actionType = _actionType;
    actionId = _actionId;
    scriptUuid = _scriptUuid;
    scriptVersion = _scriptVersion;
    scriptName = _scriptName;
    serviceInstanceName = _serviceInstanceName;
    status = _status;
    duration = _duration;
    timeCompleted = _timeCompleted;
    revision = _revision;
  } // ctor

} // class IActionItemView
