package com.prilenor.one.component.property.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.AggregatePropertyValue;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.utils.PrintUtility;

/**
 * This class implements an abstract aggregate property value.
 */
public abstract class AggregatePropertyValueInfo extends PropertyValueInfo
    implements AggregatePropertyValue {

    /**
     * Identifier that refers to this aggregate property value.
     */
    private Uuid identifier;

    /**
     * The list of elements that comprise of this aggregate.
     */
    private PropertyValue[] elements;

    /**
     * Construct an aggregate property value.
     *
     * @param definitionId The unique id associated with this aggregate's
     *                     definition.
     * @param name         The user specified name for this aggregate instance.
     * @param parentId     The id of the parent property container to which this
     *                     aggregate is owned.
     * @param identifier   The identifier of this aggregate.
     * @param domainId     The id of the context domain to which this aggregate is
     *                     associated.
     */
    protected AggregatePropertyValueInfo(
        Uuid definitionId,
        String name,
        Uuid parentId,
        Uuid identifier,
        Uuid domainId)
    {
        // The identifier is kept apart from the parent id, which the base class holds.
        super(definitionId, name, parentId, domainId);
        this.identifier = identifier;
    }

    /**
     * Hidden copy constructor.
     *
     * @param source       The property value that is being copied.
     * @param keepIdentity Indicates if identity should be maintained.
     */
    protected AggregatePropertyValueInfo(
        AggregatePropertyValueInfo source, boolean keepIdentity)
    {
        super(source, keepIdentity);

        // The identifier is set before the element loop because a copy reparents its elements to
        // this new identifier.
        this.identifier = keepIdentity ? source.identifier : new Uuid (true);
        if (source.elements != null) {
            elements = new PropertyValue[source.elements.length];
            for (int i = 0; i < elements.length; ++i) {
                // A clone keeps the elements' identities and their parent ids. A copy gives each
                // element a new identity, so its parent id must point at this new aggregate.
                elements[i] = keepIdentity
                              ? (PropertyValue)source.elements[i].clone()
                              : source.elements[i].copy();
                // Need to reset the parent of the elements.  In the case where
                // we kept identity, it's already the default.
                if (!keepIdentity) {
                    ((PropertyValueInfo)elements[i]).setParentId(identifier);
                }
            }
        } else {
            // A null source list stays null, so isNull holds the same on both sides.
            elements = null;
        }
    }

    /**
     * Clone this property value.
     *
     * @return The cloned property value.
     */
    public abstract Object clone();

    /**
     * Copy this property value with a new identity.
     *
     * @return The cloned property value.
     */
    public abstract PropertyValue copy();

    /**
     * Returns whether this object is equal to the supplied object.
     *
     * @param otherObject   The other object to test.
     * @param ignoreDerived 'true' indicates that derived fields should be
     *                      ignored in the comparison.
     *
     * @return 'true' if this object is equal to the supplied object.
     */
    public boolean equals(
        Object otherObject,
        boolean ignoreDerived)
    {
        // The base fields are compared first. The type test then keeps the cast below from
        // failing.
        if (!super.equals(otherObject, ignoreDerived)) {
            return false;
        } else if (!(otherObject instanceof AggregatePropertyValueInfo)) {
            return false;
        }

        AggregatePropertyValueInfo propertyValue =
            (AggregatePropertyValueInfo) otherObject;

        // When this side has an identifier, the result rests on the identifiers alone and the
        // elements are not compared.
        if (this.identifier != null) {
            return identifier.equals(propertyValue.identifier);
        } else if (propertyValue.identifier != null) {
            return false;
        }

        // This point is reached only when both identifiers are null. Elements are then compared in
        // order, and each element must be a PropertyValueInfo.
        if (elements == null) {
            return propertyValue.elements == null;
        } else if (propertyValue.elements == null) {
            return false;
        } else {
            int length = elements.length;
            if (length != propertyValue.elements.length) {
                return false;
            }
            for (int i = 0; i < length; i++) {
                if (!((PropertyValueInfo)elements[i]).equals(
                    (PropertyValueInfo) propertyValue.elements[i],
                    ignoreDerived))
                {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Return the identifier of this aggregate.
     *
     * @return         The identifier of this aggregate.
     */
    public Uuid getIdentifier()
    {
        return identifier;
    }

    /**
     * Return the list of property values that logically comprise of this
     * aggregate value.
     *
     * @return The list of property values that logically comprise of this
     *         aggregate value.
     */
    public PropertyValue[] getElements()
    {
        // The stored array itself is returned, so changes made to it by the caller change this
        // value.
        return elements;
    }

    /**
     * Get the dirty status of this property value and its elements.
     *
     * @return 'true' if this property value has been modified, 'false' if not
     *        (the identifier is not included in this consideration).
     */
    public boolean isDirty()
    {
        // A value is dirty if it or any element is dirty. The check does not go past one level
        // unless the elements' own isDirty goes deeper.
        if (super.isDirty()) {
            return true;
        } else if (elements != null) {
            for (int i = 0; i < elements.length; i++) {
                if (elements[i].isDirty()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Set the dirty status of this property value.
     *
     * @param dirty The new dirty status.
     */
    public void setDirty(boolean dirty)
    {
        super.setDirty(dirty);
        // Clearing the flag spreads to every element. Setting it marks only this value.
        if (!dirty && elements != null) {
            for (int i = 0; i < elements.length; i++) {
                elements[i].setDirty(false);
            }
        }
    }

    /**
     * Initialize the list of elements in this aggregate value.  The null
     * constraint will NOT be checked.
     *
     * @param elements The list of property value elements that are owned by
     *                 this aggregate property value.
     */
    public void initializeElements(PropertyValue[] elements)
    {
        // The array is stored as given, with no check for null, no parent ids set and no dirty
        // mark. Subclasses may normalise it first.
        this.elements = elements;
    }

    /**
     * Add debug information to the string buffer.
     *
     * @param buffer    The StringBuffer to print to.
     * @param indent    The indent at which the property should be printed.
     */
    public void print(StringBuffer buffer, int indent)
    {
        super.print(buffer, indent);
        PrintUtility.addLine(buffer, indent, "identifier", identifier);
        if (elements != null) {
            PrintUtility.addLabel(buffer, indent,
                                  "Array of " + elements.length + " elements");
            // Elements are printed one level deeper, and each element's own fields one level
            // deeper again.
            ++indent;
            for (int i = 0; i < elements.length; ++i) {
                PrintUtility.addLabel(buffer, indent, "element[" + i + "]");
                ((PropertyValueInfo)elements[i]).print(buffer, indent + 1);
                PrintUtility.addLabel(buffer, indent, "End of element");
            }
        } else {
            PrintUtility.addLine(buffer, indent, "elements", null);
        }
    }
}
