/*
 * Copies runtime parameter values from a task's first job definition onto a job's program version
 * before it runs. The main overload pairs each interface-definition parameter with the task's
 * input parameter at the same position. It first turns dynamic date values into millisecond
 * strings through the job's custom calendar, dispatches on the parameter object type, and then
 * replaces special tags. A second overload runs the first and then fills in a destination folder
 * for job cycles that have none. A third overlays ask and input parameters onto a program version
 * that also has ask parameters, with no date handling.
 */
package com.garsaza.transformer.utils;

import com.garsaza.transformer.BQParam;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.BrioQueryJobLink;
import com.garsaza.transformer.BrioQueryJobVersion;
import com.garsaza.transformer.CommandStringTemplate;
import com.garsaza.transformer.InterfaceDefinition;
import com.garsaza.transformer.JobActionList;
import com.garsaza.transformer.JobCycleList;
import com.garsaza.transformer.OLAPParam;
import com.garsaza.transformer.OLAPSlicerParam;
import com.garsaza.transformer.Param;
import com.garsaza.transformer.ParamVector;
import com.garsaza.transformer.ProgramCollectionVersion;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.SQRProgramVersion;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.CalendarObject;
import com.garsaza.transformer.scheduling.CalendarObjectFactory;
import com.garsaza.transformer.scheduling.DynamicDateAdaptor;
import com.garsaza.transformer.scheduling.DynamicDateValueTypeEnum;
import com.garsaza.transformer.scheduling.JobDefinition;
import com.garsaza.transformer.scheduling.Task;

import java.util.Date;
import java.util.Vector;

/**
 * <p>Title: JobUtil.java</p>
 *
 * <p>Description: Overlays task definition values onto job versions.
 * An overloaded method takes in a selected link and reinitialize the output
 * parameters with this link's folder. Idea is to preserve other
 * output parameter values but set the output folder to the selected
 * link.
 * </p>
 */


public class JobUtil
{
	/**
	 * This method overrides the parameter default values with the
	 * task definition values and any runtime overrides. The special tags
	 * are also replaced.
	 *
	 * @param  task sqs file loaded in by the engine
	 * @param  brioQueryJobVersion current job's version
	 * @param  specialTags The special tags.
	 */
	public static void overlayRunTimeValues(Task task, BrioQueryJobVersion brioQueryJobVersion,
                                             String specialTags)
	{
	  // A null task or job version returns before anything changes, so the special tags are not
	  // replaced either.
	  if(task == null || brioQueryJobVersion == null)
          return;

      //We are assuming that by the time we get here, there is at least one jobDefinition in the task.
      JobDefinition jobDefinition = task.getJobDefinitionVector().elementAt(0);

      ParamVector viewParams = jobDefinition.getInputParameters();

	  JobCycleList jobCycleList = jobDefinition.getJobCycles();

      JobActionList jobActionList = jobDefinition.getJobActions();

      ProgramVersion programVersion = brioQueryJobVersion.getProgramVersion();

      // This is null when the custom calendar can't be built; date parameters are then overlaid
      // from copies whose values are left unchanged.
      CalendarObject customCalendar = getCalendarObject(brioQueryJobVersion);

	  if (jobCycleList != null)
	  {
		// Job cycles and actions from the task replace the existing ones only when the task
		// supplies them; otherwise the current ones stay.
		programVersion.setJobCycles(jobCycleList);
	  }

      if (jobActionList != null)
      {
          try
          {
              brioQueryJobVersion.setJobActions(jobActionList);
          }
          catch(TransformerException e1)
          {
              // A failure while setting job actions is printed, and the parameter overlay still
              // goes ahead.
              e1.printStackTrace();
          }
      }


	  InterfaceDefinition idl = programVersion.getIDL();
	  // The overlay works by position: IDL entry i takes its values from input parameter i, so the
	  // task must list the same parameters in the same order.
	  if(viewParams != null &&
		  idl.size() != 0)
	  {
		for(int i = 0; i < idl.size(); i++)
		{
          Param param = idl.elementAt(i);
          String paramDataType = param.getDataType().getType();

          // param object types: 1 = BQ, 2 = OLAP, 3 = OLAP slicer
          int paramObjectType = param.getParamObjectType();
          // Only Date, TimeStamp and Time parameters go through dynamic date substitution; the
          // other data types take the task's parameter as it is.
          if(paramDataType.equals("Date")           ||
              paramDataType.equals("TimeStamp")     ||
              paramDataType.equals("Time"))
          {
            // Each object type code expects both objects to be that subclass; for example, code 2
            // casts both sides to OLAPParam and throws ClassCastException otherwise. Each subclass
            // has its own overlay method taking its own type, so the switch picks the typed call,
            // and unknown codes fall back to the Param method.
            switch(paramObjectType)
            {
              case 2:
              {
                ((OLAPParam)param).overLayRuntimeValues((OLAPParam)substituteDynamicDateParams(customCalendar,viewParams.elementAt(i)));
                break;
              }

              case 3:
              {
                ((OLAPSlicerParam)param).overLayRuntimeValues((OLAPSlicerParam)substituteDynamicDateParams(customCalendar,viewParams.elementAt(i)));
                break;
              }

              case 1:
              {
                ((BQParam)param).overlayRuntimeValues((BQParam)substituteDynamicDateParams(customCalendar,viewParams.elementAt(i)));
                break;
              }

              default:
              {
                  param.overlayRuntimeValues(substituteDynamicDateParams(customCalendar,viewParams.elementAt(i)));
              }
            }
          }
          else
          {
            // This is the same dispatch as above, except that the task's parameter object is
            // passed directly instead of a resolved clone.
            switch(paramObjectType)
            {
              case 2:
              {
                ((OLAPParam)param).overLayRuntimeValues((OLAPParam)viewParams.elementAt(i));
                break;
              }

              case 3:
              {
                ((OLAPSlicerParam)param).overLayRuntimeValues((OLAPSlicerParam)viewParams.elementAt(i));
                break;
              }

              case 1:
              {
                ((BQParam)param).overlayRuntimeValues((BQParam)viewParams.elementAt(i));
                break;
              }

              default:
              {
                param.overlayRuntimeValues(viewParams.elementAt(i));
              }
            }
          }
        }
      }

	// This runs whether or not any values were overlaid, so tags are replaced even when the task
	// has no input parameters.
	CommandStringTemplate.replaceSpecialTags(idl,specialTags);
    return;
  }//End of method overlayRunTimeValues

  /**
   *  This method replicates the working of the first method but in addition
   *  it sets the destination link's folder to be that supplied in the input
   *  parameters. It first sets all the output parameter block info and then
   *  sets the folder of job cycles that have none.
   *
   * @param  task Input parameter block
   * @param  brioQueryJobVersion job being run
   * @param  specialTags special tags
   * @param  destLink The selected destination link
   */

  public static void overlayRunTimeValues(Task task, BrioQueryJobVersion brioQueryJobVersion,
                                           String specialTags, BrioQueryJobLink destLink)
  {
      //First call first method
      overlayRunTimeValues(task, brioQueryJobVersion, specialTags);

      //Now fix up the various outputs and make the link be the destination.

      ProgramVersion pv = brioQueryJobVersion.getProgramVersion();
      // Read after the first overlay, so these are the task's job cycles whenever the task
      // supplied any.
      JobCycleList jcl = pv.getJobCycles();
      if(jcl != null)
      {
          int size = jcl.size();
          for(int i=0; i<size; i++)
          {
              // Only cycles without a folder take the link's parent folder, and a cycle that
              // already has one keeps it. For three cycles where only the second has a folder, the
              // first and third get destLink.getParentFolder().
              if(jcl.elementAt(i).getFolderUUID() == null)
                  jcl.elementAt(i).setFolderUUID(destLink.getParentFolder());
          }
      }//End of if jcl!=null
  }//End of overlayRunTimeValues method


  /**
   * This method returns the Calendar object based on the Customized Calendar
   * @param cv
   * @return CalendarObject, or null if it can't be created
   */
  private static CalendarObject getCalendarObject(ProgramCollectionVersion cv)
  {
	CalendarObject customCalendarObject = null;
	try{
		// A BadParameterException from the factory is printed and turned into null, which the
		// callers treat as having no custom calendar.
		customCalendarObject = CalendarObjectFactory.getCalendar(cv.getCustomCalendar());
	}catch(BadParameterException bpe)
	{
		bpe.printStackTrace();
	}
	return customCalendarObject;
  }

  /**
   * This method returns the actual Date value based on the date type and custom calendar
   * value
   * @param customCalendar
   * @param dateType
   * @return the date in milliseconds as a string, or null if it's not a dynamic date
   */
  private static String getDynamicDateParameterValue(CalendarObject customCalendar, String dateType)
  {
    String paramValue = null;
    try
    {
      // Null means "leave the value as it is." It is returned when there is no calendar or value,
      // when the value isn't a DynamicDateValueTypeEnum name, when the adaptor yields no date, or
      // when anything throws.
      if(customCalendar == null || dateType == null)
        return null;
      else
      {
        DynamicDateValueTypeEnum dateTypeEnum = null;
        try
        {
          dateTypeEnum = DynamicDateValueTypeEnum.from_string(dateType);
        }
        catch(BadParameterException e1)
        {
          return null; // if it can't be converted to enum, it's not a dynamic date param
        }
        DynamicDateAdaptor ddAdaptor = new DynamicDateAdaptor(customCalendar);
        Date dynamicDate = ddAdaptor.getDynamicDateValue(dateTypeEnum);
        if(dynamicDate != null)
        {
				// The value becomes the date's epoch milliseconds in decimal, so a Date whose
				// getTime() is 86400000 yields "86400000".
				paramValue = String.valueOf(dynamicDate.getTime());
				dynamicDate = null;
        }
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
      return null;
    }
    return paramValue;
  }

  /**
   * This method checks if the value of a parameter is one of the Dynamic Date
   * parameter values and substitutes the original
   * value with the actual value of the date
   * @param customCalendar
   * @param p
   * @return a clone of the parameter with the dynamic dates substituted
   */
  private static Param substituteDynamicDateParams(CalendarObject customCalendar, Param p)
  {
    // Works on a clone so that the task's parameter is left untouched; only the clone receives the
    // computed dates.
    Param pTemp = (Param)p.clone();
    String paramValue = null;

    // Without a calendar, the clone is returned with its values unchanged.
    if(customCalendar != null)
    {
      // Each cycle is handled on its own: single-valued parameters through getValue and
      // multi-valued ones through getValueArray.
      for(int i = 0; i < pTemp.getCycleCount(); i++)
      {
        if(!pTemp.getAllowMultipleValues()){
          paramValue = getDynamicDateParameterValue(customCalendar, pTemp.getValue(i));
					if (paramValue!=null)
						pTemp.setValue(paramValue,i);
        }
        else
        {
          String[] paramArr = pTemp.getValueArray(i);
          // A cycle with no value array is skipped.
          if(paramArr != null)
          {
						// The results go into a new array, and entries that aren't dynamic dates
						// are copied across unchanged. For example, ["A","B"] where only "A"
						// resolves becomes [the millisecond string for A, "B"].
						String[] paramArrValue = new String[paramArr.length];
            for(int j = 0; j < paramArr.length; j++)
            {
              paramValue = getDynamicDateParameterValue(customCalendar, paramArr[j]);
    		  if(paramValue != null)
			  {
				paramArrValue[j] = paramValue;
			  }
			  else
			  {
                paramArrValue[j] = paramArr[j];
			  }
            }
            try
            {
              // If the parameter rejects the new array, the exception is printed and the loop
              // moves on to the next cycle.
              pTemp.setValue(paramArrValue, i);
            }
            catch(BadParameterException bege)
            {
              bege.printStackTrace();
            }
          }
        }
      }
    }
		return pTemp;
  }

  /**
   * This method overlays the ask and input parameter values of the task
   * onto the SQR program version and replaces the special tags.
   */
  public static void overlayRunTimeValues(Task theTask, SQRProgramVersion theSP, String specialTags)
  {
	  // Same null guard as the main overload: nothing changes and no tags are replaced.
	  if(theTask == null || theSP == null)
		  return;

      //We are assuming that by the time we get here, there is at least one jobDefinition in the task.
      JobDefinition jobDefinition = theTask.getJobDefinitionVector().elementAt(0);

	  Vector askParams = jobDefinition.getAskParameters();
	  ParamVector viewParams = jobDefinition.getInputParameters();

	  InterfaceDefinition askIDL = theSP.getAskInterfaceDefinition();
      InterfaceDefinition regularIDL = theSP.getIDL();
	  // Ask values are assigned by position, so ask entry i gets askParams element i. askParams
	  // therefore needs at least askIDL.size() elements, or Vector.elementAt throws
	  // ArrayIndexOutOfBoundsException.
	  if(askParams != null &&
		  askIDL.size() != 0 &&
		  askParams.size() != 0)
	  {
		for(int i = 0; i < askIDL.size(); i++)
		{
		  Param param = askIDL.elementAt(i);
		  // Each ask parameter element must be a String, or the cast throws ClassCastException.
		  param.setValue((String)(askParams.elementAt(i)));
		}
	  }

	  // Unlike the main overload, there is no date substitution and no type dispatch; every entry
	  // uses the base Param overlay with the task's parameter at the same index.
	  if(viewParams != null &&
		  regularIDL.size() != 0)
	  {
		for(int i = 0; i < regularIDL.size(); i++)
		{
		  Param param = regularIDL.elementAt(i);
		  param.overlayRuntimeValues(viewParams.elementAt(i));
		}
	  }

	//Special tags replaced over here
    CommandStringTemplate.replaceSpecialTags(askIDL,specialTags);
    // Both definitions get their special tags replaced, whether or not any values were overlaid.
    CommandStringTemplate.replaceSpecialTags(regularIDL,specialTags);

    return;
  }

}
