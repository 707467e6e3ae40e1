/*
 * Matches one named step of a section pattern against the child sections of a given section,
 * checking property tests on each candidate, and renders the step as an XPath fragment. A child
 * that passes is either reported to the handler, when this is the last step, or passed as the
 * context to the next step in the shared pattern array. A chain of these steps therefore walks one
 * level down per step.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.rhino.QIQ;
import com.brinera.changemgmt.transformer.TransformerConstants;

class SectionPattern extends NodePattern
{
    private static final Log smLogger = TransformerConstants.smLogger;

    /**
     * An empty or null name matches a child of any name.
     */
    private String name;
    /**
     * Every entry must match; an entry with a null value only requires the property to exist.
     */
    private PropertyValue[] propertyValues;

    public SectionPattern(String tName,
        PropertyValue[] tPropertyValues, SectionMatcher.Handler tHandler)
    {
        super(tHandler);
        name = tName;
        propertyValues = tPropertyValues;
    }

    /**
     * tPatternIdx is the index of the step after this one; when it equals the array length, this
     * step is the last.
     */
    @Override
    public void match(NodePattern[] tPattern, int tPatternIdx, BrioSection tSection)
    {
        BrioSection[] tChildren = tSection.getChildSections(-1);

        smLogger.debug("SectionPattern.match() -- looking for section '" + name + "'");
        for (int i = 0; i < tChildren.length; ++i) {
            BrioSection tChild = tChildren[i];
            String tChildName = tChild.getNode().getNodeName();
            smLogger.debug("SectionPattern.match() --   found section '"
                + tChildName + "'");
            if (name == null
                || name.length() == 0
                || tChildName.equals(name))
            {
                // This is possibly it.  Does it have the properties
                // specified?
                boolean tAllPropertiesMatched = true;
                smLogger.debug("SectionPattern.match() --   this is it!");
                for (int j = 0; j < propertyValues.length; ++j) {
                    PropertyValue tProperty = propertyValues[j];
                    String tName = tProperty.getName();
                    String tValue = tProperty.getValue();
                    // Maybe multiple alternative property names
                    // separated by pipe symbols?
                    boolean tPropertyMatched = false;
                    // A name like A|B accepts either property. The first name whose property is
                    // present with a matching value ends the search, and this split treats every
                    // '|' as a separator.
                    String[] tPropertyNames = tName.split("\\|");
                    for (int k = 0; !tPropertyMatched
                        && k < tPropertyNames.length;
                        ++k)
                    {
                        smLogger.debug("SectionPattern.match() -- looking for"
                            + " property '" + tPropertyNames[k] + "'");
                        if (tChild.hasProperty(tPropertyNames[k])) {
                            if (tValue == null) {
                                // This isn't an error; the client wants to
                                // know if a property is present.
                                tPropertyMatched = true;
                            } else {
                                // Yes; does it have the value we want?
                                String tActualValue
                                    = tChild.getPropertyValue(tPropertyNames[k]);
                                smLogger.debug("SectionPattern.match() -- property "
                                    + tPropertyNames[k]
                                    + " = '" + tActualValue + "'");

                                // Maybe multiple alternative values, separated by
                                // unescaped pipe characters?
                                String[] tValues = tValue.split("(?<!\\\\)\\|");
                                for (int l = 0; !tPropertyMatched
                                    && l < tValues.length; ++l)
                                {
                                    // The assignment inside this log argument is what unescapes
                                    // each alternative (y\|z becomes y|z) before the comparison
                                    // below. It runs whether or not debug output is enabled, so it
                                    // must be kept if the logging is changed.
                                    smLogger.debug(
                                        "SectionPattern.match() -- comparing actual"
                                        + " value to required value '"
                                        + (tValues[l] = SectionMatcher.unescapeSectionName(tValues[l]))
                                        + "'"
                                    );
                                    if (tActualValue.equals(tValues[l])) {
                                        smLogger.debug("It matches!");
                                        tPropertyMatched = true;
                                    } else {
                                        smLogger.debug("No match");
                                    }
                                }
                            }
                        }
                    }
                    if (!tPropertyMatched) {
                        tAllPropertiesMatched = false;
                        break;
                    }
                }
                // Each passing child is handled on its own, so one step can report or recurse for
                // several children.
                if (tAllPropertiesMatched) {
                    if (tPatternIdx == tPattern.length) {
                        // End of pattern
                        handler.handle(tChild);
                    } else {
                        // Match the rest of the pattern below this child
                        tPattern[tPatternIdx].match(tPattern, tPatternIdx + 1, tChild);
                    }
                }
            }
        }
    }

    /**
     * Renders the step as its name plus property predicates joined by 'and', with values passed
     * through QIQ.urlEncode. The outer brackets are added only when there is a name with tests, or
     * more than one test. For example, Query with tests Name and Type gives
     * Query[property[name='Name'] and property[name='Type']], while a nameless single test gives
     * property[name='Name'] on its own.
     */
    @Override
    public String asXPath()
    {
        // We need to build an XPath with [property[name='xxx' and
        // value='yyy']] or possibly a combination of the two

        StringBuffer tXPath = new StringBuffer();
        if (name != null && name.length() > 0) {
            tXPath.append(name);
        }
        if (name != null && name.length() > 0 && propertyValues.length > 0
            || propertyValues.length > 1)
        {
            // Open the enclosing predicate
            tXPath.append("[");
        }
        for (int j = 0; j < propertyValues.length; ++j) {
            // Put a predicate element in the list
            PropertyValue tProperty = propertyValues[j];
            String tName = tProperty.getName();
            String tValue = tProperty.getValue();
            if (j > 0) {
                tXPath.append(" and ");
            }
            tXPath.append("property[name='").append(tName).append("'");
            if (tValue != null) {
                tXPath.append(" and value='")
                    .append(QIQ.urlEncode(tValue)).append("'");
            }
            tXPath.append("]");
        }
        if (name != null && name.length() > 0 && propertyValues.length > 0
            || propertyValues.length > 1)
        {
            tXPath.append("]");
        }
        return tXPath.toString();
    }

    /**
     * Readable form used in the trace output, for example when match() logs the first step.
     */
    @Override
    public String toString()
    {
        StringBuffer tResult = new StringBuffer();
        tResult.append("SectionPattern[name='").append(name).append("']");
        if (propertyValues.length > 0) {
            tResult.append("[values={");
            for (int i = 0; i < propertyValues.length; ++i) {
                PropertyValue tProperty = propertyValues[i];
                if (i > 0) {
                    tResult.append(", ");
                }
                tResult.append(tProperty.getName())
                    .append("=").append(tProperty.getValue());
            }
            tResult.append("}]");
        }
        return tResult.toString();
    }

}
