/* Stand-in for the external registration (CMS) client library. There is no registration server
   here, so every request fails with OperationFailedException. */
package com.brinera.interop.lib;

public class CMSClient {
    public CMSClient(String token, String host, int port) {
    }

    public byte[] getApplicationRegistrationFileInBytes(String productId, String applicationId) throws OperationFailedException {
        throw new OperationFailedException("No registration server is available");
    }

    public byte[] getProductRegistrationFileInBytes(String productId) throws OperationFailedException {
        throw new OperationFailedException("No registration server is available");
    }
}
