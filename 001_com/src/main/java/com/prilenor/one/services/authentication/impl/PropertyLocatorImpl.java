package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.services.authentication.AuthenticationPropertyOwner;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.globalservicemanager.LSMFinder;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.services.resourcetype.AuthenticationPropertyOwnerConst;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.ServiceRequestContext;

import java.util.ArrayList;
import java.util.HashMap;

public class PropertyLocatorImpl extends BaseManagerImpl {

    /**
     * Field initializers run after the super constructor returns, so getDBManager() is called on a
     * fully constructed BaseManagerImpl.
     */
    PropertyDelegate delegate = new PropertyDelegate(getDBManager());

    static final Uuid [] ACCESS_SUBJECT_PROPERTIES
            = new Uuid[]{AuthenticationPropertyOwnerConst.M_ACCESS_PROPERTIES};

    static final Uuid [] CHANGE_PROPERTIES
            = new Uuid[]{AuthenticationPropertyOwnerConst.M_CHANGE_PROPERTIES};

    public PropertyLocatorImpl(AuthenticationServiceImpl service) {
        super(service);
    }

    /**
     * Gets the property definitions from the local service manager
     *
     * @throws BaseException
     */
    public HashMap getPropertyDefinitions() throws BaseException {
        // Comes from the local service manager, while the ASR getters below read this service's
        // own cached copy through the delegate.
        return LSMFinder.getLSM().getPropertyLocatorInterface().getPropertyDefinitionHashMap();
    }

    public HashMap getASRPropertyDefinitions() throws BaseException {
        return delegate.getPropertyDefinitions();
    }

    public HashMap getASRPropertyValidators() throws BaseException {
        return delegate.getPropertyValidators();
    }

    /**
     * Gets the default property values
     *
     * @param request
     */
    public ArrayList getDefaultPropertyValues(Request request) throws BaseException {

        return getPropertyDBManager().getPropertyValues(request.getDBConnection(),
                AuthenticationPropertyOwner.type, null, getPropertyDefinitions());
    }

    /**
     * Gets the property values of the subject
     *
     * @param request
     * @param subjectId
     */
    public ArrayList getPropertyValues(Request request, Uuid subjectId, Uuid propertyFilterId)
            throws BaseException {

        // Doing the security validation by retrieving the subject object.
        SubjectInfoMini subject = getSubjectLocator().getSubject(request, PrefetchAdvice.MINIMAL, subjectId, true);
        // The subject is fetched first so the permission check has the object to test against.
        // Property values are read only after that check.
        request.checkPermissionEx(subject, ACCESS_SUBJECT_PROPERTIES);

        // don't obscure property values when the caller is this service itself
        RequestContext rc = request.getRequestContext();
        if (rc instanceof ServiceRequestContext) {
            String caller = ((ServiceRequestContext)rc).getServiceCredential();
            // Raw values go only to a caller whose credential equals this service's own. A null
            // credential or any other context falls through to obscured values.
            if (caller != null && caller.equals(getService().getBusinessServiceInfo().getServiceCredential())) {
                return getPropertyDBManager().getPropertyValues(request.getDBConnection(),
                        subjectId, propertyFilterId, getPropertyDefinitions());
            }
        }

        // obscure property values otherwise
        PropertyValue[] values = getPropertyDBManager().getObscuredValues(
                request.getDBConnection(), subjectId, propertyFilterId, getPropertyDefinitions());

        if (values != null) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < values.length; i++) {
                list.add(values[i]);
            }
            return list;
        } else {
            // A null result is passed on as null, not as an empty list.
            return null;
        }
    }

    /**
     * Get the property values of an authentication system. No security check is done.
     *
     * @param request contains the caller's session info
     * @param systemIdentifier - a unique identifier of the authentication system
     * @return - array of PropertyValue containing all the property info this auth system has
     */
    public PropertyValue[] getAuthenticationSystemPropertyValues(Request request, Uuid systemIdentifier)
            throws BaseException {

        // An unknown system raises EntityNotFoundException before any read. No permission check is
        // made.
        if (getAuthenticationSystem(systemIdentifier) == null) {
            throw new EntityNotFoundException("authentication", "AUTHEN_ObjectNotFound",
                    systemIdentifier);
        }

        // Reading from the database and obscuring it.
        return getPropertyDBManager().getObscuredValues(request.getDBConnection(),
                systemIdentifier, null, getPropertyDefinitions());
    }

    public void updatePropertyValues(Request request, Uuid id, Uuid propertyContextId, PropertyValue[] values)
            throws BaseException {

        // The owner id of the default values is rejected before any subject lookup or permission
        // check.
        if (AuthenticationPropertyOwner.type.equals(id)) {
            throw new UnsupportedException("authentication", "AUTHEN_DefaultPropertyValuesUpdate");
        }

        SubjectInfoMini subject = getSubjectLocator().getSubject(request, PrefetchAdvice.MINIMAL, id, true);
        request.checkPermissionEx(subject, CHANGE_PROPERTIES);

        // Updating the properties.
        getPropertyDBManager().setObscuredPropertyValues(request.getDBConnection(),
                id, propertyContextId, values, getPropertyDefinitions());

        // Sent only after the write returns. If the write throws, no change is announced.
        getEventManager().notifySubjectChanged(subject.getIdentifier());
    }
}
