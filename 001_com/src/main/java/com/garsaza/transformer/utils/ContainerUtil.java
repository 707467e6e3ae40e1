package com.garsaza.transformer.utils;

import com.garsaza.transformer.Attribute;
import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.Keywords;
import com.garsaza.transformer.MetaTypeDefString;
import com.garsaza.transformer.TransString;
import com.garsaza.transformer.UserAttribute;

import java.util.ArrayList;
import java.util.Enumeration;

public class ContainerUtil 
{
  // Returns whether the meta type is one of the web analysis (analyzer) document types, whose
  // documents the WARepository handler stores
  public static boolean isAnalyzerMetaType(Identifier metaTypeId)
  {
    if (metaTypeId == null)
      return false;
    String id = metaTypeId.toString();
    return id.equals(MetaTypeDefString.ANALYZER_REPORT)
        || id.equals(MetaTypeDefString.CONNECTION_ESSBASE)
        || id.equals(MetaTypeDefString.CONNECTION_SAP)
        || id.equals(MetaTypeDefString.CONNECTION_HFM)
        || id.equals(MetaTypeDefString.CONNECTION_VIRT_CUBE)
        || id.equals(MetaTypeDefString.PRESENTATION)
        || id.equals(MetaTypeDefString.ANALYZER_SHORTCUT)
        || id.equals(MetaTypeDefString.InfoCube)
        || id.equals(MetaTypeDefString.MultiProvider)
        || id.equals(MetaTypeDefString.InfoSet)
        || id.equals(MetaTypeDefString.ODSObject)
        || id.equals(MetaTypeDefString.AnalyzerPrefs)
        || id.equals(MetaTypeDefString.AnalyzerFileLink)
        || id.equals(MetaTypeDefString.CONNECTION_SSAS);
  }

  // Returns whether the container is a job or link
  public static boolean isJobOrLink(ControlledContainer container)
  {
    // Only these six container types count. Any other type returns false.
    boolean flag = false;
    
    // Check for container types
    if ((container.getContainerType().equals( ContainerType.getBrioQueryJobType()))
    || (container.getContainerType().equals( ContainerType.getBrioQueryJobLinkType()))
    || (container.getContainerType().equals( ContainerType.getSQRProgramType()))
    || (container.getContainerType().equals( ContainerType.getSQRProgramLinkType()))
    || (container.getContainerType().equals( ContainerType.getVersionedProgramCollectionType()))
    || (container.getContainerType().equals( ContainerType.getVersionedProgramCollectionLinkType())))
      flag = true;
    
    return flag;
  }
  
  // Returns whether a privileged get may hand the container out: anything but a job or a job link
  public static boolean isValidPrivilegedObject(ControlledContainer container)
  {
    return container != null && !isJobOrLink(container);
  }
  
  // Sets boolean attribute for the container in user defined attribute elements
  public static void setUserBooleanAttribute(ControlledContainer container, String name, boolean value)
  {
    // Get the user attributes from container
    UserAttribute userAttrs = container.getUserAttribute();
    Enumeration attrEnum = userAttrs.elements();
    Attribute attr = null;
    boolean isNull = false;
    // retrieve the tag item from the attribute elements based on passed name 
    while(attrEnum.hasMoreElements())
    {
      attr = (Attribute)attrEnum.nextElement();
      if(attr.getName().equals(name))
      {
        // if yes remove attribute elements from the UserAttribute if value =false otherwise replace the value attr.
        if(value)
        {
          attr.setValue(String.valueOf(value));
          return;
        }
        else
        {
          isNull = true;
          // The removal is done after the loop, not while the enumeration is still in use.
          break;
        }
      }
    }
    // the attribute was found and the value is false: remove it from the user attributes
    if(isNull)
    {
      if(attr != null)
      userAttrs.removeAttribute(attr);
    }
    // otherwise valid tag item add new attribute elements to the user attribute
    if(value)
    userAttrs.addElement(new Attribute(name, String.valueOf(value)));
  }
  
  // Gets the boolean attribute for the container
  public static boolean getUserBooleanAttribute(ControlledContainer container, String name)
  {
    // Want to get to the user attributes
    Enumeration attrEnum = container.getUserAttribute().elements();
    Attribute attr = null;
    // Look for the attribute with the given name
    while(attrEnum.hasMoreElements())
    {
      attr = (Attribute)attrEnum.nextElement();
      if(attr.getName().equals(name))
      {
        // Boolean(String) gives true only for "true", ignoring case. Any other value, or a missing
        // attribute, reads as false, which matches how the setter stores false.
        return (new Boolean(attr.getValue())).booleanValue();
      }
    }
    return false;
  }
  
  // Adds each word of the text (split at white space); the keywords keep one of each
  public static void addKeywords(Keywords keywords, String text)
  {
    java.util.StringTokenizer words = new java.util.StringTokenizer(text);
    while (words.hasMoreTokens())
      keywords.addElement(words.nextToken());
  }

  // Wraps each String of the list in a TransString, so the list can travel; null stays null
  public static ArrayList convertStringListToTransStrings(ArrayList strings)
  {
    if (strings == null)
      return null;
    ArrayList result = new ArrayList(strings.size());
    for (int i = 0; i < strings.size(); i++)
      result.add(new TransString((String) strings.get(i)));
    return result;
  }

  // The Strings of a list of TransStrings as received; null stays null
  public static ArrayList convertTransStringListToStrings(ArrayList transStrings)
  {
    if (transStrings == null)
      return null;
    ArrayList result = new ArrayList(transStrings.size());
    for (int i = 0; i < transStrings.size(); i++)
      result.add(transStrings.get(i).toString());
    return result;
  }
  
}
