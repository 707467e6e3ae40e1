package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IIdentityInfo;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.idl.IBusinessObjectInfo;
import com.prilenor.one.services.idl.IResourceInfo;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IBaseObjectMiniInfo;
import com.prilenor.one.services.publisher.idl.IPortalObjectHelper;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.CorbaClient;
import com.prilenor.one.utils.PrintUtility;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class BaseObjectMiniInfo extends BusinessObjectInfo implements PublisherConst
{
        private static Log log = Log.getLog(BaseObjectMiniInfo.class);
        private IBaseObjectMiniInfo m_info;

        /** This constructor creates a blank BaseObjectMiniInfo.
          */
        public BaseObjectMiniInfo ()
        {
                this (createIBaseObjectMiniInfo ());
        }

        /** Creates a BaseObjectMiniInfo object using a IBaseObjectMiniInfo
          * data structure that has been initialized with the desired data.
          * @param info the IDL struct that contains initialized data.
          */
        public BaseObjectMiniInfo (IBaseObjectMiniInfo info)
        {
                // The superclass gets the resource instance Uuid of the federated name. m_info
                // must be assigned before setFederatedName, because that method writes the name
                // back into it.
                super (PublisherIDLUtility.convert (info.businessInfo.resourceInfo.identityInfo.name).getResourceInstance ()); // Uuid
                m_info = info;
                setFederatedName (PublisherIDLUtility.convert (info.businessInfo.resourceInfo.identityInfo.name)); // FederatedName
        }

        /** Create an initializes a BaseObjectMiniInfo with a given
          * Uuid identifier, and a name.
          *
          * @param rid The Uuid to initialize this BaseObjectMiniInfo.
          * @param name A String to be set as the BaseObjectMiniInfo's name.
          */
        public BaseObjectMiniInfo (Uuid rid , String name)
        {
                this (createIBaseObjectMiniInfo (rid, name));
        }

        /** Returns the IDL data structure backing this object.
          * @return IBaseObjectMiniInfo a data structure containing data in this object.
          */
        public IBaseObjectMiniInfo getIBaseObjectMiniInfo ()
        {
                return m_info;
        }

        public boolean checkSystemRole (Uuid role)
                       throws UnauthorizedException, BaseException
        {
                return true;
        }

        /** Set the name for the current object using a fully qualified name
          * (federation name).
          * @param name The new object name in federated (fully qualified) form
          * @see FederatedName
          */
        public void setFederatedName (FederatedName name)
        {
                // The superclass name and the struct's name are both written on every call so they
                // stay in step.
                super.setFederatedName (name);
                getIBaseObjectMiniInfo ().businessInfo.resourceInfo.identityInfo.name = PublisherIDLUtility.convert (name);
        }

        /** Get the repository name for this object, the resource name part of its
          * Federated Name.
          * @return String the object's name without any extended Federation information.
          * @see #setName
          * @see #getFederatedName
          * @see #getDescription
          */
        public String getName ()
        {
                return PublisherIDLUtility.convert (getIBaseObjectMiniInfo().businessInfo.resourceInfo.identityInfo.name).getResourceName ();
        }

        /** Set the repository name of the object.
          * @see #getName
          * @see #getFederatedName
          * @see #setDescription
          * @param name
          * @throws BaseException is thrown when identity fails or invalid name
          * @throws UnauthorizedException is thrown when logged in user has no permission for the operation
          */
        public void setName (String name) throws BaseException, UnauthorizedException
        {
                // The superclass name is set first. Only the resource name of the stored federated
                // name is then replaced, and its resource instance is kept.
                super.setName (name);
                FederatedName fn = PublisherIDLUtility.convert (getIBaseObjectMiniInfo().businessInfo.resourceInfo.identityInfo.name);
                fn.setResourceName (name);
                IFederatedName idlfn = PublisherIDLUtility.convert (fn);
                getIBaseObjectMiniInfo ().businessInfo.resourceInfo.identityInfo.name = idlfn;
        }

        public String getDescription ()
        {
                return getIBaseObjectMiniInfo().businessInfo.resourceInfo.identityInfo.description;
        }

        public void setDescription (String descr)
        {
                super.setDescription (descr);
                // A null description is stored as an empty string in the struct, while the
                // superclass receives descr unchanged.
                getIBaseObjectMiniInfo().businessInfo.resourceInfo.identityInfo.description = (descr != null) ? descr : "";
        }

        public boolean isBrowsable () throws BaseException
        {
                return getIBaseObjectMiniInfo().browsable;
        }

        public void setBrowsable (boolean b) throws BaseException
        {
                getIBaseObjectMiniInfo().browsable = b;
        }

        public void print (StringBuffer str, int indent)
        {
                // getName and getDescription read the IDL struct, not the superclass fields.
                PrintUtility.addLine (str, indent, "federated name", getFederatedName ());
                PrintUtility.addLine (str, indent, "repository name", getName ());
                PrintUtility.addLine (str, indent, "description", getDescription ());
        }

        /** Converts an IBaseObjectMiniInfo to the corresponding BaseObjectMiniInfo.
          */
        public static BaseObjectMiniInfo convert (IBaseObjectMiniInfo info)
        {
                return new BaseObjectMiniInfo (info);
        }

        public static IBaseObjectMiniInfo createIBaseObjectMiniInfo ()
        {
                return createIBaseObjectMiniInfo (PublisherConst.NULL_UUID, "");
        }

        public static IBaseObjectMiniInfo createIBaseObjectMiniInfo (Uuid rid, String name)
        {
                // A null rid becomes NULL_UUID, so the struct never holds a null instance. The
                // description starts empty and the object starts browsable.
                if (rid == null)
                    rid = PublisherConst.NULL_UUID;

                FederatedNameImpl fedname = new FederatedNameImpl ();
                fedname.setResourceName (name);
                fedname.setResourceInstance (rid);

                return new IBaseObjectMiniInfo (new IBusinessObjectInfo (new IResourceInfo (new IIdentityInfo (PublisherIDLUtility.convert (fedname), ""))), // BusinessObjectInfo
                                                true); // browsable
        }

        public void update () throws BaseException
        {
                // This always throws PUB_013, while delete always throws PUB_014.
                throw new BaseException ("publisher", "PUB_013", NULL_LIST);
        }

        public void delete () throws BaseException
        {
                throw new BaseException ("publisher", "PUB_014", NULL_LIST);
        }

        public ResourceType getResourceType ()
        {
                PublisherIDLUtility.convert (getIBaseObjectMiniInfo().businessInfo.resourceInfo.identityInfo.name);
                return null;
        }

        public ObjectPermission getPermission ()
        {
                return null;
        }

        public boolean checkPermission (Uuid access)
        throws UnauthorizedException, BaseException
        {
                return true;
        }

        public void checkPermissionEx (Uuid access)
        throws UnauthorizedException, BaseException
        {
                // do nothing
        }

        /** Deep copy made by writing this object to a CORBA stream and reading it back.
          */
        public Object clone ()
        {
                // The copy goes through an ORB stream write and read. Its type is whatever
                // PublisherIDLUtility.convert builds, not necessarily this class. Any failure
                // becomes a RuntimeException holding only the cause's message.
                try
                {
                        OutputStream out = CorbaClient.getOrb ().create_output_stream ();
                        IPortalObjectHelper.write (out, PublisherIDLUtility.convertToPortalObject (this));

                        InputStream in = out.create_input_stream ();
                        BusinessObjectInfo newInfo = PublisherIDLUtility.convert (IPortalObjectHelper.read (in));
                        out.close ();
                        in.close ();

                        return newInfo;
                }
                catch (Throwable t)
                {
                        throw new RuntimeException (t.getMessage ());
                }
        }

        public long checksum ()
        {
                System.currentTimeMillis ();
                // The value is only the length of toString(), so objects whose strings have equal
                // length get the same checksum.
                return toString ().length ();
        }

}
