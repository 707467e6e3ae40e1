/*
 * One step of a node path pattern that accepts a node when its name and property tests pass, then
 * either reports the node to the handler or passes it to the next step. Property entries must all
 * pass, while '|' separates alternative names and unescaped '|' separates alternative values, each
 * value compared by wildcard. asXPath and toString render the step as text.
 */
package com.brinera.changemgmt.bqy.reader;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.rhino.QIQ;
import com.brinera.changemgmt.transformer.TransformerConstants;
import com.brinera.changemgmt.util.StringUtil;

import java.util.Iterator;
import java.util.Vector;

class SectionPattern extends NodePattern
{
    private static final Log bsmLogger = TransformerConstants.bsmLogger;
    /**
     * Shared by all instances for wildcard comparisons.
     */
    private static final StringUtil stringUtil = new StringUtil();
    /**
     * Required node name; null or empty accepts any node name.
     */
    private String name;
    private PropertyValue[] propertyValues;
    
    public SectionPattern(String name, PropertyValue[] propertyValues, BqySectionMatcher.Handler handler)
    {
        super(handler);
        this.name = name;
        this.propertyValues = propertyValues;
    }
    
    /**
     * Logs the attempt, then returns without reaching the handler when the name or properties
     * don't match. On a match at the final step the handler receives the node; otherwise the
     * following step is given the same node, not its children.
     */
    public void match(NodePattern[] pattern, int patternIndex, BqyNode root) throws DomException
    {
        bsmLogger.info("SectionPattern ... root is " + root.getPathWithContext());
        bsmLogger.info("SectionPattern ... pattern.length = " + pattern.length + "  index = " + patternIndex);

        bsmLogger.debug("SectionPattern.match() -- looking for section '" + name + "' root = " + root.getPathWithContext());
        String rootName = root.getNodeName();
        bsmLogger.debug("SectionPattern.match() --   found section '" + rootName + "'");
        bsmLogger.info("Testing section " + root.getPathWithContext());
        bsmLogger.info("Looking for '" + name + "'; found '" + rootName + "'");
        if (name != null && name.length() > 0 && !rootName.equals(name)) // section name doesn't match
            return;
        
        bsmLogger.info("Section " + root.getPathWithContext() + " matched " + name);
        bsmLogger.debug("SectionPattern.match() --   this is it!");
        if (!matchProperties(root))
            return;

        if (patternIndex == pattern.length - 1) // this is the last step in the pattern
            handler.handle(root);
        else
            pattern[patternIndex + 1].match(pattern, patternIndex + 1, root);
    }
    
    /**
     * Every entry must pass; within an entry the name is split on '|' into alternatives, any one
     * of which may pass. Example: name "Width|Height" with a null value passes if the node has
     * either property.
     */
    private boolean matchProperties(BqyNode root)
    {
        for (int i = 0; i < propertyValues.length; i++)
        {
            PropertyValue propertyValue = propertyValues[i];
            String propertyName = propertyValue.getName();
            String requiredValue = propertyValue.getValue();
            
            String[] allowableNames = propertyName.split("\\|");
            if (!matchPropertyAlternatives(allowableNames, root, requiredValue))
                return false;
        }
        
        return true;
    }
    
    /**
     * Tries alternatives in order and stops at the first that passes. An empty alternative stands
     * for any property: with no required value it always passes, and with one it compares against
     * the string form of every property on the node. A named property that exists but whose value
     * fails lets the search go on to the next name.
     */
    private boolean matchPropertyAlternatives(String[] allowableNames, BqyNode root, String requiredValue)
    {
        boolean foundMatch = false;
        for (int j = 0; !foundMatch && j < allowableNames.length; j++)
        {
            bsmLogger.debug("SectionPattern.match() -- looking for property '" + allowableNames[j] + "'");
            String substitutedPropertyName = allowableNames[j];
            if (substitutedPropertyName.length() == 0 || root.hasProperty(substitutedPropertyName)) // a property that we need to have
            {
                if (requiredValue == null) // no value requirement for this property
                {
                    foundMatch = true;
                }
                else
                {
                    Vector<String> allowableValues = new Vector<String>();
                    if (substitutedPropertyName.length() == 0)
                    {
                        BaseProperty[] propertiesArr = root.getProperties();
                        for (int k = 0; k < propertiesArr.length; k++)
                            allowableValues.add(propertiesArr[k].getToStringValue());
                    }
                    else
                    {
                        allowableValues.add(root.getProperty(substitutedPropertyName).getToStringValue());
                    }
                    foundMatch = matchValueAlternatives(allowableValues, substitutedPropertyName, requiredValue);
                }
            }
        }
        return foundMatch;
    }
    
    /**
     * Returns true as soon as any actual value matches any required token, and false when the list
     * is empty.
     */
    private boolean matchValueAlternatives(Vector<String> allowableValues, String substitutedPropertyName, String requiredValue)
    {
        Iterator<String> i = allowableValues.iterator();
        while (i.hasNext()) // for each allowable value
        {
            String actualValue = i.next();
            bsmLogger.debug("SectionPattern.match() -- property " + substitutedPropertyName + " = '" + actualValue + "'");

            // Splits on '|' only where no backslash precedes it, so an escaped bar stays inside a
            // token: "a\|b|c" gives the tokens "a\|b" and "c".
            String[] allowableRequiredValues = requiredValue.split("(?<!\\\\)\\|");
            for (int j = 0; j < allowableRequiredValues.length; j++)
            {
                // Each token is unescaped by BqySectionMatcher before matching, and
                // wildcardMatches takes the required token as the pattern and the actual value as
                // the text.
                String unescapedRequiredValue = BqySectionMatcher.unescapeSectionName(allowableRequiredValues[j]).replaceAll("\\|", "|");
                bsmLogger.debug("SectionPattern.match() -- comparing actual value to required value '" + unescapedRequiredValue + "'");
    
                if (stringUtil.wildcardMatches(unescapedRequiredValue, actualValue)) // actual value matches this token in the required value
                {
                    bsmLogger.debug("It matches!");
                    return true;
                }
                bsmLogger.debug("No match");
            }
        }
        return false;
    }

    /**
     * Builds a predicate-style string. Outer brackets appear when a name is followed by properties
     * or when there are two or more properties: name Foo with property Width and no value gives
     * Foo[property[name='Width']], and two unnamed properties A and B give [property[name='A'] and
     * property[name='B']]. Values are passed through QIQ.urlEncode.
     */
    public String asXPath()
    {
        StringBuffer output = new StringBuffer();
        
        if (this.name != null && this.name.length() > 0)
            output.append(this.name);
        if ((this.name != null && this.name.length() > 0 && propertyValues.length > 0) || propertyValues.length > 1)
            output.append("[");
        
        for (int i = 0; i < propertyValues.length; i++)
        {
            PropertyValue propertyValue = propertyValues[i];
            String propertyName = propertyValue.getName();
            String propertyValue2 = propertyValue.getValue();
            
            if (i > 0)
                output.append(" and ");
            output.append("property[name='").append(propertyName).append("'");
            if (propertyValue2 != null)
                output.append(" and value='").append(QIQ.urlEncode(propertyValue2)).append("'");
            output.append("]");
        }
        if ((this.name != null && this.name.length() > 0 && propertyValues.length > 0) || propertyValues.length > 1)
            output.append("]");
        
        return output.toString();
    }
    
    /**
     * Debugging form listing the name and each name=value pair, where a null value prints as null.
     */
    public String toString()
    {
        StringBuffer buff = new StringBuffer();
        buff.append("SectionPattern[")
            .append("name='").append(name).append("']");
        if (propertyValues.length > 0)
        {
            buff.append("[values={");
            for (int i = 0; i < propertyValues.length; i++)
            {
                PropertyValue propertyValue = propertyValues[i];
                if (i > 0)
                    buff.append(", ");
                buff.append(propertyValue.getName()).append("=").append(propertyValue.getValue());
            }
            buff.append("}]");
        }
        return buff.toString();
    }
}
