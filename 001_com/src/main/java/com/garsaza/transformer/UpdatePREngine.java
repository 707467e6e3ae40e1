/*
 * A privileged name-server command whose two execute variants both return null without doing any
 * work. Marshalling and unmarshalling carry only the superclass's state, and its method ID is a
 * Uuid created from the class's fully qualified name.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;

import java.io.File;

public class UpdatePREngine extends NameServerCommand implements PrivilegedCommand {
    private SQRExecutable sqrExec;
    private final Uuid methodUuid = Uuid.createUuid(UpdatePREngine.class.getName());

    @Override
    public Transferable execute(CommonServices comm_services) throws TransformerException {
        return null;
    }

    @Override
    public Transferable execute() throws TransformerException {
        return null;
    }

    @Override
    public Uuid getMethodID() {
        return methodUuid;
    }

    @Override
    public void marshal(TRCP rpcStream) throws Exception {
        super.marshal(rpcStream);
    }

    @Override
    public void unmarshal(TRCP rpcStream, File f) throws Exception {
        super.unmarshal(rpcStream, f);
    }
}
