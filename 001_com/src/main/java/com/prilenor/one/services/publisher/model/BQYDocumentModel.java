/*
 * Model for a BQY document that takes its behaviour from BQYDocumentProxy and adds only
 * constructors and a pregeneration method that always fails. The one-argument constructor chains
 * through this(...) to the two-argument one, so both paths reach the proxy the same way.
 */
package com.prilenor.one.services.publisher.model;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.BQYDocumentInfo;
import com.prilenor.one.services.publisher.proxy.BQYDocumentProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;

public class BQYDocumentModel
    extends BQYDocumentProxy
    implements com.prilenor.one.services.publisher.BQYDocumentModel
{

    public BQYDocumentModel(PublisherServiceProxy publisherServiceproxy)
        throws BaseException
    {
        this(publisherServiceproxy, new BQYDocumentInfo(PublisherConst.NULL_UUID, "bqydocmodel"));
    }

    public BQYDocumentModel(PublisherServiceProxy publisherServiceproxy, BQYDocumentInfo bqydocumentinfo)
        throws BaseException
    {
        super(publisherServiceproxy, bqydocumentinfo);
    }

    public VersionedIdentifier executePregeneration()
        throws BaseException
    {
        // Always throws, with module "publisher", code "PUB_027" and the method name as the only
        // message argument, so no identifier is ever returned.
        throw new BaseException("publisher", "PUB_027", new String[] {
            "executePregeneration"
        });
    }
}
